/*
 * Turns a content reference of three colon-separated parts into a GET connection. The subclass
 * format string is filled with the server URL, the repository and the URL-encoded id, and caching
 * is enabled unless debug mode is on. setConfiguration has to run first, because both the URL and
 * the caching decision read the configuration.
 */
package com.galdalor.android.core.networking.content;

import com.galdalor.android.configurations.BBConfiguration;
import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.utils.net.NetworkConnector;
import com.galdalor.android.utils.net.NetworkConnectorBuilder;
import com.galdalor.android.utils.net.request.RequestMethods;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

@Deprecated
public abstract class AbstractContentReferenceConnector
{
    BBConfiguration configuration;
    public NetworkConnector createConnection(String reference) throws UnsupportedEncodingException
    {
        String[] splitReference = reference.split(":");
        String url = "";
        // For example, "cs:docs:page/1" yields repository "docs" and id "page%2F1". Any other part
        // count logs an error and leaves url empty, and a connection is still built from that
        // empty url.
        if (splitReference.length != 3)
        {
            BBLogger.error("l", new StringBuilder().append("Following reference for content is invalid (please use format cs:repo:ref) : ").append(reference).toString());
        }
        else
        {
            // Placeholders are filled in order: server URL, repository, encoded id; the first part
            // of the reference is not used.
            url = String.format(getUrlFormat(), configuration.getExperienceConfiguration().getServerURL(),
                    splitReference[1], URLEncoder.encode(splitReference[2], "UTF-8"));
        }

        NetworkConnectorBuilder connectionBuilder = new NetworkConnectorBuilder(url);
        if (!configuration.getDevelopment().isDebugEnabled())
            connectionBuilder.enableCache(true);

        connectionBuilder.addRequestMethod(RequestMethods.GET);
        return connectionBuilder.buildConnection();
    }

    public void setConfiguration(BBConfiguration configuration) {
        this.configuration = configuration;
    }

    abstract String getUrlFormat();

}
