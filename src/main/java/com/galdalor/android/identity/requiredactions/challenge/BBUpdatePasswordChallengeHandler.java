/*
 * Carries out an update-password required action. It collects a new password through a UI
 * authenticator and submits it to the action endpoint with the action token. Depending on the
 * submit response, it then either replays the original request or ends there. The password
 * confirmed in the authenticator is kept in newPassword. That field is read both by the submit
 * step and by the replay body transform, which swaps in the new password and strips device and
 * nonce parameters. Cancelling records a 3001 response; the challenge is finished only when the
 * authenticator reports it has finished.
 */
package com.galdalor.android.identity.requiredactions.challenge;

import android.content.Context;

import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.identity.BBAuthenticatorPresenter;
import com.galdalor.android.identity.BBIdentityAuthenticatorsProvider;
import com.galdalor.android.identity.PasswordSubmitDelegate;
import com.galdalor.android.identity.PasswordSubmitListener;
import com.galdalor.android.identity.PasswordSubmitStep;
import com.galdalor.android.identity.common.steps.ReplayRequestDelegate;
import com.galdalor.android.identity.common.steps.ReplayRequestListener;
import com.galdalor.android.identity.common.steps.ReplayRequestStep;
import com.galdalor.android.identity.requiredactions.BBUpdatePasswordAuthenticator;
import com.galdalor.android.identity.requiredactions.BBUpdatePasswordAuthenticatorDelegate;
import com.galdalor.android.identity.requiredactions.BBUpdatePasswordAuthenticatorListener;
import com.galdalor.android.utils.net.request.Request;
import com.galdalor.android.utils.net.response.Response;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Custom implementation of {@link BBRequiredActionsChallengeHandler} for processing the required action response when
 * user must update their password. After the challenge response is parsed, a call to the {@link
 * BBAuthenticatorPresenter#show(Context, BBAuthenticator)} is made which displays all the needed information for the
 * Update Password view. After user sets the new password it is processed according to the action token URI and original
 * request is subsequently replayed.
 *
 * Delegate is not needed for this authenticator.
 *
 * @see BBUpdatePasswordAuthenticator
 */
public class BBUpdatePasswordChallengeHandler extends BBRequiredActionsChallengeHandler {

    /**
     * The identifier of the password update challenge type.
     */
    public static final String CHALLENGE_TYPE_UPDATE_PASSWORD = "update-password";

    /**
     * Parameters whose names start with these prefixes are removed from the replayed body, using
     * the same prefix rule as the terms handler.
     */
    private static final String DEVICE_KEY = "device_key";
    private static final String DEVICE_KEY_ALG = "device_key_algorithm";
    private static final String DEVICE_SIGNATURE = "device_signature";
    private static final String DEVICE_SIGNATURE_ALG = "device_signature_algorithm";
    private static final String NONCE = "nonce";
    /**
     * A replayed parameter starting with this prefix has its value replaced by the URL-encoded new
     * password.
     */
    private static final String PASSWORD = "password";

    private static final String TAG = BBUpdatePasswordChallengeHandler.class.getSimpleName();

    private BBUpdatePasswordAuthenticator authenticator;
    /**
     * Set when the user confirms a password, before the submit step runs. Both the submit delegate
     * and the replay transform read it.
     */
    private String newPassword;

    public BBUpdatePasswordChallengeHandler(Context context, BBIdentityAuthenticatorsProvider authenticatorsProvider) {
        super(context, authenticatorsProvider);
    }

    private void submitNewPassword() {
        executeStep(new PasswordSubmitStep(postUpdatePasswordStepDelegate, postUpdatePasswordStepListener));
    }

    private void replayOriginalRequest() {
        executeStep(new ReplayRequestStep(replayStepDelegate, replayStepListener));
    }

    /**
     * If the provider returns no authenticator, the challenge ends at once with code 3003.
     * Otherwise the callbacks are attached before the authenticator is shown.
     */
    private void showUpdatePasswordAuthenticator() {
        this.authenticator = authenticatorProvider.getUpdatePasswordAuthenticator();
        if (this.authenticator == null) {
            setChallengeResponse(new Response(3003, "Update password authenticator not found"));
            finishChallenge();
            return;
        }
        this.authenticator.setDelegate(this.authenticatorDelegate);
        this.authenticator.setListener(this.authenticatorListener);
        BBAuthenticatorPresenter.show(context, this.authenticator);
    }

    @Override
    protected void handleRequiredAction() {
        showUpdatePasswordAuthenticator();
    }

    /**
     * Has no methods; it only satisfies the authenticator's setDelegate call.
     */
    private BBUpdatePasswordAuthenticatorDelegate authenticatorDelegate =
            new BBUpdatePasswordAuthenticatorDelegate() {

            };

    private BBUpdatePasswordAuthenticatorListener authenticatorListener =
            new BBUpdatePasswordAuthenticatorListener() {
                @Override
                public void onAuthenticatorFinish() {
                    BBUpdatePasswordChallengeHandler.this.finishChallenge();
                }

                // The password must be stored before the submit step starts, because the step
                // pulls it from the delegate's getPassword.
                @Override
                public void onNewPasswordConfirmed(String password) {
                    BBUpdatePasswordChallengeHandler.this.newPassword = password;
                    submitNewPassword();
                }

                @Override
                public void onUserCancelled() {
                    Response errorResponse = new Response(3001, "User cancelled");
                    BBUpdatePasswordChallengeHandler.this.setChallengeResponse(errorResponse);
                }
            };

    /**
     * Supplies the action endpoint, the token and the confirmed password to the submit step when
     * it runs.
     */
    private PasswordSubmitDelegate postUpdatePasswordStepDelegate = new PasswordSubmitDelegate() {
        @Override
        public String getPath() {
            return actionUri;
        }

        @Override
        public String getActionToken() {
            return actionToken;
        }

        @Override
        public String getPassword() {
            return newPassword;
        }
    };

    private PasswordSubmitListener postUpdatePasswordStepListener = new PasswordSubmitListener() {
        @Override
        public void onPasswordSubmitted(Response response) {
            // A missing X-Continue-Flow header means continue. Only a first value of exactly
            // "false" stops the flow; in that case the submit response itself becomes the
            // challenge response and the original request is not replayed.
            List<String> continueFlowHeader = response.getHeaders().get("X-Continue-Flow");
            boolean continueFlow = continueFlowHeader == null || !continueFlowHeader.get(0).equals("false");

            if (continueFlow) {
                replayOriginalRequest();
            } else {
                BBUpdatePasswordChallengeHandler.this.setChallengeResponse(response);
                authenticator.newPasswordSaved();
            }
        }

        // A failed submit is wrapped as 8004 with the server response as its cause. The same code
        // is used when the replay fails.
        @Override
        public void onError(Response response) {
            Response errorResponse = new Response(8004, "New password cannot be saved");
            errorResponse.setCause(response);
            BBUpdatePasswordChallengeHandler.this.setChallengeResponse(errorResponse);
            authenticator.errorSavingPassword(errorResponse);
        }
    };

    /**
     * Strips device and nonce parameters, then replaces the password. For example,
     * "username=a&password=old&nonce=n" with the new password "a b" becomes
     * "username=a&password=a+b".
     */
    private ReplayRequestDelegate replayStepDelegate = new ReplayRequestDelegate() {
        @Override
        public String transformBody(String body) {
            String[] params = body.split("&");
            ArrayList<String> filteredParams = new ArrayList<String>();

            for (String param : params) {
                if (!param.startsWith(DEVICE_KEY) && !param.startsWith(DEVICE_KEY_ALG)
                        && !param.startsWith(DEVICE_SIGNATURE) && !param.startsWith(DEVICE_SIGNATURE_ALG) && !param
                        .startsWith(NONCE)) {
                    filteredParams.add(param);
                }
            }

            StringBuilder builder = new StringBuilder();
            for (String param : filteredParams) {
                if (param.startsWith(PASSWORD)) {
                    String encodedPassword;
                    // URLEncoder turns spaces into "+" and percent-encodes reserved characters.
                    // UTF-8 is a charset every Java platform must support, so the raw-password
                    // fallback is not expected to run.
                    try {
                        encodedPassword = URLEncoder.encode(newPassword, StandardCharsets.UTF_8.name());
                    } catch (UnsupportedEncodingException e) {
                        BBLogger.warning(TAG, e.getMessage());
                        encodedPassword = newPassword;
                    }
                    param = PASSWORD + "=" + encodedPassword;
                }
                if (builder.length() > 0) {
                    builder.append("&");
                }
                builder.append(param);
            }
            return builder.toString();
        }

        @Override
        public Request getRequest() {
            return originalRequest;
        }
    };

    /**
     * On a successful replay, the replay response becomes the challenge response and the
     * authenticator is told that the new password was saved.
     */
    private ReplayRequestListener replayStepListener = new ReplayRequestListener() {
        @Override
        public void onReplayResponse(Response response) {
            BBUpdatePasswordChallengeHandler.this.setChallengeResponse(response);
            authenticator.newPasswordSaved();
        }

        @Override
        public void onError(Response response) {
            Response errorResponse = new Response(8004, "New password cannot be saved");
            errorResponse.setCause(response);
            BBUpdatePasswordChallengeHandler.this.setChallengeResponse(errorResponse);
            authenticator.errorSavingPassword(errorResponse);
        }
    };

    @Override
    public String describe() {
        return "Update user password";
    }

    @Override
    public String getChallenge() {
        return CHALLENGE_TYPE_UPDATE_PASSWORD;
    }
}
