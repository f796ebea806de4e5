/*
 * Static helpers take the listener as an argument and forward flow errors and completion to its
 * onUafRegistrationError and onUafRegistrationSuccess callbacks.
 */
package com.galdalor.android.identity.fido.flow.registration;

import com.galdalor.android.utils.net.response.Response;

public final /* synthetic */ class FidoUafRegistrationListener$_CC {
    public static void $default$onIdentityFlowError(FidoUafRegistrationListener listener, Response response) {
        listener.onUafRegistrationError(response);
    }

    public static void $default$onIdentityFlowCompleted(FidoUafRegistrationListener listener, Response response) {
        listener.onUafRegistrationSuccess(response);
    }
}
