/*
 * The constructor reads the client id and application key from the identity configuration, builds
 * the extra query parameters, and then builds the AppAuth authorization request from them. send
 * turns that request into a URI and starts a ServerRequestWorker that issues it. The result goes
 * to an OAuthResponseListener, which carries the caller's callback, the request code, the session
 * and the config's do-not-modify flag. getAuthRequest exposes the same request object, so the
 * token exchange can later be paired with it.
 */
package com.galdalor.android.identity.reauth.appauth;

import android.net.Uri;

import com.galdalor.android.Backbase;
import com.galdalor.android.configurations.BBIdentityConfiguration;
import com.galdalor.android.identity.AppAuthConfig;
import com.galdalor.android.identity.OAuthResponseListener;
import com.galdalor.android.identity.PasscodeAuthenticatorExtras;
import com.galdalor.android.utils.net.NetworkConnector;
import com.galdalor.android.utils.net.NetworkConnectorBuilder;
import com.galdalor.android.utils.net.ServerRequestWorker;
import com.galdalor.android.utils.net.request.RequestMethods;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.ResponseTypeValues;

/**
 * Builds one authorization-code request at construction and sends it as a GET, handing the
 * response to OAuthResponseListener.
 */
public class AuthRequestSender {
    private final AppAuthConfig authInfo;
    /**
     * Redirect URI put into every request this class builds.
     */
    private final Uri redirectUri = Uri.parse("imsdk://oauthredirect");
    private final AuthorizationServiceConfiguration serviceConfig;
    private final Map<String, String> additionalParameters;
    private final AuthorizationRequest authRequest;
    private final String clientId;
    private final String applicationKey;
    private final int requestCode;
    private final PasscodeAuthenticatorExtras session;
    public AuthRequestSender(AuthorizationServiceConfiguration serviceConfig,
                             AppAuthConfig info,
                             int requestCode,
                             PasscodeAuthenticatorExtras session) {
        this.serviceConfig = serviceConfig;
        this.authInfo = info;
        this.requestCode = requestCode;
        this.session = session;
        // Order matters here. clientId and applicationKey must be set before the two builders run,
        // because both read those fields, and additionalParameters must exist before
        // buildAuthRequest attaches it.
        BBIdentityConfiguration configuration = Backbase.getInstance().getConfiguration().getExperienceConfiguration().getIdentityConfig();
        this.clientId = configuration.getClientId();
        this.applicationKey = configuration.getApplicationKey();
        this.additionalParameters = buildAdditionalParameters();
        this.authRequest = buildAuthRequest();
    }

    private AuthorizationRequest buildAuthRequest() {
        AuthorizationRequest.Builder builder =
                new AuthorizationRequest.Builder(
                        serviceConfig,
                        clientId,
                        ResponseTypeValues.CODE,
                        redirectUri);
        // The login hint is optional and is only set when the config has one.
        if (authInfo.getLoginHint() != null) {
            builder.setLoginHint(new String(authInfo.getLoginHint()));
        }
        // The prompt is the enum name in lower case, for example PromptType.LOGIN becomes "login".
        // Locale.ROOT keeps that casing independent of the device locale. Scopes are always
        // "openid" plus the config's scope.
        return builder
                .setAdditionalParameters(additionalParameters)
                .setPrompt(authInfo.getPromptType().name().toLowerCase(Locale.ROOT))
                .setScopes("openid", authInfo.getScope())
                .build();
    }

    public AuthorizationRequest getAuthRequest() {
        return authRequest;
    }

    /**
     * device_id is added only when present. acr_values and application_key are always put, even
     * when null, since HashMap accepts null values.
     */
    Map<String, String> buildAdditionalParameters(){
        Map<String, String> parameters = new HashMap<>();
        if (authInfo.getDeviceId() != null) {
            parameters.put("device_id", authInfo.getDeviceId());
        }
        parameters.put("acr_values", authInfo.getAcrValues());
        parameters.put("application_key", applicationKey);
        return parameters;
    }

    /**
     * Issues the request as a GET carrying the config's headers. This method only starts the
     * worker; the response goes to the OAuthResponseListener built below.
     */
    public void send(AuthRequestCallback callback) {
        Uri authRequest = this.authRequest.toUri();
        NetworkConnectorBuilder networkConnectorBuilder = new NetworkConnectorBuilder(authRequest.toString());
        NetworkConnector networkConnector = networkConnectorBuilder
                .addRequestMethod(RequestMethods.GET)
                .addHeaders(authInfo.getHeaders())
                .buildConnection();
        ServerRequestWorker serverRequestWorker = new ServerRequestWorker(networkConnector,
                new OAuthResponseListener(callback, requestCode, session, authInfo.getDoNotModifyResponse()));
        serverRequestWorker.start();
    }

    public interface AuthRequestCallback {
    }
}
