package com.galdalor.android.core.networking.targeting;

import com.galdalor.android.configurations.BBConfiguration;
import com.galdalor.android.utils.net.NetworkConnector;
import com.galdalor.android.utils.net.NetworkConnectorBuilder;
import com.galdalor.android.utils.net.request.RequestMethods;

import java.util.Map;

/**
 * Executes the targeting for the following server models:
 * - full server model
 */
@Deprecated
public abstract class ExecuteRequestBase {

    /**
     * This must be set through setConfiguration before createConnection. All three build methods
     * read it.
     */
    BBConfiguration configuration;

    /**
     * Creates a connection to the specified server
     */
    public NetworkConnector createConnection(Map<String, String> exposedTargetingMap, String authCookie) {

        NetworkConnectorBuilder builder = new NetworkConnectorBuilder(buildUrl());
        builder.addRequestMethod(RequestMethods.POST);
        // The body is built before the headers. The execute subclass adds fields to the passed map
        // during that step.
        builder.addBody(buildBody(exposedTargetingMap));
        builder.addHeaders(buildHeaders(authCookie));

        return builder.buildConnection();
    }

    /**
     * Sets the current {@link BBConfiguration} service configuration.
     */
    public void setConfiguration(BBConfiguration configuration) {
        this.configuration = configuration;
    }

    abstract String buildUrl();

    abstract Map<String, String> buildHeaders(String authCookie);

    abstract String buildBody(Map<String, String> exposedTargetingMap);
}
