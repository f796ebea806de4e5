/*
 * Builds the POST to "<server>/api/<targeting service>/select" through
 * SelectRequestBase.createConnection, sending a SelectTargetingBody as JSON with the session
 * cookie and the CSRF token read from it.
 */
package com.galdalor.android.core.networking.targeting;

import com.galdalor.android.core.session.BBCookieStorageManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.Map;
import java.util.TreeMap;

/**
 * Executes the targeting for the lean 3.4 server model.
 */
@Deprecated
public class SelectTargetingRequest extends SelectRequestBase {

    @Override
    String buildUrl() {
        return String.format("%s/api/%s/select", configuration.getExperienceConfiguration().getServerURL(), configuration.getExperienceConfiguration().getServiceNames().getTargeting());
    }

    @Override
    Map<String, String> buildHeaders(String authCookie) {
        Map<String,String> headers = new TreeMap<>();
        headers.put("content-type", "application/json");
        headers.put("Cookie", authCookie);

        String xsrfToken = BBCookieStorageManager.getToken(authCookie, configuration.getExperienceConfiguration().getCsrfCookieName());
        headers.put(configuration.getExperienceConfiguration().getCsrfHeaderName(), xsrfToken);

        return headers;
    }

    @Override
    String buildBody(SelectTargetingBody body) {

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.disableHtmlEscaping();
        Gson gson = gsonBuilder.create();

        // Fields left null, such as entries never set, are omitted from the JSON because null
        // serialisation is not enabled on this Gson.
        return gson.toJson(body);
    }
}
