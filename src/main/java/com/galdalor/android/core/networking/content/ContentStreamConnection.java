/*
 * Appends the path unencoded straight after the repository, so repo "docs" and path "/a/b" give
 * ".../contentstream/docs/a/b".
 */
package com.galdalor.android.core.networking.content;

import java.io.UnsupportedEncodingException;

@Deprecated
public class ContentStreamConnection extends AbstractContentPathConnector
{
    @Override
    String buildUrl(String path, String repository) throws UnsupportedEncodingException {
        return String.format("%s/content/api/contentstream/%s%s", configuration.getExperienceConfiguration().getServerURL(), repository, path);
    }

}
