/*
 * Static fallback for PasswordAuthListener.onAuthRequiresAction that ignores its arguments and
 * always returns false.
 */
package com.galdalor.android.clients.auth;

import com.galdalor.android.utils.net.response.Response;

public final class PasswordAuthListenerDefaults {
    
    public static boolean onAuthRequiresAction(PasswordAuthListener listener, Response response) {
        return false;
    }

}
