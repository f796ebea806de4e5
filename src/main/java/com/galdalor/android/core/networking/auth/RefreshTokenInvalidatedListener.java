/*
 * OAuth2 client callback for a rejected refresh token. It acts only on token invalidation: it ends
 * the session through the resolver's OAuth2 client, then reports the original request as failed.
 */
package com.galdalor.android.core.networking.auth;

import com.galdalor.android.clients.auth.AuthClientListener;
import com.galdalor.android.clients.auth.oauth2.OAuth2AuthClientListener;
import com.galdalor.android.core.networking.error.ErrorResponseListener;
import com.galdalor.android.modules.SessionState;
import com.galdalor.android.utils.net.response.Response;

import java.util.List;
import java.util.Map;

class RefreshTokenInvalidatedListener implements OAuth2AuthClientListener {

    final BBOAuth2InvalidRefreshTokenResolver resolver;

    final ErrorResponseListener listener;

    RefreshTokenInvalidatedListener(BBOAuth2InvalidRefreshTokenResolver resolver, ErrorResponseListener listener) {
        this.resolver = resolver;
        this.listener = listener;
    }

    /**
     * Refresh callbacks do nothing; this listener is handed to invalidateTokens.
     */
    @Override
    public void oAuth2AuthClientAccessTokenRefreshed(Map<String, List<String>> cookies) {

    }

    @Override
    public void oAuth2AuthClientAccessTokenRefreshFailed(Response response) {

    }

    @Override
    public void oAuth2AuthClientTokenInvalidated() {
        // endSession receives null as its first argument. Whichever checkSessionState overload
        // fires, the request is reported as failed whatever state is passed.
        resolver.oAuth2AuthClient.endSession(null, new AuthClientListener() {
            @Override
            public void checkSessionState(SessionState state) {
                listener.requestDidFail();
            }

            @Override
            public void checkSessionState(SessionState state, Response response) {
                listener.requestDidFail();
            }
        });
    }
}
