/*
 * Shared base for the OTP choice and verify challenge handlers. It fetches the OTP authenticator
 * from the provider on first use and caches it.
 */
package com.galdalor.android.identity.otp.challenge.authentication;

import android.content.Context;

import com.galdalor.android.identity.BBIdentityAuthenticatorsProvider;
import com.galdalor.android.identity.common.challenge.BBIdentityChallengeHandler;
import com.galdalor.android.identity.otp.BBOtpAuthenticator;

abstract class OtpChallengeHandler extends BBIdentityChallengeHandler {

    private BBOtpAuthenticator otpAuthenticator;

    OtpChallengeHandler(Context context, BBIdentityAuthenticatorsProvider authenticatorsProvider) {
        super(context, authenticatorsProvider);
    }

    /**
     * Returns the cached authenticator, or asks the provider while the cache is null. When the
     * provider has none, this reports failure 3003 to the challenge listener and returns null, so
     * callers must stop on null. The cache stays null in that case, so each later call asks the
     * provider again and can report 3003 again.
     */
    BBOtpAuthenticator getOtpAuthenticator() {
        if (otpAuthenticator == null) {
            otpAuthenticator = authenticatorProvider.getOtpAuthenticator();
        }
        if (otpAuthenticator == null) {
            getListener().onIdentityChallengeFailed(getChallenge(), errorResponse(3003, "OTP Authenticator was not found"));
            return otpAuthenticator;
        }
        return otpAuthenticator;
    }
}
