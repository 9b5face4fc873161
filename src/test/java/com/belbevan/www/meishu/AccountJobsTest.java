/*
 * Drives the app's sign-in and account screens end to end under Robolectric against a local stub
 * server on port 18080. It checks both what the screens show and what the server stored. Tests
 * read the server's fields directly (codes, users, objects, uris, base) to learn the sent SMS
 * codes and the saved profile data. Each test begins logged out with storage and phone-state
 * permissions granted, and AppDriver.closeAll runs after it. The helpers cover the common steps:
 * start() gets past the splash, smsLogin() and checkPhone() walk through the code flows, newUser()
 * registers through the API without the UI, and pick() answers an image pick.
 */
package com.belbevan.www.meishu;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.belbevan.www.meishu.app.KV;
import com.belbevan.www.meishu.app.data.api.HttpManager;
import com.belbevan.www.meishu.app.data.api.service.ApiService;
import com.belbevan.www.meishu.model.UserManager;
import com.belbevan.www.meishu.ui.activity.MainActivity;
import com.belbevan.www.meishu.ui.activity.MyJobActivity;
import com.belbevan.www.meishu.ui.activity.MyOrderListActivity;
import com.belbevan.www.meishu.ui.activity.SystemMsgActivity;
import com.belbevan.www.meishu.ui.activity.UserCourseActivity;
import com.belbevan.www.meishu.ui.activity.UserInfoActivity;
import com.belbevan.www.meishu.ui.activity.VerifyCodeActivity;
import com.belbevan.www.meishu.ui.activity.WebViewActivity;
import com.belbevan.www.meishu.ui.activity.me.BindPhoneActivity;
import com.belbevan.www.meishu.ui.activity.me.CodeLoginActivity;
import com.belbevan.www.meishu.ui.activity.me.CommonInfoActivity;
import com.belbevan.www.meishu.ui.activity.me.ForgetPsw2Activity;
import com.belbevan.www.meishu.ui.activity.me.ForgetPswActivity;
import com.belbevan.www.meishu.ui.activity.me.PswLoginActivity;
import com.belbevan.www.meishu.ui.activity.me.RegisterActivity;
import com.belbevan.www.meishu.ui.activity.me.SettingActivity;
import com.belbevan.www.meishu.ui.fragment.me.MeFragment;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Map;

import stubserver.Data;
import stubserver.StubServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J2–J6, J8–J10: sign-in and the account screens. The server runs for the whole class (the app asks it for the stages as it starts); each test has its own phones. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Shared by every test. Tests read its state to see exactly what the app sent and what the
     * server now holds.
     */
    private static StubServer server;
    /**
     * The password newUser stores for each user. In j4 a later login typed as 123456 succeeds
     * against it, and the last test checks that a refused reset leaves it unchanged.
     */
    private static final String MD5_123456 = "e10adc3949ba59abbe56e057f20f883e";

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(18080);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        // Granting these permissions up front keeps a permission prompt from interrupting the
        // flows. Logging out gives each test a start with no signed-in user, whatever the previous
        // test left behind.
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        UserManager.logout();
    }

    @After
    public void tearDown() {
        // Runs after each test, whether it passed or failed.
        AppDriver.closeAll();
    }

    // ---- helpers

    private static ApiService api() {
        // Returns the app's own service, so calls made here reach the stub server in the same way
        // as the screens' calls.
        return HttpManager.getInstance().getDataApi();
    }

    /**
     * Sets the text directly. Text watchers on the field still fire, which the phone formatting
     * and the code boxes depend on, but no key events are sent.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idles the main looper after the click, so whatever the click posted has run. Work that
        // waits on the server still needs waitUntil.
        AppDriver.idle();
    }

    private static void toast(String text) {
        // Waits for the latest toast to have exactly this text. It is used where the toast follows
        // a server round trip; assertEquals on AppDriver.toast() is used where the click itself
        // shows the toast.
        AppDriver.waitUntil(() -> text.equals(AppDriver.toast()));
    }

    private static String code(String phone) {
        // Returns the code the stub generated for this phone. It throws a NullPointerException if
        // no code was ever sent to that phone.
        return server.codes.get(phone).code;
    }

    /** From the launcher: agree to the privacy terms, wait out the splash, land on the next screen. */
    private static <T extends Activity> T start() {
        Activity splash = AppDriver.launch();
        // The privacy dialog appears only while the terms have not yet been agreed, so the helper
        // clicks it only when one is open.
        if (AppDriver.dialog() != null) AppDriver.click(AppDriver.screen(splash), "同意");
        // Advances the simulated clock 1100 ms so the splash's timed move fires. follow() then
        // returns the activity it opened: the code login screen without a stored LOGIN_USER_ID, or
        // MainActivity with one (see j8, j9).
        AppDriver.idleFor(1100);
        return AppDriver.follow();
    }

    /**
     * The four one-character code fields, in order; box i receives the code's i-th character.
     */
    private static final int[] BOXES = {R.id.ed_code1, R.id.ed_code2, R.id.ed_code3, R.id.ed_code4};

    /** Login screen → code sent → code typed box by box; returns the next screen. */
    private static <T extends Activity> T smsLogin(CodeLoginActivity login, String phone) {
        type(login, R.id.ed_phone, phone);
        tap(login, R.id.tv_next);
        toast("验证码发送成功");
        // The verify screen is followed only after the send toast, so the code already exists on
        // the server when it is read.
        VerifyCodeActivity vc = AppDriver.follow();
        String code = code(phone);
        // After the fourth box is filled, the app checks the code by itself. It then finishes the
        // verify screen and opens the main tabs for a known phone (j2) or registration for a new
        // one (j3).
        for (int i = 0; i < 4; i++) type(vc, BOXES[i], code.substring(i, i + 1));
        // Waiting for the verify screen to finish, rather than for any started activity, ensures
        // the app's own check has completed.
        AppDriver.waitUntil(() -> vc.isFinishing());
        return AppDriver.follow();
    }

    /** A phone-check screen (forgot password, bind phone): code sent, typed, next. */
    private static void checkPhone(Activity a, String phone) {
        type(a, R.id.et_phpne, phone);
        // On these screens tv_resent sends the code. The send toast has to be seen before code()
        // can read the code from the server.
        tap(a, R.id.tv_resent);
        toast("验证码发送成功");
        type(a, R.id.et_code, code(phone));
        // Where this next step leads differs by screen and by phone, so callers follow or wait
        // themselves.
        tap(a, R.id.tv_next);
    }

    /** A user signed up through the app's API calls (code, check, register), logged in as the login stores it. */
    private static String newUser(String phone) {
        api().sendSms(phone).blockingFirst();
        // Verifying the sent code returns the row guid under which the server files this phone.
        // Register then stores the profile under that guid.
        String guid = api().verifyCode(phone, code(phone)).blockingFirst().getData().getRowGuid();
        UserManager.User u = new UserManager.User();
        u.setRowGuid(guid);
        u.setTMobile(phone);
        u.setTUsername("小明");
        u.setTSex("1");
        u.setStageId("1");
        u.setTPassword(MD5_123456);
        // register must succeed, or every test built on this user would fail later and less
        // clearly.
        assertTrue(api().register(u, phone).blockingFirst().isSuccess());
        // Writing LOGIN_USER_ID makes the next start() land on the main tabs as this user. Tests
        // that need the login screen remove it again.
        KV.put("LOGIN_USER_ID", guid);
        return guid;
    }

    private static byte[] png(int color) {
        // Produces an 8×8 PNG in a single colour. Each test uses a different colour, so its upload
        // can be matched byte for byte against what the server stored.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Answers the app's image pick with a picture from the gallery. */
    private static void pick(Activity a, byte[] image) {
        Intent asked = shadowOf(a).getNextStartedActivityForResult().intent;
        // Takes the intent the app started for a result and checks that it asks to get content, as
        // an image pick does.
        assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
        // The path ends in the byte count only so that each image gets its own URI. The shadow
        // content resolver serves the registered bytes for exactly that URI.
        Uri picked = Uri.parse("content://gallery/images/" + image.length);
        shadowOf(AppDriver.app().getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(image));
        // Also discards this start from the application's record of started activities, so that
        // later next() calls see only what the app opens afterwards.
        shadowOf(AppDriver.app()).getNextStartedActivity();
        // Replies as a gallery would, with RESULT_OK and the picked URI. The toasts checked after
        // each pick show that the app then uploads the image.
        shadowOf(a).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(picked));
    }

    /** The avatar shows a loaded picture, not the default one (Glide clears it while it loads). */
    private static boolean showsPicture(ImageView avatar) {
        // getCreatedFromResId is the resource id Robolectric recorded for the drawable. Any
        // drawable not made from default_avatar counts as a loaded picture.
        return avatar.getDrawable() != null && shadowOf(avatar.getDrawable()).getCreatedFromResId() != R.mipmap.default_avatar;
    }

    private static <T extends View> T find(View v, Class<T> type) {
        // Searches depth-first, root included, and returns the first view of the given type, or
        // null when there is none.
        if (type.isInstance(v)) return type.cast(v);
        // The instanceof test in the loop condition ends the loop at plain views before any cast
        // is tried.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), type);
            if (t != null) return t;
        }
        return null;
    }

    /** Turns the picker's wheel to the row and confirms. */
    private static void wheel(int row) {
        // The open dialog is assumed to hold a NumberPicker; setValue moves it without scrolling.
        // In registration, wheel(1) picks the second stage: the screen shows its 6-8 years band
        // and the server stores stageId "2".
        find(AppDriver.dialog().getWindow().getDecorView(), NumberPicker.class).setValue(row);
        AppDriver.click(AppDriver.dialog().getWindow().getDecorView(), "确定");
    }

    private static MeFragment me(Activity main) {
        // Looks for the Me tab among the main activity's fragments and returns null if the tab has
        // not been created yet.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments())
            if (f instanceof MeFragment) return (MeFragment) f;
        return null;
    }

    private static Intent next() {
        // Pops one recorded activity start from the application and returns null once none is
        // left, which would make the getComponent calls throw.
        return shadowOf(AppDriver.app()).getNextStartedActivity();
    }

    private static Data.User user(String phone) {
        // Server rows that are not marked registered are skipped, so the result is the signed-up
        // user for this phone, or null.
        for (Data.User u : server.users.values()) if (phone.equals(u.tMobile) && u.registered) return u;
        return null;
    }

    // ---- the jobs

    @Test
    public void j2SmsLoginOfARegisteredPhoneLandsOnTheMainTabs() {
        CodeLoginActivity login = start();
        // 13800138000 is the stub's known user u-demo, so verification goes straight to the main
        // tabs and stores that id.
        assertTrue(smsLogin(login, "13800138000") instanceof MainActivity);
        assertEquals("登录成功", AppDriver.toast());
        assertEquals("u-demo", KV.get("LOGIN_USER_ID"));
    }

    @Test
    public void j3NewPhoneRegistersWithAvatarNameSexStageAndPassword() {
        // The server does not know this phone, so verification leads to registration instead of
        // the main tabs.
        RegisterActivity reg = smsLogin(start(), "13900000101");
        // Each register tap with a field missing reports the first missing field, in this order:
        // avatar, user name, stage, password.
        tap(reg, R.id.tv_regist);
        assertEquals("请上传头像", AppDriver.toast());
        tap(reg, R.id.iv_bg);
        byte[] image = png(0xFFE76F51);
        pick(reg, image);
        toast("头像上传成功");
        tap(reg, R.id.tv_regist);
        assertEquals("请设置用户名", AppDriver.toast());
        type(reg, R.id.et_name, "朵朵");
        // ll_right selects the right-hand sex option, which the server stores as "0" below.
        tap(reg, R.id.ll_right);
        tap(reg, R.id.tv_regist);
        assertEquals("请选择学习阶段", AppDriver.toast());
        tap(reg, R.id.tv_jieduan);
        AppDriver.waitUntil(() -> AppDriver.dialog() != null);
        wheel(1);
        assertEquals("基础阶段（6-8岁）", text(reg, R.id.tv_jieduan));
        tap(reg, R.id.tv_regist);
        assertEquals("请设置登录密码", AppDriver.toast());
        type(reg, R.id.et_psw, "abc123");
        tap(reg, R.id.tv_regist);
        toast("注册成功");
        MainActivity main = AppDriver.follow();

        // The server copy must hold the typed name, sex "0" from ll_right, stage "2" from wheel
        // row 1, and the uploaded avatar bytes.
        Data.User u = user("13900000101");
        assertEquals("朵朵", u.tUsername);
        assertEquals("0", u.tSex);
        assertEquals("2", u.stageId);
        // tHeadImg is a full URL; cutting off server.base leaves the key under which the upload
        // was stored.
        assertArrayEquals(image, server.objects.get(u.tHeadImg.substring(server.base.length())).data);
        assertEquals(u.rowGuid, KV.get("LOGIN_USER_ID"));
        MeFragment me = me(main);
        // The Me tab fills in the profile asynchronously, so the test waits for it instead of
        // reading once.
        AppDriver.waitUntil(() -> "朵朵".equals(me.mBinding.tvNickname.getText().toString()));
        ImageView avatar = me.mBinding.ivAvatars;
        AppDriver.waitUntil(() -> showsPicture(avatar));
    }

    @Test
    public void j4PasswordLoginTakesThePasswordSetAtSignUpAndRefusesAWrongOne() {
        // newUser stores MD5_123456 as the password. The stored id is then removed so that start()
        // shows the code login screen.
        String guid = newUser("13900000102");
        KV.remove("LOGIN_USER_ID");
        CodeLoginActivity login = start();
        tap(login, R.id.tv_psw_login);
        PswLoginActivity pl = AppDriver.follow();
        type(pl, R.id.et_phpne, "13900000102");
        type(pl, R.id.et_psw, "654321");
        tap(pl, R.id.tv_login);
        toast("账号或密码错误");
        // A refused login must store no user id.
        assertNull(KV.get("LOGIN_USER_ID"));
        type(pl, R.id.et_psw, "123456");
        tap(pl, R.id.tv_login);
        toast("登录成功");
        assertEquals(guid, KV.get("LOGIN_USER_ID"));
        assertTrue(AppDriver.follow() instanceof MainActivity);
        // No recorded request URI contains the word password, so it never travels in a URL.
        assertTrue(server.uris.stream().noneMatch(uri -> uri.contains("password")));
    }

    @Test
    public void j5ForgotPasswordSetsANewOneAndOnlyItLogsIn() {
        newUser("13900000103");
        KV.remove("LOGIN_USER_ID");
        CodeLoginActivity login = start();
        tap(login, R.id.tv_forget_psw);
        ForgetPswActivity fp = AppDriver.follow();
        checkPhone(fp, "13900000103");
        // The second reset screen opens only after the server accepts the code, so the test waits
        // for it.
        AppDriver.waitUntil(() -> shadowOf(AppDriver.app()).peekNextStartedActivity() != null);
        ForgetPsw2Activity fp2 = AppDriver.follow();
        type(fp2, R.id.et_psw, "newpass1");
        type(fp2, R.id.et_psw2, "newpass1");
        tap(fp2, R.id.tv_complete);
        toast("密码重置成功，请重新登录");
        // Both reset screens finish on success, which leaves the original login screen on top for
        // the taps below.
        assertTrue(fp2.isFinishing());
        assertTrue(fp.isFinishing());

        tap(login, R.id.tv_psw_login);
        PswLoginActivity pl = AppDriver.follow();
        type(pl, R.id.et_phpne, "13900000103");
        // The old password now fails, and only the new one logs in.
        type(pl, R.id.et_psw, "123456");
        tap(pl, R.id.tv_login);
        toast("账号或密码错误");
        type(pl, R.id.et_psw, "newpass1");
        tap(pl, R.id.tv_login);
        toast("登录成功");
    }

    @Test
    public void j6QqAndWechatLoginBindAPhoneThenLogInAtOnce() {
        // WeChat, a registered phone: bind and log in
        CodeLoginActivity login = start();
        tap(login, R.id.iv_weixin);
        // The test waits for the bind screen to start and supplies no third-party input of its
        // own.
        AppDriver.waitUntil(() -> shadowOf(AppDriver.app()).peekNextStartedActivity() != null);
        BindPhoneActivity bp = AppDriver.follow();
        // Binding the demo phone logs in straight away as u-demo and records a WeChat union id on
        // that user.
        checkPhone(bp, "13800138000");
        toast("登录成功");
        assertEquals("u-demo", KV.get("LOGIN_USER_ID"));
        assertTrue(AppDriver.follow() instanceof MainActivity);
        String wx = server.users.get("u-demo").wxUnionid;
        assertNotNull(wx);

        // QQ, a new phone: bind, then register
        KV.remove("LOGIN_USER_ID");
        login = start();
        tap(login, R.id.iv_qq_login);
        AppDriver.waitUntil(() -> shadowOf(AppDriver.app()).peekNextStartedActivity() != null);
        bp = AppDriver.follow();
        // The phone is new, so after binding the app opens registration instead of logging in.
        checkPhone(bp, "13900000104");
        AppDriver.waitUntil(() -> shadowOf(AppDriver.app()).peekNextStartedActivity() != null);
        RegisterActivity reg = AppDriver.follow();
        tap(reg, R.id.iv_bg);
        pick(reg, png(0xFF8ECAE6));
        toast("头像上传成功");
        type(reg, R.id.et_name, "球球");
        tap(reg, R.id.tv_jieduan);
        AppDriver.waitUntil(() -> AppDriver.dialog() != null);
        // Row 0 of the stage wheel is the first stage.
        wheel(0);
        type(reg, R.id.et_psw, "qq1234");
        tap(reg, R.id.tv_regist);
        toast("注册成功");
        assertTrue(AppDriver.follow() instanceof MainActivity);
        // The QQ union id is recorded on the user who has just registered.
        String qq = user("13900000104").qqUnionid;
        assertNotNull(qq);

        // the next time both log in at once
        KV.remove("LOGIN_USER_ID");
        login = start();
        tap(login, R.id.iv_qq_login);
        // The union id is now known, so the QQ button logs in without showing the bind screen.
        toast("登录成功");
        assertEquals(user("13900000104").rowGuid, KV.get("LOGIN_USER_ID"));
        assertTrue(AppDriver.follow() instanceof MainActivity);
        KV.remove("LOGIN_USER_ID");
        login = start();
        tap(login, R.id.iv_weixin);
        // For WeChat no toast is checked; the stored id alone shows that the login happened.
        AppDriver.waitUntil(() -> "u-demo".equals(KV.get("LOGIN_USER_ID")));
        assertTrue(AppDriver.follow() instanceof MainActivity);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void j8MeTabShowsTheUserAndOpensItsEntries() throws Exception {
        // logged out
        MainActivity main = AppDriver.start(new Intent(AppDriver.app(), MainActivity.class));
        MeFragment me = me(main);
        AppDriver.waitUntil(() -> "未登录".equals(me.mBinding.tvNickname.getText().toString()));
        // Every entry, the nickname included, sends a logged-out user to the code login screen.
        for (View entry : new View[]{me.mBinding.llMyCourse, me.mBinding.llMyDingdan, me.mBinding.containerMyWork, me.mBinding.ivXiaoxi, me.mBinding.tvNickname}) {
            entry.performClick();
            assertEquals(CodeLoginActivity.class.getName(), next().getComponent().getClassName());
        }

        // logged in as the demo user
        KV.put("LOGIN_USER_ID", "u-demo");
        // With the demo id stored, start() lands on the main tabs and the Me tab loads that user.
        main = start();
        MeFragment me2 = me(main);
        AppDriver.waitUntil(() -> "小画家".equals(me2.mBinding.tvNickname.getText().toString()));
        // The work count comes from the stub's data for u-demo.
        assertEquals("2", me2.mBinding.tvWorkNum.getText().toString());
        AppDriver.waitUntil(() -> showsPicture(me2.mBinding.ivAvatars));
        Object[][] entries = {{me2.mBinding.llMyCourse, UserCourseActivity.class}, {me2.mBinding.llMyDingdan, MyOrderListActivity.class},
                {me2.mBinding.containerMyWork, MyJobActivity.class}, {me2.mBinding.ivXiaoxi, SystemMsgActivity.class},
                {me2.mBinding.ivShezhi, SettingActivity.class}, {me2.mBinding.tvNickname, UserInfoActivity.class}};
        for (Object[] e : entries) {
            ((View) e[0]).performClick();
            assertEquals(((Class<?>) e[1]).getName(), next().getComponent().getClassName());
        }

        // This entry opens a dialog whose image can be saved; a successful save writes exactly one
        // non-empty file under yunhe on external storage.
        me2.mBinding.llMyShangdian.performClick();
        AppDriver.idle();
        assertNotNull(AppDriver.dialog());
        AppDriver.click(AppDriver.screen(main), "保存到相册");
        assertEquals("保存成功", AppDriver.toast());
        File[] saved = new File(Environment.getExternalStorageDirectory(), "yunhe").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);

        // storage that can't take the picture
        File dir = saved[0].getParentFile();
        // Replacing the yunhe directory with a plain file makes the next save fail, and the app
        // has to report that failure.
        assertTrue(saved[0].delete() && dir.delete() && dir.createNewFile());
        AppDriver.click(AppDriver.screen(main), "保存到相册");
        assertEquals("保存失败", AppDriver.toast());
    }

    @Test
    public void j9SettingsPagesVersionAndLogout() {
        // The new user is stored as logged in, so start() lands on the main tabs.
        newUser("13900000105");
        MainActivity main = start();
        MeFragment me = me(main);
        AppDriver.waitUntil(() -> "小明".equals(me.mBinding.tvNickname.getText().toString()));
        me.mBinding.ivShezhi.performClick();
        SettingActivity set = AppDriver.follow();
        tap(set, R.id.tv_cache);
        assertEquals("缓存清理成功", AppDriver.toast());
        // tv_tips shows the app version; the check only needs "1.0" to appear in it.
        assertTrue(text(set, R.id.tv_tips).contains("1.0"));
        tap(set, R.id.tv_xieyi);
        Intent web = next();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        tap(set, R.id.tv_fankui);
        // The agreement and feedback entries both open web pages, but with different url extras.
        assertNotEquals(web.getStringExtra("url"), next().getStringExtra("url"));
        tap(set, R.id.tv_user_info);
        assertEquals(UserInfoActivity.class.getName(), next().getComponent().getClassName());

        // Logout asks for confirmation first. Confirming opens code login, clears both the stored
        // id and UserManager, and finishes the main screen.
        tap(set, R.id.tv_logout);
        assertTrue(AppDriver.texts(AppDriver.screen(set)).contains("确定要退出登录吗？"));
        AppDriver.click(AppDriver.screen(set), "确定");
        assertEquals(CodeLoginActivity.class.getName(), next().getComponent().getClassName());
        assertNull(KV.get("LOGIN_USER_ID"));
        assertFalse(UserManager.isLogin());
        assertTrue(main.isFinishing());
    }

    @Test
    public void j10ProfileEditsAreStoredAndShownAgain() {
        String guid = newUser("13900000106");
        MainActivity main = start();
        MeFragment me = me(main);
        AppDriver.waitUntil(() -> UserManager.isLogin());
        me.mBinding.tvNickname.performClick();
        UserInfoActivity ui = AppDriver.follow();
        AppDriver.waitUntil(() -> "小明".equals(text(ui, R.id.tv_nama_value)));
        assertEquals("男", text(ui, R.id.tv_sex_value));
        assertEquals("13900000106", text(ui, R.id.tv_phone_value));

        tap(ui, R.id.tv_name);
        CommonInfoActivity ci = AppDriver.follow();
        // An empty nickname is refused before anything is sent to the server.
        type(ci, R.id.ed_infos, "");
        ci.getRightTv().performClick();
        assertEquals("昵称不能为空", AppDriver.toast());
        type(ci, R.id.ed_infos, "小红");
        ci.getRightTv().performClick();
        assertTrue(ci.isFinishing());
        // The result that CommonInfoActivity set is handed to UserInfoActivity by hand; receiving
        // it is what makes UserInfoActivity save the new name.
        shadowOf(ui).receiveResult(new Intent(ui, CommonInfoActivity.class), shadowOf(ci).getResultCode(), shadowOf(ci).getResultIntent());
        toast("设置成功");
        assertEquals("小红", server.users.get(guid).tUsername);

        tap(ui, R.id.tv_sex);
        // Row 0 of the sex wheel is stored as "0" and is read back below as 女.
        wheel(0);
        AppDriver.waitUntil(() -> "0".equals(server.users.get(guid).tSex));

        tap(ui, R.id.tv_date);
        // DatePicker months are zero-based, so (2016, 4, 20) is 20 May and is stored as
        // 2016-05-20.
        find(AppDriver.dialog().getWindow().getDecorView(), DatePicker.class).updateDate(2016, 4, 20);
        AppDriver.click(AppDriver.dialog().getWindow().getDecorView(), "确定");
        AppDriver.waitUntil(() -> server.users.get(guid).tChildrenDate.startsWith("2016-05-20"));

        tap(ui, R.id.tv_jieduan);
        // Row 2 is the third stage and is stored as stageId "3".
        wheel(2);
        AppDriver.waitUntil(() -> "3".equals(server.users.get(guid).stageId));

        tap(ui, R.id.tv_avatar);
        byte[] image = png(0xFF90BE6D);
        pick(ui, image);
        AppDriver.waitUntil(() -> server.users.get(guid).tHeadImg != null);
        assertArrayEquals(image, server.objects.get(server.users.get(guid).tHeadImg.substring(server.base.length())).data);

        // A fresh UserInfoActivity shows what was stored, not values kept by the first screen.
        UserInfoActivity again = AppDriver.start(new Intent(AppDriver.app(), UserInfoActivity.class));
        AppDriver.waitUntil(() -> "小红".equals(text(again, R.id.tv_nama_value)));
        assertEquals("女", text(again, R.id.tv_sex_value));
        assertEquals("2016-05-20", text(again, R.id.tv_date_value));
        assertEquals("提高阶段（9-12岁）", text(again, R.id.tv_jieduan_value));
        AppDriver.waitUntil(() -> showsPicture(again.findViewById(R.id.iv_avatars)));
    }

    // ---- the rules these jobs rest on

    @Test
    public void phoneNumbersAreCheckedBeforeAnyCodeIsSent() {
        CodeLoginActivity login = start();
        // An empty phone field is refused first.
        tap(login, R.id.tv_next);
        assertEquals("请输入手机号", AppDriver.toast());
        // Ten digits fail the check, and no code is sent.
        type(login, R.id.ed_phone, "1380013800");
        tap(login, R.id.tv_next);
        assertEquals("手机号不合法", AppDriver.toast());
        EditText phone = login.findViewById(R.id.ed_phone);
        phone.setText("");
        // Appending one character at a time runs the formatter after each one, which gives the
        // 3-4-4 grouping. The spaced text is still accepted, and the code is filed under the bare
        // digits.
        for (char c : "13900000301".toCharArray()) phone.append(String.valueOf(c));
        assertEquals("139 0000 0301", phone.getText().toString());
        tap(login, R.id.tv_next);
        toast("验证码发送成功");
        assertNotNull(server.codes.get("13900000301"));

        BindPhoneActivity bp = AppDriver.start(new Intent(AppDriver.app(), BindPhoneActivity.class).putExtra("type", "wx").putExtra("id", "x"));
        // The bind and forgot-password screens run their own checks and show their own messages
        // for a bad number.
        type(bp, R.id.et_phpne, "1390000030");
        tap(bp, R.id.tv_resent);
        assertEquals("手机号码格式不正确", AppDriver.toast());
        type(bp, R.id.et_phpne, "13900000302");
        // Next without a code is refused before any request is made.
        tap(bp, R.id.tv_next);
        assertEquals("请填写验证码", AppDriver.toast());

        ForgetPswActivity fp = AppDriver.start(new Intent(AppDriver.app(), ForgetPswActivity.class));
        type(fp, R.id.et_phpne, "1390000030");
        tap(fp, R.id.tv_resent);
        assertEquals("请输入合法手机号", AppDriver.toast());
        type(fp, R.id.et_phpne, "13900000303");
        tap(fp, R.id.tv_resent);
        // The forgot-password screen asks the server first and refuses a phone that has no
        // account.
        toast("该手机号未注册");
        type(fp, R.id.et_phpne, "13800138000");
        tap(fp, R.id.tv_next);
        assertEquals("验证码不能为空", AppDriver.toast());
        // Neither of the refused numbers got a code on the server.
        assertNull(server.codes.get("13900000302"));
        assertNull(server.codes.get("13900000303"));
    }

    @Test
    public void aCodeGoesToAPhoneOnceAMinuteAndTheCountdownAllowsAResend() {
        String phone = "13900000304";
        CodeLoginActivity login = start();
        type(login, R.id.ed_phone, phone);
        tap(login, R.id.tv_next);
        toast("验证码发送成功");
        Data.Sms first = server.codes.get(phone);
        VerifyCodeActivity vc = AppDriver.follow();
        // The verify screen repeats the phone in its grouped form.
        assertEquals("验证码已发送到 139 0000 0304", text(vc, R.id.tv_tips));
        // Resend starts out disabled, with a countdown in seconds as its text.
        assertFalse(vc.findViewById(R.id.tv_resent).isEnabled());
        assertTrue(text(vc, R.id.tv_resent).endsWith("秒"));

        // Clearing the toasts here means the null check below shows that the second tap raised no
        // toast.
        ShadowToast.reset();
        // Within the minute, next reopens the verify screen without sending again, and the server
        // keeps the same code object.
        tap(login, R.id.tv_next);
        assertEquals(VerifyCodeActivity.class.getName(), next().getComponent().getClassName());
        assertNull(AppDriver.toast());
        assertSame(first, server.codes.get(phone));

        // After 60 seconds of simulated time the countdown ends and resend becomes enabled.
        AppDriver.idleFor(60_000);
        assertTrue(vc.findViewById(R.id.tv_resent).isEnabled());
        assertEquals("重新发送", text(vc, R.id.tv_resent));
        tap(vc, R.id.tv_resent);
        toast("验证码发送成功");
        Data.Sms second = server.codes.get(phone);
        assertNotSame(first, second);
        assertFalse(vc.findViewById(R.id.tv_resent).isEnabled());

        Map<String, Long> sent = KV.get("LOGIN_CODE_LIST");
        // LOGIN_CODE_LIST maps each phone to its last send time in milliseconds. If the resend
        // happened at time t, the entry becomes t − 61000, so the elapsed time now exceeds 60000
        // and the login screen sends again.
        sent.put(phone, sent.get(phone) - 61_000);
        KV.put("LOGIN_CODE_LIST", sent);
        tap(login, R.id.tv_next);
        AppDriver.waitUntil(() -> server.codes.get(phone) != second);
    }

    @Test
    public void aPastedCodeFillsTheFourBoxesAndAWrongCodeEmptiesThem() {
        CodeLoginActivity login = start();
        type(login, R.id.ed_phone, "13800138000");
        tap(login, R.id.tv_next);
        toast("验证码发送成功");
        VerifyCodeActivity vc = AppDriver.follow();
        String code = code("13800138000");
        // Any code that differs from the real one will do; 0000 is used unless it is the real
        // code.
        String wrong = code.equals("0000") ? "1111" : "0000";

        // Four characters typed into the first box spread over all four boxes, which submits them.
        type(vc, R.id.ed_code1, wrong);
        for (int i = 0; i < 4; i++) assertEquals(wrong.substring(i, i + 1), text(vc, BOXES[i]));
        // A wrong code empties every box and returns focus to the first one.
        AppDriver.waitUntil(() -> text(vc, R.id.ed_code4).isEmpty());
        assertEquals("验证码错误", AppDriver.toast());
        for (int box : BOXES) assertEquals("", text(vc, box));
        assertTrue(vc.findViewById(R.id.ed_code1).isFocused());

        ClipboardManager clipboard = (ClipboardManager) AppDriver.app().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("sms", code));
        // A long press on the cover view over the boxes opens the paste popup.
        vc.findViewById(R.id.view_cover).performLongClick();
        AppDriver.click(shadowOf(AppDriver.app()).getLatestPopupWindow().getContentView(), "粘贴");
        // Pasting fills the boxes and submits the code at once.
        for (int i = 0; i < 4; i++) assertEquals(code.substring(i, i + 1), text(vc, BOXES[i]));
        toast("登录成功");
        assertEquals("u-demo", KV.get("LOGIN_USER_ID"));
    }

    @Test
    public void aNewPasswordIs6To12CharactersTypedTwiceAlike() {
        // Started directly with the demo user's phone and row guid, without a code having just
        // been verified.
        ForgetPsw2Activity fp2 = AppDriver.start(new Intent(AppDriver.app(), ForgetPsw2Activity.class).putExtra("phone", "13800138000").putExtra("rowGuid", "u-demo"));
        tap(fp2, R.id.tv_complete);
        assertEquals("请输入密码", AppDriver.toast());
        type(fp2, R.id.et_psw, "12345");
        type(fp2, R.id.et_psw2, "12345");
        tap(fp2, R.id.tv_complete);
        // The length is checked before the two entries are compared.
        assertEquals("密码长度为6~12", AppDriver.toast());
        type(fp2, R.id.et_psw, "123456");
        type(fp2, R.id.et_psw2, "1234567");
        tap(fp2, R.id.tv_complete);
        assertEquals("两次密码输入不一致", AppDriver.toast());
        type(fp2, R.id.et_psw, "1234567890123");
        // The field keeps at most 12 characters, so the 13th is dropped.
        assertEquals("123456789012", text(fp2, R.id.et_psw));
        type(fp2, R.id.et_psw, "1234567");
        tap(fp2, R.id.tv_complete);
        // Both entries are valid and match, yet the reset is refused as expired. The stored
        // password stays the same and the screen stays open.
        toast("验证已失效，请重新获取验证码");
        assertEquals(MD5_123456, server.users.get("u-demo").tPassword);
        assertFalse(fp2.isFinishing());
    }
}
