/*
 * Manages a server session for the app: it logs in with a username and password, checks and ends
 * the session, and watches session state. Network calls are built from the configured API-version
 * handlers and run on ServerRequestWorker. They are finished by LoginRequestListener,
 * LogoutRequestListener or SessionCheckRequestListener, which write back to this client's
 * authTokens and cookie storage. Local session state is VALID when the stored cookie for the
 * server URL yields a token from getXAuthToken, and NONE otherwise. The observer is a
 * self-rescheduling Handler loop that polls this state once a second and reports changes to a
 * single SessionListener.
 */
package com.galdalor.android.clients.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.galdalor.android.Backbase;
import com.galdalor.android.configurations.inner.BBConfigurationManager;
import com.galdalor.android.core.errorhandling.ErrorCodes;
import com.galdalor.android.core.networking.ApiVersionRegistry;
import com.galdalor.android.core.networking.login.AbstractLoginRequestBuilder;
import com.galdalor.android.core.networking.logout.LogoutRequest;
import com.galdalor.android.core.networking.status.StatusRequest;
import com.galdalor.android.core.session.BBCookieStorageManager;
import com.galdalor.android.core.session.CookieStorage;
import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.listeners.SessionListener;
import com.galdalor.android.modules.SessionState;
import com.galdalor.android.rendering.inner.web.impl.WebViewHolder;
import com.galdalor.android.utils.net.NetworkConnector;
import com.galdalor.android.utils.net.ServerRequestWorker;
import com.galdalor.android.utils.net.response.Response;

import java.util.Arrays;
import java.util.Map;

public class BBAuthClient implements PasswordAuthClient, Handler.Callback {

    final static String LOGTAG = "BBAuthClient";

    // by default it will check the valid session every second
    private static final int DELAY_MILLIS = 1000;

    /**
     * Message codes for the handler: START_TIMER runs one session check and reschedules itself,
     * while TERMINATE_TIMER stops the loop.
     */
    private static final int START_TIMER = 1;
    private static final int TERMINATE_TIMER = 0;

    private SessionListener sessionListener;

    private Handler handler;

    private Context context;

    /**
     * Last state seen by the observer loop. It starts at NONE, so the first tick reports only a
     * VALID session, and it is kept across stopping and restarting the observer.
     */
    private SessionState previousSessionState = SessionState.NONE;

    private CookieStorage bbCookieStorageManager;

    /**
     * Package-private so the login and logout listeners can replace and clear it. It is null until
     * a login succeeds and becomes null again after a successful logout.
     */
    Map<String, String> authTokens;

    public BBAuthClient(Context context,
                        CookieStorage bbCookieStorageManager) {
        this.context = context;
        this.bbCookieStorageManager = bbCookieStorageManager;
    }

    /**
     * @param username        to do authorization on server
     * @param password        to do authorization on server
     * @param headers         The list of headers that should be sent to the server
     * @param parameters      The list of additional parameters for the request
     * @param listener        listeners for success and error response
     * @param authTokensNames The name of the headers that should be retrieved from the login
     */
    @Override
    public void authenticate(final char[] username,
                             final char[] password,
                             final Map<String, String> headers,
                             final Map<String, String> parameters,
                             final PasswordAuthListener listener,
                             final String... authTokensNames) {
        String url = BBConfigurationManager.getConfiguration().getExperienceConfiguration().getServerURL();
        // Reads the cookie string for the configured server URL from the injected storage, then
        // extracts a token from it through the Backbase singleton's cookie manager.
        String jSessionToken = Backbase.getInstance().getBBCookieStorageManager().getJsessionIdToken(bbCookieStorageManager.getCookie(url));

        AbstractLoginRequestBuilder loginV2 = ApiVersionRegistry.getLoginHandlerV2(BBConfigurationManager.getConfiguration());
        // Without a v2 login builder for the configured version, the call only logs and returns,
        // and the listener is never called.
        if (loginV2 == null) {
            BBLogger.error(LOGTAG, "No Login Strategy for bbVersion " + BBConfigurationManager.getConfiguration().getExperienceConfiguration().getVersion());
            return;
        }

        NetworkConnector authenticateConnectionWorker = loginV2.createLoginConnection(username, password, parameters, jSessionToken, null, headers);

        // The result arrives later through LoginRequestListener, which stores the headers named in
        // authTokensNames as this client's auth tokens.
        LoginRequestListener loginRequestListener = new LoginRequestListener(this, authTokensNames, listener);
        ServerRequestWorker serverRequestWorker = new ServerRequestWorker(authenticateConnectionWorker, loginRequestListener);
        serverRequestWorker.start();

        // Overwrites every character of the caller's credential arrays with '0' right after the
        // request is started.
        Arrays.fill(username, '0');
        Arrays.fill(password, '0');
    }

    void clearWebSession() {
        // clears the cached web session
        new WebViewHolder(context).clearCache();
    }

    CookieStorage getCookieStorage() {
        return bbCookieStorageManager;
    }

    /**
     * Checks if there is session.
     *
     * @param listener a listener which have {@link AuthClientListener#checkSessionState(SessionState, Response)} method
     *                 which will tell the session state.
     */
    @Override
    public void checkSessionValidity(final AuthClientListener listener) {
        // When a status request exists, the server decides validity through
        // SessionCheckRequestListener. Otherwise the listener is answered at once from local
        // cookies with a null response.
        StatusRequest statusRequest = ApiVersionRegistry.getLoginHandler(BBConfigurationManager.getConfiguration());
        if (statusRequest != null) {
            NetworkConnector sessionCheckConnector = statusRequest.createConnection();
            SessionCheckRequestListener sessionCheckRequestListener = new SessionCheckRequestListener(this, listener);
            ServerRequestWorker serverRequestWorker = new ServerRequestWorker(sessionCheckConnector, sessionCheckRequestListener);
            serverRequestWorker.start();
        } else {
            listener.checkSessionState(getSessionState(), null);
        }
    }

    SessionState getSessionState() {
        String url = BBConfigurationManager.getConfiguration().getExperienceConfiguration().getServerURL();
        String cookies = bbCookieStorageManager.getCookie(url);
        // For example, no cookie string for the server URL, or one without the token, gives NONE.
        if (cookies != null && BBCookieStorageManager.getXAuthToken(cookies) != null) {
            return SessionState.VALID;
        } else {
            return SessionState.NONE;
        }
    }


    /**
     * Ends the session
     *
     * @param listener a listener notified when the session has ended
     */
    @Override
    public void endSession(AuthClientListener listener) {
        // Delegates with a null custom response, so the listener later receives null as the
        // response.
        endSession(null, listener);
    }

    @Override
    public void endSessionObserver() {
        // Clearing the listener first stops notifications from any tick that runs before the
        // terminate message is handled.
        sessionListener = null;
        if (handler != null)
            handler.sendEmptyMessage(TERMINATE_TIMER);
    }

    @Override
    public Map<String, String> getAuthTokens() {
        return authTokens;
    }

    protected Handler getHandler() {
        // Handler(Callback) binds to the calling thread's Looper, so startSessionObserver must run
        // on a thread that has one, such as the main thread.
        return new Handler(this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Each tick compares the cookie-derived state with the last one. For example, VALID then
        // NONE reports NONE with a SESSION_EXPIRED response, while NONE then VALID reports VALID
        // with a null response.
        if (msg.what == START_TIMER) {
            SessionState newSessionState = getSessionState();
            if (previousSessionState != newSessionState) {
                Response response = null;
                if(newSessionState == SessionState.NONE) {
                    response = new Response("Session access token expired", ErrorCodes.SESSION_EXPIRED);
                }
                if (sessionListener != null) {
                    sessionListener.onSessionStateChange(newSessionState, response);
                }
                previousSessionState = newSessionState;
            }
            // Reschedules itself every DELAY_MILLIS, so the check repeats until a TERMINATE_TIMER
            // message is handled.
            handler.sendEmptyMessageDelayed(START_TIMER, DELAY_MILLIS);
        } else {
            // Removing all pending messages and nulling handler ends the loop and lets a later
            // startSessionObserver create a fresh handler.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        // Returning false lets Handler.handleMessage also run after this callback.
        return false;
    }

    @Override
    public void startSessionObserver(SessionListener sessionListener) {
        // Only one listener may run at a time, and the check uses the listener field, so
        // endSessionObserver must be called before starting again.
        if (this.sessionListener != null) {
            BBLogger.error(LOGTAG, "There is already session listener running, please stop it first");
            throw new IllegalStateException("Session listener is already running");
        }

        this.sessionListener = sessionListener;
        // An existing handler is reused; a stop still pending is cancelled and the tick is
        // rescheduled.
        if (handler == null) {
            handler = getHandler();
        } else {
            handler.removeMessages(TERMINATE_TIMER);
            handler.removeMessages(START_TIMER);
        }
        handler.sendEmptyMessageDelayed(START_TIMER, DELAY_MILLIS);
    }

    @Override
    public void endSession(final Response customResponse, final AuthClientListener listener) {
        String url = BBConfigurationManager.getConfiguration().getExperienceConfiguration().getServerURL();
        // Holds the full cookie string for the server URL, which is sent to the logout connection
        // together with the CSRF token extracted from it by the configured cookie name.
        String jSessionToken = bbCookieStorageManager.getCookie(url);

        LogoutRequest logoutRequest = ApiVersionRegistry.getLogoutHandler(BBConfigurationManager.getConfiguration());
        // With no logout strategy, the call logs and returns without notifying the listener or
        // clearing anything.
        if (logoutRequest == null) {
            BBLogger.error(LOGTAG, "No Logout Strategy for bbVersion " + BBConfigurationManager.getConfiguration().getExperienceConfiguration().getVersion());
            return;
        }

        NetworkConnector endSessionConnectionWorker = logoutRequest.createConnection(jSessionToken,
                BBCookieStorageManager.getToken(jSessionToken, BBConfigurationManager.getConfiguration().getExperienceConfiguration().getCsrfCookieName()));

        // On success, LogoutRequestListener clears cookies, the web cache and the tokens, then
        // passes customResponse to the listener.
        LogoutRequestListener logoutListener = new LogoutRequestListener(this, listener, customResponse);
        ServerRequestWorker serverRequestWorker = new ServerRequestWorker(endSessionConnectionWorker, logoutListener);
        serverRequestWorker.start();
    }
}
