/*
 * Service-prefixed repository URL: server URL, /api/, the content service name, then
 * /bbp/repositories/ with the repository unencoded and the path URL-encoded as the path query
 * parameter, so "/a b" is sent as "%2Fa+b".
 */
package com.galdalor.android.core.networking.content;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

@Deprecated
public class ServiceRepositoryPathConnection extends AbstractContentPathConnector
{
    @Override
    String buildUrl(String path, String repository) throws UnsupportedEncodingException {
        return String.format("%s/api/%s/bbp/repositories/%s?path=%s",
                configuration.getExperienceConfiguration().getServerURL(),
                configuration.getExperienceConfiguration().getServiceNames().getContent(),
                repository, URLEncoder.encode(path, "UTF-8"));
    }
}
