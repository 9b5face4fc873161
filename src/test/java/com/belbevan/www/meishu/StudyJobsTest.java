/*
 * Exercises the app's study screens under Robolectric against the server held by the Backend rule.
 * Each test first gets a user, either through newUser's real ApiService sign-up or, in j28,
 * through the password login screen. It then seeds or edits the server's stores directly (orders,
 * timetable, unlocks, works), opens an activity by intent and checks the RecyclerView rows,
 * toasts, dialogs and started intents it produces. The helpers turn adapters into per-row text
 * lists, reach into fragments and bindings, and fake a swipe refresh so that paging and history
 * loading can be asserted.
 */
package com.belbevan.www.meishu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.belbevan.www.meishu.app.KV;
import com.belbevan.www.meishu.app.data.api.HttpManager;
import com.belbevan.www.meishu.app.data.api.service.ApiService;
import com.belbevan.www.meishu.base.BaseFragment;
import com.belbevan.www.meishu.databinding.LayoutRecyclerviewWithRefreshBinding;
import com.belbevan.www.meishu.manager.RootActivityManager;
import com.belbevan.www.meishu.model.UserManager;
import com.belbevan.www.meishu.ui.activity.CommitOrderActivity;
import com.belbevan.www.meishu.ui.activity.CourseDetailsActivity;
import com.belbevan.www.meishu.ui.activity.CourseItemDetailsActivity;
import com.belbevan.www.meishu.ui.activity.CourseVideoCacheActivity;
import com.belbevan.www.meishu.ui.activity.GuideActivity;
import com.belbevan.www.meishu.ui.activity.MainActivity;
import com.belbevan.www.meishu.ui.activity.MyCourseActivity;
import com.belbevan.www.meishu.ui.activity.MyCoursePackageActivity;
import com.belbevan.www.meishu.ui.activity.MyJobActivity;
import com.belbevan.www.meishu.ui.activity.MyOrderListActivity;
import com.belbevan.www.meishu.ui.activity.OrderDetailsActivity;
import com.belbevan.www.meishu.ui.activity.PingjiaActivity;
import com.belbevan.www.meishu.ui.activity.ShareActivity;
import com.belbevan.www.meishu.ui.activity.UserCourseActivity;
import com.belbevan.www.meishu.ui.activity.VideoPlayActivity;
import com.belbevan.www.meishu.ui.activity.me.PswLoginActivity;
import com.belbevan.www.meishu.ui.fragment.InfoFragment;
import com.belbevan.www.meishu.ui.fragment.shangke.ShangkeFragment;
import com.belbevan.www.meishu.utils.photo.PhotoViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J23–J31: the class schedule, my courses, class pages, videos, homework, works, orders and course packages. */
@RunWith(RobolectricTestRunner.class)
public class StudyJobsTest {

    /**
     * JUnit 4 builds a new test instance, and so a new Backend rule object, for each test method;
     * tests read and change its stores through backend.server.
     */
    @Rule
    public final AppDriver.Backend backend = new AppDriver.Backend();


    // ---- helpers

    private static ApiService api() {
        // Every server call in this class goes through the same ApiService the screens use, made
        // synchronous with RxJava's blockingFirst.
        return HttpManager.getInstance().getDataApi();
    }

    /** Signs up a new user as the app does (SMS code, check_code, register), stores what the login stores and loads it as the me tab does. */
    private String newUser(String phone) {
        // The SMS request must come first: the next line reads the code the server stored for this
        // phone, and it gets the row guid that becomes the user id.
        api().sendSms(phone).blockingFirst();
        String guid = api().verifyCode(phone, backend.server.codes.get(phone).code).blockingFirst().getData().getRowGuid();
        UserManager.User u = new UserManager.User();
        u.setRowGuid(guid);
        u.setTMobile(phone);
        u.setTUsername("小明");
        u.setTPassword("e14fcd72fc01736928c70c08a0328de5");
        assertTrue(api().register(u, phone).blockingFirst().isSuccess());
        // The guid stored under LOGIN_USER_ID is what the wait below expects loadData to end up
        // with.
        KV.put("LOGIN_USER_ID", guid);
        UserManager.loadData();
        // Waits for this exact guid rather than any logged-in user, so the test goes on only once
        // the load has finished for the new account.
        AppDriver.waitUntil(() -> UserManager.isLogin() && guid.equals(UserManager.getUser().getRowGuid()));
        return guid;
    }

    /** Buys with the address filled in; paid marks the order paid in the server's store (billing stand-ins answer unpaid). */
    private Data.Order buy(String course, String packages, String payWay, boolean paid) {
        assertTrue(api().editAddress("王芳", "13900000000", "幸福路1号", "-1", "-1", "-1").blockingFirst().isSuccess());
        assertTrue(api().saveOrder(course, packages, payWay).blockingFirst().isSuccess());
        Data.Order last = null;
        // Keeps the last match in the map's iteration order; when nothing matches, last stays
        // null.
        for (Data.Order o : backend.server.orders.values()) if (o.courseGuid.equals(course)) last = o;
        if (paid) {
            // Status values as the tests read them: 1 is awaiting payment, 2 paid, 3 cancelled.
            // Store times are epoch seconds, hence the division by 1000.
            last.orderStatus = 2;
            last.paidAt = System.currentTimeMillis() / 1000;
        }
        return last;
    }

    /**
     * Extras come as key/value pairs, so ("userId", me) becomes putExtra("userId", me); all values
     * are strings.
     */
    private static <T extends Activity> T open(Class<T> type, String... extras) {
        Intent intent = new Intent(AppDriver.app(), type);
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return AppDriver.start(intent);
    }

    private static <T> T fragment(Activity a, Class<T> type) {
        // Only the activity's top-level support fragments are searched; the first instance of the
        // type wins and null means none. The cast fails for an activity that is not a
        // FragmentActivity.
        for (Fragment f : ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    private static RecyclerView list(Activity a) {
        // Only valid for activities whose binding is the shared refresh-list layout; any other
        // binding fails the cast.
        return ((LayoutRecyclerviewWithRefreshBinding) ((com.belbevan.www.meishu.base.BaseActivity<?>) a).mBinding).recyclerView;
    }

    /** The texts of each data row, bound through the app's adapter; a date header counts only when shown. */
    private static List<List<String>> rows(RecyclerView rv) {
        List<List<String>> out = new ArrayList<>();
        RecyclerView.Adapter a = rv.getAdapter();
        // A fresh holder is created and bound for every position, so rows that are off screen are
        // read as well; the schedule test counts 23 rows this way without scrolling.
        for (int i = 0; i < a.getItemCount(); i++) {
            int type = a.getItemViewType(i);
            // View types of 0x111 and above are left out, so counts cover data rows only.
            if (type >= 0x111) continue;
            RecyclerView.ViewHolder h = a.createViewHolder(rv, type);
            a.bindViewHolder(h, i);
            out.add(AppDriver.texts(h.itemView));
        }
        return out;
    }

    private static View row(RecyclerView rv, int i) {
        // The short idle lets the layout place the holder; a position that is not laid out gives a
        // null holder here. In the schedule test, scrolling to the end is also what loads the next
        // page.
        rv.scrollToPosition(i);
        AppDriver.idleFor(100);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** A pull on the list, as the user's swipe ends. */
    private static void pull(SwipeRefreshLayout s) throws Exception {
        // The listener field is found by its type, not by its name. Refreshing is set true before
        // onRefresh, as a real swipe does, so the later isRefreshing checks show that the app
        // turned it off. If no such field exists, only the idle runs.
        for (Field f : SwipeRefreshLayout.class.getDeclaredFields())
            if (f.getType() == SwipeRefreshLayout.OnRefreshListener.class) {
                f.setAccessible(true);
                s.setRefreshing(true);
                ((SwipeRefreshLayout.OnRefreshListener) f.get(s)).onRefresh();
            }
        AppDriver.idle();
    }

    private static ViewPager pager(View v) {
        // Depth-first search for the first ViewPager; it is used to find the painting pager inside
        // a dialog's decor view.
        if (v instanceof ViewPager) return (ViewPager) v;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            ViewPager p = pager(((android.view.ViewGroup) v).getChildAt(i));
            if (p != null) return p;
        }
        return null;
    }

    private static boolean shows(Activity a, String text) {
        // contains on the list compares whole texts, so a substring of a shown text does not
        // count.
        return AppDriver.texts(AppDriver.screen(a)).contains(text);
    }

    private static Intent nextStarted() {
        // Peeking leaves the intent in place, so repeated calls see the same one; tests that must
        // not see earlier launches clear the list first.
        return shadowOf(AppDriver.app()).peekNextStartedActivity();
    }

    private static long midnight(int days) {
        // Local midnight N days from today, in epoch seconds, in the same zone as header();
        // midnight(-1) is yesterday at 00:00.
        return LocalDate.now().plusDays(days).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
    }

    /** A timetable row put in the server's store: goClass only lays classes from today on, and history is before it. */
    private void classOn(String user, String klass, long date) {
        Data.Row r = new Data.Row();
        // Class id plus date keeps the row guid unique per class and day.
        r.tableRowGuid = klass + date;
        r.userGuid = user;
        // The course is the first two characters of the class id, so "l1-s1-c2" gives "l1"; this
        // relies on two-character course ids.
        r.courseGuid = klass.substring(0, 2);
        r.classGuid = klass;
        r.studyDate = date;
        backend.server.timetable.add(r);
    }

    // ---- the jobs

    @Test
    public void j23ScheduleTabShowsTheTimetableByDateAndOpensClassesAndMyCourses() throws Exception {
        newUser("13900000001");
        assertTrue(api().getFreeCourse("f1").blockingFirst().isSuccess());
        // Both rows below are headed 星期三, which matches the "3" weekday argument passed here.
        assertTrue(api().goClass("f1", "", "3").blockingFirst().isSuccess());
        MainActivity main = open(MainActivity.class);
        ShangkeFragment tab = fragment(main, ShangkeFragment.class);
        main.mBinding.rgGroup.check(R.id.rb_02);
        RecyclerView rv = tab.mBinding.recyclerView;
        AppDriver.waitUntil(() -> rows(rv).size() == 2);
        List<List<String>> rows = rows(rv);
        assertEquals("红黄蓝三兄弟", rows.get(0).get(1));
        assertEquals("蜡笔小画家：认识颜色", rows.get(0).get(2));
        assertTrue(rows.get(0).get(0).matches("\\d\\d \\d{1,2}月 星期三"));
        assertTrue(rows.get(1).get(0).matches("\\d\\d \\d{1,2}月 星期三"));
        assertEquals("彩虹滑梯", rows.get(1).get(1));
        assertTrue(shows(main, "红黄蓝三兄弟"));

        // The user has no past classes, so the pull only shows the no-more-history toast, and the
        // row count stays at 2.
        pull(tab.mBinding.swipeRefresh);
        AppDriver.waitUntil(() -> "没有更多历史数据啦".equals(AppDriver.toast()) && !tab.mBinding.swipeRefresh.isRefreshing());
        assertEquals(2, rows(rv).size());

        // The second row belongs to class f1-s1-c2, and its title extra is the class name that
        // both rows share.
        row(rv, 1).performClick();
        Intent open = nextStarted();
        assertEquals(CourseItemDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("蜡笔小画家：认识颜色", open.getStringExtra("title"));
        assertEquals("f1-s1-c2", open.getStringExtra("aimId"));
        CourseItemDetailsActivity page = AppDriver.follow();
        AppDriver.waitUntil(() -> shows(page, "上课视频：彩虹滑梯"));

        // The my-class button opens the user's course list.
        tab.mBinding.myClass.performClick();
        assertEquals(UserCourseActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void j24MyCoursesListsTheUsersCoursesByKindAndOpensDetails() {
        String me = newUser("13900000002");
        api().getFreeCourse("f1").blockingFirst();
        // Only the short course is paid; the unpaid long course should not appear in the long
        // list.
        buy("s1", "", "zfb", true);
        buy("l1", "", "zfb", false);
        UserCourseActivity a = open(UserCourseActivity.class, "userId", me);
        ViewPager pager = a.mBinding.viewPager;
        AppDriver.click(AppDriver.screen(a), "短期课");
        assertEquals(1, pager.getCurrentItem());
        RecyclerView[] pages = new RecyclerView[3];
        // (typeId + 2) % 3 sends typeId 1 to 0, 2 to 1 and 0 to 2, so pages[i] is the list at
        // pager position i; the short and free tabs at positions 1 and 2 confirm this.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof BaseFragment)
            pages[(f.getArguments().getInt("typeId") + 2) % 3] = ((LayoutRecyclerviewWithRefreshBinding) ((BaseFragment<?>) f).mBinding).recyclerView;
        AppDriver.waitUntil(() -> rows(pages[1]).size() == 1 && rows(pages[2]).size() == 1);
        assertEquals(0, rows(pages[0]).size());
        // The title is matched with its nine leading spaces, because contains compares the whole
        // text.
        assertTrue(rows(pages[1]).get(0).contains("         暑期创意手绘营"));
        assertTrue(rows(pages[2]).get(0).contains("         蜡笔小画家：认识颜色"));
        AppDriver.click(AppDriver.screen(a), "免费课");
        assertEquals(2, pager.getCurrentItem());
        row(pages[2], 0).performClick();
        Intent details = nextStarted();
        assertEquals(CourseDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertTrue(details.getExtras().toString().contains("f1"));
    }

    @Test
    public void j25ClassPageListsLinksWithStudyMarksAndOpensVideoPaintingsAndHomework() {
        String me = newUser("13900000003");
        api().getFreeCourse("f1").blockingFirst();
        // Marking the first link as studied is what makes the check mark show on row 0 and not on
        // row 1.
        api().studyVideo("f1-s1-c1-l1").blockingFirst();
        CourseItemDetailsActivity page = open(CourseItemDetailsActivity.class, "title", "蜡笔小画家：认识颜色", "aimId", "f1-s1-c1");
        RecyclerView rv = list(page);
        AppDriver.waitUntil(() -> rows(rv).size() == 3);
        List<List<String>> rows = rows(rv);
        assertEquals(Arrays.asList("课前预习：红黄蓝三兄弟"), rows.get(0));
        assertEquals(Arrays.asList("上课视频：红黄蓝三兄弟", "本节范画"), rows.get(1));
        assertEquals(Arrays.asList("作业上传", "上传作品"), rows.get(2));
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.iv_gou).getVisibility());
        assertEquals(View.GONE, row(rv, 1).findViewById(R.id.iv_gou).getVisibility());

        row(rv, 1).performClick();
        Intent video = nextStarted();
        assertEquals(VideoPlayActivity.class.getName(), video.getComponent().getClassName());
        // The videoList extra carries the video id of the seed's first course, first stage, first
        // class, second link, and rowguid carries that link's guid.
        assertEquals(backend.server.seed.courses.get(0).stages.get(0).classes.get(0).links.get(1).videoId, video.getStringExtra("videoList"));
        assertEquals("f1-s1-c1-l2", video.getStringExtra("rowguid"));
        AppDriver.follow();

        // Tapping the painting button opens a dialog that holds a pager with two images; it is
        // dismissed so that later dialog checks start empty.
        AppDriver.click(row(rv, 1), "本节范画");
        AppDriver.waitUntil(() -> AppDriver.dialog() != null && pager(AppDriver.dialog().getWindow().getDecorView()) != null);
        assertEquals(2, pager(AppDriver.dialog().getWindow().getDecorView()).getAdapter().getCount());
        AppDriver.dialog().dismiss();

        // The homework row passes its class and link guids on, and the upload action shows in the
        // title bar.
        row(rv, 2).performClick();
        MyJobActivity works = AppDriver.follow();
        assertEquals("f1-s1-c1", works.getClass_rowguid());
        assertEquals("f1-s1-c1-l3", works.getLink_rowguid());
        assertEquals(View.VISIBLE, works.getRightTv().getVisibility());
        assertEquals("传作品", works.getRightTv().getText().toString());
    }

    @Test
    public void j26VideoPlaysTheUrlRecordsTheWatchAndClosesWhenDone() {
        String me = newUser("13900000004");
        VideoPlayActivity play = open(VideoPlayActivity.class, "videoList", "v2", "rowguid", "f1-s1-c1-l2");
        // The VideoView is the first child of the bound video container.
        VideoView video = (VideoView) ((android.view.ViewGroup) play.mBinding.videoView).getChildAt(0);
        // Waits for both the URI and the watch record, which the server keys as "user|link".
        AppDriver.waitUntil(() -> shadowOf(video).getVideoURIString() != null && backend.server.progress.containsKey(me + "|f1-s1-c1-l2"));
        // The URL is built as base + "static/video/" + id + ".mp4", so "v2" gives
        // static/video/v2.mp4.
        assertEquals(backend.server.base + "static/video/v2.mp4", shadowOf(video).getVideoURIString());
        // Completion is fired by hand. It should toast and close the player, and the class page
        // then marks link l2 as studied.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertEquals("视频播放完成", AppDriver.toast());
        assertTrue(play.isFinishing());

        CourseItemDetailsActivity page = open(CourseItemDetailsActivity.class, "title", "蜡笔小画家：认识颜色", "aimId", "f1-s1-c1");
        AppDriver.waitUntil(() -> rows(list(page)).size() == 3);
        assertEquals(View.VISIBLE, row(list(page), 1).findViewById(R.id.iv_gou).getVisibility());

        // An empty video id sets no URI, toasts a load failure and records no watch for that link.
        VideoPlayActivity none = open(VideoPlayActivity.class, "videoList", "", "rowguid", "f1-s1-c1-l1");
        assertEquals("视频加载失败", AppDriver.toast());
        assertNull(shadowOf((VideoView) ((android.view.ViewGroup) none.mBinding.videoView).getChildAt(0)).getVideoURIString());
        assertFalse(backend.server.progress.containsKey(me + "|f1-s1-c1-l1"));
    }

    @Test
    public void j27HomeworkUploadGoesThroughOssAndShowsInTheList() throws Exception {
        String me = newUser("13900000005");
        api().getFreeCourse("f1").blockingFirst();
        // course_rowguid is passed as a class id, yet the work below is stored with courseGuid f1.
        MyJobActivity works = open(MyJobActivity.class, "class_rowguid", "f1-s1-c2", "course_rowguid", "f1-s1-c2", "link_rowguid", "f1-s1-c2-l3");
        // Waits for the loading dialog to close before reading the empty list.
        AppDriver.waitUntil(() -> AppDriver.dialog() == null);
        assertEquals(0, rows(list(works)).size());
        // The upload button asks for an image with ACTION_GET_CONTENT, for a result.
        works.getRightTv().performClick();
        Intent pick = shadowOf(works).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        // An 8×8 PNG is registered as the content of the picked URI, so the app reads exactly
        // these bytes when the result comes back.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF90BE6D);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://com.android.providers.media.documents/document/image%3A7");
        shadowOf(AppDriver.app().getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(works).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        AppDriver.waitUntil(() -> "上传成功".equals(AppDriver.toast()) && rows(list(works)).size() == 1);

        Data.Work work = backend.server.works.values().stream().filter(w -> w.userGuid.equals(me)).findFirst().get();
        assertEquals("f1-s1-c2", work.classGuid);
        assertEquals("f1", work.courseGuid);
        // The stored key, with the server base removed, has eight one-character folders and a
        // 32-character name ending in .jpg; the next line checks that the bytes arrive unchanged.
        String key = work.tImgUrl.substring(backend.server.base.length());
        assertTrue(key, key.matches("airffter/images/android/(\\w/){8}\\w{32}\\.jpg"));
        assertArrayEquals(png.toByteArray(), backend.server.objects.get(key).data);
        assertTrue(rows(list(works)).get(0).contains("彩虹滑梯"));
        assertTrue(rows(list(works)).get(0).contains("蜡笔小画家：认识颜色"));
    }

    @Test
    public void j28MyWorksNewestFirstAndAWorkShowsTheTeachersReview() {
        // Logs in the seeded account through the password screen instead of using newUser, so its
        // prepared works and review are shown.
        PswLoginActivity login = open(PswLoginActivity.class);
        ((TextView) login.findViewById(R.id.et_phpne)).setText("13800138000");
        ((TextView) login.findViewById(R.id.et_psw)).setText("123456");
        login.findViewById(R.id.tv_login).performClick();
        AppDriver.waitUntil(() -> "u-demo".equals(KV.get("LOGIN_USER_ID")));
        // Clears the launches made during login so that they are not taken for the ones that
        // follow.
        shadowOf(AppDriver.app()).clearNextStartedActivities();

        MyJobActivity works = open(MyJobActivity.class);
        AppDriver.waitUntil(() -> rows(list(works)).size() == 2);
        List<List<String>> rows = rows(list(works));
        // Newest first: the later lesson comes first, and only the reviewed older work shows its
        // tip.
        assertEquals("彩虹滑梯", rows.get(0).get(0));
        assertEquals("红黄蓝三兄弟", rows.get(1).get(1));
        assertEquals(View.GONE, row(list(works), 0).findViewById(R.id.tv_tips).getVisibility());
        assertEquals(View.VISIBLE, row(list(works), 1).findViewById(R.id.tv_tips).getVisibility());

        // The reviewed work opens the photo screen with the review block filled. The time is
        // formatted by Joda in the default zone.
        row(list(works), 1).performClick();
        PhotoViewActivity photo = AppDriver.follow();
        AppDriver.waitUntil(() -> photo.mBinding.viewPagerPhoto.getAdapter() != null);
        assertTrue(shows(photo, "蜡笔小画家：认识颜色"));
        assertEquals(View.VISIBLE, photo.mBinding.containerPinglun.getVisibility());
        assertEquals("李晓雨", photo.mBinding.tvNickname.getText().toString());
        assertEquals("颜色搭配大胆，线条再流畅些更好！", photo.mBinding.tvContent.getText().toString());
        assertEquals("红黄蓝三兄弟", photo.mBinding.tvTitle.getText().toString());
        assertEquals(new org.joda.time.DateTime(1725256400000L).toString("yyyy-MM-dd HH:mm:ss"), photo.mBinding.tvTime.getText().toString());

        // Opened directly with a work that has no review, the review block stays hidden.
        PhotoViewActivity plain = open(PhotoViewActivity.class, "classguid", "w-demo-2");
        AppDriver.waitUntil(() -> plain.mBinding.viewPagerPhoto.getAdapter() != null);
        assertEquals(View.GONE, plain.mBinding.containerPinglun.getVisibility());
    }

    @Test
    public void j29OrdersShowKindsAndStatesAndDetailsCountDownCancelAndPayAgain() throws Exception {
        newUser("13900000006");
        api().getFreeCourse("f1").blockingFirst();
        Data.Order shortOne = buy("s1", "", "zfb", false);
        // The long order has two packages and is paid by wx; the list should then hold the free,
        // short and long orders.
        Data.Order longOne = buy("l1", "l1-s1-p,l1-s2-p", "wx", false);
        MyOrderListActivity orders = open(MyOrderListActivity.class);
        AppDriver.waitUntil(() -> rows(list(orders)).size() == 3);
        String all = rows(list(orders)).toString();
        // Package names and prices are joined with a trailing newline each, so two packages give
        // two lines, each priced ￥480.00.
        for (String s : new String[]{"免费", "短期", "长期", "待支付", "已完成", "         暑期创意手绘营", "订单编号：" + shortOne.orderNo,
                "总价：￥299.00", "定价：￥299.00", "第一阶段：色彩\n第二阶段：造型\n", "定价：￥480.00\n定价：￥480.00\n"})
            assertTrue(s + " in " + all, all.contains(s));

        int at = -1;
        List<List<String>> rows = rows(list(orders));
        // The order is found by its number, so the test does not rely on the list's order.
        for (int i = 0; i < rows.size(); i++) if (rows.get(i).contains("订单编号：" + shortOne.orderNo)) at = i;
        row(list(orders), at).performClick();
        OrderDetailsActivity details = AppDriver.follow();
        AppDriver.waitUntil(() -> details.mBinding.tvStateValue.getText().length() > 0);
        assertEquals("待支付订单", details.mBinding.tvState.getText().toString());
        // The payment window is 30 minutes; allowing anything from 28:00 to 30:00 left absorbs the
        // load delay, for example "请在29分钟58秒内支付".
        assertTrue(details.mBinding.tvStateValue.getText().toString().matches("请在(2[89]分钟\\d\\d|30分钟00)秒内支付"));
        assertEquals(View.VISIBLE, details.mBinding.containerBottom.getVisibility());
        assertEquals("实付：¥299.00", details.mBinding.tvPayAll.getText().toString());

        // A cancelled payment leaves the order at status 1 and the page open.
        AppDriver.click(AppDriver.screen(details), "去支付");
        AppDriver.waitUntil(() -> "取消支付".equals(AppDriver.toast()));
        assertEquals(1, shortOne.orderStatus);
        assertFalse(details.isFinishing());

        // Cancelling the order closes the page and sets status 3; a pull on the still-open list
        // then shows the cancelled state.
        AppDriver.click(AppDriver.screen(details), "取消订单");
        AppDriver.waitUntil(() -> "订单取消成功".equals(AppDriver.toast()));
        assertTrue(details.isFinishing());
        assertEquals(3, shortOne.orderStatus);
        pull(orders.mBinding.swipeRefresh);
        AppDriver.waitUntil(() -> rows(list(orders)).toString().contains("已取消"));

        // A long-course order shows the stage term text and a tips line. Paying by wx ends with no
        // dialog, the page open and the order still unpaid.
        OrderDetailsActivity wx = open(OrderDetailsActivity.class, "orderNo", longOne.orderNo);
        AppDriver.waitUntil(() -> wx.mBinding.tvLeft.getText().toString().contains("该阶段学习时长90天，最长可激活时间30天"));
        assertEquals(View.VISIBLE, wx.mBinding.tvTips.getVisibility());
        AppDriver.click(AppDriver.screen(wx), "去支付");
        AppDriver.waitUntil(() -> AppDriver.dialog() == null);
        assertFalse(wx.isFinishing());
        assertEquals(1, longOne.orderStatus);
    }

    @Test
    public void j30CoursePackagesUnlockWithAWeekdayAndOfferUnboughtOnes() throws Exception {
        String me = newUser("13900000007");
        // Only the first of the three packages is bought, so the rows read bought-but-locked,
        // unbought, unbought.
        buy("l1", "l1-s1-p", "zfb", true);
        MyCoursePackageActivity packs = open(MyCoursePackageActivity.class, "courseId", "l1");
        AppDriver.waitUntil(() -> rows(list(packs)).size() == 3);
        List<List<String>> rows = rows(list(packs));
        assertEquals(Arrays.asList("色彩课包", "第一阶段：色彩", "共计3节课", "未解锁"), rows.get(0));
        assertEquals("未购买", rows.get(1).get(3));

        // Unlocking asks for a weekly class day; choosing 周五 and confirming should close the page
        // with a success toast.
        row(list(packs), 0).performClick();
        AppDriver.click(AppDriver.screen(packs), "开始学习");
        assertTrue(shows(packs, "请选择每周上课时间"));
        AppDriver.click(AppDriver.screen(packs), "周五");
        AppDriver.click(AppDriver.screen(packs), "确定");
        AppDriver.waitUntil(() -> "解锁成功".equals(AppDriver.toast()));
        assertTrue(packs.isFinishing());
        // Counts this user's l1-s1 timetable rows that fall on a Friday (ISO day 5); there is one
        // per class of the three-class package.
        long rows5 = backend.server.timetable.stream().filter(r -> r.userGuid.equals(me) && r.classGuid.startsWith("l1-s1")
                && java.time.Instant.ofEpochSecond(r.studyDate).atZone(ZoneId.systemDefault()).getDayOfWeek().getValue() == 5).count();
        assertEquals(3, rows5);

        MyCoursePackageActivity again = open(MyCoursePackageActivity.class, "courseId", "l1");
        AppDriver.waitUntil(() -> rows(list(again)).size() == 3 && rows(list(again)).get(0).contains("已解锁"));
        assertTrue(rows(list(again)).get(0).get(4).matches("请在\\d{4}-\\d\\d-\\d\\d前学习。"));
        // An unbought package opens the order screen for that package.
        row(list(again), 1).performClick();
        Intent order = nextStarted();
        assertEquals(CommitOrderActivity.class.getName(), order.getComponent().getClassName());
        assertTrue(order.getExtras().toString().contains("l1-s2-p"));
    }

    @Test
    public void j31ScreensThatNothingOpensOpenWhenStarted() {
        // Opening the guide clears the first-start flag, so reading it with a default of true
        // gives false.
        assertNotNull(open(GuideActivity.class).findViewById(android.R.id.content));
        assertFalse(KV.get("IS_FIRST_START_IN", true));
        ShareActivity share = open(ShareActivity.class);
        assertFalse(share.isFinishing());
        assertNotNull(open(PingjiaActivity.class).findViewById(android.R.id.content));
        assertNotNull(open(MyCourseActivity.class).findViewById(android.R.id.content));
        CourseVideoCacheActivity cache = open(CourseVideoCacheActivity.class, "courseId", "l1");
        assertTrue(shows(cache, "选择缓存课节"));
        assertEquals(21, rows(list(cache)).size());
        // RootActivityManager hosts the fragment named by the tag_fragment extra.
        RootActivityManager root = open(RootActivityManager.class, "tag_fragment", "InfoFragment");
        InfoFragment info = fragment(root, InfoFragment.class);
        assertNotNull(info);
        assertTrue(shows(root, "这是一个新页面"));
    }

    // ---- the rules they rest on

    private static String header(int days) {
        LocalDate d = LocalDate.now().plusDays(days);
        // The weekday is picked by ISO number minus one from 一…日, so Monday gives 一 and Sunday
        // gives 日; the day is zero-padded and the month is not, as in "05 3月 星期三".
        return String.format("%02d %d月 星期%c", d.getDayOfMonth(), d.getMonthValue(), "一二三四五六日".charAt(d.getDayOfWeek().getValue() - 1));
    }

    @Test
    public void scheduleHeadsEachDateOnceLoadsMorePagesAndPullsHistoryPageByPage() throws Exception {
        String me = newUser("13900000011");
        String[] classes = {"l1-s1-c1", "l1-s1-c2", "l1-s1-c3", "l1-s2-c1", "l1-s2-c2", "l1-s2-c3", "l1-s3-c1", "l1-s3-c2",
                "l2-s1-c1", "l2-s1-c2", "l2-s2-c1", "l2-s2-c2", "s1-s1-c1", "s1-s1-c2", "s1-s1-c3"};
        // There are 23 future classes. i = 0 is moved to day 1, so days 1, 1, 2 … 22 are used and
        // day 1 holds two classes; there are also 13 past classes on days -1 to -13.
        for (int i = 0; i < 23; i++) classOn(me, classes[i % 15], midnight(i == 0 ? 1 : i));
        for (int i = 1; i <= 13; i++) classOn(me, classes[i], midnight(-i));
        MainActivity main = open(MainActivity.class);
        ShangkeFragment tab = fragment(main, ShangkeFragment.class);
        main.mBinding.rgGroup.check(R.id.rb_02);
        RecyclerView rv = tab.mBinding.recyclerView;
        // The first page holds 10 rows.
        AppDriver.waitUntil(() -> rows(rv).size() == 10);
        List<List<String>> rows = rows(rv);
        // Only the first row of a date carries the header, so row 0 has three texts and row 1 has
        // two.
        assertEquals(header(1), rows.get(0).get(0));
        assertEquals(3, rows.get(0).size());
        assertEquals(2, rows.get(1).size());
        assertEquals(header(2), rows.get(2).get(0));

        // Each scroll to the end loads another page, giving 10, 20 and then 23 rows, after which
        // the list shows that there is nothing more.
        row(rv, 10);
        AppDriver.waitUntil(() -> rows(rv).size() == 20);
        row(rv, 20);
        AppDriver.waitUntil(() -> rows(rv).size() == 23);
        row(rv, 23);
        assertTrue(shows(main, "没有更多了"));
        assertEquals(header(22), rows(rv).get(22).get(0));

        // The first pull adds the ten nearest past days, oldest first: day -10 lands at row 0, day
        // -1 at row 9, and tomorrow moves to row 10.
        pull(tab.mBinding.swipeRefresh);
        AppDriver.waitUntil(() -> rows(rv).size() == 33);
        assertEquals(header(-10), rows(rv).get(0).get(0));
        assertEquals(header(-1), rows(rv).get(9).get(0));
        assertEquals(header(1), rows(rv).get(10).get(0));
        assertFalse("没有更多历史数据啦".equals(AppDriver.toast()));
        // The second pull brings the remaining three days (10 + 3 → 36 with the future rows) and,
        // being short of a full page, shows the no-more-history toast.
        pull(tab.mBinding.swipeRefresh);
        AppDriver.waitUntil(() -> rows(rv).size() == 36);
        assertEquals(header(-13), rows(rv).get(0).get(0));
        assertEquals("没有更多历史数据啦", AppDriver.toast());
        // A third pull adds nothing and leaves the list not refreshing.
        pull(tab.mBinding.swipeRefresh);
        assertFalse(tab.mBinding.swipeRefresh.isRefreshing());
        assertEquals(36, rows(rv).size());
    }

    @Test
    public void unpaidOrderCountsDownToItsDeadlineThenClosesAndAnOverdueOneIsCancelled() {
        newUser("13900000012");
        Data.Order soon = buy("s2", "", "zfb", false);
        // Placed 1795 s ago within the 1800 s window, so about 5 s remain; 3 to 5 s are accepted
        // to allow for lag. The countdown then closes the page with a timeout toast.
        soon.placedAt = System.currentTimeMillis() / 1000 - 1795;
        OrderDetailsActivity details = open(OrderDetailsActivity.class, "orderNo", soon.orderNo);
        AppDriver.waitUntil(() -> details.mBinding.tvStateValue.getText().length() > 0);
        assertTrue(details.mBinding.tvStateValue.getText().toString().matches("请在0分钟0[345]秒内支付"));
        AppDriver.waitUntil(details::isFinishing);
        assertEquals("订单已超时被自动取消", AppDriver.toast());

        Data.Order late = buy("s3", "", "zfb", false);
        // Placed 1805 s ago, so the window has already passed on opening: the page shows the
        // cancelled state with no bottom bar or countdown, and the server order is at status 3.
        late.placedAt = System.currentTimeMillis() / 1000 - 1805;
        OrderDetailsActivity over = open(OrderDetailsActivity.class, "orderNo", late.orderNo);
        AppDriver.waitUntil(() -> "订单已取消".equals(over.mBinding.tvState.getText().toString()));
        assertEquals(View.GONE, over.mBinding.containerBottom.getVisibility());
        assertEquals(0, over.mBinding.tvStateValue.getText().length());
        assertEquals(3, late.orderStatus);
    }

    @Test
    public void packageStatusesShowTheirFlagsAndDatesAndOnlyALockedOneAsksToUnlock() {
        String me = newUser("13900000013");
        buy("l1", "l1-s1-p,l1-s2-p,l1-s3-p", "zfb", true);
        // Unlocks the first two packages with weekdays 1 and 2; the third stays locked.
        api().goClass("l1", "l1-s1-p", "1").blockingFirst();
        api().goClass("l1", "l1-s2-p", "2").blockingFirst();
        api().studyVideo("l1-s1-c1-l1").blockingFirst();
        // The server keys unlock records as "user|course|package".
        Data.Unlock studying = backend.server.unlocks.get(me + "|l1|l1-s1-p"), expired = backend.server.unlocks.get(me + "|l1|l1-s2-p");
        // Pushing dueAt one day into the past turns the second package into the expired state.
        expired.dueAt = System.currentTimeMillis() / 1000 - 86400;
        MyCoursePackageActivity packs = open(MyCoursePackageActivity.class, "courseId", "l1");
        AppDriver.waitUntil(() -> rows(list(packs)).size() == 3);
        List<List<String>> rows = rows(list(packs));
        String day = "yyyy-MM-dd";
        // The deadline date is dueAt in seconds times 1000, formatted in the default zone. The
        // locked row has no date, so it has four texts.
        assertEquals(Arrays.asList("色彩课包", "第一阶段：色彩", "共计3节课", "已解锁",
                "请在" + new org.joda.time.DateTime(studying.dueAt * 1000).toString(day) + "前学习。"), rows.get(0));
        assertEquals(Arrays.asList("造型课包", "第二阶段：造型", "共计3节课", "已过期",
                "请在" + new org.joda.time.DateTime(expired.dueAt * 1000).toString(day) + "前学习。"), rows.get(1));
        assertEquals(Arrays.asList("故事画课包", "第三阶段：故事画", "共计2节课", "未解锁"), rows.get(2));

        // Tapping the expired or the unlocked package opens neither a dialog nor a screen.
        shadowOf(AppDriver.app()).clearNextStartedActivities();
        row(list(packs), 1).performClick();
        row(list(packs), 0).performClick();
        assertNull(AppDriver.dialog());
        assertNull(nextStarted());
        // Only the locked package asks to unlock. Answering 不了 closes the dialog and creates no
        // unlock record.
        row(list(packs), 2).performClick();
        assertTrue(shows(packs, "要解锁学习本课包吗？本课包有效学习时长180天"));
        AppDriver.click(AppDriver.screen(packs), "不了");
        assertNull(AppDriver.dialog());
        assertNull(backend.server.unlocks.get(me + "|l1|l1-s3-p"));
    }
}
