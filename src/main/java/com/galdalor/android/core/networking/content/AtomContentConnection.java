/*
 * Atom URL format: server URL, repository, then the encoded id as the id query parameter.
 */
package com.galdalor.android.core.networking.content;

@Deprecated
public class AtomContentConnection extends AbstractContentReferenceConnector
{
    @Override
    String getUrlFormat() {
        return "%s/content/atom/%s/content?id=%s";
    }
}
