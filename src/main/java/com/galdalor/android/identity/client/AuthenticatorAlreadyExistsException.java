package com.galdalor.android.identity.client;

/**
 * Exception signalling that an authenticator already exists.
 */
public class AuthenticatorAlreadyExistsException extends Exception {
    /**
     * Checked exception, so callers must handle or declare it.
     */
    public AuthenticatorAlreadyExistsException(String message) {
        super(message);
    }
}
