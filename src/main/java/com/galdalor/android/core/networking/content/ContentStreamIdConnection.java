/*
 * Format putting the repository and the encoded id as two path segments after contentstream-id.
 */
package com.galdalor.android.core.networking.content;

@Deprecated
public class ContentStreamIdConnection extends AbstractContentReferenceConnector
{
    @Override
    String getUrlFormat() {
        return "%s/content/api/contentstream-id/%s/%s";
    }
}
