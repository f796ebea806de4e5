package com.galdalor.android.core.errorhandling;

/**
 * Framework error types. A Response built from one carries its code as the response code; the codes
 * are negative so that they never meet an HTTP status or an identity error code.
 */
public enum ErrorCodes {
    /**
     * Codes run from -1 downward by one; a new entry takes the next unused negative value to keep
     * every code unique.
     */
    UNKNOWN_ERROR(-1),
    NO_INTERNET(-2),
    REQUEST_CANCELLED(-3),
    CANNOT_PARSE(-4),
    INVALID_CONFIGURATION(-5),
    INVALID_MODEL(-6),
    INVALID_PARAMETERS(-7),
    INVALID_VERSION(-8),
    HASH_MISMATCH(-9),
    SESSION_EXPIRED(-10),
    USER_ABORTED_OPERATION(-11),
    SSL_CERTIFICATE_VIOLATION(-12),
    URL_NOT_IN_WHITELIST(-13),
    WEBVIEW_REQUEST_BLOCKED(-14),
    GENERAL_TARGETING_ERROR(-15),
    SECURITY_BREACH_ACTIVITY_HIJACKING(-16),
    SECURITY_BREACH_METHOD_HOOKING(-17),
    SECURITY_BREACH_METHOD_HOOKING_DETECTED(-18),
    SECURITY_BREACH_MISSING_NATIVE_MODULE(-19),
    SECURITY_BREACH_ZIP_PATH_TRAVERSAL(-20);

    private final int code;

    ErrorCodes(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
