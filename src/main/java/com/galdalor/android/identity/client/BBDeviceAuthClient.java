package com.galdalor.android.identity.client;

import android.content.Context;

import com.galdalor.android.clients.auth.PasswordAuthListener;
import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.identity.BBIdentityAuthenticatorsProvider;
import com.galdalor.android.identity.device.BBDeviceAuthenticator;
import com.galdalor.android.utils.net.response.Response;

import java.util.List;
import java.util.Map;

/**
 * {@code BBDeviceAuthClient} supports device authentication.
 */
public interface BBDeviceAuthClient {

    /**
     * Used to determine if the current user has completed device registration before. <br>
     * <br>
     * Determined by retrieving the user's deviceId from
     * {@link BBDeviceAuthenticator#getDeviceId()}
     *
     * @param authenticatorsProvider an authenticator provider
     * @return
     * {@code true} if the user has previously registered their device, {@code false} otherwise
     *
     */
    default boolean isDeviceRegistered(BBIdentityAuthenticatorsProvider authenticatorsProvider) {
        // Returns null when no device authenticator is registered; that case is logged and
        // reported as not registered rather than throwing.
        BBDeviceAuthenticator authenticator = authenticatorsProvider.getDeviceAuthenticator();
        if (authenticator == null) {
            BBLogger.error("BBDeviceAuthClient", "No device authenticator is registered");
            return false;
        }
        // Registration is judged only by a non-null device id, so an empty string would still
        // count as registered.
        return authenticator.getDeviceId() != null;
    }

    /**
     * Authenticate's a user's credentials using the configured
     * {@link BBIdentityAuthenticatorsProvider#getDeviceAuthenticator()}.
     *
     * @param context  the Activity {@link Context}
     * @param username  the user name
     * @param credentials  the credentials
     * @param listener  the {@link BBDeviceAuthClientAuthenticationListener}
     */
    void authenticateRegisteredDevice(Context context,
                                      String username,
                                      Map<String, String> credentials,
                                      final BBDeviceAuthClientAuthenticationListener listener);

    /**
     * Bridges the generic password-auth callbacks to device-specific ones, so implementers only
     * need the two device methods.
     */
    interface BBDeviceAuthClientAuthenticationListener extends PasswordAuthListener {

        /**
         * Invoked when device authentication succeeded.
         *
         * @param tokens the received access token set
         */
        void onDeviceAuthenticationSuccess(Map<String, List<String>> tokens);

        /**
         * Invoked when an error has occurred during the device authentication process
         *
         * @param response the error response
         */
        void onDeviceAuthenticationFailure(Response response);

        /**
         * Every generic success is routed to the device success callback, so overriding this one
         * bypasses onDeviceAuthenticationSuccess.
         */
        @Override
        default void onAuthSuccess(Map<String, List<String>> tokens) {
            onDeviceAuthenticationSuccess(tokens);
        }

        @Override
        default void onAuthError(Response error) {
            onDeviceAuthenticationFailure(error);
        }
    }

}
