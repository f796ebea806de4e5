/*
 * Screen that the OTP authenticator drives. The authenticator calls the two-argument prompts. By
 * default these drop the OTP context and fall back to the deprecated one-argument prompts, whose
 * defaults do nothing. A view that overrides neither form of a prompt therefore shows nothing for
 * it.
 */
package com.galdalor.android.identity.otp;

import com.galdalor.android.identity.BBAuthenticatorView;
import com.galdalor.android.identity.otp.challenge.authentication.dto.BBIdentityOtpContext;
import com.galdalor.android.identity.otp.challenge.authentication.dto.OtpChoice;

import java.util.List;

public interface BBOtpAuthenticatorView<T extends BBOtpAuthenticatorContract> extends BBAuthenticatorView<T> {

    @Deprecated(forRemoval = true)
    default void promptForOtpChoice(List<OtpChoice> availableOtpChoices) {
    }

    default void promptForOtpChoice(List<OtpChoice> availableOtpChoices, BBIdentityOtpContext otpContext) {
        promptForOtpChoice(availableOtpChoices);
    }

    @Deprecated(forRemoval = true)
    default void promptForOtpValue(OtpChoice otpChoice) {

    }

    default void promptForOtpValue(OtpChoice otpChoice, BBIdentityOtpContext otpContext) {
        promptForOtpValue(otpChoice);
    }
}
