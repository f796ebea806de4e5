/*
 * Holds mutable context for a FIDO authentication: a reason code, a fallback authenticator and
 * transaction text, each set and read through plain accessors.
 */
package com.galdalor.android.identity.fido.challenge.authentication.dto;

import com.galdalor.android.identity.fido.BBFidoAuthenticatorType;

/**
 * Contains additional authentication context data.
 */
public class BBIdentityAuthenticationContext {

    /**
     * Stays 0 until a reason is set.
     */
    private int authenticationReason;
    /**
     * Starts as NONE rather than null, so readers get a value when no fallback is set. The setter
     * does not stop null from being stored.
     */
    private BBFidoAuthenticatorType fallbackAuthenticator = BBFidoAuthenticatorType.NONE;
    /**
     * Stays null until set.
     */
    private String transactionText;

    public int getAuthenticationReason() {
        return authenticationReason;
    }

    public BBFidoAuthenticatorType getFallbackAuthenticator() {
        return fallbackAuthenticator;
    }

    public String getTransactionText() {
        return transactionText;
    }

    public void setAuthenticationReason(int authenticationReason) {
        this.authenticationReason = authenticationReason;
    }

    public void setFallbackAuthenticator(BBFidoAuthenticatorType fallbackAuthenticator) {
        this.fallbackAuthenticator = fallbackAuthenticator;
    }

    public void setTransactionText(String transactionText) {
        this.transactionText = transactionText;
    }
}
