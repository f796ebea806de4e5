/*
 * Starts out-of-band authentication for one confirmation. It first checks, in order, that the
 * identity auth client has its error response resolvers registered and that the confirmation id,
 * ACR values and secret are non-empty, and it reports the first failure to the listener and
 * returns. Otherwise it puts the secret in in-memory storage under a fixed key, passes the code
 * verifier to CaseMapper, and starts an OAuth service with a login prompt, "confirmation:<id>",
 * the ACR values, the device id and the code verifier. OAuthResultCallback removes the stored
 * secret and strips confirmation_status on both outcomes, then reports success, a decline when the
 * body says rejected_by_user, or an error.
 */
package com.galdalor.android.identity.oobconfirmations;

import android.content.Context;

import com.galdalor.android.Backbase;
import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.identity.CaseMapper;
import com.galdalor.android.identity.AppAuthConfig;
import com.galdalor.android.identity.client.BBIdentityAuthClient;
import com.galdalor.android.identity.reauth.appauth.BBAppAuthOAuthService;
import com.galdalor.android.identity.reauth.appauth.PromptType;
import com.galdalor.android.identity.IdentityErrors;
import com.galdalor.android.plugins.storage.BBStorage;
import com.galdalor.android.plugins.storage.memory.InMemoryStorage;
import com.galdalor.android.utils.net.response.Response;

import org.apache.commons.lang3.StringUtils;

public class BBOutOfBandAuthManager {

    private static final String TAG = BBOutOfBandAuthManager.class.getSimpleName();

    /**
     * Starts the out-of-band authentication flow for the given confirmation.
     *
     * @param context context
     * @param listener callback that gets notified of the result
     */
    public static void startAuthenticationFlow(
            Context context,
            byte[] codeVerifier,
            String confirmationId,
            String acrValues,
            String secret,
            BBOutOfBandAuthenticationListener listener
    ) {
        // Casts the registered auth client, so a client of another type throws ClassCastException
        // instead of reaching the listener.
        if (!((BBIdentityAuthClient) Backbase.requireInstance().getAuthClient())
                .identityErrorResponseResolversRegistered()) {
            BBLogger.error(TAG, "Internal 401 and 403 ErrorResponseResolvers are not registered");
            listener.onAuthenticationError(
                    confirmationId,
                    IdentityErrors.createResolversMissingResponse()
            );
            return;
        }

        // StringUtils.isEmpty is true for both null and "", so either one is reported as a missing
        // value.
        if (StringUtils.isEmpty(confirmationId)) {
            listener.onAuthenticationError(
                    confirmationId,
                    new Response(20004, "Confirmation ID missing")
            );
            return;
        }

        // Checks run in a fixed order, so the first missing value decides the code: an empty id
        // together with an empty secret reports 20004, not 20006.
        if (StringUtils.isEmpty(acrValues)) {
            listener.onAuthenticationError(
                    confirmationId,
                    new Response(20005, "ACR values missing")
            );
            return;
        }
        if (StringUtils.isEmpty(secret)) {
            listener.onAuthenticationError(
                    confirmationId,
                    new Response(20006, "Secret missing")
            );
            return;
        }

        ((BBStorage) Backbase.getInstance()
                .getRegisteredPlugin(InMemoryStorage.class))
                .getStorageComponent()
                .setItem(
                        "identity.oob.auth.secret.key",
                        secret
                );

        // codeVerifier is not checked above; a null array throws NullPointerException here. The
        // bytes are decoded with the platform default charset.
        CaseMapper.create().saveUppercaseIndices(new String(codeVerifier));
        // The config carries the login prompt, "confirmation:<id>", the ACR values, the current
        // device id and the code verifier.
        new BBAppAuthOAuthService(
                context,
                new AppAuthConfig(
                        PromptType.LOGIN,
                        String.format("confirmation:%s", confirmationId),
                        acrValues,
                        OobConfirmationUtils.currentDeviceId(),
                        codeVerifier,
                        null
                ),
                null
        ).startWithListener(new OAuthResultCallback(listener, confirmationId));
    }

    /**
     * Receives the result of the out-of-band authentication flow.
     */
    public interface BBOutOfBandAuthenticationListener {

        void onAuthenticationSuccess(String confirmationId);

        void onAuthenticationError(String confirmationId, Response response);

        void onAuthenticationDecline(String confirmationId);
    }

    /**
     * Forwards the result of the OAuth service to a {@link BBOutOfBandAuthenticationListener}.
     */
    static class OAuthResultCallback implements BBAppAuthOAuthService.OAuthServiceListener {

        /**
         * Keeps the listener and confirmation id from the start call, so every result is reported
         * for that same confirmation.
         */
        private final BBOutOfBandAuthenticationListener listener;
        private final String confirmationId;

        OAuthResultCallback(BBOutOfBandAuthenticationListener listener, String confirmationId) {
            this.listener = listener;
            this.confirmationId = confirmationId;
        }

        /**
         * Runs on success and on failure, so the stored secret is removed however the flow ends.
         */
        private void cleanUp(Response response) {
            ((BBStorage) Backbase.getInstance()
                    .getRegisteredPlugin(InMemoryStorage.class))
                    .getStorageComponent()
                    .removeItem("identity.oob.auth.secret.key");
            // Changes the response body in place before it is passed to the listener.
            OobConfirmationUtils.stripConfirmationStatus(response);
        }

        /**
         * notification about success
         */
        @Override
        public void onOAuthServiceSuccessful(Response response) {
            cleanUp(response);
            listener.onAuthenticationSuccess(confirmationId);
        }

        /**
         * notification about a failed OAuth service
         */
        @Override
        public void onOAuthServiceFailed(Response response) {
            cleanUp(response);
            // The check still works after cleanUp, because stripping removes only
            // "confirmation_status" and leaves "confirmation_error_description" in place.
            if (OobConfirmationUtils.isRejectedByUser(response)) {
                listener.onAuthenticationDecline(confirmationId);
            } else {
                listener.onAuthenticationError(confirmationId, response);
            }
        }
    }
}
