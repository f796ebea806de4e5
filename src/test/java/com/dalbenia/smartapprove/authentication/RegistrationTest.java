package com.dalbenia.smartapprove.authentication;

import static org.junit.Assert.assertNotEquals;

import com.dalbenia.smartapprove.AppRun;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class RegistrationTest {

    @After
    public void tearDown() {
        AppRun.stop();
    }

    @Test
    public void registersThenLogsInWithTheMpin() {
        AppRun app = AppRun.registeredAndLoggedIn();
        System.out.println("[" + app.screen() + "]\n" + app.texts());
        assertNotEquals("authenticationJourney", app.screen());
    }
}
