package com.galdalor.android.core.networking.model;

import com.galdalor.android.configurations.BBConfiguration;
import com.galdalor.android.utils.net.NetworkConnector;
import com.galdalor.android.utils.net.NetworkConnectorBuilder;
import com.galdalor.android.utils.net.request.RequestMethods;

import java.util.Map;

/**
 * The Model request .
 */
@Deprecated
public abstract class ModelRequest {

    /**
     * This is null until setConfiguration is called. buildUrl in both subclasses needs it.
     */
    BBConfiguration configuration;

    /**
     * Sets the current {@link BBConfiguration} service configuration.
     *
     * @param configuration current configuration.
     */
    public void setConfiguration(BBConfiguration configuration){
        this.configuration = configuration;
    }

    /**
     * Creates a connection to the specified server
     *
     * @param authCookie current authentication cookie.
     * @param language current language
     * @param targetHeaders current targeting list of headers
     * @return a network connector
     */
    public NetworkConnector createConnection(String authCookie, String language, Map<String,String> targetHeaders) {

        // The request is a GET with headers only. The targeting headers reach the server only if
        // the subclass copies them.
        NetworkConnectorBuilder builder = new NetworkConnectorBuilder(buildUrl());
        builder.addRequestMethod(RequestMethods.GET)
               .addHeaders(buildHeaders(authCookie, language, targetHeaders));

        return builder.buildConnection();
    }

    /**
     * Builds the request URL
     * @return a URL
     */
    abstract String buildUrl();

    /**
     * Builds the request headers
     *
     * @param authCookie current authentication cookie.
     * @param locale current language
     * @param targetHeaders current targeting list of headers
     *
     * @return a headers map
     */
    abstract Map<String,String> buildHeaders(String authCookie, String locale, Map<String, String> targetHeaders);
}
