/*
 * Supplies the OTP authenticator with what it needs to prompt: whether to ask for a method choice,
 * the available choices, and the chosen method's address id.
 */
package com.galdalor.android.identity.otp;

import com.galdalor.android.identity.BBAuthenticatorContract;
import com.galdalor.android.identity.otp.challenge.authentication.dto.OtpChoice;

import java.util.List;

public interface BBOtpAuthenticatorDelegate extends BBAuthenticatorContract.BBAuthenticatorDelegate {

    List<OtpChoice> getAvailableOtpChoices();
    String getChosenOtpAddressId();
    boolean isOtpChoiceSelection();
}
