package com.galdalor.android.configurations;

/**
 * The block defining OAuth2 configuration settings for external OAuth providers.
 */
public class BBOAuth2Configuration {

    public String clientId;

    /**
     * Only the scheme, host and port of this URL are added to the allowed domains.
     */
    public String tokenEndpoint;

    /**
     * Customer clientId.
     *
     * @return customer clientId.
     */
    public String getClientId() {
        return clientId;
    }

    /**
     * OAuth2 token url.
     *
     * @return OAuth2 token url.
     */
    public String getTokenEndpoint() {
        return tokenEndpoint;
    }
}
