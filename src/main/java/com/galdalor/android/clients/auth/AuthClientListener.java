package com.galdalor.android.clients.auth;

import com.galdalor.android.modules.SessionState;
import com.galdalor.android.utils.net.response.Response;

/**
 * Listener which returns the status of a session, when we made an action on the {@link AuthClient}
 */
@FunctionalInterface
public interface AuthClientListener {

    /**
     *
     * @deprecated Use {@link #checkSessionState(SessionState, Response)}
     */
    @Deprecated
    void checkSessionState(SessionState sessionState);

    /**
     * Called when an {@link AuthClient} completes an action and has resulted in a change of state.
     * @param sessionState Current session state
     * @param previousSessionStateResponse response handed over with the state change, may be null
     */
    default void checkSessionState(SessionState sessionState,
                                   Response previousSessionStateResponse) {
        // Implementers that only override the single-argument form still get notified, but the
        // response is dropped.
        checkSessionState(sessionState);
    }
}
