/*
 * Turns a relationship string of two colon-separated parts into the service relationship URL,
 * keeping only the URL-encoded second part.
 */
package com.galdalor.android.core.networking.content;

import com.galdalor.android.core.utils.BBLogger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

@Deprecated
public class ServiceRelationshipConnection extends AbstractContentRelationshipConnector
{
    @Override
    String buildUrl(String relationship) throws UnsupportedEncodingException {
        String[] splitRelation = relationship.split(":");
        // For example, "rel:item 1" splits into two parts and yields
        // ".../contentstream-relationship/item+1". Any other part count logs an error and returns
        // an empty URL, which the base class still passes to the builder.
        if (splitRelation.length != 2)
        {
            BBLogger.error("i", new StringBuilder().append("Following relationship for content is invalid: ").append(relationship).toString());
            return "";
        }

        return String.format("%s/api/%s/api/contentstream-relationship/%s",
                configuration.getExperienceConfiguration().getServerURL(),
                configuration.getExperienceConfiguration().getServiceNames().getContent(),
                URLEncoder.encode(splitRelation[1], "UTF-8"));
    }
}
