package com.galdalor.android.core.networking.logout;

import com.galdalor.android.configurations.BBConfiguration;
import com.galdalor.android.utils.net.NetworkConnector;
import com.galdalor.android.utils.net.NetworkConnectorBuilder;
import com.galdalor.android.utils.net.request.RequestMethods;

import java.util.Map;

/**
 * The Logout request used to logout against different authentication methods.
 *
 */
@Deprecated
public abstract class LogoutRequest {

    /**
     * This is null until setConfiguration is called. Every subclass dereferences it, so it must be
     * set before createConnection.
     */
    BBConfiguration configuration;

    /**
     * Sets the current {@link BBConfiguration} service configuration.
     */
    public void setConfiguration(BBConfiguration configuration){
        this.configuration = configuration;
    }

    /**
     * Creates a connection to the specified server
     */
    public NetworkConnector createConnection(String cookie, String token) {
        // buildUrl and buildHeaders run here on each call, so configuration changes made between
        // calls are picked up.
        NetworkConnectorBuilder builder = new NetworkConnectorBuilder(buildUrl());
        // Logout is always sent as a POST with no body.
        builder.addRequestMethod(RequestMethods.POST)
               .addHeaders(buildHeaders(cookie, token));

        return builder.buildConnection();
    }

    /**
     * Builds the logout URL
     */
    abstract String buildUrl();

    /**
     * Builds the logout request headers as a Map
     */
    abstract Map<String, String> buildHeaders(String cookie, String token);
}
