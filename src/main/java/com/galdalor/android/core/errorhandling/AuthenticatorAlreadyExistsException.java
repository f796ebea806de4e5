/*
 * Checked exception carrying only a message, so callers must catch or declare it.
 */
package com.galdalor.android.core.errorhandling;

/**
 * Entitlements Authenticator already exists
 */
public class AuthenticatorAlreadyExistsException extends Exception {
    public AuthenticatorAlreadyExistsException(String message) {
        super(message);
    }
}
