/*
 * Answers the oob-authn-session challenge by reading the action URL and session details from the
 * first challenge in the response. It then gives the provider's session authenticator a delegate
 * and a listener, and shows it. When the user approves or declines, the listener records the
 * choice in decisionApproved and runs a ConfirmationStep whose delegate reads actionUrl and that
 * flag. The step's completion handler sets the challenge response, finishes the challenge and
 * marks the authenticator complete; errors other than a user rejection go only to the
 * authenticator's view. A failure from the authenticator only stores its response, and the
 * challenge finishes when the authenticator reports finishing.
 */
package com.galdalor.android.identity.oobconfirmations.oobauth.challenge;

import android.content.Context;

import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.identity.BBAuthenticatorPresenter;
import com.galdalor.android.identity.BBIdentityAuthenticatorsProvider;
import com.galdalor.android.identity.ConfirmationStep;
import com.galdalor.android.identity.ConfirmationStepDelegate;
import com.galdalor.android.identity.ConfirmationStepListener;
import com.galdalor.android.identity.common.challenge.BBIdentityChallengeHandler;
import com.galdalor.android.identity.fido.BBIdentityAuthenticationReason;
import com.galdalor.android.identity.oobconfirmations.OobConfirmationUtils;
import com.galdalor.android.identity.oobconfirmations.oobauth.BBOutOfBandAuthSessionAuthenticator;
import com.galdalor.android.identity.oobconfirmations.oobauth.BBOutOfBandAuthSessionAuthenticatorDelegate;
import com.galdalor.android.identity.oobconfirmations.oobauth.BBOutOfBandAuthSessionAuthenticatorListener;
import com.galdalor.android.identity.oobconfirmations.oobauth.dto.BBOutOfBandAuthSessionDetails;
import com.galdalor.android.utils.net.request.Request;
import com.galdalor.android.utils.net.response.Response;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.nio.charset.StandardCharsets;

/**
 * @hide
 * <p>
 * Challenge handler for out-of-band auth session.
 */
public class BBOutOfBandAuthSessionChallengeHandler extends BBIdentityChallengeHandler {

    private static final String TAG = BBOutOfBandAuthSessionChallengeHandler.class.getSimpleName();
    /**
     * JSON keys along the paths challenges[0].actionUrl and challenges[0].data.sessionData in the
     * challenge response body.
     */
    private static final String CHALLENGES = "challenges";
    private static final String ACTION_URL = "actionUrl";
    private static final String DATA = "data";
    private static final String SESSION_DATA = "sessionData";
    public static final String CHALLENGE_TYPE_OOB_AUTH_SESSION = "oob-authn-session";
    /**
     * Set by the listener just before each confirmation step and read by the step's delegate; it
     * stays false until the user approves.
     */
    private boolean decisionApproved;
    private Gson gson;
    private String actionUrl;
    private BBOutOfBandAuthSessionDetails authSessionDetails;
    private BBOutOfBandAuthSessionAuthenticator authSessionAuthenticator;

    /**
     * Reads actionUrl and decisionApproved at call time, so the step sees the values current when
     * it asks.
     */
    private ConfirmationStepDelegate sessionDecisionStepDelegate = new ConfirmationStepDelegate() {

        @Override
        public String getActionUrl() {
            return actionUrl;
        }

        @Override
        public boolean isApproved() {
            return decisionApproved;
        }

    };

    public BBOutOfBandAuthSessionChallengeHandler(Context context, BBIdentityAuthenticatorsProvider authenticatorProvider) {
        super(context, authenticatorProvider);
        this.gson = new Gson();
    }

    private final BBOutOfBandAuthSessionAuthenticatorDelegate authenticatorDelegate = new BBOutOfBandAuthSessionAuthenticatorDelegate() {

        @Override
        public String getActionUrl() {
            return actionUrl;
        }

        @Override
        public BBOutOfBandAuthSessionDetails getSessionDetails() {
            return authSessionDetails;
        }
    };

    private final BBOutOfBandAuthSessionAuthenticatorListener authenticatorListener = new BBOutOfBandAuthSessionAuthenticatorListener() {
        @Override
        public void onSessionDecisionApproved() {
            decisionApproved = true;
            executeSessionDecision();
        }

        @Override
        public void onSessionDecisionDeclined() {
            decisionApproved = false;
            executeSessionDecision();
        }

        @Override
        public void onSessionDecisionFailed(Response failResponse) {
            // Only stores the response; the challenge is finished separately in
            // onAuthenticatorFinish.
            setChallengeResponse(failResponse);
        }

        @Override
        public void onAuthenticatorFinish() {
            finishChallenge();
        }
    };

    private void executeSessionDecision() {
        ConfirmationStepDelegate sessionDecisionStepDelegate = this.sessionDecisionStepDelegate;
        // A new completion handler is made for each decision, bound to this handler and to the
        // authenticator fetched for the current challenge.
        SessionDecisionCompletionHandler completionHandler = new SessionDecisionCompletionHandler(this, authSessionAuthenticator);
        executeStep(new ConfirmationStep(sessionDecisionStepDelegate, completionHandler));
    }

    @Override
    public void handleChallenge(Request request, Response response) {
        super.handleChallenge(request, response);

        // Without an authenticator nothing can be shown, so the challenge ends at once with the
        // 3003 response.
        authSessionAuthenticator = authenticatorProvider.getOutOfBandAuthSessionAuthenticator();
        if (authSessionAuthenticator == null) {
            setChallengeResponse(new Response(3003, "Out-of-band Auth Session authenticator not found"));
            finishChallenge();
            return;
        }

        try {
            String responseString = new String(response.getByteResponse(), StandardCharsets.UTF_8);
            JsonObject responseJson = gson.fromJson(responseString, JsonObject.class);
            // A missing challenges key gives a NullPointerException here, an empty array an
            // IndexOutOfBoundsException, and a non-object entry an IllegalStateException. The
            // catch below turns each of these into the 20003 response.
            JsonObject challengeJson = responseJson.getAsJsonArray(CHALLENGES).get(0).getAsJsonObject();
            // An absent actionUrl is checked on its own so it yields the distinct 20002 response
            // rather than the general 20003 one.
            if (challengeJson.get(ACTION_URL) == null) {
                setChallengeResponse(new Response(20002, "actionUrl missing"));
                finishChallenge();
                return;
            }
            this.actionUrl = challengeJson.get(ACTION_URL).getAsString();
            JsonObject sessionData = challengeJson.getAsJsonObject(DATA);
            authSessionDetails = gson.fromJson(sessionData.getAsJsonObject(SESSION_DATA), BBOutOfBandAuthSessionDetails.class);
        } catch (JsonSyntaxException | NullPointerException | IndexOutOfBoundsException | IllegalStateException ex) {
            BBLogger.error(TAG, ex, String.format("Cannot parse required action challenge response: %s", response.getStringResponse()));
            setChallengeResponse(new Response(20003, "Out-of-band Auth session challenge contains invalid data"));
            finishChallenge();
            return;
        }

        // Both are set before the authenticator is shown, because its start reads the session
        // details from the delegate and its approve, decline and cancel report through the
        // listener.
        authSessionAuthenticator.setDelegate(authenticatorDelegate);
        authSessionAuthenticator.setListener(authenticatorListener);

        BBIdentityAuthenticationReason.getInstance().setAuthenticationReason(5);
        BBAuthenticatorPresenter.show(context, authSessionAuthenticator);
    }

    @Override
    public String describe() {
        return "Authenticate out-of-band auth session";
    }

    @Override
    public String getChallenge() {
        return CHALLENGE_TYPE_OOB_AUTH_SESSION;
    }

    /**
     * Holds explicit references to the challenge handler and the authenticator instead of being an
     * inner class.
     */
    static class SessionDecisionCompletionHandler implements ConfirmationStepListener {

        private final BBOutOfBandAuthSessionChallengeHandler challengeHandler;
        private final BBOutOfBandAuthSessionAuthenticator authenticator;

        SessionDecisionCompletionHandler(BBOutOfBandAuthSessionChallengeHandler challengeHandler, BBOutOfBandAuthSessionAuthenticator authenticator) {
            this.challengeHandler = challengeHandler;
            this.authenticator = authenticator;
        }

        @Override
        public void onConfirmationCompleted(Response response) {
            // The response is stored before the challenge finishes, and the authenticator's view
            // is told only afterwards.
            challengeHandler.setChallengeResponse(response);
            challengeHandler.finishChallenge();
            authenticator.sessionDecisionCompleted();
        }

        @Override
        public void onError(Response response) {
            // A rejection by the user still counts as a finished decision. Any other error is only
            // shown on the authenticator's view, and it leaves the challenge without a response or
            // a finish here.
            if (OobConfirmationUtils.isRejectedByUser(response)) {
                challengeHandler.setChallengeResponse(response);
                challengeHandler.finishChallenge();
                authenticator.sessionDecisionCompleted();
            } else {
                authenticator.sessionDecisionFailed(response);
            }
        }
    }

}
