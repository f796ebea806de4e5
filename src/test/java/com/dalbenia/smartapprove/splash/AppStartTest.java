/*
 * Starts the app as a new device and checks what the splash screen does with the release status
 * the server holds. With no status set, the app reaches onboarding and has registered the API
 * client. DEPRECATED offers an update that can be declined, and OBSOLETE offers only the update
 * and stays on the splash screen. The status is put into the bank's releases map before
 * AppRun.start, so it is in place when the splash screen checks.
 */
package com.dalbenia.smartapprove.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import com.dalbenia.smartapprove.AppRun;
import com.dalbenia.smartapprove.api.ApiRequestClient;
import com.galdalor.android.Backbase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class AppStartTest {

    /**
     * Key for this app's release in the bank's releases map.
     */
    private static final String RELEASE = "com.dalbenia.smartapprove/1.4.0";

    @After
    public void tearDown() {
        AppRun.stop();
    }

    @Test
    public void newDeviceStartsThroughSplashToOnboarding() {
        AppRun app = AppRun.start();
        app.until("onboarding", () -> "onBoarding".equals(app.screen()));
        // By the time onboarding shows, the API request client has been registered with the
        // framework instance.
        assertNotNull(Backbase.getInstance().getClient(ApiRequestClient.class));
        // Passing the screen texts as the assertion message shows what was on screen if the check
        // fails.
        assertTrue(app.texts(), app.texts().contains("Register"));
    }

    @Test
    public void deprecatedReleaseOffersAnOptionalUpdateThenGoesOn() {
        StandInServer.start().bank().releases.put(RELEASE, "DEPRECATED");
        AppRun app = AppRun.start();
        app.until("update dialog", () -> ShadowDialog.getLatestDialog() != null);
        assertTrue(app.texts(), app.texts().contains("Update available"));
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Declining with the negative button lets the start go on to onboarding.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        app.until("onboarding", () -> "onBoarding".equals(app.screen()));
    }

    @Test
    public void obsoleteReleaseOnlyOffersTheUpdate() {
        StandInServer.start().bank().releases.put(RELEASE, "OBSOLETE");
        AppRun app = AppRun.start();
        app.until("update dialog", () -> ShadowDialog.getLatestDialog() != null);
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // An obsolete release gets no visible decline button, so the app stays on the splash
        // screen.
        assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        assertEquals("splashScreen", app.screen());
    }
}
