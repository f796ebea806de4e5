/*
 * Supplies the URL and headers for the GET model request that ModelRequest.createConnection
 * builds, asking for JSON in the given locale with the caller's auth cookie.
 */
package com.galdalor.android.core.networking.model;

import java.util.Map;
import java.util.TreeMap;

/**
 * Executes the api/model request.
 */
@Deprecated
public class ApiModelRequest extends ModelRequest {

    /**
     * {@inheritDoc}
     */
    @Override
    String buildUrl(){
        // Joins server URL, portal service name and experience, e.g. service "portal" and
        // experience "retail" give "<server>/api/portal/retail".
        return String.format("%s/api/%s/%s",
                configuration.getExperienceConfiguration().getServerURL(),
                configuration.getExperienceConfiguration().getServiceNames().getPortal(),
                configuration.getExperienceConfiguration().getExperience());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    Map<String, String> buildHeaders(String authCookie, String locale, Map<String, String> targeting) {

        Map<String,String> headers = new TreeMap<>();
        headers.put("Accept", "application/json");
        headers.put("Cookie", authCookie);
        headers.put("Accept-Language", locale);

        return headers;
    }

}
