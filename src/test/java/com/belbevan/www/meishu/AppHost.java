package com.belbevan.www.meishu;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/**
 * The app's start here: the backend replacement, then the launcher activity under Robolectric, whose
 * screen it prints and saves as target/screen.png. Run by the README's start command, not by `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(18080);
        try {
            Activity activity = AppDriver.launch();
            AppDriver.idleFor(1500);
            for (Activity next; (next = AppDriver.follow()) != null; AppDriver.idleFor(1500)) {
                activity = next;
            }
            View screen = AppDriver.screen(activity);
            System.out.println("== " + activity.getClass().getSimpleName());
            for (String text : AppDriver.texts(screen)) {
                System.out.println(text);
            }
            AppDriver.savePng(screen, System.getProperty("buildDir") + "/screen.png");
        } finally {
            server.stop();
        }
    }
}
