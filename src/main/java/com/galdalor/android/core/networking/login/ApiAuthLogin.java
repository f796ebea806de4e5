/*
 * Login variant that posts form fields named username and password to the server's /api/auth/login
 * endpoint.
 */
package com.galdalor.android.core.networking.login;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

@Deprecated
public class ApiAuthLogin extends AbstractLoginRequestBuilder {

    @Override
    String getLoginUrl() {
        return String.format("%s/api/auth/login", configuration.getExperienceConfiguration().getServerURL());
    }

    @Override
    Map<String, String> getHeaders(String jSessionId, String csrfToken) {
        // Only the form content type is sent; the session id and csrf token arguments are ignored.
        Map<String, String> headers = new TreeMap<>();
        headers.put("Content-type", "application/x-www-form-urlencoded");
        return headers;
    }

    @Override
    Map<String, String> getBodyParams(char[] username, char[] password) {
        // Credentials are copied into new Strings; the base class then adds extra body params only
        // when their keys differ from these two.
        Map<String, String> params = new HashMap<>();
        params.put("username", new String(username));
        params.put("password", new String(password));
        return params;
    }
}
