/*
 * Robolectric tests that drive the home tab through the real launch path. Each test starts the app
 * as a stored user via openApp, which fills main and home, then reaches course lists through list,
 * reads rows through titles, row and shown, and checks course taps with openedCourse. Data comes
 * from the StubServer held by the Backend rule; some tests change its seed types, or its private
 * course map through addCourses, before launching so that the app loads the extra rows. The row
 * helpers bind fresh view holders rather than reading laid-out children, so assertions see every
 * row whether or not it is on screen.
 */
package com.belbevan.www.meishu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.belbevan.www.meishu.app.KV;
import com.belbevan.www.meishu.databinding.ActivityGlobalSearchBinding;
import com.belbevan.www.meishu.databinding.FragmentHomeBinding;
import com.belbevan.www.meishu.databinding.FragmentHomeRecommendBinding;
import com.belbevan.www.meishu.model.response.JieduanModel;
import com.belbevan.www.meishu.ui.activity.CourseDetailsActivity;
import com.belbevan.www.meishu.ui.activity.GlobalSearchActivity;
import com.belbevan.www.meishu.ui.activity.MainActivity;
import com.belbevan.www.meishu.ui.activity.SystemMsgActivity;
import com.belbevan.www.meishu.ui.fragment.home.HomeCommonFragment;
import com.belbevan.www.meishu.ui.fragment.home.HomeCommonItemFragment;
import com.belbevan.www.meishu.ui.fragment.home.HomeFragment;
import com.belbevan.www.meishu.ui.fragment.home.HomeRecommendFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubserver.Data;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 9: the home tab's jobs J11-J15, run from the launcher against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Tab labels in the order the home tab is expected to show them at start; the size also serves
     * as the sign that the tabs have finished loading.
     */
    private static final List<String> TABS = Arrays.asList("推荐", "免费课", "长期课", "短期课", "创意画", "国画", "素描");
    @Rule
    public final AppDriver.Backend backend = new AppDriver.Backend();
    /**
     * Set by openApp, so every test must call openApp before using main or home.
     */
    private MainActivity main;
    private FragmentHomeBinding home;


    /** Launches the app as a user the login has stored, and waits for the home tab's tabs. */
    private void openApp() {
        KV.put("LOGIN_USER_ID", "u-demo");
        Activity splash = AppDriver.launch();
        // The privacy dialog only appears on a start that has not yet accepted it, so it is tapped
        // away only when present.
        if (AppDriver.dialog() != null) AppDriver.click(AppDriver.screen(splash), "同意");
        // StartJobsTest shows that nothing follows the splash after 900 ms and the next screen
        // does by 1100 ms, so this wait is just past that delay.
        AppDriver.idleFor(1100);
        main = AppDriver.follow();
        // The binding is taken from whichever HomeFragment the main activity holds; if none is
        // found, home stays null and the wait below fails.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof HomeFragment) home = ((HomeFragment) f).mBinding;
        AppDriver.waitUntil(() -> home.llTabContainer.getChildCount() == TABS.size());
    }

    private List<String> tabs() {
        List<String> r = new ArrayList<>();
        for (int i = 0; i < home.llTabContainer.getChildCount(); i++) r.add(((TextView) home.llTabContainer.getChildAt(i)).getText().toString());
        return r;
    }

    /**
     * Asks the pager's adapter for the fragment at position i; the cast holds because the pagers
     * these tests use are fragment-backed.
     */
    private static Fragment page(ViewPager pager, int i) {
        return (Fragment) pager.getAdapter().instantiateItem(pager, i);
    }

    /** Taps the home tab and returns its course list (最新 or 最热), waiting for its first page. */
    private RecyclerView list(String tab, boolean hot) {
        AppDriver.click(home.llTabContainer, tab);
        HomeCommonFragment common = (HomeCommonFragment) page(home.viewPager, home.viewPager.getCurrentItem());
        // The inner pager's adapter is set only after the tab page has built, and the 最热/最新 labels
        // cannot be tapped before then.
        AppDriver.waitUntil(() -> common.mBinding.videoView.getAdapter() != null);
        AppDriver.click(common.mBinding.getRoot(), hot ? "最热" : "最新");
        // In the inner pager, page 0 is 最新 and page 1 is 最热, matching the label tapped just above.
        HomeCommonItemFragment item = (HomeCommonItemFragment) page(common.mBinding.videoView, hot ? 1 : 0);
        // Waiting until swipeRefresh stops refreshing makes sure the first load has come back
        // before titles are read.
        AppDriver.waitUntil(() -> item.mBinding != null && item.mBinding.recyclerView.getAdapter() != null && !item.mBinding.swipeRefresh.isRefreshing());
        RecyclerView rv = item.mBinding.recyclerView;
        // An empty list would make scrollToEnd ask for position -1, so callers only get a list
        // that has rows.
        AppDriver.waitUntil(() -> !titles(rv).isEmpty());
        return rv;
    }

    /** The titles the list shows, each row bound as the app binds it. */
    private static List<String> titles(RecyclerView rv) {
        List<String> r = new ArrayList<>();
        RecyclerView.Adapter a = rv.getAdapter();
        for (int i = 0; i < a.getItemCount(); i++) {
            RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(i));
            // Rows whose layout has no tv_title are skipped, so only course rows add titles.
            if (h.itemView.findViewById(R.id.tv_title) == null) continue;
            a.bindViewHolder(h, i);
            r.add(((TextView) h.itemView.findViewById(R.id.tv_title)).getText().toString().trim());
        }
        return r;
    }

    private static List<String> shown(View v) {
        List<String> r = new ArrayList<>();
        for (String t : AppDriver.texts(v)) r.add(t.trim());
        return r;
    }

    private static View row(RecyclerView rv, int i, int id) {
        RecyclerView.Adapter a = rv.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(i));
        a.bindViewHolder(h, i);
        // Passing id 0 returns the whole bound row, which shown uses to read all of its texts in
        // order.
        return id == 0 ? h.itemView : h.itemView.findViewById(id);
    }

    /** Scrolls to the end of the list, which asks for the next page. */
    private static void scrollToEnd(RecyclerView rv) {
        // Scrolling to the last position reaches the end that triggers the next page load; idle
        // lets that request run.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        AppDriver.idle();
    }

    private static String openedCourse() {
        // getNextStartedActivity removes the intent it returns, so each tap that opens a course
        // must be read exactly once.
        Intent i = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(CourseDetailsActivity.class.getName(), i.getComponent().getClassName());
        return i.getStringExtra("aimId");
    }

    private void clickRow(RecyclerView rv, int i) {
        // A holder only exists for a laid-out position, so scrolling first keeps
        // findViewHolderForAdapterPosition from returning null.
        rv.scrollToPosition(i);
        AppDriver.idle();
        rv.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    @SuppressWarnings("unchecked")
    private void addCourses(int n, String classType, String courseType) throws Exception {
        // The course map is private in StubServer, so reflection is used to add rows before the
        // app asks for them.
        Field f = StubServer.class.getDeclaredField("courses");
        f.setAccessible(true);
        Map<String, Data.Course> courses = (Map<String, Data.Course>) f.get(backend.server);
        for (int i = 1; i <= n; i++) {
            Data.Course c = new Data.Course();
            // Keys p1 to pn are reused across calls, so a second call replaces the earlier courses
            // with the same keys.
            c.rowGuid = "p" + i;
            c.tCourseName = "分页课" + i;
            c.tClassTypeId = classType;
            c.tCourseTypeId = courseType;
            c.stageId = "1";
            c.tPrice = "10.00";
            // A larger i means a later update, so 分页课n sorts first by newest and 分页课1 sorts last.
            c.tUpdateDate = 1600000000L + i;
            // With n = 17, i = 12 gives 84 % 17 = 16, the highest count, and i = 17 gives 0, the
            // lowest; because 7 and 17 share no factor, every count from 0 to 16 occurs exactly
            // once.
            c.baseBuyCount = (i * 7) % n;
            courses.put(c.rowGuid, c);
        }
    }

    @Test
    public void j11PickedStageShowsIsStoredSentAndRebuildsTheTabs() {
        openApp();
        assertEquals("选择阶段", home.tvRank.getText().toString());
        View oldTab = home.llTabContainer.getChildAt(0);
        Data.Type watercolor = new Data.Type();
        watercolor.id = 6;
        watercolor.tTypeName = "水彩";
        watercolor.tOrder = 4;
        watercolor.tStatus = 1;
        backend.server.seed.types.add(watercolor);
        home.tvRank.performClick();
        AppDriver.waitUntil(() -> AppDriver.dialog() != null);
        View picker = AppDriver.screen(main);
        // The stage dialog holds a single NumberPicker, so find returns it.
        NumberPicker wheel = find(picker, NumberPicker.class);
        assertEquals(Arrays.asList("启蒙阶段（3-5岁）", "基础阶段（6-8岁）", "提高阶段（9-12岁）"), Arrays.asList(wheel.getDisplayedValues()));
        // Index 1 selects the second stage, which the app stores with id 2.
        wheel.setValue(1);
        AppDriver.click(picker, "确定");
        assertEquals("基础阶段（6-8岁）", home.tvRank.getText().toString());
        assertEquals(2, ((JieduanModel) KV.get("SELECT_JIEDUAN")).getId());
        // Three conditions must hold: the server has stored stage 2, the first tab view is a new
        // object (the row was rebuilt, not just updated), and the extra seeded type has added one
        // tab.
        AppDriver.waitUntil(() -> "2".equals(backend.server.users.get("u-demo").showStageId) && home.llTabContainer.getChildAt(0) != oldTab
                && home.llTabContainer.getChildCount() == TABS.size() + 1);
        List<String> rebuilt = new ArrayList<>(TABS);
        rebuilt.add("水彩");
        assertEquals(rebuilt, tabs());
        AppDriver.click(home.llTabContainer, "水彩");
        // The new type's tab is placed after the seven fixed ones, so its page index equals the
        // old tab count.
        assertEquals(TABS.size(), home.viewPager.getCurrentItem());
        assertEquals(Arrays.asList("少儿国画系统课"), titles(list("长期课", false)));

        // The type is removed before relaunching so that only the stored stage is under test; the
        // relaunch reads it back into tvRank.
        backend.server.seed.types.remove(watercolor);
        openApp();
        assertEquals("基础阶段（6-8岁）", home.tvRank.getText().toString());
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View v, Class<T> type) {
        // Depth-first search that returns the first match in pre-order, or null when no view in
        // the tree matches.
        if (type.isInstance(v)) return (T) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        return null;
    }

    @Test
    public void j12TabsShowTheirPagesAndTheRecommendPageItsBannerAndRows() throws Exception {
        openApp();
        assertEquals(TABS, tabs());
        // Going from last to first means that for the last tab the (i + 1) % size check wraps to
        // tab 0, which must turn grey once it is no longer selected.
        for (int i = TABS.size() - 1; i >= 0; i--) {
            AppDriver.click(home.llTabContainer, TABS.get(i));
            assertEquals(i, home.viewPager.getCurrentItem());
            assertEquals(i == 0 ? HomeRecommendFragment.class : HomeCommonFragment.class, page(home.viewPager, i).getClass());
            assertEquals(Color.WHITE, ((TextView) home.llTabContainer.getChildAt(i)).getCurrentTextColor());
            assertEquals(Color.parseColor("#999999"), ((TextView) home.llTabContainer.getChildAt((i + 1) % TABS.size())).getCurrentTextColor());
        }
        FragmentHomeRecommendBinding rec = ((HomeRecommendFragment) page(home.viewPager, 0)).mBinding;
        ViewPager slides = (ViewPager) rec.banner.getChildAt(0);
        // Both recommend lists fill asynchronously, three rows in the first and four in the
        // second.
        AppDriver.waitUntil(() -> slides.getAdapter() != null && titles(rec.recyclerView01).size() == 3 && titles(rec.recyclerView02).size() == 4);
        assertEquals(3, slides.getAdapter().getCount());
        // Only the slide whose left edge matches the pager's scroll offset is on screen, so
        // exactly that slide is tapped.
        for (int i = 0; i < slides.getChildCount(); i++)
            if (slides.getChildAt(i).getLeft() == slides.getScrollX()) slides.getChildAt(i).performClick();
        assertEquals("l1", openedCourse());

        // The first row of the first list is a free course, so its price is hidden and its tag
        // reads 免费.
        assertEquals(View.GONE, row(rec.recyclerView01, 0, R.id.tv_money).getVisibility());
        assertEquals("免费", ((TextView) row(rec.recyclerView01, 0, R.id.tv_tag)).getText().toString());
        for (int i = 0; i < 4; i++) {
            assertEquals(View.VISIBLE, row(rec.recyclerView02, i, R.id.tv_money).getVisibility());
            // Paid prices show the currency sign, whole units and exactly two decimals, for
            // example ￥299.00.
            assertTrue(((TextView) row(rec.recyclerView02, i, R.id.tv_money)).getText().toString().matches("￥\\d+\\.\\d\\d"));
        }
        clickRow(rec.recyclerView02, 0);
        String paid = openedCourse();
        // The paid list mixes long and short courses, whose ids begin with l or s.
        assertTrue(paid.startsWith("l") || paid.startsWith("s"));

        for (RecyclerView rv : Arrays.asList(rec.recyclerView01, rec.recyclerView02)) {
            RecyclerView other = rv == rec.recyclerView01 ? rec.recyclerView02 : rec.recyclerView01;
            RecyclerView.Adapter before = rv.getAdapter(), untouched = other.getAdapter();
            AppDriver.click(rv == rec.recyclerView01 ? rec.tvHuanyipi01 : rec.tvHuanyipi02, "换一批");
            // 换一批 installs a new adapter, so identity is compared; the other list's adapter must
            // stay the same object.
            AppDriver.waitUntil(() -> rv.getAdapter() != before);
            assertTrue(other.getAdapter() == untouched);
        }

        RecyclerView.Adapter before01 = rec.recyclerView01.getAdapter(), before02 = rec.recyclerView02.getAdapter();
        PagerAdapter beforeSlides = slides.getAdapter();
        rec.swipeRefresh.setRefreshing(true);
        // The refresh gesture is not simulated; the listener is fetched and called directly, after
        // setting the refreshing state that a pull would set.
        refreshListener(rec.swipeRefresh).onRefresh();
        AppDriver.waitUntil(() -> !rec.swipeRefresh.isRefreshing() && rec.recyclerView01.getAdapter() != before01
                && rec.recyclerView02.getAdapter() != before02 && slides.getAdapter() != beforeSlides);
    }

    private static SwipeRefreshLayout.OnRefreshListener refreshListener(SwipeRefreshLayout layout) throws Exception {
        // SwipeRefreshLayout keeps its listener in a private field with no getter.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        return (SwipeRefreshLayout.OnRefreshListener) f.get(layout);
    }

    @Test
    public void j13CourseListsPageBy15InTheServersOrderAndOpenTheDetails() throws Exception {
        // Class type 2 puts the 17 extra courses under 短期课, next to its three seeded courses, for
        // 20 in all.
        addCourses(17, "2", "9");
        openApp();
        RecyclerView rv = list("短期课", false);
        List<String> newest = new ArrayList<>(Arrays.asList("静物素描小课", "国画花鸟小课", "暑期创意手绘营"));
        for (int i = 17; i >= 1; i--) newest.add("分页课" + i);
        // The first page holds 15: the three seeded courses, then 分页课17 down to 分页课6.
        assertEquals(newest.subList(0, 15), titles(rv));
        scrollToEnd(rv);
        // The second page adds the remaining five, 分页课5 to 分页课1.
        AppDriver.waitUntil(() -> titles(rv).size() == 20);
        assertEquals(newest, titles(rv));
        scrollToEnd(rv);
        // A third scroll gets nothing; the wait gives any stray page time to arrive before the
        // count is checked.
        AppDriver.idleFor(500);
        assertEquals(20, titles(rv).size());
        assertTrue(AppDriver.texts(rv).contains("没有更多了"));
        clickRow(rv, 0);
        assertEquals("s3", openedCourse());

        RecyclerView hot = list("短期课", true);
        List<String> hottest = new ArrayList<>(Arrays.asList("暑期创意手绘营", "静物素描小课", "国画花鸟小课"));
        // For each count b from 16 down to 0, this adds the one i whose (i * 7) % 17 equals b, so
        // 分页课12 comes first and 分页课17 comes last.
        for (int b = 16; b >= 0; b--) for (int i = 1; i <= 17; i++) if (i * 7 % 17 == b) hottest.add("分页课" + i);
        assertEquals(hottest.subList(0, 15), titles(hot));
        scrollToEnd(hot);
        AppDriver.waitUntil(() -> titles(hot).size() == 20);
        assertEquals(hottest, titles(hot));
        // Row 19 is the last of 20, 分页课17, the course with the lowest count, whose id is p17.
        clickRow(hot, 19);
        assertEquals("p17", openedCourse());
    }

    @Test
    public void j14SearchFindsCoursesByNameAndOpensTheDetails() {
        openApp();
        home.tvSearch.performClick();
        GlobalSearchActivity search = AppDriver.follow();
        ActivityGlobalSearchBinding b = search.mBinding;
        b.edSearch.setText("素描");
        AppDriver.click(b.getRoot(), "搜索");
        AppDriver.waitUntil(() -> titles(b.recyclerView).size() == 3);
        assertEquals(Arrays.asList("素描体验课", "素描系统课", "静物素描小课"), titles(b.recyclerView));
        // A free row shows no price, so it has four texts where a paid row has five.
        assertEquals(Arrays.asList("素描体验课", "免费", "2节课", "158人学过"), shown(row(b.recyclerView, 0, 0)));
        assertEquals(Arrays.asList("素描系统课", "长期", "4节课", "455人学过", "￥1180.00"), shown(row(b.recyclerView, 1, 0)));
        clickRow(b.recyclerView, 1);
        assertEquals("l3", openedCourse());
    }

    @Test
    public void j15TheBellOpensTheMessages() {
        openApp();
        home.ivNotice.performClick();
        Activity msg = AppDriver.follow();
        assertTrue(msg instanceof SystemMsgActivity);
        assertTrue(AppDriver.texts(AppDriver.screen(msg)).contains("消息通知"));
    }

    @Test
    public void pagingEndsOnAShortOrEmptyPageAndNeverAppendsAnUnaskedPage() throws Exception {
        // Class type 1 places 27 courses under 长期课; with its three seeded ones that makes 30,
        // exactly two full pages.
        addCourses(27, "1", "9");
        openApp();
        RecyclerView rv = list("长期课", false);
        assertEquals(15, titles(rv).size());
        // Switching to 最热 and back must not load an extra page into the first list.
        list("长期课", true);
        list("长期课", false);
        // Twenty idle passes with short real sleeps give any unrequested load time to land before
        // the count is checked again.
        for (int i = 0; i < 20; i++, Thread.sleep(25)) AppDriver.idle();
        assertEquals(15, titles(rv).size());
        scrollToEnd(rv);
        AppDriver.waitUntil(() -> titles(rv).size() == 30);
        scrollToEnd(rv);
        // The third request returns an empty page, which ends paging with the end-of-list text.
        AppDriver.waitUntil(() -> AppDriver.texts(rv).contains("没有更多了"));
        List<String> all = new ArrayList<>(Arrays.asList("素描系统课", "少儿国画系统课", "创意美术长期班"));
        for (int i = 27; i >= 1; i--) all.add("分页课" + i);
        assertEquals(all, titles(rv));
        refreshListener((SwipeRefreshLayout) rv.getParent()).onRefresh();
        // Refreshing drops the loaded pages and shows the first 15 again, starting from the first
        // seeded course.
        AppDriver.waitUntil(() -> titles(rv).size() == 15);
        assertEquals("素描系统课", titles(rv).get(0));
    }

    @Test
    public void fixedTabsFilterByClassTypeAndServerTabsByCourseType() {
        openApp();
        assertEquals(Arrays.asList("素描体验课", "水墨入门：画竹子", "蜡笔小画家：认识颜色"), titles(list("免费课", false)));
        assertEquals(Arrays.asList("素描系统课", "少儿国画系统课", "创意美术长期班"), titles(list("长期课", false)));
        assertEquals(Arrays.asList("静物素描小课", "国画花鸟小课", "暑期创意手绘营"), titles(list("短期课", false)));
        RecyclerView mixed = list("创意画", false);
        assertEquals(Arrays.asList("暑期创意手绘营", "创意美术长期班", "蜡笔小画家：认识颜色"), titles(mixed));
        // Of the mixed row's texts, index 0 is the title, 1 the tag and 4 the price.
        assertEquals(Arrays.asList("暑期创意手绘营", "短期", "￥299.00"), Arrays.asList(shown(row(mixed, 0, 0)).get(0), shown(row(mixed, 0, 0)).get(1), shown(row(mixed, 0, 0)).get(4)));
        assertEquals("长期", ((TextView) row(mixed, 1, R.id.tv_tag)).getText().toString());
        assertEquals("免费", ((TextView) row(mixed, 2, R.id.tv_tag)).getText().toString());
        // The free row hides its price view.
        assertEquals(View.GONE, row(mixed, 2, R.id.tv_price).getVisibility());
        assertEquals(Arrays.asList("创意美术长期班", "暑期创意手绘营", "蜡笔小画家：认识颜色"), titles(list("创意画", true)));
        assertEquals(Arrays.asList("少儿国画系统课", "国画花鸟小课", "水墨入门：画竹子"), titles(list("国画", true)));
    }

    @Test
    public void searchButtonFollowsTheFieldAndAnEmptyFieldSearchesNothing() throws Exception {
        openApp();
        home.tvSearch.performClick();
        GlobalSearchActivity search = AppDriver.follow();
        ActivityGlobalSearchBinding b = search.mBinding;
        assertEquals("取消", b.tvSearch.getText().toString());
        assertEquals(View.GONE, b.ivClear.getVisibility());
        b.edSearch.setText("国画");
        assertEquals("搜索", b.tvSearch.getText().toString());
        assertEquals(View.VISIBLE, b.ivClear.getVisibility());
        b.tvSearch.performClick();
        AppDriver.waitUntil(() -> titles(b.recyclerView).size() == 2);
        assertEquals(Arrays.asList("少儿国画系统课", "国画花鸟小课"), titles(b.recyclerView));
        b.ivClear.performClick();
        assertEquals("", b.edSearch.getText().toString());
        // Clearing the field resets the button to 取消 and hides the clear icon.
        assertEquals("取消", b.tvSearch.getText().toString());
        assertEquals(View.GONE, b.ivClear.getVisibility());
        b.swipeRefresh.setRefreshing(true);
        refreshListener(b.swipeRefresh).onRefresh();
        // With an empty field, refreshing stops at once without a request, and the list stays
        // empty until idle shows the empty-state text.
        assertFalse(b.swipeRefresh.isRefreshing());
        assertTrue(titles(b.recyclerView).isEmpty());
        AppDriver.idle();
        assertTrue(AppDriver.texts(b.recyclerView).contains("暂无数据"));
        b.edSearch.setText("水彩");
        b.tvSearch.performClick();
        // The search runs until its dialog closes; a term with no matches leaves the list empty.
        AppDriver.waitUntil(() -> AppDriver.dialog() == null);
        assertTrue(titles(b.recyclerView).isEmpty());
        b.edSearch.setText("");
        // With an empty field the button reads 取消, so tapping it finishes the search screen.
        b.tvSearch.performClick();
        assertTrue(search.isFinishing());
    }
}
