/*
 * Login variant that posts j_username and j_password to /j_spring_security_check. It sends the
 * session id as a JSESSIONID cookie, alongside fixed Accept, Req-X-Auth-Token and form
 * content-type headers.
 */
package com.galdalor.android.core.networking.login;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

@Deprecated
public class SpringSecurityLogin extends AbstractLoginRequestBuilder {


    @Override
    String getLoginUrl() {
        return String.format("%s/j_spring_security_check",configuration.getExperienceConfiguration().getServerURL());
    }


    @Override
    Map<String,String> getHeaders(String jSessionId, String csrfToken)
    {
        Map<String, String> headers = new TreeMap<>();
        headers.put("Accept", "application/json");
        headers.put("Req-X-Auth-Token", "JWT_COOKIE");
        headers.put("Content-type", "application/x-www-form-urlencoded");
        // The csrf header is added only for a non-null token; createLoginConnection passes null,
        // so on that path the header is never added.
        if (csrfToken != null)
            headers.put(configuration.getExperienceConfiguration().getCsrfHeaderName(), csrfToken);
        // A null session id is not skipped: string concatenation makes the cookie
        // "JSESSIONID=null".
        headers.put("Cookie", "JSESSIONID=" + jSessionId);
        return headers;
    }


    @Override
    Map<String, String> getBodyParams(char[] username, char[] password) {
        Map<String, String> params = new HashMap<>();
        params.put("j_username", new String(username));
        params.put("j_password", new String(password));
        return params;
    }

}
