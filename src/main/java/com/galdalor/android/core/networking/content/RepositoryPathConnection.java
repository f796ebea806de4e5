/*
 * The path is URL-encoded into the path query parameter, so "/a b" becomes "%2Fa+b"; the
 * repository is inserted unencoded.
 */
package com.galdalor.android.core.networking.content;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

@Deprecated
public class RepositoryPathConnection extends AbstractContentPathConnector
{
    @Override
    String buildUrl(String path, String repository) throws UnsupportedEncodingException {
        return String.format("%s/content/bbp/repositories/%s?path=%s", configuration.getExperienceConfiguration().getServerURL(), repository, URLEncoder.encode(path, "UTF-8"));
    }
}
