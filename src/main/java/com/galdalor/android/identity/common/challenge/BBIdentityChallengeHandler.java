/*
 * Base for identity challenge handlers. handleChallenge records the request that triggered the
 * challenge and resets the stored state. A subclass then stores its outcome with
 * setChallengeResponse, and finishChallenge reports that outcome to the listener as completed or
 * failed, depending on isErrorResponse. validateChallengeJson lets subclasses check that a
 * response parses as JSON and that its challengeType equals getChallenge(), sending an error on
 * the first mismatch. The finished flag is cleared only in handleChallenge, so a reused handler
 * reports again only after that method runs.
 */
package com.galdalor.android.identity.common.challenge;

import android.content.Context;

import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.identity.BBIdentityAuthenticatorsProvider;
import com.galdalor.android.identity.UafResponseKt;
import com.galdalor.android.identity.common.BBIdentityErrorCodes;
import com.galdalor.android.identity.common.flow.BBIdentityFlowHandler;
import com.galdalor.android.utils.net.request.Request;
import com.galdalor.android.utils.net.response.Response;
import com.google.gson.JsonObject;

public abstract class BBIdentityChallengeHandler extends BBIdentityFlowHandler<BBIdentityChallengeHandlerListener> {

    private static final String KEY_CHALLENGE_TYPE = "challengeType";
    private static final String TAG = "BBIdentityChallengeHandler";

    /**
     * Request that led to the challenge, exposed to subclasses through getOriginalRequest.
     */
    private Request originalRequest;
    private Response challengeResponse;

    /**
     * Guards finishChallenge so the listener is told the outcome at most once per handleChallenge
     * call.
     */
    private boolean isFinished;

    public BBIdentityChallengeHandler(final Context context, final BBIdentityAuthenticatorsProvider authenticatorsProvider) {
        super(context, authenticatorsProvider);
    }

    public void handleChallenge(Request request, Response response) {
        originalRequest = request;
        // Clearing the previous result keeps an earlier challenge's response from being reported
        // for this one.
        challengeResponse = null;
        isFinished = false;
    }

    /**
     * Returns a descriptive String for the IdentityChallengeHandlerType
     */
    public abstract String describe();

    /**
     * Returns the IdentityChallengeHandlerType for this handler
     */
    public abstract String getChallenge();

    public final void finishChallenge() {
        if (isFinished) {
            return;
        }
        // Set before notifying, so a repeat call, including one made from inside the listener,
        // returns early instead of reporting twice.
        isFinished = true;

        // With no response stored, finishing still reports something: a synthesized UNKNOWN_ERROR
        // (10000) response, which also keeps the next line from dereferencing null.
        if(challengeResponse == null) {
            setChallengeResponse(new Response(BBIdentityErrorCodes.UNKNOWN_ERROR, "No Response for challenge"));
        }

        if (challengeResponse.isErrorResponse()) {
            getListener().onIdentityChallengeFailed(getChallenge(), challengeResponse);
        }else {
            getListener().onIdentityChallengeCompleted(getChallenge(), challengeResponse);
        }
    }

    /**
     * Sends an error up to the listener
     */
    public void sendChallengeError(int errorCode, String errorMessage, Response causeResponse) {
        BBLogger.error(TAG, errorMessage);
        final Response error = new Response(errorCode, errorMessage);
        // Attaches the response that triggered the failure as the cause, so the listener can reach
        // the original payload.
        error.setCause(causeResponse);
        getListener().onIdentityChallengeFailed(getChallenge(), error);
    }

    public final void setChallengeResponse(Response response) {
        this.challengeResponse = response;
    }

    public Response getChallengeResponse() {
        return challengeResponse;
    }

    public Request getOriginalRequest() {
        return originalRequest;
    }

    /**
     * Checks if the json is valid conversion from the intended response, and check if the challenge type of the json
     * matches its corresponding data in the challenge response
     * @param response : contains the challenge
     * @param challengeErrorCode : error code to be returned in this handler specifically
     * @return true if success, false if not
     */
    public final boolean validateChallengeJson(Response response, int challengeErrorCode) {
        // Each failed check sends one error with the caller's code and returns false, so at most
        // one error is sent per call.
        JsonObject jsonResponse = UafResponseKt.toJsonObject(response);
        if(jsonResponse == null) {
            sendChallengeError(
                    challengeErrorCode,
                    String.format("Unable to parse json found in %s challenge", getChallenge()),
                    response);
            return false;
        }

        String challengeType = UafResponseKt.getChallengeValueString(jsonResponse, KEY_CHALLENGE_TYPE);
        if(challengeType == null) {
            sendChallengeError(challengeErrorCode, String.format("%s is not found", KEY_CHALLENGE_TYPE), response);
            return false;
        }
        // Exact, case-sensitive match. For example, if getChallenge() returns "X" and the JSON
        // holds "Y", the error message is "Expected challenge is X. Actual challenge is Y".
        if(!challengeType.equals(getChallenge())) {
            sendChallengeError(
                    challengeErrorCode,
                    String.format("Expected challenge is %s. Actual challenge is %s", getChallenge(), challengeType), response);
            return false;
        }

        return true;
    }
}
