/*
 * Robolectric tests of the launch flow and the main screen. The splash asks for privacy consent on
 * a first start only, stores acceptance under HAS_SHOW_SPLASH_PRIVACY, and after a delay opens the
 * login screen or, when LOGIN_USER_ID is stored, the main screen. The main screen switches pages
 * by radio button and exits on a second back press that comes soon enough after the first.
 */
package com.belbevan.www.meishu;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.belbevan.www.meishu.app.KV;
import com.belbevan.www.meishu.databinding.ActivityMainBinding;
import com.belbevan.www.meishu.ui.activity.MainActivity;
import com.belbevan.www.meishu.ui.activity.me.CodeLoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1 the start and J7 the main tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @Rule
    public final AppDriver.Backend backend = new AppDriver.Backend();


    @Test
    public void firstStartAsksForPrivacyThenOpensLoginOrMainAndLaterStartsSkipIt() {
        Activity splash = AppDriver.launch();
        assertNotNull(AppDriver.dialog());
        AppDriver.click(AppDriver.screen(splash), "同意");
        assertTrue(KV.get("HAS_SHOW_SPLASH_PRIVACY", false));
        // 900 ms is too early for the next screen, and 200 ms more is enough, which places the
        // splash delay between the two.
        AppDriver.idleFor(900);
        assertNull(AppDriver.follow());
        AppDriver.idleFor(200);
        assertTrue(AppDriver.follow() instanceof CodeLoginActivity);
        assertTrue(splash.isFinishing());

        // With a stored user the same launch skips both the dialog and the login screen.
        KV.put("LOGIN_USER_ID", "someone");
        Activity again = AppDriver.launch();
        assertNull(AppDriver.dialog());
        AppDriver.idleFor(1100);
        assertTrue(AppDriver.follow() instanceof MainActivity);
        assertTrue(again.isFinishing());
    }

    @Test
    public void refusingPrivacyClosesTheAppAndAsksAgainNextTime() {
        Activity splash = AppDriver.launch();
        AppDriver.click(AppDriver.screen(splash), "拒绝");
        assertTrue(splash.isFinishing());
        // Refusing leaves the flag unset, so the next launch shows the dialog again.
        assertFalse(KV.get("HAS_SHOW_SPLASH_PRIVACY", false));
        AppDriver.idleFor(1100);
        assertNull(AppDriver.follow());
        AppDriver.launch();
        assertNotNull(AppDriver.dialog());
    }

    @Test
    public void mainTabsSwitchByRadioButtonsAndBackTwiceExits() throws Exception {
        MainActivity main = AppDriver.start(new android.content.Intent(AppDriver.app(), MainActivity.class));
        ActivityMainBinding binding = main.mBinding;
        binding.rgGroup.check(R.id.rb_02);
        assertEquals(1, binding.viewPager.getCurrentItem());
        binding.rgGroup.check(R.id.rb_03);
        assertEquals(2, binding.viewPager.getCurrentItem());
        binding.rgGroup.check(R.id.rb_01);
        assertEquals(0, binding.viewPager.getCurrentItem());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", AppDriver.toast());
        assertFalse(main.isFinishing());
        // A real sleep, so this press comes more than 1.1 s after the first; the test expects it
        // to count as a new first press and not exit.
        Thread.sleep(1100);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(main.isFinishing());
        // An immediate press right after that one finishes the activity.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
    }
}
