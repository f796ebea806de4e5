/*
 * End-to-end Robolectric tests of device registration and MPIN login, driving the whole app
 * through AppRun screen by screen. The OTP that the app expects is read from the server's identity
 * record for the user (element 1 of the array in sentOtps), so the tests can type a right or a
 * wrong code. Outcomes are checked through shown view ids, visible texts and the UsernameViewModel
 * taken from Koin. tearDown always calls AppRun.stop, so the server, the Koin graph and the
 * process-wide authenticator state do not carry into the next test.
 */
package com.dalbenia.smartapprove.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.hardware.biometrics.BiometricManager;
import android.os.Looper;
import android.widget.TextView;

import com.dalbenia.smartapprove.AppRun;
import com.dalbenia.smartapprove.R;
import com.dalbenia.smartapprove.authentication.username.UsernameViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowKeyguardManager;

import java.time.Duration;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class RegistrationTest {

    @After
    public void tearDown() {
        // Runs after every test, failed ones included, because all tests in this class share one
        // process.
        AppRun.stop();
    }

    @Test
    public void registersThenLogsInWithTheMpin() {
        AppRun app = AppRun.registeredAndLoggedIn();
        assertNotEquals("authenticationJourney", app.screen());
        // Passing texts() as the message prints the visible screen if the assertion fails.
        assertTrue(app.texts(), app.texts().contains("Coral Reef Logistics Ltd"));
    }

    @Test
    public void wrongOtpAndRuleBreakingMpinAreRefusedAndBiometricIsOffered() {
        AppRun app = AppRun.start();
        // The shadows report a sensor and a secure keyguard, so verification is followed by the
        // biometric offer that is awaited further down.
        ShadowBiometricManager biometrics = Shadow.extract(app.activity().getSystemService(BiometricManager.class));
        biometrics.setCanAuthenticate(true);
        biometrics.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG | BiometricManager.Authenticators.BIOMETRIC_WEAK);
        ((ShadowKeyguardManager) Shadow.extract(app.activity().getSystemService(KeyguardManager.class))).setIsKeyguardSecure(true);
        app.untilOtpEntry(AppRun.USER, AppRun.PASSWORD);
        assertTrue(app.texts(), app.texts().contains("Enter the code sent to your mobile"));

        String otp = StandInServer.start().identity().sentOtps.get(AppRun.USER)[1];
        // The wrong code is made to differ from the real one: it is "000000" unless that is the
        // real code, in which case it is "111111".
        app.typePin(R.id.mcbPinViewOTP, otp.equals("000000") ? "111111" : "000000");
        app.click(R.id.btnOTPAuthenticate);
        app.until("wrong OTP refused", () -> app.texts().contains("Incorrect code. 2 attempts remaining."));
        // android.R.id.button1 is the dialog's positive button; AppRun.view looks in the top
        // dialog before the activity.
        app.click(android.R.id.button1);
        app.typePin(R.id.mcbPinViewOTP, otp);
        app.click(R.id.btnOTPAuthenticate);
        app.until("device verified", () -> app.shows(R.id.btnOTPSuccessfulContinue));
        app.click(R.id.btnOTPSuccessfulContinue);

        app.until("biometric offered", () -> app.shows(R.id.btnRegistrationBiometricDoItLater));
        app.click(R.id.btnRegistrationBiometricDoItLater);
        app.until("MPIN creation", () -> app.shows(R.id.mcbPinViewCreateConfirmMPIN));
        // Each of these is refused: the heading stays on creation instead of moving on to
        // confirmation.
        for (String broken : new String[]{"1234", "1111", "1221"}) {
            app.typePin(R.id.mcbPinViewCreateConfirmMPIN, broken);
            app.click(R.id.btnCreateConfirmMPIN);
            assertEquals(broken, "Create your MPIN", ((TextView) app.view(R.id.tvCreateConfirmMPINHeading)).getText().toString());
        }
        app.typePin(R.id.mcbPinViewCreateConfirmMPIN, AppRun.MPIN);
        // Typing an accepted MPIN marks it complete in the view model before the button is
        // pressed.
        assertEquals(true, ((UsernameViewModel) KoinJavaComponent.get(UsernameViewModel.class)).getMPinComplete().getValue());
        app.click(R.id.btnCreateConfirmMPIN);
        // The same pin view is reused for confirmation, and only the heading changes.
        assertEquals("Confirm your MPIN", ((TextView) app.view(R.id.tvCreateConfirmMPINHeading)).getText().toString());
        // A different confirmation brings up the mismatch message; after it is closed, typing the
        // matching MPIN completes registration.
        app.typePin(R.id.mcbPinViewCreateConfirmMPIN, "1357");
        app.click(R.id.btnCreateConfirmMPIN);
        assertTrue(app.texts(), app.texts().contains("MPIN does not match"));
        app.click(android.R.id.button1);
        app.typePin(R.id.mcbPinViewCreateConfirmMPIN, AppRun.MPIN);
        app.click(R.id.btnCreateConfirmMPIN);
        app.until("registration success", () -> app.texts().contains("You're all set"));
    }

    @Test
    public void closingTheOtpEntryRightAfterAResendLogsOut() {
        AppRun app = AppRun.start();
        app.untilOtpEntry(AppRun.USER, AppRun.PASSWORD);
        app.click(R.id.tvOTPResend);
        // The resend link stays disabled while its timer runs, which is what shows the code was
        // sent again.
        app.until("code sent again", () -> !app.view(R.id.tvOTPResend).isEnabled());
        app.click(R.id.closeIv);
        // Closing the entry screen asks for confirmation first; the positive button leads back to
        // username entry.
        app.click(android.R.id.button1);
        app.until("registration's start", () -> app.shows(R.id.edtRegisterEmailMobile));
        // The resend timer's 20 seconds end after the entry screen has gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        // This passes only if the timer ending does nothing to the screen that is now shown.
        assertTrue(app.shows(R.id.edtRegisterEmailMobile));
    }

    @Test
    public void aResentCodeIsTakenWithNoWrongCodeMessage() {
        AppRun app = AppRun.start();
        app.untilOtpEntry(AppRun.USER, AppRun.PASSWORD);
        // This is the array held before the resend. The wait below compares by reference, so it
        // ends as soon as the server stores a new array for the user, even if the new code is the
        // same.
        String[] first = StandInServer.start().identity().sentOtps.get(AppRun.USER);
        app.click(R.id.tvOTPResend);
        app.until("code sent again", () -> StandInServer.start().identity().sentOtps.get(AppRun.USER) != first);
        app.settle(1000);
        // A resend must not show the wrong-code message.
        assertFalse(app.texts(), app.texts().contains("Incorrect code"));
        app.typePin(R.id.mcbPinViewOTP, StandInServer.start().identity().sentOtps.get(AppRun.USER)[1]);
        // The new code is accepted as complete before authentication is pressed.
        assertEquals(true, ((UsernameViewModel) KoinJavaComponent.get(UsernameViewModel.class)).getOtpComplete().getValue());
        app.click(R.id.btnOTPAuthenticate);
        app.until("device verified", () -> app.shows(R.id.btnOTPSuccessfulContinue));
    }

    @Test
    public void forgotMpinDeregistersAndStartsRegistrationAgain() {
        AppRun app = AppRun.start();
        // register stops on the login screen without logging in, so the Forgot MPIN link is there.
        app.register(AppRun.USER, AppRun.PASSWORD, AppRun.MPIN);
        app.click(R.id.tvLoginForgotMPin);
        assertTrue(app.texts(), app.texts().contains("Forgot MPIN?"));
        // Confirming the dialog deregisters the device, and the app returns to onboarding.
        app.click(android.R.id.button1);
        app.until("onboarding", () -> app.shows(R.id.btnOnBoardingRegister));
    }
}
