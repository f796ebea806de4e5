package com.galdalor.android.core.networking.targeting;

import com.galdalor.android.configurations.BBConfiguration;
import com.galdalor.android.utils.net.NetworkConnector;
import com.galdalor.android.utils.net.NetworkConnectorBuilder;
import com.galdalor.android.utils.net.request.RequestMethods;

import java.util.Map;

/**
 * Executes the targeting for the following server models:
 * - lean server model
 */
@Deprecated
public abstract class SelectRequestBase {

    /**
     * This is null until setConfiguration is called. The URL and headers both read it.
     */
    BBConfiguration configuration;

    /**
     * Creates a connection to the specified server
     */
    public NetworkConnector createConnection(SelectTargetingBody body, String authCookie) {

        NetworkConnectorBuilder builder = new NetworkConnectorBuilder(buildUrl());
        builder.addRequestMethod(RequestMethods.POST);
        // The body is serialized at call time, so later edits to it do not affect this connection.
        builder.addBody(buildBody(body));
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

    abstract String buildBody(SelectTargetingBody body);
}
