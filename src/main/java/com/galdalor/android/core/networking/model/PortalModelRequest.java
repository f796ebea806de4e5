/*
 * Supplies the URL ("<server>/portals/<experience>/mobile/model") and headers for the GET model
 * request that ModelRequest.createConnection builds, carrying the targeting values as request
 * headers.
 */
package com.galdalor.android.core.networking.model;

import java.util.Map;
import java.util.TreeMap;

/**
 * Executes the portal/mobile/model request.
 *
 */
@Deprecated
public class PortalModelRequest extends ModelRequest {

    /**
     * {@inheritDoc}
     */
    @Override
    String buildUrl(){
        return String.format("%s/portals/%s/mobile/model",
                              configuration.getExperienceConfiguration().getServerURL(),
                              configuration.getExperienceConfiguration().getExperience());

    }

    /**
     * {@inheritDoc}
     */
    @Override
    Map<String, String> buildHeaders(String authCookie, String locale, Map<String, String> targeting) {
        Map<String,String> headers = new TreeMap<>();
        headers.put("Cookie", authCookie);

        // Each entry is added twice: here with a prefix, e.g. "device"→"phone" as
        // "X-Targeting-device: phone", and under its bare name by putAll below, which would also
        // replace "Cookie" if targeting held that key.
        for (Map.Entry<String, String> entry : targeting.entrySet()) {
            headers.put("X-Targeting-" + entry.getKey(), entry.getValue());
        }

        headers.putAll(targeting);

        return headers;
    }
}
