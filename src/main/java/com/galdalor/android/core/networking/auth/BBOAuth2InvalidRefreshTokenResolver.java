package com.galdalor.android.core.networking.auth;

import com.galdalor.android.clients.auth.oauth2.OAuth2AuthClient;
import com.galdalor.android.core.networking.error.ErrorResponseListener;
import com.galdalor.android.core.networking.error.ErrorResponseResolver;
import com.galdalor.android.utils.net.request.Request;
import com.galdalor.android.utils.net.response.Response;

/**
 * This resolver doesn't refresh anything; when the refresh token is rejected as an invalid grant
 * it invalidates the tokens and ends the session.
 */
public class BBOAuth2InvalidRefreshTokenResolver implements ErrorResponseResolver {

    private static final String ERROR_MESSAGE_INVALID_REFRESH_TOKEN = "invalid_grant";

    OAuth2AuthClient oAuth2AuthClient;

    public BBOAuth2InvalidRefreshTokenResolver(OAuth2AuthClient oAuth2AuthClient) {
        super();
        this.oAuth2AuthClient = oAuth2AuthClient;
    }

    @Override
    public boolean canHandleResponse(Response response, Request request) {
        // A missing response or request never matches.
        if (response != null && request != null) {

            RefreshError refreshError = response.getResponse(RefreshError.class);
            String body = request.getBody();

            // Matches only a refresh-token grant rejected as invalid_grant. An invalid_grant on
            // any other grant type, such as a password login, is not handled here.
            return (refreshError != null &&
                    body != null &&
                    ERROR_MESSAGE_INVALID_REFRESH_TOKEN.equals(refreshError.getError()) &&
                    body.contains("grant_type=refresh_token"));
        }
        return false;
    }

    @Override
    public void handleResponse(final Response response, Request request, ErrorResponseListener listener) {
        // Once the tokens are invalidated the session is ended and the request is reported as failed.
        oAuth2AuthClient.invalidateTokens(new RefreshTokenInvalidatedListener(this, listener));
    }

}
