package com.dalbenia.smartapprove;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

/**
 * The start command (README): the stand-in server, then the app as a user opens it, run until its
 * first screen settles, and what that screen shows printed. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class StartApp {

    @After
    public void tearDown() {
        // Stops the server and the Koin graph so they do not carry into other tests in the same
        // process.
        AppRun.stop();
    }

    @Test
    public void start() {
        AppRun app = AppRun.start();
        // Five more seconds on top of start's three, for the first screen's requests.
        app.settle(5000);
        System.out.println("=== Smart Approve: first screen [" + app.screen() + "] ===\n" + app.texts() + "===");
    }
}
