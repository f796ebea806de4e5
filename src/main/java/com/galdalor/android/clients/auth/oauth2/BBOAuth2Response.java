/*
 * Holds the fields of the token endpoint's JSON reply. Gson fills them through the SerializedName
 * keys, and storeTokenResponse reads them to build the Authorization header, choose which token to
 * persist and compute the expiry.
 */
package com.galdalor.android.clients.auth.oauth2;

import com.google.gson.annotations.SerializedName;

public final class BBOAuth2Response {

    @SerializedName(value = "access_token")
    private String accessToken;

    /**
     * The value is in seconds. When the reply has no expires_in field it stays 0, which
     * storeTokenResponse treats as one year.
     */
    @SerializedName(value = "expires_in")
    private long expiresIn;

    @SerializedName(value = "refresh_token")
    private String refreshToken;

    @SerializedName(value = "token_type")
    private String tokenType;

    public final String getAccessToken() {
        return accessToken;
    }

    public final long getExpiresIn() {
        return expiresIn;
    }

    public final String getRefreshToken() {
        return refreshToken;
    }

    public final String getTokenType() {
        return tokenType;
    }

    public final void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public final void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }

    public final void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public final void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }
}
