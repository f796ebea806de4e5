/*
 * Gives the FIDO authenticator fixed answers for the forgot-passcode challenge: mode OTHER, a
 * username built from the held characters, and null for the final challenge params, extra fields,
 * app id and registration token.
 */
package com.galdalor.android.identity.forgot_passcode.challenge;

import com.galdalor.android.identity.fido.BBFidoAuthenticator;
import com.galdalor.android.identity.fido.BBFidoAuthenticatorDelegate;
import com.galdalor.android.identity.fido.flow.registration.dto.FinalChallengeParams;

import java.util.Map;

import kotlin.text.StringsKt;

public final class ForgotPasscodeDelegate implements BBFidoAuthenticatorDelegate {
    /**
     * Holds the caller's array itself rather than a copy, so later changes to that array show up
     * in getUsername.
     */
    final char[] passcode;

    ForgotPasscodeDelegate(char[] passcode) {
        this.passcode = passcode;
    }

    @Override
    public final BBFidoAuthenticator.AuthenticatorMode getAuthenticatorMode() {
        return BBFidoAuthenticator.AuthenticatorMode.OTHER;
    }

    @Override
    public final String getUsername() {
        return StringsKt.concatToString(passcode);
    }

    @Override
    public final FinalChallengeParams getFinalChallengeParams() {
        return null;
    }

    @Override
    public final Map<String, String> getAuthRequestExtraFields() {
        return null;
    }

    @Override
    public final String getAppId() {
        return null;
    }

    @Override
    public final String registrationToken() {
        return null;
    }
}
