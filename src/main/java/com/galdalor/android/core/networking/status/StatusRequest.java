package com.galdalor.android.core.networking.status;

import com.galdalor.android.Backbase;
import com.galdalor.android.configurations.BBConfiguration;
import com.galdalor.android.utils.net.NetworkConnector;
import com.galdalor.android.utils.net.NetworkConnectorBuilder;
import com.galdalor.android.utils.net.request.RequestMethods;

/**
 * The Status request used to request the status of the configured experience.
 *
 */
@Deprecated
public abstract class StatusRequest {

    /**
     * This is public, unlike the other request bases, and must be set before urlTemplate or
     * buildUrl run.
     */
    public BBConfiguration configuration;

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
     * @return a connection
     */
    public NetworkConnector createConnection() {

        NetworkConnectorBuilder builder = new NetworkConnectorBuilder(buildUrl());
        // The status request sends no headers and no body, only the URL.
        builder.addRequestMethod(RequestMethods.GET);

        return builder.buildConnection();
    }

    /**
     * Builds the request URL from the template, the server URL, the experience and the app version
     *
     * @return the request URL
     */
    protected String buildUrl() {
        // Arguments bind positionally, so every template must keep the order server URL,
        // experience, version. For example, "x", "e", "1.0" gives
        // x/portals/e/mobile/status?version=1.0&platform=android.
        return String.format(urlTemplate(),
                             configuration.getExperienceConfiguration().getServerURL(),
                             configuration.getExperienceConfiguration().getExperience(),
                             Backbase.getAppVersion());
    }

    public abstract String urlTemplate();
}
