package com.galdalor.android.identity.fido.passcode;

import android.content.Context;

import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.identity.IdentityErrors;
import com.galdalor.android.identity.PasscodeChangeFlowHandler2;
import com.galdalor.android.identity.client.BBIdentityAuthClient;
import com.galdalor.android.identity.common.flow.BBIdentityFlowHandlerListener;
import com.galdalor.android.utils.net.response.Response;

/**
 * Static entry point for changing a passcode; it reports the outcome only through the given
 * listener and never throws for a failed change.
 */
public class BBPasscodeManager {
    private static final String TAG = "BBPasscodeManager";

    /**
     * Interface for notifying client on passcode change status.
     */
    public interface BBPasscodeChangeListener {
        /**
         * On Passcode change success
         */
        void onPasscodeChanged();

        /**
         * On Passcode change error
         * @param response Response from the server
         */
        void onPasscodeChangeError(Response response);
    }

    /**
     * Use this method to change passcode
     *
     * @param context  The application context
     * @param authClient BBIdentityAuthClient
     * @param passcode The passcode to change
     * @param listener The callback to notify on success or failure of the passcode change process
     */
    public static void changePasscode(Context context, BBIdentityAuthClient authClient, String passcode,
                                      BBPasscodeChangeListener listener) {
        // The change flow depends on the 401 and 403 resolvers being registered on the client, so
        // the flow is never started without them and the listener gets an error response.
        if (!authClient.identityErrorResponseResolversRegistered()) {
            BBLogger.error(TAG, "Internal 401 and 403 ErrorResponseResolvers are not registered");
            listener.onPasscodeChangeError(IdentityErrors.createResolversMissingResponse());
            return;
        }

        // A new handler is built on every call, so separate calls share no flow state.
        PasscodeChangeFlowHandler2 passcodeChangeFlowHandler2 = new PasscodeChangeFlowHandler2(
                context,
                authClient
        );
        // The listener must be set before changePasscode starts the flow, or completion and error
        // callbacks would have nowhere to go.
        passcodeChangeFlowHandler2.setListener(new BBIdentityFlowHandlerListener() {
            @Override
            public void onIdentityFlowCompleted(final Response response) {
                // The flow's response is dropped here; success callers receive no payload.
                listener.onPasscodeChanged();
            }

            @Override
            public void onIdentityFlowError(final Response response) {
                listener.onPasscodeChangeError(response);
            }
        });
        passcodeChangeFlowHandler2.changePasscode(passcode);
    }
}
