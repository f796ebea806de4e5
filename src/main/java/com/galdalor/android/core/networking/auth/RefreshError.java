package com.galdalor.android.core.networking.auth;

/**
 * Error body of a rejected token request, e.g. {@code {"error": "invalid_grant"}}.
 */
public class RefreshError {

    /**
     * There is no setter, so only field-level parsing fills this; it is null otherwise.
     */
    private String error;

    public String getError() {
        return error;
    }
}
