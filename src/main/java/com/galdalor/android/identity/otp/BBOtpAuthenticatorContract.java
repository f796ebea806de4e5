/*
 * Callbacks the OTP view uses to tell its authenticator about user actions: picking an OTP method,
 * entering a value, requesting a resend or cancelling.
 */
package com.galdalor.android.identity.otp;

import com.galdalor.android.identity.BBAuthenticatorContract;
import com.galdalor.android.identity.BBDismissableAuthenticator;
import com.galdalor.android.identity.otp.challenge.authentication.dto.OtpChoice;

public interface BBOtpAuthenticatorContract extends BBAuthenticatorContract, BBDismissableAuthenticator {

    void onOtpChoiceSelected(OtpChoice otpChoice);

    void onOtpResendRequested();

    void onOtpValueEntered(String enteredOtpValue);

    void onUserCancelled();
}
