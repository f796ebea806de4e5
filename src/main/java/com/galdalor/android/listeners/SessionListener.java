package com.galdalor.android.listeners;

import com.galdalor.android.modules.SessionState;
import com.galdalor.android.utils.net.response.Response;

/**
 * A callback reporting about the session state changes.
 */
public interface SessionListener {
    /**
     * May be called to receive updates about {@link SessionState} changes such as successful or unsuccessful login, session invalidation etc.
     *
     * @param sessionState the current state of the session
     */
    @Deprecated
    void onSessionStateChange(SessionState sessionState);

    /**
     * May be called to receive updates about {@link SessionState} changes such as successful or unsuccessful login, session invalidation etc.
     *
     * @param sessionState the current state of the session
     * @param status status of the underlying response if the session state change is result of a server call (e.g. login)
     */
    default void onSessionStateChange(SessionState sessionState, Response status) {
        // The default drops the status and calls the one-argument method, so implementers that
        // override only that method still get every change.
        onSessionStateChange(sessionState);
    }
}
