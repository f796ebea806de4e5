/*
 * Builds a GET connection for a content relationship string. A subclass turns the relationship
 * into a URL through buildUrl, and caching is added unless debug mode is on. The configuration
 * must be set before createConnection, since the debug check reads it.
 */
package com.galdalor.android.core.networking.content;

import com.galdalor.android.configurations.BBConfiguration;
import com.galdalor.android.utils.net.NetworkConnector;
import com.galdalor.android.utils.net.NetworkConnectorBuilder;
import com.galdalor.android.utils.net.request.RequestMethods;

import java.io.UnsupportedEncodingException;

@Deprecated
public abstract class AbstractContentRelationshipConnector
{
    BBConfiguration configuration;

    public NetworkConnector createConnection(String relationship) throws UnsupportedEncodingException {

        NetworkConnectorBuilder connectionBuilder = new NetworkConnectorBuilder(buildUrl(relationship));

        if (!configuration.getDevelopment().isDebugEnabled())
            connectionBuilder.enableCache(true);

        connectionBuilder.addRequestMethod(RequestMethods.GET);
        return connectionBuilder.buildConnection();
    }

    public void setConfiguration(BBConfiguration configuration) {
        this.configuration = configuration;
    }

    /**
     * Whatever string this returns goes to the builder unchecked.
     */
    abstract String buildUrl(String path) throws UnsupportedEncodingException;

}
