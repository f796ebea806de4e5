/*
 * End-to-end Robolectric tests of the settings tab. Each test starts from AppRun.inCompany:
 * registered, logged in, a company picked and the approvals tab shown. They cover logging out and
 * back in to another company, the biometric toggle checked both in the app and on the server, and
 * the terms sheet across recreation of the activity. tearDown calls AppRun.stop so that
 * process-wide state does not pass between tests.
 */
package com.dalbenia.smartapprove.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.KeyguardManager;
import android.hardware.biometrics.BiometricManager;
import android.widget.CompoundButton;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbenia.smartapprove.AppRun;
import com.dalbenia.smartapprove.R;
import com.dalbenia.smartapprove.authentication.usecase.AuthenticationUseCase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowKeyguardManager;

import standin.IdentityStandIn;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class SettingsTest {

    @After
    public void tearDown() {
        // Runs after every test, failed ones included.
        AppRun.stop();
    }

    @Test
    public void showsTheVersionLogsOutAndLogsInAgainInAnotherCompany() {
        AppRun app = AppRun.inCompany("Blue Lagoon");
        app.tab(R.id.navigationSettings);
        // The settings tab shows the app name with its version.
        assertTrue(app.texts(), app.texts().contains("Smart Approve 1.4.0"));
        app.click(R.id.tvSettingsLogout);
        // Logging out returns to the MPIN login screen in the same activity.
        app.until("logged out", () -> app.shows(R.id.mcbPinViewLogin));

        app.logIn(AppRun.MPIN);
        app.companySelection();
        // After the new login, company selection is shown again, so a different company can be
        // picked.
        assertTrue(app.texts(), app.texts().contains("Select a company"));
        app.pickCompany("Coral Reef Logistics Ltd");
        // row scrolls the payments list until some row shows the amount; a non-null result means
        // the newly picked company's payment is listed.
        assertNotNull(app.row(R.id.rvPayments, "MUR 740.00"));

        // The ended session stays off the stack: the back key on the login screen leaves the app.
        app.tab(R.id.navigationSettings);
        app.click(R.id.tvSettingsLogout);
        app.until("logged out again", () -> app.shows(R.id.mcbPinViewLogin));
        app.activity().onBackPressed();
        // The back key finishing the activity shows the ended session left nothing behind the
        // login screen.
        assertTrue(app.activity().isFinishing());
    }

    @Test
    public void biometricToggleEnrolsAndRemovesBiometricLogin() {
        AppRun app = AppRun.inCompany("Blue Lagoon");
        ShadowBiometricManager biometrics = Shadow.extract(app.activity().getSystemService(BiometricManager.class));
        biometrics.setCanAuthenticate(true);
        // A strong sensor and a secure keyguard are reported before the tab opens, so the toggle
        // can start enrolment.
        biometrics.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG);
        ((ShadowKeyguardManager) Shadow.extract(app.activity().getSystemService(KeyguardManager.class))).setIsKeyguardSecure(true);
        app.tab(R.id.navigationSettings);
        CompoundButton toggle = app.view(R.id.scSettingsBiometric);
        // Taken from the app's Koin graph to read whether biometric login is registered for the
        // user.
        AuthenticationUseCase auth = KoinJavaComponent.get(AuthenticationUseCase.class);
        // The toggle starts off, because registration declined biometrics.
        assertFalse(toggle.isChecked());

        // Turning the toggle on opens a biometric prompt. The settle lets it show;
        // biometricSuccess then answers it with the prompt's own CryptoObject.
        toggle.performClick();
        app.settle(2000);
        app.biometricSuccess();
        app.until("biometric enrolled", () -> auth.isBiometricRegistered(AppRun.USER));
        app.settle(1000);
        assertTrue(toggle.isChecked());
        // Enrolment also registers the biometric authenticator for the user on the server.
        assertTrue(StandInServer.start().identity().hasAuthenticator(AppRun.USER, IdentityStandIn.BIOMETRIC_AAID));

        // Turning the toggle off needs no prompt: a short settle is enough for the local
        // registration and the check mark to go.
        toggle.performClick();
        app.settle(500);
        assertFalse(auth.isBiometricRegistered(AppRun.USER));
        assertFalse(toggle.isChecked());
    }

    @Test
    public void showsTheTermsAndConditions() {
        AppRun app = AppRun.inCompany("Blue Lagoon");
        app.tab(R.id.navigationSettings);
        // The link opens a sheet. The wait scans every shown dialog for a list with exactly one
        // page, since any of them may hold it.
        app.click(R.id.tncView);
        // The sheet's list shows the pages of the shipped tnc.pdf, which has one.
        app.until("T&C pages", () -> ShadowDialog.getShownDialogs().stream().map(d -> (RecyclerView) d.findViewById(R.id.recycler_view))
                .anyMatch(list -> list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 1));

        // The activity is re-created (a configuration change) while the sheet shows: the sheet closes.
        app.controller.recreate();
        // After recreation the controller holds the new activity, and the settings tab is awaited
        // on that activity.
        app.settle(500);
        app.until("settings again", () -> app.shows(R.id.tncView));
        // No dialog is showing on the re-created activity.
        assertFalse(app.dialogShowing());
    }
}
