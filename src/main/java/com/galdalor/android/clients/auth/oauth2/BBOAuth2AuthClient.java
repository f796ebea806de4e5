/*
 * Acts as an OAuth2 client: it posts Resource Owner Password Credentials and refresh-token grants
 * to a token endpoint, parses the JSON reply, and keeps the resulting Authorization header in
 * authTokens. Every constructor that succeeds runs configure, which creates the storage reference,
 * the token map and the Handler that the other methods rely on. Each request runs on a
 * ServerRequestWorker, and its listener passes a successful reply to storeTokenResponse. That
 * method persists a token, sets expiresAt and posts handler messages. handleMessage derives NONE
 * or VALID from expiresAt and tells the registered SessionListener only when that state differs
 * from previousSessionState.
 */
package com.galdalor.android.clients.auth.oauth2;

import android.os.Handler;
import android.os.Message;
import android.util.Base64;

import com.galdalor.android.Backbase;
import com.galdalor.android.clients.auth.AuthClient;
import com.galdalor.android.clients.auth.AuthClientListener;
import com.galdalor.android.clients.auth.AuthHeadersUtils;
import com.galdalor.android.clients.auth.PasswordAuthListener;
import com.galdalor.android.configurations.BBOAuth2Configuration;
import com.galdalor.android.core.errorhandling.EncryptionException;
import com.galdalor.android.core.errorhandling.ErrorCodes;
import com.galdalor.android.core.networking.error.ErrorResponseResolver;
import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.listeners.SessionListener;
import com.galdalor.android.modules.SessionState;
import com.galdalor.android.plugins.oauth2.OAuth2Web;
import com.galdalor.android.plugins.storage.StorageComponent;
import com.galdalor.android.plugins.storage.persistent.EncryptedStorage;
import com.galdalor.android.utils.net.NetworkConnector;
import com.galdalor.android.utils.net.NetworkConnectorBuilder;
import com.galdalor.android.utils.net.ServerRequestWorker;
import com.galdalor.android.utils.net.request.RequestListener;
import com.galdalor.android.utils.net.request.RequestMethods;
import com.galdalor.android.utils.net.response.Response;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * OAuth2 implementation of the {@link com.galdalor.android.clients.auth.AuthClient}. It supports GRANT Type: Resource Owner Password Credentials.
 */
public class BBOAuth2AuthClient implements AuthClient, OAuth2AuthClient, OAuth2ROPCGrant, Handler.Callback {

    /**
     * The Basic Authorization header and this Content-Type header are added by
     * getAuthNetworkConnector only when both clientId and clientSecret are non-null.
     */
    public static final String CONTENT_TYPE_HEADER_NAME = "Content-Type";
    public static final String APPLICATION_X_WWW_FORM_URLENCODED = "application/x-www-form-urlencoded";
    private static final String LOGTAG = BBOAuth2AuthClient.class.getSimpleName(); //$NON-NLS-1$
    /**
     * REFRESH_TOKEN is the grant_type value, while PARAM_REFRESH_TOKEN below is the form field
     * name that carries the token; both happen to be the same text.
     */
    protected static final String REFRESH_TOKEN = "refresh_token";
    protected static final String O_AUTH2_AUTHORIZATION_HEADER_NAME = "Authorization";
    protected static final String O_AUTH2_ACCESS_TOKEN_STORAGE_KEY = "bb.oauth2.client.access.token";
    protected static final String O_AUTH2_REFRESH_TOKEN_STORAGE_KEY = "bb.oauth2.client.refresh.token";
    /**
     * This is the only message code that handleMessage acts on; endSession, startSessionObserver
     * and storeTokenResponse all post it.
     */
    private static final int NOTIFY_OBSERVER = 1;
    /**
     * This is the Bundle key under which endSession attaches its error Response to the handler
     * message, so that handleMessage can forward it to the session listener.
     */
    private static final String ERROR_RESPONSE_KEY = "com.galdalor.android.clients.auth.oauth2.ERROR_RESPONSE";
    /**
     * The product 365*24*60*60 still fits in an int (31,536,000); the trailing 1000L makes the
     * final multiply a long, giving 31,536,000,000 ms. storeTokenResponse uses this when
     * expires_in is zero or absent.
     */
    private static final long MILLIS_IN_YEAR = 365 * 24 * 60 * 60 * 1000L;  //so much time in the future, we can assume the token is still valid
    protected static final String PARAM_REFRESH_TOKEN = "refresh_token";
    private static final String PARAM_USERNAME = "username";
    private static final String PARAM_PASSWORD = "password";
    private static final String PARAM_GRANT_TYPE = "grant_type";
    protected static final String PARAM_CLIENT_ID = "client_id";
    protected static final String PARAM_CLIENT_SECRET = "client_secret";
    /**
     * oAuth2 auth client configuration
     */
    public String clientId;
    /**
     * oAuth2 auth client configuration
     */
    public String clientSecret;
    /**
     * oAuth2 auth client configuration
     */
    public URL tokenEndpoint;
    /**
     * Holds the persisted access or refresh token; it is the storage component of the
     * EncryptedStorage plugin looked up in configure.
     */
    public StorageComponent encryptedStorageComponent;
    /**
     * Header map sent with authenticated calls. endSession and invalidateTokens remove these
     * headers from NetworkConnectorBuilder.Configurations and then swap in a new map, so a map
     * obtained earlier from getAuthTokens is no longer updated.
     */
    public Map<String, String> authTokens;
    /**
     * This is the last state reported to the session listener, and it starts at NONE. Because of
     * that, the first check on a client that was never authenticated triggers no callback.
     */
    SessionState previousSessionState = SessionState.NONE;
    private SessionListener sessionListener;
    private Handler handler;
    /**
     * Wall-clock expiry of the access token, in milliseconds. It stays zero until a token response
     * is stored, and endSession sets it back to zero, which makes every state check return NONE.
     */
    private long expiresAt;

    /**
     * Every constructor reaches this through configure or initFromConfiguration, so the framework
     * singleton must be initialised before a client is built.
     */
    private Backbase getBackbaseInstance() {
        Backbase backbase = Backbase.getInstance();
        if (backbase == null) {
            throw new IllegalStateException("Backbase framework wasn't initialized");
        }
        return backbase;
    }

    /**
     * Initializes the OAuth2 client based on the {@code BBOAuth2Configuration}
     *
     * @throws com.galdalor.android.clients.auth.oauth2.BBOAuth2AuthClient.InvalidOAuth2ConfigurationException OAuth2 configuration is invalid/malformed
     * @param clientSecret OAuth2 client secret, could be null
     */
    private void initFromConfiguration(String clientSecret) throws InvalidOAuth2ConfigurationException {
        // The endpoint and client id come from the experience configuration; only the secret is
        // supplied by the caller.
        BBOAuth2Configuration config = getBackbaseInstance()
                .getConfiguration().getExperienceConfiguration().getOAuth2Config();
        try {
            configure(new URL(config.getTokenEndpoint()), config.getClientId(), clientSecret);
        } catch (MalformedURLException e) {
            BBLogger.error(LOGTAG, e, "baseURL is not valid");
            // The URL error is logged and rethrown as the checked configuration exception, which
            // carries only the original message.
            throw new InvalidOAuth2ConfigurationException(e.getMessage());
        }
    }

    /**
     * Initializes the OAuth2 client based on the params
     *
     * @param tokenEndpoint oAuth2 configuration
     * @param clientId oAuth2 configuration
     * @param clientSecret oAuth2 configuration
     */
    private void configure(URL tokenEndpoint, String clientId, String clientSecret) {
        this.tokenEndpoint = tokenEndpoint;
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        // The chained call assumes the EncryptedStorage plugin is already registered.
        encryptedStorageComponent =
                getBackbaseInstance().<EncryptedStorage>getRegisteredPlugin(EncryptedStorage.class)
                        .getStorageComponent();
        authTokens = new HashMap<>();
        // A new OAuth2Web plugin is registered each time a client is configured.
        getBackbaseInstance().registerPlugin(new OAuth2Web());
        // Created through the overridable getHandler, so a subclass can supply its own Handler.
        handler = getHandler();
        // A persisted access token is restored into authTokens so a new client instance can reuse
        // it, but expiresAt stays zero, so session checks still report NONE until a token response
        // is stored. Only the token is persisted, so it gets the Bearer type back here.
        if (encryptedStorageComponent.getItem(O_AUTH2_ACCESS_TOKEN_STORAGE_KEY) != null) {
            authTokens.put(O_AUTH2_AUTHORIZATION_HEADER_NAME,
                    "Bearer " + encryptedStorageComponent.getItem(O_AUTH2_ACCESS_TOKEN_STORAGE_KEY));
        }
    }

    /**
     * Constructs an object that can do the /token endpoint call and can store all the received
     * tokens.
     *
     * @param tokenEndpoint The token endpoint (url) where the auth client will be used.
     * To be used when you call functions that requires no clientId.
     */
    public BBOAuth2AuthClient(URL tokenEndpoint) {
        // With a null id and secret, getAuthNetworkConnector never adds the Basic client header.
        configure(tokenEndpoint, null, null);
    }

    /**
     * Constructs an object that can do the /token endpoint call and can store all the received
     * tokens.
     *
     * @param tokenEndpoint The token endpoint (url) which will be used by the auth client.
     * @param clientId      The client id which will be given to the /token endpoint calls.
     * @param clientSecret  The client secret which will be given to the /token endpoint calls.
     *                      If no secret should be used then null should be passed as parameter
     *                      value.
     */
    public BBOAuth2AuthClient(URL tokenEndpoint, String clientId, String clientSecret) {
        configure(tokenEndpoint, clientId, clientSecret);
    }

    /**
     * Constructor that takes the token endpoint and client id from the OAuth2 configuration
     * and uses the given client secret.
     *
     * @param clientSecret OAuth2 client secret, could be null
     * @throws InvalidOAuth2ConfigurationException OAuth2 Configuration is wrong
     */
    public BBOAuth2AuthClient(String clientSecret) throws InvalidOAuth2ConfigurationException {
        initFromConfiguration(clientSecret);
    }

    /**
     * Constructor that takes the token endpoint and client id from the OAuth2 configuration.
     *
     * @throws InvalidOAuth2ConfigurationException OAuth2 Configuration is wrong
     */
    public BBOAuth2AuthClient() throws InvalidOAuth2ConfigurationException {  // default constructor
        initFromConfiguration(null);
    }

    @Override
    public void authenticate(char[] username, char[] password, Map<String, String> headers, Map<String, String> extraParams, final PasswordAuthListener listener, final String... scopes) {
        // The form parameters for the password grant use the literal value "password" as the
        // grant_type.
        Map<String, String> params = new HashMap<>();
        params.put(PARAM_GRANT_TYPE, PARAM_PASSWORD);
        // The char arrays are copied into Strings for the request; the arrays themselves are not
        // cleared here.
        params.put(PARAM_USERNAME, new String(username));
        params.put(PARAM_PASSWORD, new String(password));


        // The reserved keys are removed from the caller's own map before merging, so extra
        // parameters can never override the grant type or credentials. For example, an extra
        // "username" entry is dropped, while "scope" passes through.
        if (extraParams != null && !extraParams.isEmpty()) {
            extraParams.remove(PARAM_PASSWORD);
            extraParams.remove(PARAM_USERNAME);
            extraParams.remove(PARAM_GRANT_TYPE);
            for (Map.Entry<String, String> entry : extraParams.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
        }

        // The call is asynchronous; the outcome reaches the PasswordAuthListener through
        // getAuthRequestListener.
        getServerRequestWorker(getAuthNetworkConnector(params, headers), getAuthRequestListener(listener, scopes)).start();
    }

    @Override
    public void endSession(Response response, AuthClientListener listener) {

        // Resetting expiry to zero makes the next handleMessage compute NONE, so an observer that
        // last saw VALID is notified.
        expiresAt = 0;
        NetworkConnectorBuilder.Configurations.removeHeaders(authTokens);
        authTokens = new HashMap<>();
        // With no response, handleMessage builds its own "Session access token expired" error;
        // otherwise the given Response travels in the message Bundle and is reported as is.
        if (response == null) {
            handler.sendEmptyMessage(NOTIFY_OBSERVER);
        } else {
            Message message = Message.obtain();
            message.what = NOTIFY_OBSERVER;
            message.getData().putParcelable(ERROR_RESPONSE_KEY, response);
            handler.sendMessage(message);
        }
        // The caller's listener gets NONE synchronously, while the session observer is told later
        // on the handler's thread.
        listener.checkSessionState(SessionState.NONE, response);
        BBLogger.info(LOGTAG, "Session ended correctly");
    }

    @Override
    public void endSession(AuthClientListener listener) {
        endSession(null, listener);
    }

    @Override
    public Map<String, String> getAuthTokens() {
        // Returns the live map rather than a copy; endSession and invalidateTokens replace it.
        return authTokens;
    }

    @Override
    public void checkSessionValidity(AuthClientListener authClientListener) {

        // The comparison is strict, so at exactly expiresAt the session still counts as VALID. A
        // new client with expiresAt 0 always gets NONE with a SESSION_EXPIRED response.
        SessionState state = (System.currentTimeMillis()) > expiresAt ?
                SessionState.NONE : SessionState.VALID;

        authClientListener.checkSessionState(
                state,
                SessionState.NONE == state ? new Response("Session expired", ErrorCodes.SESSION_EXPIRED) : null);
    }

    @Override
    public void startSessionObserver(SessionListener sessionListener) {

        // Only one observer may be active at a time; endSessionObserver must be called before a
        // new one is registered.
        if (this.sessionListener != null) {
            BBLogger.error(LOGTAG, "There is already session listener running, please stop it first");
            throw new IllegalStateException("Session listener is already running");
        }

        this.sessionListener = sessionListener;
        // The delay is the time left until expiry. When the token has already expired it is
        // negative, and Android Handler treats a negative delay as zero, so the check runs at
        // once.
        long whenToCheck = expiresAt - System.currentTimeMillis();
        handler.sendEmptyMessageDelayed(NOTIFY_OBSERVER, whenToCheck);
    }

    @Override
    public void endSessionObserver() {
        sessionListener = null;
        // Passing null removes every pending message on this handler, including the delayed expiry
        // check posted by storeTokenResponse.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * The refresh token is read from encrypted storage; refreshAccessToken checks that it exists
     * before this is called. The scope field is sent only when it is non-empty.
     */
    protected Map<String, String> createRefreshParams(String scope) {
        Map<String, String> params = new HashMap<>();
        params.put(PARAM_GRANT_TYPE, REFRESH_TOKEN);
        params.put(PARAM_REFRESH_TOKEN, encryptedStorageComponent.getItem(O_AUTH2_REFRESH_TOKEN_STORAGE_KEY));
        if (scope != null && !scope.isEmpty()) {
            params.put("scope", scope);
        }
        return params;
    }

    /**
     * Handler(Callback) binds to the Looper of the current thread, so the client must be built on
     * a thread that has a Looper, and handleMessage runs on that thread.
     */
    protected Handler getHandler() {
        return new Handler(this);
    }

    /**
     * Builds a POST to the token endpoint carrying the given form parameters. The caller's headers
     * map is modified in place when client credentials are added.
     */
    public NetworkConnector getAuthNetworkConnector(Map<String, String> params, Map<String, String> headers) {
        NetworkConnectorBuilder builder = new NetworkConnectorBuilder(tokenEndpoint.toString());
        builder.addRequestMethod(RequestMethods.POST);
        builder.addParameters(params);
        builder.nullifyBody(true);
        if (clientId != null && clientSecret != null) {
            if(headers==null){
                headers = new HashMap<>();
            }
            // NO_WRAP keeps the Base64 output free of line breaks, which would break the header.
            // For example, id "app" and secret "s" encode "app:s" to "YXBwOnM=".
            headers.put(O_AUTH2_AUTHORIZATION_HEADER_NAME, "Basic " +
                    new String(Base64.encode((clientId + ":" + clientSecret)
                            .getBytes(), Base64.NO_WRAP)));
            headers.put(CONTENT_TYPE_HEADER_NAME, APPLICATION_X_WWW_FORM_URLENCODED);
        }
        builder.addHeaders(headers);
        return builder.buildConnection();
    }

    /**
     * A factory method that can be overridden, so a subclass can replace how requests are
     * executed.
     */
    public ServerRequestWorker getServerRequestWorker(NetworkConnector connector, RequestListener<Response> listener) {
        return new ServerRequestWorker(connector, listener);
    }

    @Override
    public boolean handleMessage(Message message) {
        // The state is recomputed from the clock on every message, so message timing matters only
        // through when it is delivered.
        SessionState state = (System.currentTimeMillis()) > expiresAt ?
                SessionState.NONE : SessionState.VALID;
        BBLogger.debug(LOGTAG, "Session state changed : " + previousSessionState + " --->>> " + state);

        if (message.what == NOTIFY_OBSERVER) {
            // Messages are ignored when no listener is registered or when the state is unchanged,
            // and previousSessionState moves only when a callback is made. For example, the
            // immediate message from storeTokenResponse turns NONE into VALID, and the delayed one
            // at expiry turns VALID into NONE.
            if (sessionListener != null && previousSessionState != state) {
                Response errorResponse = null;
                // peekData avoids creating an empty Bundle for the messages posted without data.
                if (message.peekData() != null) {
                    errorResponse = message.getData().getParcelable(ERROR_RESPONSE_KEY);
                }
                //if there is no reported error for session state change, report access token expired
                Response response = (errorResponse == null && state == SessionState.NONE)
                        ? new Response("Session access token expired", ErrorCodes.SESSION_EXPIRED)
                        : errorResponse;

                sessionListener.onSessionStateChange(state, response);
                previousSessionState = state;
            }
        }
        // Returning false lets Handler fall through to its own handleMessage.
        return false;
    }

    @Override
    public void invalidateTokens(OAuth2AuthClientListener listener) {
        // Both persisted tokens and the live header are removed before the listener is told.
        encryptedStorageComponent.removeItem(O_AUTH2_ACCESS_TOKEN_STORAGE_KEY);
        encryptedStorageComponent.removeItem(O_AUTH2_REFRESH_TOKEN_STORAGE_KEY);
        NetworkConnectorBuilder.Configurations.removeHeaders(authTokens);
        authTokens = new HashMap<>();
        listener.oAuth2AuthClientTokenInvalidated();
    }

    @Override
    public OAuth2TokenType isTokenStored() {
        // The access token takes priority: REFRESH_TOKEN is returned only when no access token is
        // stored.
        return encryptedStorageComponent.getItem(O_AUTH2_ACCESS_TOKEN_STORAGE_KEY) != null ?
                OAuth2TokenType.ACCESS_TOKEN : encryptedStorageComponent.getItem(
                O_AUTH2_REFRESH_TOKEN_STORAGE_KEY) != null ?
                OAuth2TokenType.REFRESH_TOKEN : OAuth2TokenType.NONE;
    }

    @Override
    public void refreshAccessToken(OAuth2AuthClientListener oAuth2AuthClientListener,
                                   Map<String, String> headers, String scope) {
        // Without a stored refresh token the call fails immediately with a 400 Response and makes
        // no network request.
        if (encryptedStorageComponent.getItem(O_AUTH2_REFRESH_TOKEN_STORAGE_KEY) == null) {
            oAuth2AuthClientListener.oAuth2AuthClientAccessTokenRefreshFailed(
                    new Response(HttpURLConnection.HTTP_BAD_REQUEST, "No refresh token was stored."));
            return;
        }
        getServerRequestWorker(getAuthNetworkConnector(createRefreshParams(scope), headers),
                getRefreshRequestListener(oAuth2AuthClientListener)).start();
    }

    public RequestListener<Response> getRefreshRequestListener(
            final OAuth2AuthClientListener authClientListener) {
        return new RequestListener<Response>() {
            @Override
            public void onRequestDone(final Response response) {
                if (!response.isErrorResponse()) {
                    try {
                        // The reply is parsed and stored first. If that fails, the listener gets
                        // the raw body decoded as UTF-8, with the original code and headers.
                        storeTokenResponse(response);
                    } catch (InvalidResponseException e) {
                        BBLogger.warning(LOGTAG, "Token refresh wasn't successful");
                        authClientListener.oAuth2AuthClientAccessTokenRefreshFailed(
                                new Response(
                                        "Invalid OAuth2 response: " + new String(
                                                response.getByteResponse(), StandardCharsets.UTF_8),
                                        response.getResponseCode(),
                                        response.getHeaders()));
                        return;
                    }
                    // On success the listener receives only the reply headers; the new
                    // Authorization value is already in authTokens.
                    authClientListener.oAuth2AuthClientAccessTokenRefreshed(
                            response.getHeaders());
                    BBLogger.info(LOGTAG, "Token refreshed successfully");
                } else {
                    BBLogger.warning(LOGTAG, "Token refresh wasn't successful");
                    authClientListener.oAuth2AuthClientAccessTokenRefreshFailed(
                            new Response(
                                    response.getErrorMessage(),
                                    response.getResponseCode(),
                                    response.getHeaders()));
                }
            }
        };
    }

    public void registerAuthErrorResolver(ErrorResponseResolver errorResponseResolver) {
        // Registers the resolver for HTTP 401 replies on the framework singleton;
        // unregisterAuthErrorResolver removes it by the same code.
        getBackbaseInstance().registerErrorResponseResolver(HttpURLConnection.HTTP_UNAUTHORIZED, errorResponseResolver);
    }

    public void unregisterAuthErrorResolver() {
        getBackbaseInstance().unregisterErrorResponseResolver(HttpURLConnection.HTTP_UNAUTHORIZED);
    }

    /**
     * This is an inner, non-static class, and only this package can construct it.
     */
    public final class InvalidOAuth2ConfigurationException extends Exception {
        InvalidOAuth2ConfigurationException(String detailMessage) {
            super(detailMessage);
        }
    }

    /**
     * This exception carries no message; it only signals internally that a token reply could not
     * be used.
     */
    static class InvalidResponseException extends Exception {
        private InvalidResponseException() {
        }
    }

    protected void handleAuthenticationError(PasswordAuthListener listener, Response response) {
        BBLogger.warning(LOGTAG, "Authorization wasn't successful");
        // The error is rebuilt from its message, code and headers, and the cause is carried over
        // when present.
        Response actualResponse =
                new Response(
                        response.getErrorMessage(),
                        response.getResponseCode(),
                        response.getHeaders());
        Response cause = response.getCause();
        if (cause != null) {
            actualResponse.setCause(cause);
        }
        listener.onAuthError(actualResponse);
    }

    protected void handleAuthenticationSuccess(PasswordAuthListener listener, Response response, String... scopes) {
        try {
            // If the reply cannot be stored, onAuthSuccess is never called and the raw body is
            // reported as an error.
            storeTokenResponse(response);
        } catch (InvalidResponseException e) {
            BBLogger.error(LOGTAG, "Invalid OAuth2 response");
            listener.onAuthError(new Response(
                    "Invalid OAuth2 response: " + new String(
                            response.getByteResponse(), StandardCharsets.UTF_8),
                    response.getResponseCode(),
                    response.getHeaders()));
            return;
        }
        // Runs only after the token reply has been stored, and receives the reply headers, the
        // live authTokens map and the requested scopes.
        AuthHeadersUtils.retrieveAuthTokens(
                response.getHeaders(), authTokens, scopes);
        listener.onAuthSuccess(response.getHeaders());
        BBLogger.info(LOGTAG, "Authorization processed successfully");
    }

    public RequestListener<Response> getAuthRequestListener(final PasswordAuthListener listener, final String... scopes) {
        return new RequestListener<Response>() {

            @Override
            public void onRequestDone(final Response response) {
                if (response.isErrorResponse()) {
                    handleAuthenticationError(listener, response);
                } else {
                    // When the listener reports that the reply needs further action, the tokens
                    // are not stored here and no success callback follows.
                    if (!listener.onAuthRequiresAction(response)) {
                        handleAuthenticationSuccess(listener, response, scopes);
                    }
                }
            }
        };
    }

    private void storeTokenResponse(final Response response) throws InvalidResponseException {
        String responseString = response.getStringResponse();
        // A null or empty body, or any parse failure (including JSON that is not an object), is
        // turned into InvalidResponseException.
        if (responseString == null || responseString.isEmpty()) {
            throw new InvalidResponseException();
        }
        final BBOAuth2Response oAuth2Response;
        try {
            JsonObject jsonObject = new JsonParser().parse(responseString).getAsJsonObject();
            oAuth2Response = new GsonBuilder().create().fromJson(jsonObject, BBOAuth2Response.class);
        } catch (Exception e) {
            throw new InvalidResponseException();
        }
        // The header is set only when both type and token are present; otherwise any previous
        // Authorization value is kept.
        if (oAuth2Response.getTokenType() != null && oAuth2Response.getAccessToken() != null) {
            authTokens.put(O_AUTH2_AUTHORIZATION_HEADER_NAME,
                    oAuth2Response.getTokenType() + " " + oAuth2Response.getAccessToken());
        }
        // Only one token is persisted. When a refresh token is returned, the access token is not
        // written to storage; otherwise the access token is. Encryption failures are only logged.
        if (oAuth2Response.getRefreshToken() != null) {
            try {
                encryptedStorageComponent.setItem(
                        O_AUTH2_REFRESH_TOKEN_STORAGE_KEY,
                        oAuth2Response.getRefreshToken());
            } catch (EncryptionException e) {
                BBLogger.error(LOGTAG, e.getLocalizedMessage());
            }
        } else {
            try {
                encryptedStorageComponent.setItem(
                        O_AUTH2_ACCESS_TOKEN_STORAGE_KEY,
                        oAuth2Response.getAccessToken());
            } catch (EncryptionException e) {
                BBLogger.error(LOGTAG, e.getLocalizedMessage());
            }
        }

        // expires_in is given in seconds, so 3600 becomes 3,600,000 ms. A zero or missing value
        // leaves the token valid for MILLIS_IN_YEAR.
        long validTime = oAuth2Response.getExpiresIn() * 1000;
        if (validTime > 0) {
            expiresAt = System.currentTimeMillis()
                    + validTime;
        } else {
            expiresAt = System.currentTimeMillis() + MILLIS_IN_YEAR;
        }
        // The immediate message reports VALID, and the delayed one fires at expiry. When validTime
        // is 0, the delayed message also fires at once, but with expiry a year away the state is
        // unchanged and no callback is made.
        handler.sendEmptyMessage(NOTIFY_OBSERVER);
        handler.sendEmptyMessageDelayed(NOTIFY_OBSERVER, validTime);
    }

    /**
     * Affects only later requests, and the Basic header is still added only when a client secret
     * is also set.
     */
    public void setClientId(String clientId) {
        this.clientId = clientId;
    }
}
