package com.galdalor.android.identity.fido.challenge.registration.dto;

import com.galdalor.android.identity.fido.BBFidoAuthenticatorType;

/**
 * The IdentityRegistrationContext with information about fallbackAuthenticator.
 * <p>
 * The fallbackAuthenticator is the authenticator type to fall back to in case the user didn't choose any.
 * </p>
 */
public class BBIdentityRegistrationContext {

    private BBFidoAuthenticatorType fallbackAuthenticator;

    /**
     * Initialize the fallbackAuthenticator.
     */
    public BBIdentityRegistrationContext() {
        // Starts as NONE, so a context that is never set reports no fallback instead of null.
        fallbackAuthenticator = BBFidoAuthenticatorType.NONE;
    }

    public BBFidoAuthenticatorType getFallbackAuthenticator() {
        return fallbackAuthenticator;
    }

    /**
     * Null is stored as given; the NONE default no longer applies after this.
     */
    public void setFallbackAuthenticator(BBFidoAuthenticatorType fallbackAuthenticator) {
        this.fallbackAuthenticator = fallbackAuthenticator;
    }

}
