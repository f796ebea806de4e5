/*
 * Runs an OAuth authorization-code flow in stages. A start method stores the listener (and
 * optionally a session) and fetches the discovery configuration. onConfigurationFetched then
 * builds and sends the authorization request. handleResponse inspects the server's reply, and a
 * usable 302 redirect triggers a token exchange whose result returns through onExchangeSucceeded
 * or onExchangeFailed. Every outcome goes to the listener first and then to the optional
 * resultCallback. The listener, session and authRequestSender are filled in as the flow advances,
 * so handleResponse relies on onConfigurationFetched having run.
 */
package com.galdalor.android.identity.reauth.appauth;

import android.content.Context;
import android.net.Uri;

import com.galdalor.android.identity.AppAuthConfig;
import com.galdalor.android.identity.PasscodeAuthenticatorExtras;
import com.galdalor.android.identity.ResultCodes;
import com.galdalor.android.identity.TokenExchangeHandler;
import com.galdalor.android.identity.fido.challenge.authentication.AuthenticationResponseUtils;
import com.galdalor.android.utils.net.response.Response;
import com.google.gson.Gson;

import java.util.Objects;

import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.TokenResponse;

public class BBAppAuthOAuthService implements OAuthConfigFetcher.ConfigFetchListener,
        AuthRequestSender.AuthRequestCallback, TokenExchangeHandler.TokenExchangeListener {
    private final AppAuthConfig authRequest;
    private final ResultCodes clientConfig;
    /**
     * Set only by the start methods. Any reporting method called before one of them throws
     * NullPointerException on this field.
     */
    private OAuthServiceListener listener;
    /**
     * Optional second receiver; every reporting path checks it for null before use.
     */
    private OAuthResultCallback resultCallback;
    /**
     * Created in onConfigurationFetched. handleResponse reads its request for the token exchange,
     * so a redirect must not be handled before that call.
     */
    private AuthRequestSender authRequestSender = null;
    private final Context context;
    /**
     * Null in listener mode; when non-null it enables the required-action short-circuit in
     * handleResponse.
     */
    private PasscodeAuthenticatorExtras session;

    public interface OAuthServiceListener {
        void onOAuthServiceFailed(Response response);
        void onOAuthServiceSuccessful(Response response);
    }

    public BBAppAuthOAuthService(Context context, AppAuthConfig authRequest, ResultCodes clientConfig) {
        this.context = context;
        this.authRequest = authRequest;
        this.clientConfig = clientConfig;
    }

    public void setResultCallback(OAuthResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    /**
     * With a session, required-action responses fail at once; otherwise only a 302 redirect can
     * lead to a token exchange.
     */
    public void handleResponse(Response response) {
        if (session != null) {
            // A required-action response is reported unchanged as a failure, and no redirect
            // checks are made.
            if (session.isRequiredActionResponse(response)) {
                listener.onOAuthServiceFailed(response);
                if (resultCallback != null) {
                    resultCallback.onFailure(response);
                }
                return;
            }
        }
        if (response.getResponseCode() == 302) { // The server redirects to the url with the code
            // in the query parameters.
            String locationHeader = AuthenticationResponseUtils.getLocationHeader(response);
            if (locationHeader != null) {
                // If the url contains an authorization code or an error, start the token exchange call.
                if (locationHeader.contains("error=") || locationHeader.contains("code=")) {
                    // Throws NullPointerException before the exchange starts if the service was
                    // built without a context.
                    Objects.requireNonNull(context);
                    // The exchange pairs the request built for this flow with the redirect URI.
                    // The check above is a plain substring test, so a Location ending "?code=abc"
                    // and one ending "?error=access_denied" both reach this exchange. A Location
                    // with only "?state=x" instead fails with code 10001.
                    new TokenExchangeHandler(context, authRequestSender.getAuthRequest(), Uri.parse(locationHeader))
                            .exchangeToken(this);
                } else {
                    // If the url doesn't contain the authorization code, the flow fails.
                    Response responseFailure  = new Response(
                            10001, "The Location header doesn't have an authorization code");
                    listener.onOAuthServiceFailed(responseFailure);
                    if (resultCallback != null) {
                        resultCallback.onFailure(responseFailure);
                    }
                }
            } else {
                // If there's no 'Location' header, the flow fails.
                Response responseFailure = new Response(
                        10001, "The response doesn't have a Location header");
                listener.onOAuthServiceFailed(responseFailure);
                if (resultCallback != null) {
                    resultCallback.onFailure(responseFailure);
                }
            }
        } else {
            // In case the auth endpoint responds with code other than 302 it means the flow fails.
            listener.onOAuthServiceFailed(response);
            if (resultCallback != null) {
                resultCallback.onFailure(response);
            }
        }
    }

    /**
     * Keeps the session for the required-action check. Like startWithListener, it fetches the
     * discovery document anew through a fresh fetcher.
     */
    public void startWithSession(PasscodeAuthenticatorExtras session, OAuthServiceListener listener) {
        this.session = session;
        this.listener = listener;
        OAuthConfigFetcher oAuthConfigFetcher = new OAuthConfigFetcher();
        oAuthConfigFetcher.fetchConfiguration(this);
    }

    public void startWithListener(OAuthServiceListener listener){
        session = null;
        this.listener = listener;
        OAuthConfigFetcher oAuthConfigFetcher = new OAuthConfigFetcher();
        oAuthConfigFetcher.fetchConfiguration(this);
    }

    public void onConfigurationFetched(AuthorizationServiceConfiguration serviceConfig) {
        // The request code is the failure code, or 500 when no ResultCodes were given.
        int requestCode = clientConfig == null ? 500 : clientConfig.getFailureCode();
        authRequestSender = new AuthRequestSender(serviceConfig, authRequest, requestCode, session);
        authRequestSender.send(this);
    }

    /**
     * Passes the given response through unchanged. notifyError instead wraps a bare reason in a
     * Response with code 3000, the same code onExchangeFailed uses.
     */
    public void notifyFailure(Response response) {
        listener.onOAuthServiceFailed(response);
        if (resultCallback != null) {
            resultCallback.onFailure(response);
        }
    }

    @Override
    public void onExchangeSucceeded(TokenResponse tokenResponse) {
        // The listener gets a synthetic Response and not the tokens. Its code is the success code,
        // or 200 without ResultCodes, and its body is the Gson JSON
        // {"confirmationStatus":"confirmed"} encoded in the platform default charset. Only
        // resultCallback receives the raw TokenResponse.
        Response response = new Response();
        if (clientConfig == null) {
            response.setResponseCode(200);
        } else {
            response.setResponseCode(clientConfig.getSuccessCode());
        }
        response.setByteResponse(new Gson().toJson(new SuccessConfirmation("confirmed")).getBytes());
        listener.onOAuthServiceSuccessful(response);
        if (resultCallback != null) {
            resultCallback.onSuccess(tokenResponse);
        }
    }

    public void notifyError(String reason) {
        Response responseFailure = new Response(3000, reason);
        listener.onOAuthServiceFailed(responseFailure);
        if (resultCallback != null) {
            resultCallback.onFailure(responseFailure);
        }
    }

    @Override
    public void onExchangeFailed(String reason) {
        Response responseFailure = new Response(3000, reason);
        listener.onOAuthServiceFailed(responseFailure);
        if (resultCallback != null) {
            resultCallback.onFailure(responseFailure);
        }
    }

    /**
     * The public field is what Gson serializes; the public no-arg constructor lets Gson create
     * instances when reading such a body back.
     */
    public static class SuccessConfirmation{
        public String confirmationStatus;
        SuccessConfirmation(String message){
            this.confirmationStatus = message;
        }

        public SuccessConfirmation() {
        }
    }

    /**
     * Optional channel set through setResultCallback; on success it gets the TokenResponse itself,
     * on failure the same Response the listener got.
     */
    public interface OAuthResultCallback {
        void onSuccess(TokenResponse tokenResponse);
        void onFailure(Response response);
    }
}
