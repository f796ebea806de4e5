/*
 * Prefixes the content-stream URL with /api/ and the configured content service name; repository
 * and unencoded path are concatenated, so repo "docs" and path "/a" end in "contentstream/docs/a".
 */
package com.galdalor.android.core.networking.content;

import java.io.UnsupportedEncodingException;

@Deprecated
public class ServiceContentStreamConnection extends AbstractContentPathConnector
{
    @Override
    String buildUrl(String path, String repository) throws UnsupportedEncodingException {
        return String.format("%s/api/%s/api/contentstream/%s%s", configuration.getExperienceConfiguration().getServerURL(),
                        configuration.getExperienceConfiguration().getServiceNames().getContent(),
                        repository, path);
    }
}
