/*
 * Reuses the Spring Security URL and headers, but takes the username and password field names from
 * the authentication configuration instead of using fixed names.
 */
package com.galdalor.android.core.networking.login;

import java.util.HashMap;
import java.util.Map;

@Deprecated
public class ConfiguredFieldLogin extends SpringSecurityLogin {

    @Override
    Map<String, String> getBodyParams(char[] username, char[] password) {
        Map<String, String> params = new HashMap<>();

        params.put(configuration.getExperienceConfiguration().getAuthentication().getFieldNames().getUsername(),
                        new String(username));
        // If both configured names are equal, the password overwrites the username in the map.
        params.put(configuration.getExperienceConfiguration().getAuthentication().getFieldNames().getPassword(),
                        new String(password));

        return params;
    }
}
