/*
 * Same as the service id format, but under contentstream rather than contentstream-id; the encoded
 * reference id becomes the last path segment.
 */
package com.galdalor.android.core.networking.content;

@Deprecated
public class ServiceContentStreamLookup extends AbstractContentReferenceConnector
{
    @Override
    String getUrlFormat() {
        return new StringBuilder().append("%s/api/")
                .append(configuration.getExperienceConfiguration().getServiceNames().getContent())
                .append("/api/contentstream/%s/%s")
                .toString();
    }
}
