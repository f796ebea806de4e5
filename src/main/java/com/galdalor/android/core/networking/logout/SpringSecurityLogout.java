/*
 * Supplies the URL (server URL plus "/j_spring_security_logout") and the headers for the logout
 * POST that LogoutRequest.createConnection builds; configuration must be set first.
 */
package com.galdalor.android.core.networking.logout;

import java.util.Map;
import java.util.TreeMap;

/**
 * Executes the logout request against the spring security.
 *
 */
@Deprecated
public class SpringSecurityLogout extends LogoutRequest {

    /**
     * {@inheritDoc}
     */
    @Override
    String buildUrl() {
        return String.format("%s/j_spring_security_logout", configuration.getExperienceConfiguration().getServerURL());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    Map<String, String> buildHeaders(String cookie, String token) {
        Map<String,String> headers = new TreeMap<>();
        headers.put("Accept", "application/json");
        // The CSRF header is added only when a token is given, while the full cookie string is
        // always forwarded as it came in.
        if (token != null) headers.put(configuration.getExperienceConfiguration().getCsrfHeaderName(), token);
        headers.put("Cookie", cookie);

        return headers;
    }
}
