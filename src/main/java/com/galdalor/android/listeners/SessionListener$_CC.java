/*
 * Static fallback for SessionListener's two-argument onSessionStateChange: calls the one-argument
 * form on the given listener and discards the status Response.
 */
package com.galdalor.android.listeners;

import com.galdalor.android.modules.SessionState;
import com.galdalor.android.utils.net.response.Response;

public final
class SessionListener$_CC {
public static void $default$onSessionStateChange(final SessionListener _this, final SessionState sessionState, final Response status) {
        _this.onSessionStateChange(sessionState);
    }
}
