/*
 * Completes an OAuth authorization-code flow with the AppAuth library. The constructor parses the
 * authorization redirect URI into an AuthorizationResponse and prepares the token request from it.
 * exchangeToken sends that request, adding the client secret only when one is configured. Results
 * come back through TokenCallback, which turns a missing response into a readable failure reason
 * for the listener.
 */
package com.galdalor.android.identity;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.galdalor.android.Backbase;
import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.identity.client.BBIdentityAuthClient;
import com.galdalor.android.identity.fido.challenge.authentication.ConnectionBuilderFactory;

import java.util.Objects;

import net.openid.appauth.AppAuthConfiguration;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.ClientSecretPost;
import net.openid.appauth.TokenRequest;
import net.openid.appauth.TokenResponse;

public class TokenExchangeHandler {

    public static final int DEFAULT_ERROR_CODE = 0;
    private final Context context;
    private final TokenRequest tokenRequest;

    public TokenExchangeHandler(final Context context, final AuthorizationRequest authorizationRequest, final Uri error) {
        this.context = context;
        // The Uri is parsed with fromUri, so it has to be the redirect carrying the authorization
        // response parameters. The token request is built once here and reused by every
        // exchangeToken call.
        AuthorizationResponse authorizationResponse = buildAuthResponse(authorizationRequest, error);
        tokenRequest = authorizationResponse.createTokenExchangeRequest();
    }

    private AuthorizationResponse buildAuthResponse(final AuthorizationRequest authorizationRequest, final Uri error) {
        AuthorizationResponse authorizationResponse = new AuthorizationResponse.Builder(authorizationRequest)
                .fromUri(error)
                .build();
        return authorizationResponse;
    }

    public void exchangeToken(final TokenExchangeListener listener) {
        AppAuthConfiguration configuration = new AppAuthConfiguration.Builder()
                .setConnectionBuilder(ConnectionBuilderFactory.createConnectionBuilder())
                .setSkipIssuerHttpsCheck(Backbase.requireInstance().getConfiguration().getDevelopment().isDebugEnabled())
                .build();

        AuthorizationService authorizationService = new AuthorizationService(context, configuration);
        String clientSecret = ((BBIdentityAuthClient) Backbase.requireInstance().getAuthClient()).getClientSecret();

        // With no client secret, the request is sent without client authentication. Otherwise
        // ClientSecretPost puts the secret into the form body as client_secret.
        if (TextUtils.isEmpty(clientSecret)) {
            authorizationService.performTokenRequest(
                    tokenRequest,
                    new TokenCallback(listener));
        } else {
            ClientSecretPost clientSecretPost = new ClientSecretPost(clientSecret);
            authorizationService.performTokenRequest(
                    tokenRequest,
                    clientSecretPost,
                    new TokenCallback(listener));
        }
    }

    public interface TokenExchangeListener {
        /**
         * Invoked when the token request is completed successfully.
         *
         * @param response we pass the fetched tokenResponse.
         */
        void onExchangeSucceeded(final TokenResponse response);

        /**
         * Invoked when the token request failed.
         *
         * @param error we get the string representation for the reason if known otherwise it will be "Unknown"
         */
        void onExchangeFailed(final String error);
    }

    static class TokenCallback implements AuthorizationService.TokenResponseCallback {

        private final TokenExchangeListener listener;

        public TokenCallback(final TokenExchangeListener listener) {
            this.listener = listener;
        }

        @Override
        public void onTokenRequestCompleted(
                final TokenResponse response, final AuthorizationException ex) {
            // requireNonNull makes a callback built with a null listener fail at once instead of
            // at the listener call.
            TokenExchangeListener listener = Objects.requireNonNull(this.listener);

            if (response != null) {
                listener.onExchangeSucceeded(response);
            } else {
                // The reason is "Unknown" when there is no exception or its description is empty.
                // It is "Invalid ID Token (cause message)" when that description has a cause with
                // a message. Otherwise it is the description itself.
                String reason = "Unknown";
                String error = ex != null ? ex.errorDescription : "";
                if ("Invalid ID Token".equals(error) && ex.getCause() != null && ex.getCause().getMessage() != null) {
                    reason = String.format("%s (%s)", ex.errorDescription, ex.getCause().getMessage());
                } else if (!TextUtils.isEmpty(error)) {
                    reason = error;
                }

                // The listener receives the prefixed text, such as "Token request failed. Reason:
                // Unknown", and the same text is logged.
                reason = String.format("Token request failed. Reason: %s", reason);
                int errorCode = DEFAULT_ERROR_CODE;
                BBLogger.error("c", reason);

                listener.onExchangeFailed(reason);
            }
        }
    }
}
