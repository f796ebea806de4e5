/*
 * Builds a GET NetworkConnector for content addressed by a path and a repository. A subclass
 * supplies the URL through buildUrl, and createConnection wraps that URL in a builder.
 * setConfiguration must run before createConnection, because both the caching check and the
 * subclass URL builders read the configuration.
 */
package com.galdalor.android.core.networking.content;

import com.galdalor.android.configurations.BBConfiguration;
import com.galdalor.android.utils.net.NetworkConnector;
import com.galdalor.android.utils.net.NetworkConnectorBuilder;
import com.galdalor.android.utils.net.request.RequestMethods;

import java.io.UnsupportedEncodingException;

@Deprecated
public abstract class AbstractContentPathConnector
{
    BBConfiguration configuration;

    public NetworkConnector createConnection(String path, String repository) throws UnsupportedEncodingException {

        NetworkConnectorBuilder connectionBuilder = new NetworkConnectorBuilder(buildUrl(path, repository));

        // Caching is turned on only when debug mode is off, so debug builds fetch content
        // uncached.
        if (!configuration.getDevelopment().isDebugEnabled())
            connectionBuilder.enableCache(true);

        connectionBuilder.addRequestMethod(RequestMethods.GET);
        return connectionBuilder.buildConnection();
    }

    public void setConfiguration(BBConfiguration configuration) {
        this.configuration = configuration;
    }

    abstract String buildUrl(String path, String repository) throws UnsupportedEncodingException;

}
