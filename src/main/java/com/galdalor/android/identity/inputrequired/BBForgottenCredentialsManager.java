package com.galdalor.android.identity.inputrequired;

import com.galdalor.android.Backbase;
import com.galdalor.android.configurations.BBIdentityConfiguration;
import com.galdalor.android.configurations.inner.BBConfigurationManager;
import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.core.utils.StringUtils;
import com.galdalor.android.identity.IdentityErrors;
import com.galdalor.android.identity.client.BBIdentityAuthClient;
import com.galdalor.android.identity.client.ForgotPasscodeFlow;
import com.galdalor.android.utils.net.NetworkConnectorBuilder;
import com.galdalor.android.utils.net.ServerRequestWorker;
import com.galdalor.android.utils.net.request.RequestListener;
import com.galdalor.android.utils.net.request.RequestMethods;
import com.galdalor.android.utils.net.response.Response;

import java.util.Locale;

/**
 * Static entry points for the forgot-passcode, forgot-password and forgot-username flows, each
 * reporting only through its listener.
 */
public class BBForgottenCredentialsManager {

    private static final String TAG = "BBForgottenCredentialsManager";

    /**
     * Interface for notifying client on passcode change status.
     */
    public interface BBForgotPasscodeListener {
        /**
         * On Passcode change success
         */
        default void onForgotPasscodeSuccess() {
        }

        /**
         * On Passcode change error
         *
         * @param response Response from the server
         */
        default void onForgotPasscodeError(Response response) {
        }
    }

    /**
     * Use this method to forget passcode
     *
     * @param currentPasscode The current passcode
     * @param proposedPasscode     The new passcode to which the user wants to change
     * @param listener     The callback to notify on success or failure of the passcode change process
     */
    public static void forgotPasscode(char[] currentPasscode, char[] proposedPasscode, BBForgotPasscodeListener listener) {
        // requireInstance means the SDK must already be set up before this call, and the auth
        // client must be a BBIdentityAuthClient or the cast fails.
        BBIdentityAuthClient authClient = ((BBIdentityAuthClient) Backbase.requireInstance().getAuthClient());
        // Without the 401 and 403 resolvers no flow is started and only the error callback runs.
        if (!authClient.identityErrorResponseResolversRegistered()) {
            BBLogger.error(TAG, "Internal 401 and 403 ErrorResponseResolvers are not registered");
            listener.onForgotPasscodeError(IdentityErrors.createResolversMissingResponse());
            return;
        }

        // The char arrays are passed as they are, so the caller still owns their contents.
        new ForgotPasscodeFlow().startForgotPasscodeFlow(
                currentPasscode,
                proposedPasscode,
                listener
        );
    }

    /**
     * Callback for receiving the forgot password response.
     */
    public interface BBForgottenCredentialsListener {

        /**
         * The method is called when the flow has been successfully completed.
         *
         * @param response the response data.
         */
        default void onForgotPasswordSuccess(Response response) {
        }

        /**
         * The method is called when an error is encountered.
         *
         * @param response the failure response data.
         */
        default void onForgotPasswordError(Response response) {
        }

        /**
         * The method is called when the flow has been successfully completed.
         *
         * @param response the response data.
         */
        default void onForgotUsernameSuccess(Response response) {
        }

        /**
         * The method is called when an error is encountered.
         *
         * @param response the failure response data.
         */
        default void onForgotUsernameError(Response response) {
        }
    }

    /**
     * Retrieves the forgotten username or passcode.
     *
     * @param listener    The callback to notify on success or failure of the forgot username or passcode retrieval process
     */
    public static void retrieveForgottenPassword(BBForgottenCredentialsListener listener) {
        // This needs the same set-up SDK and registered resolvers as forgotPasscode.
        BBIdentityAuthClient authClient = ((BBIdentityAuthClient) Backbase.requireInstance().getAuthClient());
        if (!authClient.identityErrorResponseResolversRegistered()) {
            BBLogger.error(TAG, "Internal 401 and 403 ErrorResponseResolvers are not registered");
            listener.onForgotPasswordError(IdentityErrors.createResolversMissingResponse());
            return;
        }
        BBIdentityConfiguration identityConfiguration = BBConfigurationManager.getConfiguration()
            .getExperienceConfiguration()
            .getIdentityConfig();

        // Trailing slashes are stripped from the base URL so the path joins with a single slash;
        // realm and client id come from the identity config.
        String termsUrl = String.format(
            Locale.getDefault(),
            "%s/auth/realms/%s/native-login-actions/reset-credentials?client_id=%s",
            StringUtils.removeAllSlashesAtEndOfString(identityConfiguration.getBaseURL()),
            identityConfiguration.getRealm(),
            identityConfiguration.getClientId());

        // Built straight from the URL rather than from a delegate, so no delegate-supplied
        // connector settings apply.
        NetworkConnectorBuilder networkConnectorBuilder = new NetworkConnectorBuilder(termsUrl);
        networkConnectorBuilder.addRequestMethod(RequestMethods.GET);

        ForgotPasswordRequestListener forgotPasswordRequestListener = new ForgotPasswordRequestListener(listener);
        // The request runs on a ServerRequestWorker, so the callbacks can arrive after this method
        // has returned.
        ServerRequestWorker requestWorker = new ServerRequestWorker(networkConnectorBuilder.buildConnection(), forgotPasswordRequestListener);
        requestWorker.start();
    }

    /**
     * Retrieves the forgotten username or passcode.
     *
     * @param listener    The callback to notify on success or failure of the forgot username or passcode retrieval process
     */
    public static void retrieveForgottenUsername(BBForgottenCredentialsListener listener) {
        // Same checks and request shape as retrieveForgottenPassword; only the endpoint path and
        // the callbacks differ.
        BBIdentityAuthClient authClient = ((BBIdentityAuthClient) Backbase.requireInstance().getAuthClient());
        if (!authClient.identityErrorResponseResolversRegistered()) {
            BBLogger.error(TAG, "Internal 401 and 403 ErrorResponseResolvers are not registered");
            listener.onForgotUsernameError(IdentityErrors.createResolversMissingResponse());
            return;
        }
        BBIdentityConfiguration identityConfiguration = BBConfigurationManager.getConfiguration()
                .getExperienceConfiguration()
                .getIdentityConfig();

        String termsUrl = String.format(
                Locale.getDefault(),
                "%s/auth/realms/%s/native-login-actions/forgot-username?client_id=%s",
                StringUtils.removeAllSlashesAtEndOfString(identityConfiguration.getBaseURL()),
                identityConfiguration.getRealm(),
                identityConfiguration.getClientId());

        NetworkConnectorBuilder networkConnectorBuilder = new NetworkConnectorBuilder(termsUrl);
        networkConnectorBuilder.addRequestMethod(RequestMethods.GET);

        ForgotUsernameRequestListener forgotUsernameRequestListener = new ForgotUsernameRequestListener(listener);
        ServerRequestWorker requestWorker = new ServerRequestWorker(networkConnectorBuilder.buildConnection(), forgotUsernameRequestListener);
        requestWorker.start();
    }

    /**
     * Sends the response to exactly one callback: the error callback when isErrorResponse is true,
     * otherwise success.
     */
    static final class ForgotPasswordRequestListener implements RequestListener {

        final BBForgottenCredentialsListener listener;

        ForgotPasswordRequestListener(final BBForgottenCredentialsListener listener) {
            this.listener = listener;
        }

        @Override
        public final void onRequestDone(Object result) {
            Response response = ((Response) result);
            if (response.isErrorResponse()) {
                listener.onForgotPasswordError(response);
            } else {
                listener.onForgotPasswordSuccess(response);
            }
        }
    }

    /**
     * The username counterpart of ForgotPasswordRequestListener, routing to the username
     * callbacks.
     */
    static final class ForgotUsernameRequestListener implements RequestListener {

        final BBForgottenCredentialsListener listener;

        ForgotUsernameRequestListener(final BBForgottenCredentialsListener listener) {
            this.listener = listener;
        }

        @Override
        public final void onRequestDone(Object result) {
            Response response = ((Response) result);
            if (response.isErrorResponse()) {
                listener.onForgotUsernameError(response);
            } else {
                listener.onForgotUsernameSuccess(response);
            }
        }
    }
}
