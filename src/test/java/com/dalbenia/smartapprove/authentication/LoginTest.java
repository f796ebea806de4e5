/*
 * Drives the whole app under Robolectric through AppRun to check logging in with the MPIN (the PIN
 * entered at login) and with biometrics. Each test starts a fresh run and registers with AppRun's
 * user, password and MPIN before acting. The tests cover three wrong MPINs leading to
 * de-registration and a locked account, the back key leaving the app, and a deregistration made on
 * the server being reported at the next login. The server side is changed through StandInServer,
 * and results that arrive later are awaited with app.until, which takes a label and a condition.
 */
package com.dalbenia.smartapprove.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.KeyguardManager;
import android.hardware.biometrics.BiometricManager;

import com.dalbenia.smartapprove.AppRun;
import com.dalbenia.smartapprove.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowKeyguardManager;

import standin.StandInServer;

/**
 * Conscrypt mode is off, so Robolectric does not install Conscrypt as the security provider for
 * these runs.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LoginTest {

    @After
    public void tearDown() {
        // AppRun.stop is static, so it ends the run the test started even when an assertion failed
        // partway through.
        AppRun.stop();
    }

    @Test
    public void wrongMpinsTellTheAttemptsLeftAndTheThirdDeregistersTheDeviceAndLocksTheAccount() {
        AppRun app = AppRun.start();
        app.register(AppRun.USER, AppRun.PASSWORD, AppRun.MPIN);
        // The app treats 9753 as wrong, as the message shows, and the count goes from 2 to 1, so
        // three wrong entries are allowed in all.
        app.logIn("9753");
        assertTrue(app.texts().contains("Incorrect MPIN. 2 attempts remaining."));
        // The positive button of the error dialog has to be pressed before the next MPIN can be
        // entered.
        app.click(android.R.id.button1);
        app.logIn("9753");
        assertTrue(app.texts().contains("Incorrect MPIN. 1 attempt remaining."));
        app.click(android.R.id.button1);
        app.logIn("9753");
        // The result of the third failure shows up only after more work has been done, so the test
        // waits for it rather than asserting at once.
        app.until("de-registered", () -> app.texts().contains("Your account has been de-registered. Register again to continue."));
        app.click(R.id.btnLoginDeviceDeRegisterAgain);
        app.until("onboarding", () -> app.shows(R.id.btnOnBoardingRegister));
        // Registering again with the same credentials now ends on the locked message, which shows
        // that the third failure also locked the account itself.
        app.signedApp().submitCredentials(AppRun.USER, AppRun.PASSWORD);
        app.until("account locked", () -> app.texts().contains("Your account has been locked."));
    }

    @Test
    public void theBackKeyOnTheLoginScreenAfterRegisteringLeavesTheApp() {
        AppRun app = AppRun.start();
        app.register(AppRun.USER, AppRun.PASSWORD, AppRun.MPIN);
        app.activity().onBackPressed();
        assertTrue(app.activity().isFinishing());
    }

    @Test
    public void deviceDeregisteredOnTheServerShowsTheDeregisteredScreen() {
        AppRun app = AppRun.start();
        app.register(AppRun.USER, AppRun.PASSWORD, AppRun.MPIN);
        // The user is deregistered on the server while the app still holds its registration, so
        // the correct MPIN below learns of this only from the server.
        StandInServer.start().identity().deregister(AppRun.USER);
        app.logIn(AppRun.MPIN);
        app.until("de-registered", () -> app.texts().contains("This device has been de-registered."));
        assertEquals("accountDeregisteredScreen", app.screen());
    }

    @Test
    public void registersWithBiometricsThenLogsInWithThem() {
        // The two shadows below are set after start but before registering, so the registration
        // flow sees biometrics available and a secure keyguard.
        AppRun app = AppRun.start();
        ((ShadowBiometricManager) Shadow.extract(app.activity().getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        ((ShadowKeyguardManager) Shadow.extract(app.activity().getSystemService(KeyguardManager.class))).setIsKeyguardSecure(true);
        // Registration stops once the user is verified, before the MPIN is created, so that the
        // biometric offer can be taken first.
        app.registerUntilVerified(AppRun.USER, AppRun.PASSWORD);
        app.until("biometric offered", () -> app.shows(R.id.btnRegistrationBiometricContinue));
        app.click(R.id.btnRegistrationBiometricContinue);
        app.until("biometric prompt", () -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        app.biometricSuccess();
        app.createMpin(AppRun.MPIN);

        app.until("biometric login offered", () -> app.shows(R.id.ivLoginBiometric));
        app.click(R.id.ivLoginBiometric);
        app.until("biometric prompt at login", () -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        app.biometricSuccess();
        // Success is judged only by leaving the authentication screen, not by which screen comes
        // next.
        app.until("the screen after login", () -> !app.screen().equals("authenticationJourney"));
    }
}
