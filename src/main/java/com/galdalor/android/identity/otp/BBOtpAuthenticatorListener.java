/*
 * Receives the user actions the OTP authenticator forwards, so a challenge handler can replay
 * requests, trigger a resend or record a cancellation.
 */
package com.galdalor.android.identity.otp;

import com.galdalor.android.identity.BBAuthenticatorContract;
import com.galdalor.android.identity.otp.challenge.authentication.dto.OtpChoice;

public interface BBOtpAuthenticatorListener extends BBAuthenticatorContract.BBAuthenticatorListener {

    void onOtpCancelledByUser();

    void onOtpChoiceSelected(OtpChoice otpChoice);

    void onOtpResendRequested();

    void onOtpValueEntered(String enteredOtpValue);


}
