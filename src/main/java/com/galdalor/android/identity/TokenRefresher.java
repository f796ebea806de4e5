/*
 * Refreshes the access token through the identity auth client and reports the result to a
 * callback, passing back the URI given to refreshToken so the caller knows which request the
 * refresh was for. Each refresh creates its own AccessTokenRefreshListener, which holds that URI.
 */
package com.galdalor.android.identity;

import android.net.Uri;

import com.galdalor.android.Backbase;
import com.galdalor.android.clients.auth.oauth2.OAuth2AuthClientListener;
import com.galdalor.android.identity.client.BBIdentityAuthClient;
import com.galdalor.android.utils.net.response.Response;

import java.util.List;
import java.util.Map;

public class TokenRefresher {

    public interface TokenRefreshCallback {

        void onTokenRefresh(Uri uri);
        void onTokenRefreshFailed(Response response);
    }

    private final TokenRefreshCallback callback;

    public TokenRefresher(TokenRefreshCallback callback) {

        this.callback = callback;
    }

    public void refreshToken(Uri uri) {

        Backbase backbase = Backbase.getInstance();
        // Without a Backbase instance the callback fails at once with code 21000; otherwise the
        // auth client must be a BBIdentityAuthClient, or the cast throws ClassCastException.
        if (backbase != null) {

            BBIdentityAuthClient client = (BBIdentityAuthClient) backbase.getAuthClient();
            client.refreshAccessToken(new AccessTokenRefreshListener(uri), null, null);
        }
        else {

            callback.onTokenRefreshFailed(new Response(21000, "Unable to refresh access token"));
        }
    }

    /**
     * The class is non-static so it can reach the callback of the enclosing refresher.
     */
    class AccessTokenRefreshListener implements OAuth2AuthClientListener {

        private final Uri uri;

        AccessTokenRefreshListener(Uri uri) {
            this.uri = uri;
        }

        @Override
        public void oAuth2AuthClientAccessTokenRefreshed(Map<String, List<String>> extraHeaders) {
            // The extra headers are dropped; only the stored URI is passed on.
            callback.onTokenRefresh(uri);
        }

        @Override
        public void oAuth2AuthClientAccessTokenRefreshFailed(Response errorResponse) {
            callback.onTokenRefreshFailed(errorResponse);
        }

        @Override
        public void oAuth2AuthClientTokenInvalidated() {

        }
    }
}
