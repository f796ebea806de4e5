package com.galdalor.android.core.session;

import com.galdalor.android.Backbase;
import com.galdalor.android.configurations.inner.BBConfigurationManager;
import com.galdalor.android.core.networking.ApiVersionRegistry;
import com.galdalor.android.core.session.impl.WebViewCookieStorage;
import com.galdalor.android.core.utils.StringUtils;
import com.galdalor.android.utils.net.ServerRequestWorker;
import com.galdalor.android.utils.net.request.RequestListener;

import java.util.Arrays;
import java.util.List;

/**
 * Delegates storage to a lazily created WebViewCookieStorage and adds token parsing helpers.
 */
public class BBCookieStorageManager implements CookieStorage {

    private static final String LOGTAG = "BBCookieStorageManager";

    public static final String SET_COOKIE = "Set-Cookie";

    private CookieStorage cookieStorage;

    public BBCookieStorageManager() {
    }

    /**
     * Returns the value of the first field whose name equals cookieName. Everything after the
     * first "=" is returned, so "a=b=c" gives "b=c". Null or no match gives null.
     */
    static String extractCookieValue(String cookieName, List<String> setCookieHeaderValues) {
        if (setCookieHeaderValues == null) {
            return null;
        }

        for (String fieldValue : setCookieHeaderValues) {
            for (String field : fieldValue.split(";")) {
                if (field.contains(cookieName)) {
                    String[] pair = field.split("=", 2);
                    if (pair.length > 1 && pair[0].trim().equals(cookieName)) {
                        return pair[1];
                    }
                }
            }
        }

        return null;
    }

    /**
     * Get a cookie field value from a cookie
     *
     * @param cookieValue The cookie string to extract
     * @param fieldName field name
     *
     * @return cookie field value
     */
    public static String getToken(String cookieValue, String fieldName) {
        if (cookieValue != null) {
            // Splitting on ";" first turns each field into its own list entry; extractCookieValue
            // then splits again.
            return extractCookieValue(fieldName, Arrays.asList(cookieValue.split(";")));
        }
        return null;
    }

    /**
     * Get the session token from a cookie.
     *
     * @param cookieValue The cookie string to extract the session token from.
     *
     * @return The session token or null if it was not found.
     */
    public static String getXAuthToken(String cookieValue) {
        return getToken(cookieValue,
                BBConfigurationManager.getConfiguration().getExperienceConfiguration().getSessionCookieName());
    }

    /**
     * Get the CSRF token from a cookie.
     *
     * @param cookieValue The cookie string to extract the CSRF token from.
     *
     * @return The CSRF token or null if it was not found.
     */
    public String getCSRFToken(String cookieValue) {
        return getToken(cookieValue, BBConfigurationManager.getConfiguration().getExperienceConfiguration().getCsrfCookieName());
    }

    /**
     * Get the CSRF token from a cookie.
     *
     * @param url The URL to get the cookie from.
     *
     * @return The CSRF token or null if it was not found.
     */
    public String getCSRFTokenForURL(String url) {
        return getCSRFToken(getCookie(url));
    }

    @Override
    public String getCookie(String url) {
        // The URL is normalised to end in exactly one slash before lookup, so "host/x" and
        // "host/x/" read the same cookie.
        final String urlFixed = StringUtils.guaranteeOneSlashAtEndOfUrl(url);
        return getCookieStorage().getCookie(urlFixed);

    }

    /**
     * Get the cookie string for the currently configured server URL.
     *
     * @return The cookie string for the server URL.
     */
    public String getCookieForServerURL() {
        // Goes through the global instance's manager, not this object, so a subclass's storage is
        // bypassed.
        return Backbase.getInstance().getBBCookieStorageManager().getCookie(getServerURL());
    }

    /**
     * Get the JSESSIONID token from a cookie.
     *
     * @param cookieValue The cookie string from which to extract the JSESSIONID token.
     *
     * @return The JSESSIONID token, or null if it was not found.
     */
    public String getJsessionIdToken(String cookieValue) {
        return getToken(cookieValue, "JSESSIONID");
    }

    /**
     * Get the current server url from the application configuration.
     *
     * @return The current server URL string.
     */
    protected String getServerURL() {
        return BBConfigurationManager.getConfiguration().getExperienceConfiguration().getServerURL();
    }

    /**
     * Initializes the cookie storage implementation.
     */
    public void init() {
        cookieStorage = getCookieStorage();
    }

    @Override
    public void removeCookies() {
        getCookieStorage().removeCookies();
    }

    @Override
    public boolean setCookieForURL(String url, String cookieValue) {
        return getCookieStorage().setCookieForURL(url, cookieValue);
    }

    @Override
    public boolean setSessionCookie(String token) {
        return getCookieStorage().setSessionCookie(token);
    }

    /**
     * Convenience version of {@link #getCSRFTokenForURL(CsrfTokenListener, String)} based on the currently
     * configured server URL.
     *
     * @param listener Callback for when the token has been retrieved.
     *
     * @see #getCSRFTokenForURL(CsrfTokenListener, String)
     */
    public void getCSRFToken(CsrfTokenListener listener) {
        getCSRFTokenForURL(listener, getServerURL());
    }

    /**
     * Retrieve the current CSRF token for a URL. This method returns asynchronously by means of the passed callback.
     * The method returns the token from the stored cookie if it is present, otherwise it will perform a HTTP request to
     * retrieve it.
     *
     * @param listener Callback for when the token has been retrieved.
     * @param url Url to find the token for.
     */
    public void getCSRFTokenForURL(CsrfTokenListener listener, String url) {
        final String token = getCSRFToken(getCookie(url));
        // An empty token counts as absent and triggers a status request.
        if (token != null && !token.isEmpty()) {
            listener.onTokenRetrieved(token);
            return;
        }

        // Send simple Status request to retrieve a new token.
        RequestListener requestListener = new CsrfTokenRequestListener(this, listener);
        // The listener is called later from the request worker, possibly with null if the response
        // carries no CSRF cookie.
        new ServerRequestWorker(ApiVersionRegistry.getStatusHandler(BBConfigurationManager.getConfiguration()).createConnection(),
                requestListener).start();
    }

    CookieStorage getCookieStorage() {
        // Created on first use; not synchronised, so concurrent first calls may build two
        // instances.
        if (cookieStorage == null) {
            cookieStorage = new WebViewCookieStorage();
        }
        return cookieStorage;
    }

    public interface CsrfTokenListener {

        void onTokenRetrieved(String csrfToken);
    }

}
