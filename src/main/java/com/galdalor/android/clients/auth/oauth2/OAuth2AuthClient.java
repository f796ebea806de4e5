package com.galdalor.android.clients.auth.oauth2;

import com.galdalor.android.clients.auth.AuthClient;

import java.util.Map;

/**
 * Adds token storage and refresh on top of the base auth client.
 */
public interface OAuth2AuthClient extends AuthClient {

    /**
     * Use this call to check the OAuth2 tokens available
     * @return the kind of token that is stored, or NONE
     */
    OAuth2TokenType isTokenStored();

    /**
     * If there is a refresh token available OAuth client will use it to generate a new access token
     * @param oAuth2AuthClientListener  Listener to react upon result
     * @param headers List of headers to be added to the http request
     * @param scope OAuth2 scope, can be null
     */
    void refreshAccessToken(OAuth2AuthClientListener oAuth2AuthClientListener, Map<String, String> headers, String scope);

    /**
     * Delete any OAuth2 stored tokens, both access and refresh
     * @param listener Listener to react upon result
     */
    void invalidateTokens(OAuth2AuthClientListener listener);
}
