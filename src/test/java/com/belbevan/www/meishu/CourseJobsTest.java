/*
 * Drives the app's course screens end to end against the stub backend and checks both what the
 * screens show and what the server recorded: orders, addresses, timetable rows, unlocks and
 * progress. Each test signs in first, and `top` then always holds the screen that was followed
 * last. The helpers start new screens from `top` and move it forward through next(). Screens that
 * load data are awaited with settle(), which waits out progress dialogs, and server effects are
 * awaited with AppDriver.waitUntil. The AlipayPaid switch is turned on only inside buyPaid and is
 * reset after every test.
 */
package com.belbevan.www.meishu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alipay.sdk.app.AlipayPaid;
import com.belbevan.www.meishu.ui.activity.AddAddressActivity;
import com.belbevan.www.meishu.ui.activity.CommitOrderActivity;
import com.belbevan.www.meishu.ui.activity.CourseDetailsActivity;
import com.belbevan.www.meishu.ui.activity.CourseItemDetailsActivity;
import com.belbevan.www.meishu.ui.activity.MainActivity;
import com.belbevan.www.meishu.ui.activity.MyCoursePackageActivity;
import com.belbevan.www.meishu.ui.activity.MyOrderListActivity;
import com.belbevan.www.meishu.ui.activity.PayResultActivity;
import com.belbevan.www.meishu.ui.activity.StudyCourseDetailsActivity;
import com.belbevan.www.meishu.ui.activity.me.CodeLoginActivity;
import com.belbevan.www.meishu.ui.activity.me.PswLoginActivity;
import com.belbevan.www.meishu.view.CustomProgressDialog;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import stubserver.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J16-J22: course details, packages, commit order, address, free course, pay result, study course page. */
@RunWith(RobolectricTestRunner.class)
public class CourseJobsTest {

    /**
     * The user id that the server files addresses, timetable rows, unlocks and progress under once
     * the password login in passwordLogin succeeds. rows() and the unlock keys are built from it,
     * so it must match the account that login signs into.
     */
    private static final String USER = "u-demo";
    /**
     * Before each test it starts the stub server on port 18080 and grants permissions. After each
     * test it closes every started screen and stops the server. The tests read backend.server's
     * maps directly to see what the app sent.
     */
    @Rule
    public final AppDriver.Backend backend = new AppDriver.Backend();
    /**
     * The screen that was followed last. The Companion.start helpers use it as the context, so
     * their intent lands in the started-activity queue that next() reads.
     */
    private Activity top;

    @After
    public void tearDown() {
        // Runs even when a test fails inside buyPaid between set(true) and set(false), so a later
        // test never pays by accident.
        AlipayPaid.set(false);
    }

    // ---- the jobs

    @Test
    public void courseDetailsShowTheCourseChaptersEvaluationsTabsAndTrialLesson() {
        login();
        CourseDetailsActivity d = details("l1");
        assertEquals("创意美术长期班", d.mBinding.tvName.getText().toString().trim());
        assertEquals("长期", d.mBinding.tvTag.getText().toString());
        assertEquals("3个阶段", d.mBinding.tvJieduan.getText().toString());
        assertEquals("共8节课", d.mBinding.tvKechengNum.getText().toString());
        assertEquals("￥1280.00", d.mBinding.tvPayAll.getText().toString());
        assertEquals("立即购买", d.mBinding.tvToPay.getText().toString());
        // The banner's images load asynchronously, so the test gathers every ImageView under the
        // banner and polls until at least one has a drawable.
        List<android.widget.ImageView> banner = new ArrayList<>();
        collect(d.mBinding.banner, android.widget.ImageView.class, banner);
        AppDriver.waitUntil(() -> banner.stream().anyMatch(i -> i.getDrawable() != null));
        // The list's first row holds the course introduction in a WebView. The check reads the
        // HTML that was last passed to loadDataWithBaseURL.
        WebView intro = d.mBinding.recyclerView.getChildAt(0).findViewById(R.id.webView);
        assertTrue(shadowOf(intro).getLastLoadDataWithBaseURL().data.contains("三个阶段：色彩、造型、创意故事画"));

        RecyclerView list = d.mBinding.recyclerView;
        View chapter = row(list, "第一阶段：色彩");
        // texts() trims each string, so padding in the row's labels does not break containsAll.
        assertTrue(texts(chapter).containsAll(List.of("01", "3节课", "会跳舞的颜色", "冷色和暖色", "试学")));
        View lessons = chapter.findViewById(R.id.recyclerView);
        // The arrow toggles the stage's inner lesson list. The first click hides it, the second
        // shows it, and the third hides it again, which leaves stage one collapsed before the
        // scrolling below.
        chapter.findViewById(R.id.iv_jiantou).performClick();
        assertEquals(View.GONE, lessons.getVisibility());
        chapter.findViewById(R.id.iv_jiantou).performClick();
        assertEquals(View.VISIBLE, lessons.getVisibility());
        chapter.findViewById(R.id.iv_jiantou).performClick();
        // With no view cache, scrolling to position 4 and back recycles and rebinds the rows. The
        // next checks show that the collapsed state goes with the stage and not with the recycled
        // view: stages two and three stay expanded, and stage one stays collapsed.
        list.setItemViewCacheSize(0); // rows get rebound on scrolling, as in a list longer than the screen
        list.scrollToPosition(4);
        AppDriver.idle();
        list.scrollToPosition(2);
        AppDriver.idle();
        assertEquals(View.VISIBLE, row(list, "第二阶段：造型").findViewById(R.id.recyclerView).getVisibility());
        assertEquals(View.VISIBLE, row(list, "第三阶段：故事画").findViewById(R.id.recyclerView).getVisibility());
        list.scrollToPosition(0);
        AppDriver.idle();
        assertEquals(View.GONE, row(list, "第一阶段：色彩").findViewById(R.id.recyclerView).getVisibility());
        // Expands stage one again, so that its 试学 button can be found and clicked later in this
        // test.
        row(list, "第一阶段：色彩").findViewById(R.id.iv_jiantou).performClick();

        AppDriver.click(d.mBinding.tvTab02, "课程目录");
        assertEquals(Color.WHITE, d.mBinding.tvTab02.getCurrentTextColor());

        // Scrolling to the last adapter position brings the evaluation block into view. Its header
        // counts 4, but only three names are shown and the fourth is not.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppDriver.idle();
        View root = d.getWindow().getDecorView();
        assertNotNull(AppDriver.withText(root, "课程评价(4)"));
        assertTrue(AppDriver.texts(root).containsAll(List.of("糖糖", "安安爸爸", "豆豆")));
        assertFalse(AppDriver.texts(root).contains("乐乐妈妈"));
        AppDriver.click(root, "查看更多");
        assertEquals("去查看更多评价", AppDriver.toast());

        list.scrollToPosition(0);
        AppDriver.idle();
        // 试学 on stage one opens the lesson screen with the id of that stage's first class as
        // aimId.
        AppDriver.click(row(list, "第一阶段：色彩"), "试学");
        CourseItemDetailsActivity lesson = next();
        assertEquals("l1-s1-c1", lesson.getIntent().getStringExtra("aimId"));
        settle();
        assertTrue(AppDriver.texts(AppDriver.screen(lesson)).containsAll(List.of("会跳舞的颜色", "课前预习：会跳舞的颜色")));
    }

    @Test
    public void morePackagesDialogSumsTheSelectionAndCommitsThoseWithTheOrder() {
        login();
        CourseDetailsActivity d = details("l1");
        // 更多 opens the package dialog. settle() then waits until the dialog's data has loaded.
        AppDriver.click(d.getWindow().getDecorView(), "更多");
        settle();
        View dialog = AppDriver.screen(d);
        assertTrue(AppDriver.texts(dialog).containsAll(List.of("选择课包", "色彩课包", "第一阶段：色彩", "共计3节课", "￥480.00", "造型课包")));
        // With nothing selected, paying only shows a toast. peekNextStartedActivity checks without
        // taking an entry that no screen was requested.
        AppDriver.click(dialog, "去支付");
        assertEquals("请至少选择一个课包", AppDriver.toast());
        assertNull(shadowOf(AppDriver.app()).peekNextStartedActivity());

        // Each of the two packages costs ￥480.00, so selecting both gives 480 + 480 = ￥960.00.
        tapRow(dialog, "色彩课包");
        tapRow(dialog, "造型课包");
        assertEquals("￥960.00", ((TextView) dialog.findViewById(R.id.tv_pay_all)).getText().toString());
        AppDriver.click(dialog, "去支付");
        CommitOrderActivity order = next();
        // The chosen package ids go to the order screen joined by commas.
        assertEquals("l1-s1-p,l1-s2-p", order.getIntent().getStringExtra("packageguid"));
        settle();
        assertEquals("总价：¥960.00", order.mBinding.tvMoney.getText().toString());
        assertTrue(order.mBinding.tvLeft.getText().toString().contains("第二阶段：造型\n该阶段学习时长90天，最长可激活时间30天"));
        assertEquals(View.VISIBLE, order.mBinding.tvTips.getVisibility());
    }

    @Test
    public void commitOrderQuotesShowsTheAddressAndSavesAnUnpaidWeChatOrder() {
        login();
        // The address is saved first, so the order screen has one to show.
        saveAddress("王小明", "13900001111", "文三路1号");
        CourseDetailsActivity d = details("s1");
        // For course s1 the main button reads 立即学习 instead of 立即购买.
        assertEquals("立即学习", d.mBinding.tvToPay.getText().toString());
        d.mBinding.tvToPay.performClick();
        CommitOrderActivity order = next();
        settle();
        assertEquals("s1", order.getIntent().getStringExtra("courseguid"));
        assertEquals("短期", order.mBinding.tvTag.getText().toString());
        assertEquals("实付：¥299.00", order.mBinding.tvPayAll.getText().toString());
        assertEquals(View.GONE, order.mBinding.tvTips.getVisibility());
        assertEquals("王小明        13900001111", order.mBinding.tvName.getText().toString());
        assertEquals("浙江省杭州市西湖区文三路1号", order.mBinding.tvAddress.getText().toString());

        AppDriver.click(order.getWindow().getDecorView(), "立即支付");
        // The order is written on the server in the background, so the test waits until exactly
        // one is stored.
        AppDriver.waitUntil(() -> backend.server.orders.size() == 1);
        settle();
        Data.Order saved = backend.server.orders.values().iterator().next();
        assertEquals("wx", saved.orderPayWay);
        assertEquals("299.00", saved.orderTotalPrice);
        // Status 1 is what this test expects of an order that has not been paid. buyPaid sets 2 on
        // orders it treats as paid.
        assertEquals(1, saved.orderStatus);
        assertEquals("浙江省杭州市西湖区文三路1号", saved.acceptAddress);
        // After this payment choice the order screen stays open and requests no result screen.
        assertFalse(order.isFinishing());
        assertNull(shadowOf(AppDriver.app()).peekNextStartedActivity());

        MyOrderListActivity.Companion.start(top);
        Activity orders = next();
        AppDriver.waitUntil(() -> AppDriver.withText(orders.getWindow().getDecorView(), "待支付") != null);
    }

    @Test
    public void addressIsPickedSavedOnTheServerAndShownBackOnTheOrder() {
        login();
        // Opens the order screen for s2 with an empty package string, the same string the
        // whole-course path sends.
        CommitOrderActivity.Companion.start(top, "s2", "", false);
        CommitOrderActivity order = next();
        settle();
        assertEquals("添加收货地址", order.mBinding.tvName.getText().toString());
        // Tapping the address area opens the address form, which fillAddress fills in and saves.
        order.mBinding.container01.performClick();
        fillAddress(next(), "李华", "13700002222", "中山路8号");
        // The server record holds the region as three numeric codes that come from the wheel picks
        // in pickRegion.
        Data.Address a = backend.server.addresses.get(USER);
        assertEquals("李华", a.tUsername);
        assertEquals("13700002222", a.tMobile);
        assertEquals(330000, a.tProvinceDic);
        assertEquals(330100, a.tCityDic);
        assertEquals(330106, a.tAreaDic);
        // Closing the form does not bring the order screen back under Robolectric. The test pauses
        // and resumes it, and the order screen reloads the address on that resume.
        resume(order);
        AppDriver.waitUntil(() -> order.mBinding.tvName.getText().toString().startsWith("李华"));
        assertEquals("浙江省杭州市西湖区中山路8号", order.mBinding.tvAddress.getText().toString());

        // The form opens prefilled with the saved region. Only the street detail is changed.
        order.mBinding.container01.performClick();
        AddAddressActivity again = next();
        settle();
        assertEquals("浙江省杭州市西湖区", again.mBinding.tvAddress.getText().toString());
        again.mBinding.edAddressDetails.setText("中山路9号");
        AppDriver.click(again.getWindow().getDecorView(), "确定");
        AppDriver.waitUntil(again::isFinishing);
        // `a` is the same object read before. These checks pass only if the server updates that
        // record in place, changing the detail and keeping the region codes.
        assertEquals("中山路9号", a.tAddress);
        assertEquals(330106, a.tAreaDic);
    }

    @Test
    public void wheelsStayInLinePastAProvinceWithoutCitiesAndACityWithoutAreas() {
        login();
        AddAddressActivity.Companion.start(top);
        AddAddressActivity form = next();
        settle();
        form.mBinding.tvAddress.performClick();
        AppDriver.idle();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(AppDriver.screen(form), NumberPicker.class, wheels);
        // Turning the province wheel to row 2 refills the city wheel. Turning the city wheel to
        // row 3 refills the area wheel.
        turn(wheels.get(0), 2);
        assertEquals("广东省", wheels.get(0).getDisplayedValues()[2]);
        assertEquals("潮州市", wheels.get(1).getDisplayedValues()[3]);
        turn(wheels.get(1), 3);
        assertEquals("湘桥区", wheels.get(2).getDisplayedValues()[0]);
        AppDriver.click(AppDriver.screen(form), "确定");
        // Confirming the picker writes the three names into the field, separated by single spaces.
        assertEquals("广东省 潮州市 湘桥区", form.mBinding.tvAddress.getText().toString());
        form.mBinding.edName.setText("李华");
        form.mBinding.edPhone.setText("13700002222");
        form.mBinding.edAddressDetails.setText("枫溪路1号");
        AppDriver.click(form.getWindow().getDecorView(), "确定");
        AppDriver.waitUntil(form::isFinishing);
        Data.Address a = backend.server.addresses.get(USER);
        assertEquals(445100, a.tCityDic);
        assertEquals(445102, a.tAreaDic);
    }

    /** Turns the wheel to the row as a finger would, which tells the wheels below. */
    private static void turn(NumberPicker wheel, int row) {
        // NumberPicker.setValue does not notify the OnValueChangeListener. The test calls the
        // listener itself with the old and new rows so that the lower wheels refill, as they would
        // after a swipe.
        int old = wheel.getValue();
        wheel.setValue(row);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, row);
        AppDriver.idle();
    }

    @Test
    public void freeCourseFromTheStartIsClaimedAndOpensThePayResult() {
        // Starts from the launcher screen. After agreeing, 1100 ms of app time lets the splash
        // screen's delayed post open the code-login screen.
        Activity splash = AppDriver.launch();
        AppDriver.click(AppDriver.screen(splash), "同意");
        AppDriver.idleFor(1100);
        CodeLoginActivity codeLogin = next();
        AppDriver.click(codeLogin.getWindow().getDecorView(), "密码登录");
        passwordLogin(next());
        MainActivity main = next();
        List<Data.Course> free = new ArrayList<>();
        // Free courses are the seeded ones whose tClassTypeId is "0".
        for (Data.Course c : backend.server.seed.courses) if (c.tClassTypeId.equals("0")) free.add(c);
        // The home list loads asynchronously and may show only some courses. The test waits until
        // any free course's name is visible, then takes the first one that is.
        AppDriver.waitUntil(() -> free.stream().anyMatch(c -> find(main.getWindow().getDecorView(), c.tCourseName) != null));
        Data.Course course = free.stream().filter(c -> find(main.getWindow().getDecorView(), c.tCourseName) != null).findFirst().get();
        tapRow(main.getWindow().getDecorView(), course.tCourseName);
        CourseDetailsActivity d = next();
        settle();
        assertEquals("免费", d.mBinding.tvTag.getText().toString());
        // A free course shows no 更多 link and no 查看更多 in its list.
        assertEquals(View.GONE, d.mBinding.llMore.getVisibility());
        assertNull(find(d.mBinding.recyclerView, "查看更多"));
        List<String> lessons = texts(d.mBinding.recyclerView);
        for (Data.Klass k : course.stages.get(0).classes) assertTrue(lessons.contains(k.className));
        assertTrue(lessons.contains("试学"));
        AppDriver.click(d.getWindow().getDecorView(), "免费领取");
        // Claiming the course writes the order and then requests the result screen. Waiting for
        // the request ensures the order is already stored when it is read below.
        AppDriver.waitUntil(() -> shadowOf(AppDriver.app()).peekNextStartedActivity() != null);
        Data.Order o = backend.server.orders.values().iterator().next();
        assertEquals(course.rowGuid, o.courseGuid);
        // Unlike a paid purchase, a free claim is stored with status 2 straight away.
        assertEquals(2, o.orderStatus);
        PayResultActivity result = next();
        assertEquals(course.tCourseName, result.getIntent().getStringExtra("courseName"));
        settle();
        assertNotNull(AppDriver.withText(result.getWindow().getDecorView(), "购买成功"));

        // Opening the same course again shows that it is now owned.
        CourseDetailsActivity after = details(course.rowGuid);
        assertEquals("去上课", after.mBinding.tvToPay.getText().toString());
    }

    @Test
    public void payResultShowsTheQrAndStartsTheChosenPackageOnTheChosenWeekday() {
        login();
        saveAddress("王小明", "13900001111", "文三路1号");
        PayResultActivity result = buyPaid("l1", "l1-s1-p,l1-s2-p");
        // The QR image loads asynchronously. The test waits until it has a drawable.
        AppDriver.waitUntil(() -> result.mBinding.ivErweima.getDrawable() != null);
        AppDriver.click(result.getWindow().getDecorView(), "去上课");
        AppDriver.waitUntil(() -> AppDriver.withText(AppDriver.screen(result), "请选择每周上课时间") != null);
        View dialog = AppDriver.screen(result);
        assertNotNull(AppDriver.withText(dialog, "色彩课包"));
        // At first the dialog shows only the first chosen package. 更换课包 expands the list so
        // another package can be picked.
        assertNull(AppDriver.withText(dialog, "造型课包"));
        AppDriver.click(dialog, "更换课包");
        assertNotNull(AppDriver.withText(dialog, "收起"));
        tapRow(dialog, "造型课包");
        AppDriver.click(dialog, "周三");
        AppDriver.click(dialog, "确定");
        // The study screen is requested only after the server answers the schedule, so the test
        // waits for that request.
        StudyCourseDetailsActivity study = nextAnswered();
        assertTrue(result.isFinishing());
        List<Data.Row> rows = rows();
        // Three rows are expected, one per class in stage two. Each studyDate is in epoch seconds
        // and falls on a Wednesday in the system time zone.
        assertEquals(3, rows.size());
        for (Data.Row r : rows) {
            assertTrue(r.classGuid.startsWith("l1-s2-"));
            assertEquals(DayOfWeek.WEDNESDAY, Instant.ofEpochSecond(r.studyDate).atZone(ZoneId.systemDefault()).getDayOfWeek());
        }
        // Unlock keys have the form user|course|package. Only the package chosen in the dialog is
        // unlocked.
        assertTrue(backend.server.unlocks.containsKey(USER + "|l1|l1-s2-p"));
        assertFalse(backend.server.unlocks.containsKey(USER + "|l1|l1-s1-p"));
        settle();
        assertTrue(AppDriver.texts(study.getWindow().getDecorView()).containsAll(List.of("创意美术长期班", "第一阶段：色彩", "已学 0/3")));

        // Opens the main screen directly and switches to its second tab. That tab waits for the
        // owned course's content to appear.
        MainActivity main = AppDriver.start(new Intent(top, MainActivity.class));
        main.mBinding.rgGroup.check(R.id.rb_02);
        AppDriver.waitUntil(() -> AppDriver.withText(main.getWindow().getDecorView(), "圆圆的世界") != null);
    }

    @Test
    public void studyCoursePageShowsClassesWithProgressAndOpensClassesAndPackages() {
        login();
        saveAddress("王小明", "13900001111", "文三路1号");
        // An empty package string buys the whole course.
        buyPaid("s1", "");
        CourseDetailsActivity d = details("s1");
        assertEquals("去上课", d.mBinding.tvToPay.getText().toString());
        d.mBinding.tvToPay.performClick();
        // For s1, 去上课 goes straight to the weekday dialog, with no package choice.
        View week = AppDriver.screen(d);
        AppDriver.click(week, "周五");
        AppDriver.click(week, "确定");
        StudyCourseDetailsActivity study = nextAnswered();
        assertEquals("暑期创意手绘营", study.getIntent().getStringExtra("courseName"));
        assertEquals(3, rows().size());
        settle();
        assertTrue(AppDriver.texts(study.getWindow().getDecorView()).containsAll(List.of("已学 0/3 课时", "未学")));

        tapRow(study.getWindow().getDecorView(), "西瓜派对");
        CourseItemDetailsActivity lesson = next();
        assertEquals("s1-s1-c1", lesson.getIntent().getStringExtra("aimId"));
        settle();
        tapRow(lesson.getWindow().getDecorView(), "课前预习：西瓜派对");
        next();
        // Opening the preview and the class video each records one progress entry, so the count
        // goes to 1 and then to 2. Together they count as one class learned in the 1/3 checked
        // below.
        AppDriver.waitUntil(() -> backend.server.progress.size() == 1);
        tapRow(lesson.getWindow().getDecorView(), "上课视频：西瓜派对");
        next();
        AppDriver.waitUntil(() -> backend.server.progress.size() == 2);

        details("s1").mBinding.tvToPay.performClick();
        StudyCourseDetailsActivity again = next();
        settle();
        assertTrue(AppDriver.texts(again.getWindow().getDecorView()).containsAll(List.of("已学 1/3 课时", "已学")));
        AppDriver.click(again.getWindow().getDecorView(), "我的课包");
        MyCoursePackageActivity packages = next();
        assertEquals("s1", packages.getIntent().getStringExtra("courseId"));
    }

    // ---- the rules they rest on

    @Test
    public void packageTotalIsTheExactSumOfTheChosenPackagesAndTheWholeCourseCostsItsOwnPrice() {
        login();
        CourseDetailsActivity d = details("l1");
        AppDriver.click(d.getWindow().getDecorView(), "更多");
        settle();
        View dialog = AppDriver.screen(d);
        TextView total = dialog.findViewById(R.id.tv_pay_all);
        tapRow(dialog, "色彩课包");
        // Selecting toggles and the total is recomputed on each tap: 480, then 960, then 480 after
        // deselecting, then ￥0.0 when nothing is chosen. The empty total is formatted with one
        // decimal.
        assertEquals("￥480.00", total.getText().toString());
        tapRow(dialog, "造型课包");
        assertEquals("￥960.00", total.getText().toString());
        tapRow(dialog, "色彩课包");
        assertEquals("￥480.00", total.getText().toString());
        tapRow(dialog, "造型课包");
        assertEquals("￥0.0", total.getText().toString());
        AppDriver.click(dialog, "去支付");
        assertEquals("请至少选择一个课包", AppDriver.toast());
        tapRow(dialog, "造型课包");
        ((RecyclerView) dialog.findViewById(R.id.recyclerView)).scrollToPosition(2);
        AppDriver.idle();
        tapRow(dialog, "故事画课包");
        assertEquals("￥960.00", total.getText().toString());
        AppDriver.click(dialog, "去支付");
        CommitOrderActivity order = next();
        assertEquals("l1-s2-p,l1-s3-p", order.getIntent().getStringExtra("packageguid"));
        settle();
        assertEquals("实付：¥960.00", order.mBinding.tvPayAll.getText().toString());

        // The main button buys the whole course. It sends an empty package string, and the order
        // screen shows the full ￥1280.00.
        d.mBinding.tvToPay.performClick();
        CommitOrderActivity whole = next();
        assertEquals("", whole.getIntent().getStringExtra("packageguid"));
        settle();
        assertEquals("总价：¥1280.00", whole.mBinding.tvMoney.getText().toString());
        assertTrue(whole.mBinding.tvLeft.getText().toString().contains("第三阶段"));
    }

    @Test
    public void addressFormRefusesEachMissingFieldInTurnAndPayNeedsAnAddress() {
        login();
        CommitOrderActivity.Companion.start(top, "s2", "", false);
        CommitOrderActivity order = next();
        settle();
        AppDriver.click(order.getWindow().getDecorView(), "立即支付");
        assertEquals("请先选择地址", AppDriver.toast());
        // Gives any request the click might have started 300 ms of app time, so that an empty
        // order map is a real result.
        AppDriver.idleFor(300);
        assertTrue(backend.server.orders.isEmpty());

        order.mBinding.container01.performClick();
        AddAddressActivity form = next();
        settle();
        View root = form.getWindow().getDecorView();
        // The form checks its fields in a fixed order: name, phone, region, detail. With the
        // detail filled but no region, the region toast wins. Once the region is picked and the
        // detail cleared, the detail toast shows.
        AppDriver.click(root, "确定");
        assertEquals("请输入收货人", AppDriver.toast());
        form.mBinding.edName.setText("李华");
        AppDriver.click(root, "确定");
        assertEquals("请输入收货人手机号", AppDriver.toast());
        form.mBinding.edPhone.setText("13700002222");
        form.mBinding.edAddressDetails.setText("中山路8号");
        AppDriver.click(root, "确定");
        assertEquals("请选择省市区", AppDriver.toast());
        form.mBinding.edAddressDetails.setText("");
        pickRegion(form);
        AppDriver.click(root, "确定");
        assertEquals("请输入详细地址", AppDriver.toast());
        AppDriver.idleFor(300);
        assertTrue(backend.server.addresses.isEmpty());
        assertFalse(form.isFinishing());
    }

    @Test
    public void unpaidAnswerKeepsTheOrderUnpaidAndTheCourseUnowned() {
        login();
        saveAddress("王小明", "13900001111", "文三路1号");
        CommitOrderActivity.Companion.start(top, "l1", "l1-s3-p", false);
        CommitOrderActivity order = next();
        settle();
        // AlipayPaid is off, so this payment comes back unpaid. The order screen closes after a
        // toast and requests no result screen.
        AppDriver.click(order.getWindow().getDecorView(), "支付宝支付");
        AppDriver.click(order.getWindow().getDecorView(), "立即支付");
        AppDriver.waitUntil(order::isFinishing);
        assertEquals("取消支付", AppDriver.toast());
        assertNull(shadowOf(AppDriver.app()).peekNextStartedActivity());
        Data.Order o = backend.server.orders.values().iterator().next();
        // The order stays at status 1, with the pay way recorded as "zfb".
        assertEquals(1, o.orderStatus);
        assertEquals("zfb", o.orderPayWay);

        CourseDetailsActivity d = details("l1");
        assertEquals("立即购买", d.mBinding.tvToPay.getText().toString());
        AppDriver.click(d.getWindow().getDecorView(), "更多");
        settle();
        View dialog = AppDriver.screen(d);
        ((RecyclerView) dialog.findViewById(R.id.recyclerView)).scrollToPosition(2);
        AppDriver.idle();
        tapRow(dialog, "故事画课包");
        // Tapping 故事画课包 here leaves the total at ￥0.0, as the test expects after the unpaid order.
        assertEquals("￥0.0", ((TextView) dialog.findViewById(R.id.tv_pay_all)).getText().toString());
    }

    // ---- helpers

    /** From the login screen that the start opens, as a user signs in with a password. */
    private void login() {
        // Opens the code-login screen directly and switches to the password screen. The last
        // next() follows the screen that opens after login, which becomes `top`.
        top = AppDriver.start(new Intent(AppDriver.app(), CodeLoginActivity.class));
        AppDriver.click(top.getWindow().getDecorView(), "密码登录");
        passwordLogin(next());
        next();
    }

    private void passwordLogin(PswLoginActivity a) {
        a.mBinding.etPhpne.setText("13800138000");
        a.mBinding.etPsw.setText("123456");
        AppDriver.click(a.getWindow().getDecorView(), "登录");
        // The login answer arrives from the server on another thread, so the test polls for the
        // requested screen instead of idling once.
        AppDriver.waitUntil(() -> shadowOf(AppDriver.app()).peekNextStartedActivity() != null);
    }

    private CourseDetailsActivity details(String course) {
        CourseDetailsActivity.Companion.start(top, course);
        CourseDetailsActivity d = next();
        // Waits for the course's details to load before returning the screen.
        settle();
        return d;
    }

    /** Enters an address through the app's form, opened as the order screen opens it. */
    private void saveAddress(String name, String phone, String detail) {
        AddAddressActivity.Companion.start(top);
        fillAddress(next(), name, phone, detail);
    }

    private void fillAddress(AddAddressActivity form, String name, String phone, String detail) {
        // The form loads before it is filled, so the fields are set only after its progress dialog
        // has gone.
        settle();
        form.mBinding.edName.setText(name);
        form.mBinding.edPhone.setText(phone);
        form.mBinding.edAddressDetails.setText(detail);
        pickRegion(form);
        assertEquals("浙江省 杭州市 西湖区", form.mBinding.tvAddress.getText().toString());
        AppDriver.click(form.getWindow().getDecorView(), "确定");
        AppDriver.waitUntil(form::isFinishing);
        // The toast is read only after the form finishes, that is, after the server has accepted
        // the save.
        assertEquals("编辑成功", AppDriver.toast());
    }

    /** 浙江省 杭州市 西湖区 on the three wheels. */
    private void pickRegion(AddAddressActivity form) {
        form.mBinding.tvAddress.performClick();
        AppDriver.idle();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(AppDriver.screen(form), NumberPicker.class, wheels);
        // setValue fires no listener, so only the area wheel moves to row 2. The province and city
        // stay on their first rows, which the check in fillAddress expects to read 浙江省 杭州市.
        wheels.get(2).setValue(2);
        AppDriver.click(AppDriver.screen(form), "确定");
    }

    /** Buys with the Alipay stand-in set to paid, marks the order paid as the payment service would, and returns the pay result. */
    private PayResultActivity buyPaid(String course, String packages) {
        // Switched on only for this purchase and switched off as soon as the result screen is
        // requested.
        AlipayPaid.set(true);
        CommitOrderActivity.Companion.start(top, course, packages, false);
        CommitOrderActivity order = next();
        settle();
        AppDriver.click(order.getWindow().getDecorView(), "支付宝支付");
        AppDriver.click(order.getWindow().getDecorView(), "立即支付");
        AppDriver.waitUntil(() -> shadowOf(AppDriver.app()).peekNextStartedActivity() != null);
        AlipayPaid.set(false);
        assertEquals("支付成功", AppDriver.toast());
        // Marks every stored order paid, not just this one, with paidAt set to the time it was
        // placed.
        for (Data.Order o : backend.server.orders.values()) {
            o.orderStatus = 2;
            o.paidAt = o.placedAt;
        }
        PayResultActivity result = next();
        settle();
        return result;
    }

    private List<Data.Row> rows() {
        List<Data.Row> l = new ArrayList<>();
        // The timetable is shared by all users, so only this user's rows are kept.
        for (Data.Row r : backend.server.timetable) if (r.userGuid.equals(USER)) l.add(r);
        return l;
    }

    /** Starts the screen the app asked for; it becomes the one that starts the next. */
    private <T extends Activity> T next() {
        // follow() starts only the most recently requested screen. The assert fails the test when
        // nothing was requested.
        T a = AppDriver.follow();
        assertNotNull("no screen was opened", a);
        top = a;
        return a;
    }

    /** The screen the app opens once the server has answered. */
    private <T extends Activity> T nextAnswered() {
        AppDriver.waitUntil(() -> shadowOf(AppDriver.app()).peekNextStartedActivity() != null);
        return next();
    }

    /** Waits until no request's progress dialog shows, and still none a moment later (one answer closes the dialog of all). */
    private static void settle() {
        // One answer closes every request's progress dialog, so after the dialog disappears the
        // loop sleeps 200 ms of real time. It then runs the main looper and repeats if a later
        // request has opened a new dialog.
        do {
            AppDriver.waitUntil(() -> !(AppDriver.dialog() instanceof CustomProgressDialog));
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            AppDriver.idle();
        } while (AppDriver.dialog() instanceof CustomProgressDialog);
    }

    private static List<String> texts(View v) {
        List<String> l = new ArrayList<>();
        // Trims each text so that comparisons ignore surrounding spaces.
        for (String t : AppDriver.texts(v)) l.add(t.trim());
        return l;
    }

    /** The visible text view showing this text, leading spaces aside. */
    private static View find(View v, String text) {
        List<TextView> all = new ArrayList<>();
        collect(v, TextView.class, all);
        // collect() also gathers hidden views, so isShown filters out any view that is hidden
        // itself or sits under a hidden ancestor.
        for (TextView t : all) if (t.isShown() && t.getText().toString().trim().equals(text)) return t;
        return null;
    }

    /** The list row that shows this text. */
    private static View row(RecyclerView list, String text) {
        // Climbs from the matching text up to the list's direct child. It throws a
        // NullPointerException when no shown view has the text.
        View v = find(list, text);
        while (v.getParent() != list) v = (View) v.getParent();
        return v;
    }

    private static void tapRow(View root, String text) {
        View v = find(root, text);
        assertNotNull("no row shows " + text, v);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
        AppDriver.idle();
    }

    private static <T> void collect(View v, Class<T> type, List<T> into) {
        // Unlike AppDriver.texts, this walk ignores visibility and also includes the root when it
        // matches.
        if (type.isInstance(v)) into.add(type.cast(v));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, into);
    }

    /** The screen comes back to the front, as when a screen opened over it closes. */
    private static void resume(Activity a) {
        // Runs the screen's onPause and then onResume through the instrumentation, which is enough
        // for screens that reload their data on resume.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
    }
}
