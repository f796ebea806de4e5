/*
 * Prepares an HttpURLConnection before it is sent. It copies the caller's headers, sets timeouts,
 * turns off redirect following and builds a User-Agent. It then attaches any stored cookie and
 * CSRF token for the URL. It adds the Authorization header only when the request's base address
 * matches an entry in the allowed resource servers of the security configuration. Auth tokens and
 * cookie storage are captured from the Backbase instance once, in the constructor.
 */
package com.galdalor.android.identity;

import android.text.TextUtils;

import com.galdalor.android.Backbase;
import com.galdalor.android.configurations.BBConfiguration;
import com.galdalor.android.core.session.BBCookieStorageManager;
import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.core.utils.StringUtils;

import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ConnectionConfigurator {

    private final Map<String, String> authTokens;
    private final BBCookieStorageManager cookieStorage;
    private final Map<String, String> headers;
    private final BBConfiguration configuration;

    private static final int CONNECT_TIMEOUT_MS =    (int) TimeUnit.SECONDS.toMillis(15);
    private static final int READ_TIMEOUT_MS =      (int) TimeUnit.SECONDS.toMillis(10);

    public ConnectionConfigurator(Backbase backbase, BBConfiguration configuration, final Map<String, String> requestHeaders) {
        // When the auth client has no tokens, an empty map is kept, so configure never adds an
        // Authorization header.
        if (backbase.getAuthClient().getAuthTokens() != null) {
            this.authTokens = backbase.getAuthClient().getAuthTokens();
        } else {
            this.authTokens = Collections.emptyMap();
        }

        this.cookieStorage = backbase.getBBCookieStorageManager();
        this.headers = requestHeaders;
        this.configuration = configuration;
    }

    /**
     * Headers from the constructor map are applied first. A User-Agent, Cookie, CSRF or
     * Authorization header set further down replaces one of the same name.
     */
    public void configure(final HttpURLConnection conn) {
        for(Map.Entry<String, String> header : headers.entrySet()) {
            conn.setRequestProperty(header.getKey(), header.getValue());
        }

        conn.setConnectTimeout(CONNECT_TIMEOUT_MS);
        conn.setReadTimeout(READ_TIMEOUT_MS);
        conn.setInstanceFollowRedirects(false);

        final String appName = Backbase.getAppName();
        final String appVersion = Backbase.getAppVersion();
        final String sdkV = Backbase.getVersion();
        final String defaultUA = System.getProperty("http.agent");

        StringBuilder userAgent = new StringBuilder();
        // Produces for example CxpMobile/<sdk> (<text in the first parentheses of http.agent>)
        // <app>/<version>. The parenthesised part is left out when the system property is not set.
        userAgent.append("CxpMobile/").append(sdkV).append(' ');

        if (defaultUA != null)
            userAgent.append(defaultUA.substring(defaultUA.indexOf('('), defaultUA.indexOf(')') + 1)).append(' ');

        userAgent.append(appName).append('/').append(appVersion);

        conn.setRequestProperty("User-Agent", userAgent.toString());

        if (cookieStorage != null) {
            final String baseUrl = conn.getURL().toString();
            String cookie = cookieStorage.getCookie(baseUrl);
            if (!TextUtils.isEmpty(cookie)) {
                conn.setRequestProperty("Cookie", cookie);
            }
            // The CSRF token is looked up per request URL and sent under the header name taken
            // from the experience configuration.
            if (!TextUtils.isEmpty(cookieStorage.getCSRFTokenForURL(baseUrl))) {
                conn.setRequestProperty(configuration.getExperienceConfiguration().getCsrfHeaderName(), cookieStorage.getCSRFTokenForURL(baseUrl));
            }
        }



        boolean applyAuthHeader = false;
        List<String> allowedResourceServers = configuration.getSecurity().getAllowedResourceServers();

        if (authTokens != null && authTokens.containsKey("Authorization")) {
            final String requestAddress = conn.getURL().toString();
            // With no allowed resource servers configured, the header is never added, even when a
            // token exists.
            if (allowedResourceServers != null && !allowedResourceServers.isEmpty()) {

                boolean match;
                //If the set contains *, the authorization header will be included for every request.
                if(allowedResourceServers.contains("*") || (!requestAddress.startsWith("http") && !requestAddress.startsWith("https"))) {
                    match = true;
                } else {
                    match = false;
                    URL url = null;
                    try {
                        url = new URL(requestAddress);
                    } catch (MalformedURLException e) {
                        // An unparseable address is only logged; match stays false, so no
                        // Authorization header is sent.
                        BBLogger.error("w", e.getMessage());
                    }

                    if (url != null) {
                        String requestBase = StringUtils.replaceLast(requestAddress.split("[?#]", 2)[0], url.getPath(), "");


                        for (String configValue : allowedResourceServers) {

                            String pattern = StringUtils.removeAllSlashesAtEndOfString(configValue);

                            //Make pattern regex safe.
                            pattern = pattern.replace(".", "\\.");
                            pattern = pattern.replace("*", ".*");

                            if (requestBase.matches(pattern)) {
                                match = true;
                                break;
                            }
                        }
                    }
                }

                if (match) {
                    applyAuthHeader = true;
                }
            }

            if (applyAuthHeader) {

                conn.setRequestProperty("Authorization", this.authTokens.get("Authorization"));
            }
        }
    }
}
