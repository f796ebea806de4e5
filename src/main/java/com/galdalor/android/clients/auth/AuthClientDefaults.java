/*
 * Static fallbacks for AuthClient's endSession variants; the three-argument form ignores
 * customResponse and calls the listener-only endSession.
 */
package com.galdalor.android.clients.auth;

import com.galdalor.android.utils.net.response.Response;

public final class AuthClientDefaults {

    public static void endSession(AuthClient authClient, Response customResponse, AuthClientListener listener) {
        authClient.endSession(listener);
    }

    @Deprecated
    public static void endSession(AuthClient authClient, AuthClientListener listener) {
    }

}
