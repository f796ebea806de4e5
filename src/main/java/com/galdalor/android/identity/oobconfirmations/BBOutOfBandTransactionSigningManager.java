/*
 * Approves or declines an out-of-band transaction by starting an OAuth service with
 * "confirmation:<id>", the ACR values and the current device id, using a LOGIN prompt to approve
 * and a DECLINE prompt to decline. Both entry points first check resolver registration, then a
 * non-empty confirmation id, then non-empty ACR values, and they report the first failure through
 * the matching error callback and return. The two callbacks turn OAuth results into listener
 * calls. When declining, an OAuth success counts as an error, and a failure whose body says
 * rejected_by_user counts as a successful decline.
 */
package com.galdalor.android.identity.oobconfirmations;

import android.content.Context;

import com.galdalor.android.Backbase;
import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.identity.AppAuthConfig;
import com.galdalor.android.identity.IdentityErrors;
import com.galdalor.android.identity.client.BBIdentityAuthClient;
import com.galdalor.android.identity.fido.BBIdentityAuthenticationReason;
import com.galdalor.android.identity.reauth.appauth.BBAppAuthOAuthService;
import com.galdalor.android.identity.reauth.appauth.PromptType;
import com.galdalor.android.utils.net.response.Response;

import org.apache.commons.lang3.StringUtils;

public class BBOutOfBandTransactionSigningManager {

    private static final String TAG = BBOutOfBandTransactionSigningManager.class.getSimpleName();

    /**
     * Receives the results of approving or declining an out-of-band transaction.
     */
    public interface BBOutOfBandTransactionSigningListener {

        void onApproveTransactionSuccess(String confirmationId);

        void onApproveTransactionError(String confirmationId, Response response);

        void onDeclineTransactionSuccess(String confirmationId);

        void onDeclineTransactionError(String confirmationId, Response response);
    }

    /**
     * Forwards the result of an approve request to a {@link BBOutOfBandTransactionSigningListener}.
     */
    static class ApproveTransactionCallback implements BBAppAuthOAuthService.OAuthServiceListener {

        /**
         * Holds the listener and confirmation id given to approveTransaction, so results are
         * reported for the confirmation that started the flow.
         */
        private final BBOutOfBandTransactionSigningListener listener;
        private final String confirmationId;

        ApproveTransactionCallback(BBOutOfBandTransactionSigningListener listener, String confirmationId) {
            this.listener = listener;
            this.confirmationId = confirmationId;
        }

        /**
         * notification about success
         */
        @Override
        public void onOAuthServiceSuccessful(Response response) {
            // The success response is dropped and not stripped; the listener gets only the
            // confirmation id.
            listener.onApproveTransactionSuccess(confirmationId);
        }

        /**
         * notification about a failed OAuth service
         */
        @Override
        public void onOAuthServiceFailed(Response response) {
            // The body is stripped of "confirmation_status" before the listener sees the error
            // response.
            OobConfirmationUtils.stripConfirmationStatus(response);
            listener.onApproveTransactionError(confirmationId, response);
        }
    }

    /**
     * Forwards the result of a decline request to a {@link BBOutOfBandTransactionSigningListener}.
     * A rejection by the user counts as a successful decline.
     */
    static class DeclineTransactionCallback implements BBAppAuthOAuthService.OAuthServiceListener {

        private final BBOutOfBandTransactionSigningListener listener;
        private final String confirmationId;

        DeclineTransactionCallback(BBOutOfBandTransactionSigningListener listener, String confirmationId) {
            this.listener = listener;
            this.confirmationId = confirmationId;
        }

        /**
         * notification about success
         */
        @Override
        public void onOAuthServiceSuccessful(Response response) {
            // A decline prompt is not expected to finish successfully, so success is reported as a
            // decline error with code 10001 and the server response is dropped.
            listener.onDeclineTransactionError(confirmationId, new Response(10001, "Unexpected server response"));
        }

        /**
         * notification about a failed OAuth service
         */
        @Override
        public void onOAuthServiceFailed(Response response) {
            // The server answers a completed decline with a failure whose body has
            // confirmation_error_description "rejected_by_user", and that case is the expected
            // outcome.
            if (OobConfirmationUtils.isRejectedByUser(response)) {
                listener.onDeclineTransactionSuccess(confirmationId);
            } else {
                // Only genuine errors are stripped of "confirmation_status" and forwarded; the
                // rejected case passes no response.
                OobConfirmationUtils.stripConfirmationStatus(response);
                listener.onDeclineTransactionError(confirmationId, response);
            }
        }
    }

    /**
     * Approves the out-of-band transaction with the given confirmation id.
     */
    public static void approveTransaction(
            Context context,
            String confirmationId,
            String acrValues,
            BBOutOfBandTransactionSigningListener listener
    ) {
        // A missing resolver registration is reported through onApproveTransactionError with the
        // shared resolvers-missing response, before any input is checked.
        if (!((BBIdentityAuthClient) Backbase.requireInstance().getAuthClient())
                .identityErrorResponseResolversRegistered()) {
            BBLogger.error(TAG, "Internal 401 and 403 ErrorResponseResolvers are not registered");
            listener.onApproveTransactionError(
                    confirmationId,
                    IdentityErrors.createResolversMissingResponse()
            );
            return;
        }

        // Empty or null id gives 20004 and empty or null ACR values give 20005, the same codes the
        // authentication and decline flows use.
        if (StringUtils.isEmpty(confirmationId)) {
            listener.onApproveTransactionError(
                    confirmationId,
                    new Response(20004, "Confirmation ID missing")
            );
            return;
        }

        if (StringUtils.isEmpty(acrValues)) {
            listener.onApproveTransactionError(
                    confirmationId,
                    new Response(20005, "ACR values missing")
            );
            return;
        }

        // Sets the authentication reason to 4 before starting the service; declineTransaction does
        // not set a reason.
        BBIdentityAuthenticationReason.getInstance().setAuthenticationReason(4);
        // No code verifier is passed here, unlike the authentication flow.
        new BBAppAuthOAuthService(
                context,
                new AppAuthConfig(
                        PromptType.LOGIN,
                        String.format("confirmation:%s", confirmationId),
                        acrValues,
                        OobConfirmationUtils.currentDeviceId(),
                        null,
                        null
                ),
                null
        ).startWithListener(new ApproveTransactionCallback(listener, confirmationId));
    }

    /**
     * Declines the out-of-band transaction with the given confirmation id, using the same checks
     * and error codes as approveTransaction.
     */
    public static void declineTransaction(
            Context context,
            String confirmationId,
            String acrValues,
            BBOutOfBandTransactionSigningListener listener
    ) {
        if (!((BBIdentityAuthClient) Backbase.requireInstance().getAuthClient())
                .identityErrorResponseResolversRegistered()) {
            BBLogger.error(TAG, "Internal 401 and 403 ErrorResponseResolvers are not registered");
            listener.onDeclineTransactionError(
                    confirmationId,
                    IdentityErrors.createResolversMissingResponse()
            );
            return;
        }
        if (StringUtils.isEmpty(confirmationId)) {
            listener.onDeclineTransactionError(
                    confirmationId,
                    new Response(20004, "Confirmation ID missing")
            );
            return;
        }

        if (StringUtils.isEmpty(acrValues)) {
            listener.onDeclineTransactionError(
                    confirmationId,
                    new Response(20005, "ACR values missing")
            );
            return;
        }

        // Same config as approval except for the DECLINE prompt type; results go to
        // DeclineTransactionCallback.
        new BBAppAuthOAuthService(
                context,
                new AppAuthConfig(
                        PromptType.DECLINE,
                        String.format("confirmation:%s", confirmationId),
                        acrValues,
                        OobConfirmationUtils.currentDeviceId(),
                        null,
                        null
                ),
                null
        ).startWithListener(new DeclineTransactionCallback(listener, confirmationId));
    }
}
