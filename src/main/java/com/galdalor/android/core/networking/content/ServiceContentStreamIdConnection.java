/*
 * Builds the id format under /api/ and the configured content service name; the base class then
 * fills in the server URL, repository and encoded id.
 */
package com.galdalor.android.core.networking.content;

@Deprecated
public class ServiceContentStreamIdConnection extends AbstractContentReferenceConnector
{
    @Override
    String getUrlFormat() {
        return new StringBuilder().append("%s/api/")
                .append(configuration.getExperienceConfiguration().getServiceNames().getContent())
                .append("/api/contentstream-id/%s/%s")
                .toString();
    }
}
