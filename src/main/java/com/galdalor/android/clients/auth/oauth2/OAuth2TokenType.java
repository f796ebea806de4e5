package com.galdalor.android.clients.auth.oauth2;

/**
 * Which OAuth2 token a request needs.
 */
public enum OAuth2TokenType {
    ACCESS_TOKEN,
    REFRESH_TOKEN,
    /**
     * NONE: the request needs no OAuth2 token.
     */
    NONE
}
