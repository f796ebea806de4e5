package com.dalbenia.smartapprove.settings;

import static org.junit.Assert.assertTrue;

import com.dalbenia.smartapprove.AppRun;
import com.dalbenia.smartapprove.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SettingsTest {

    @After
    public void tearDown() {
        AppRun.stop();
    }

    @Test
    public void showsTheVersionAndLogsOut() {
        AppRun app = AppRun.inCompany("Blue Lagoon");
        app.tab(R.id.navigationSettings);
        assertTrue(app.texts(), app.texts().contains("Smart Approve 1.4.0"));
        app.click(R.id.tvSettingsLogout);
        app.until("logged out", () -> app.screen().equals("authenticationJourney"));
    }
}
