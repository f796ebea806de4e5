package com.galdalor.android.identity.fido;

/**
 * Constants representing the different system authenticators
 */
public enum BBFidoAuthenticatorType {
    /**
     * NONE marks that no fallback authenticator is available.
     */
    BIOMETRIC, PASSCODE, CUSTOM, NONE
}
