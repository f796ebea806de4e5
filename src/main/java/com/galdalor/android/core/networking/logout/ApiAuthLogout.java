/*
 * Supplies the URL (server URL plus "/api/auth/logout") and the headers that
 * LogoutRequest.createConnection uses for its logout POST; configuration must be set before either
 * method runs.
 */
package com.galdalor.android.core.networking.logout;

import com.galdalor.android.core.session.BBCookieStorageManager;

import java.util.Map;
import java.util.TreeMap;

/**
 * Executes the logout request against the API auth.
 *
 */
@Deprecated
public class ApiAuthLogout extends LogoutRequest {

    /**
     * {@inheritDoc}
     */
    @Override
    String buildUrl() {
        return String.format("%s/api/auth/logout", configuration.getExperienceConfiguration().getServerURL());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    Map<String, String> buildHeaders(String cookie, String token) {
        String x_auth_token = BBCookieStorageManager.getXAuthToken(cookie);

        Map<String,String> headers = new TreeMap<>();
        // Only the X-Auth token taken from the incoming cookie string is sent, renamed to the
        // configured session cookie, e.g. name "SESSION" and token "abc" give "SESSION=abc".
        headers.put("Cookie", configuration.getExperienceConfiguration().getSessionCookieName() + "=" + x_auth_token);

        return headers;
    }
}
