/*
 * Handles error responses whose auth header carries error="invalid_token" by asking the OAuth2
 * client to refresh the access token with the stored extra headers and scope. The listener it
 * builds then writes the new Authorization token into the original request's headers and resends
 * that request on a ServerRequestWorker. The ErrorResponseListener gets requestDidSucceed with the
 * retry's response, or requestDidFail if the retry returns an error or the refresh itself fails.
 */
package com.galdalor.android.core.networking.auth;

import com.galdalor.android.clients.auth.AuthHeadersUtils;
import com.galdalor.android.clients.auth.oauth2.OAuth2AuthClient;
import com.galdalor.android.clients.auth.oauth2.OAuth2AuthClientListener;
import com.galdalor.android.core.networking.error.ErrorResponseListener;
import com.galdalor.android.core.networking.error.ErrorResponseResolver;
import com.galdalor.android.utils.net.NetworkConnectorBuilder;
import com.galdalor.android.utils.net.ServerRequestWorker;
import com.galdalor.android.utils.net.request.Request;
import com.galdalor.android.utils.net.request.RequestListener;
import com.galdalor.android.utils.net.response.Response;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Resolver checks the auth header for error "invalid_token"
 * and attempts to refresh the expired access token.
 */
public class BBOAuth2InvalidAccessTokenResolver implements ErrorResponseResolver {

    private static final String AUTHORIZATION = "Authorization";

    protected OAuth2AuthClient oAuth2AuthClient;
    /**
     * The extra headers and scope are passed unchanged to every refreshAccessToken call.
     */
    private Map<String, String> additionalHeaders;
    private String scope;

    public BBOAuth2InvalidAccessTokenResolver(OAuth2AuthClient oAuth2AuthClient, Map<String, String> additionalHeaders, String scope) {
        super();
        this.oAuth2AuthClient = oAuth2AuthClient;
        this.additionalHeaders = additionalHeaders;
        this.scope = scope;
    }


    @Override
    public boolean canHandleResponse(Response response, Request request) {
        // Matching is done by AuthHeadersUtils on the response alone; the request argument is not
        // consulted.
        return AuthHeadersUtils.getAuthHeader("error=\"invalid_token\"", response) != null;
    }


    public OAuth2AuthClientListener getOAuth2AuthClientListener(final Request request, final ErrorResponseListener listener) {
        return new OAuth2AuthClientListener() {
            @Override
            public void oAuth2AuthClientAccessTokenRefreshed(Map<String, List<String>> cookies) {

                // The token goes into the map returned by request.getHeaders(), and the retry is
                // then built from that same request object.
                Map<String, String> headers = request.getHeaders();
                String token = oAuth2AuthClient.getAuthTokens().get(AUTHORIZATION);
                // Throws NullPointerException when the refreshed tokens lack an Authorization
                // entry, before any retry is sent.
                Objects.requireNonNull(token);
                headers.put(AUTHORIZATION, token);
                RequestListener requestListener = new RequestListener() {
                    @Override
                    public void onRequestDone(Object obj) {
                        // Any error response on the retry counts as failure; no further resolver
                        // pass happens here.
                        Response response = (Response) obj;
                        if (response.isErrorResponse()) {
                            listener.requestDidFail();
                        } else {
                            listener.requestDidSucceed(response);
                        }
                    }
                };
                // The retry runs on a newly started worker, and this callback returns without
                // waiting for it.
                ServerRequestWorker worker = new ServerRequestWorker(new NetworkConnectorBuilder(request).buildConnection(), requestListener);
                worker.start();

            }

            @Override
            public void oAuth2AuthClientAccessTokenRefreshFailed(Response response) {
                listener.requestDidFail();
            }

            // Invalidation triggers nothing here, so the listener receives no call in that case.
            @Override
            public void oAuth2AuthClientTokenInvalidated() {

            }
        };

    }


    @Override
    public void handleResponse(Response response, Request request, ErrorResponseListener listener) {
        // The original request is retried once the access token has been refreshed.
        oAuth2AuthClient.refreshAccessToken(getOAuth2AuthClientListener(request, listener), additionalHeaders, scope);
    }

}
