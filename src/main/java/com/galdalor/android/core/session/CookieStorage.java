package com.galdalor.android.core.session;

/**
 * Generic cookie storage interface.
 */
public interface CookieStorage {

    /**
     * Get one specific cookie based on the URL.
     *
     * @param url The URL to retrieve the cookie for.
     * @return The cookie string for this URL.
     */
    String getCookie(String url);

    /**
     * Remove all cookie storage for the application.
     */
    void removeCookies();

    /**
     * Set a cookie for a URL.
     *
     * @param url          The URL in question.
     * @param cookieValue The cookie to store.
     * @return True if successful.
     */
    boolean setCookieForURL(String url, String cookieValue);

    /**
     * Store the cookies retrieved from a HTTP response.
     *
     * @param token The raw HTTP cookie string from the Set-Cookie response header.
     * @return True if successful.
     */
    boolean setSessionCookie(String token);
}
