/*
 * Builds the POST to "<server>/api/<targeting service>/execute" through
 * ExecuteRequestBase.createConnection, sending the targeting values as a form-encoded body
 * together with the session cookie and a CSRF token read from it.
 */
package com.galdalor.android.core.networking.targeting;

import com.galdalor.android.core.session.BBCookieStorageManager;
import com.galdalor.android.core.utils.StringUtils;

import java.util.Map;
import java.util.TreeMap;

/**
 * Executes the targeting for the full server model.
 */

@Deprecated
public class ExecuteTargetingRequest extends ExecuteRequestBase {

    @Override
    String buildUrl() {
        return String.format("%s/api/%s/execute", configuration.getExperienceConfiguration().getServerURL(), configuration.getExperienceConfiguration().getServiceNames().getTargeting());
    }

    @Override
    Map<String, String> buildHeaders(String authCookie) {
        Map<String,String> headers = new TreeMap<>();
        headers.put("content-type", "application/x-www-form-urlencoded");
        headers.put("Cookie", authCookie);

        // The token is looked up in the same cookie string by the configured CSRF cookie name and
        // echoed back under the configured CSRF header name.
        String xsrfToken = BBCookieStorageManager.getToken(authCookie, configuration.getExperienceConfiguration().getCsrfCookieName());
        headers.put(configuration.getExperienceConfiguration().getCsrfHeaderName(), xsrfToken);

        return headers;
    }

    @Override
    String buildBody(Map<String, String> exposedTargetingMap) {
        // Writes into the caller's map, so these two keys overwrite any targeting values of the
        // same name and stay in the map after the call.
        exposedTargetingMap.put("type", "hit");
        exposedTargetingMap.put("portal", configuration.getExperienceConfiguration().getExperience());

        String body = StringUtils.composeListOfParams(exposedTargetingMap);

        return body;
    }
}
