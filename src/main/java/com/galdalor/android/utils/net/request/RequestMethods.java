package com.galdalor.android.utils.net.request;

import com.galdalor.android.core.utils.BBLogger;

/**
 * All supported methods.
 */
public enum RequestMethods {
    /**
     * Indicates the POST request method.
     */
    POST,
    /**
     * Indicates the GET request method.
     */
    GET,
    /**
     * Indicates the HEAD request method.
     */
    HEAD,
    /**
     * Indicates the DELETE request method.
     */
    DELETE,
    /**
     * Indicates the PUT request method.
     */
    PUT,
    /**
     * Indicates the PATCH request method.
     */
    PATCH,
    /**
     * Indicates the OPTIONS request method.
     */
    OPTIONS,
    /**
     * Indicates the TRACE request method.
     */
    TRACE,

    /**
     * Indicates the CONNECT request method.
     */
    CONNECT;

    /**
     * Get the enum representation of the Request Method provided.
     *
     * @param method The input method to parse.
     * @return The Request method.
     */
    public static RequestMethods getRequestMethod(String method) {
        // valueOf is case-sensitive, so "get" is rejected and only exact names like "GET" parse. A
        // null method throws from valueOf too and is caught here.
        try {
            return valueOf(method);
        } catch (Exception e) {
            BBLogger.debug("Request Methods:", e, "Request Method not valid: " + method);
            // Every failure, null included, reaches the caller as IllegalArgumentException; the
            // original exception is only logged.
            throw new IllegalArgumentException("Request Method not valid: " + method);
        }
    }
}
