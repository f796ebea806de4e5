/*
 * Unchecked exception carrying only a message, so callers need not declare it.
 */
package com.galdalor.android.core.errorhandling;

public class ClientNotRegisteredException extends RuntimeException {

    public ClientNotRegisteredException(final String message) {
        super(message);
    }
}
