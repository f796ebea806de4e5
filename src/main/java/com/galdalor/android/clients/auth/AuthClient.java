package com.galdalor.android.clients.auth;

import com.galdalor.android.listeners.SessionListener;
import com.galdalor.android.utils.net.response.Response;

import java.util.Map;

/**
 * Provides means to manage Backbase session for Android apps, includes
 * authenticating with username and password, observing session state and logging out.
 * <p>
 * {@link IllegalStateException} is thrown if we try to start a listener when there is already one running,
 * end the listener if you don't need it anymore.
 */
public interface AuthClient {

    /**
     * Look at session state changes and returns them with this listener
     */
    void startSessionObserver(SessionListener sessionListener) throws IllegalStateException;

    /**
     * Ends used session observer
     */
    void endSessionObserver();

    /**
     * Ends session. For that it does a logout from server and deletes all the session information cache.
     *
     * @param listener {@link AuthClientListener}
     */
    @Deprecated
    void endSession(AuthClientListener listener);

    /**
     * Ends session. For that it does a logout from server and deletes all the session information cache.
     * The custom {@link Response} object is handed to the listener.
     *
     * @param listener {@link AuthClientListener}
     */
    void endSession(Response customResponse, AuthClientListener listener);

    /**
     * Check if we have active session. Makes a request to a server, if response is OK that means
     * that is session is correct and active.
     *
     * @param listener a listener which have {@link AuthClientListener#checkSessionState(SessionState, Response)} method
     *                 which will tell the session state.
     */
    void checkSessionValidity(AuthClientListener listener);


    /**
     * Retrieves the headers that contain the authorization metadata.
     */
    Map<String, String> getAuthTokens();
}
