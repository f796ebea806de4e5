/*
 * Builds the atom format at call time, inserting the configured content service name after /api/;
 * the base class fills the remaining placeholders.
 */
package com.galdalor.android.core.networking.content;

@Deprecated
public class ServiceAtomContentConnection extends AbstractContentReferenceConnector
{
    @Override
    String getUrlFormat() {
        return new StringBuilder().append("%s/api/")
                .append(configuration.getExperienceConfiguration().getServiceNames().getContent())
                .append("/atom/%s/content?id=%s")
                .toString();
    }
}
