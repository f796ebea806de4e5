/*
 * Handles an "input-required" identity challenge by parsing a response body that holds exactly one
 * challenge with an action URL and a list of required input names, then asking the user for those
 * inputs through the input-required authenticator from the provider. The authenticator reads the
 * input names through the delegate. When the user supplies values, the listener stores them in
 * enteredFields and runs a form post step, whose delegate reads actionUrl and enteredFields. The
 * step's result either becomes the challenge response or is reported back to the authenticator as
 * a save error, and the authenticator's finish callback ends the challenge. The callbacks read
 * fields that handleChallenge fills, so handleChallenge must run first.
 */
package com.galdalor.android.identity.inputrequired.challenge;

import android.content.Context;

import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.identity.BBAuthenticatorPresenter;
import com.galdalor.android.identity.BBIdentityAuthenticatorsProvider;
import com.galdalor.android.identity.common.challenge.BBIdentityChallengeHandler;
import com.galdalor.android.identity.FormPostStep;
import com.galdalor.android.identity.FormStepDelegate;
import com.galdalor.android.identity.FormStepListener;
import com.galdalor.android.identity.inputrequired.BBInputRequiredAuthenticator;
import com.galdalor.android.identity.inputrequired.BBInputRequiredAuthenticatorDelegate;
import com.galdalor.android.identity.inputrequired.BBInputRequiredAuthenticatorListener;
import com.galdalor.android.utils.net.request.Request;
import com.galdalor.android.utils.net.response.Response;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BBInputRequiredChallengeHandler extends BBIdentityChallengeHandler {

    private static final String TAG = BBInputRequiredChallengeHandler.class.getSimpleName();

    private static final String CHALLENGES = "challenges";
    private static final String ACTION_URL = "actionUrl";
    private static final String REQUIRED_INPUT = "requiredInput";

    public static final String CHALLENGE_TYPE_INPUT_REQUIRED = "input-required";

    // challenge data
    private String actionUrl;
    /**
     * Null until a challenge has been parsed; each parse replaces it with a new list built from
     * the "requiredInput" array.
     */
    private List<String> requiredInputs;
    /**
     * Set only by onInputProvided and read by the post step delegate as the form fields to send.
     */
    private Map<String, String> enteredFields;

    /**
     * The instance of the {@link BBInputRequiredAuthenticator} to be used when necessary.
     */
    private BBInputRequiredAuthenticator inputRequiredAuthenticator;
    /**
     * Returns the field as it is when the authenticator asks, so it reflects the latest parsed
     * challenge.
     */
    private BBInputRequiredAuthenticatorDelegate authenticatorDelegate =
            () -> requiredInputs;

    /**
     * The implementation of the {@link BBInputRequiredAuthenticatorListener}.
     * When the fields were entered by the user, they are posted to the server at the action URL of the challenge.
     * When the input required flow fails, the given response is saved as the challenge response.
     */
    private BBInputRequiredAuthenticatorListener authenticatorListener = new BBInputRequiredAuthenticatorListener() {
        @Override
        public void onAuthenticatorFinish() {
            // Ends the challenge with whatever challenge response was last set, either by the form
            // step or by a failed input flow.
            finishChallenge();
        }

        @Override
        public void onInputProvided(Map<String, String> required) {
            enteredFields = required;
            // The fields must be stored before the step runs, because the step reads them through
            // postStepDelegate.
            submitEnteredFields();
        }

        @Override
        public void onInputRequiredFailed(Response response) {
            // Only records the failure response; the challenge ends later, when the authenticator
            // calls onAuthenticatorFinish.
            setChallengeResponse(response);
        }
    };

    private FormStepDelegate postStepDelegate = new FormStepDelegate() {

        @Override
        public String getPath() {
            return actionUrl;
        }

        @Override
        public Map<String, String> getFields() {
            return enteredFields;
        }
    };

    private FormStepListener postStepListener = new FormStepListener() {
        @Override
        public void onFormResponse(Response response) {
            // The response is stored before the authenticator is told, so it is already in place
            // if the authenticator finishes the challenge at once.
            setChallengeResponse(response);
            inputRequiredAuthenticator.requiredInputSaved();
        }

        @Override
        public void onError(Response response) {
            // The error response is not stored as the challenge response; the authenticator gets
            // it and decides what to do next.
            inputRequiredAuthenticator.errorSavingRequiredInput(response);
        }
    };

    public BBInputRequiredChallengeHandler(Context context, BBIdentityAuthenticatorsProvider authenticatorProvider) {
        super(context, authenticatorProvider);
    }

    private void submitEnteredFields() {
        executeStep(new FormPostStep(postStepDelegate, postStepListener));
    }

    /**
     * Parses the input required challenge from the response and asks the user for the required input
     * through the {@link BBInputRequiredAuthenticator}.
     *
     * @param request  the request that received the challenge
     * @param response the response of a request, that contains the challenge
     */
    @Override
    public void handleChallenge(Request request, Response response) {
        super.handleChallenge(request, response);

        try {
            String responseBodyString = new String(response.getByteResponse(), StandardCharsets.UTF_8);
            // Expects a top-level object with a "challenges" array; a body that is not an object,
            // or one with no such array, throws here and is caught below.
            JsonArray challenges = new Gson().fromJson(responseBodyString, JsonObject.class).getAsJsonArray(CHALLENGES);
            // A list with zero or two challenges is rejected, and only one with exactly one entry
            // goes on.
            if (challenges.size() != 1) {
                throw new JsonParseException("Response should contain only one challenge");
            }

            JsonObject firstChallenge = challenges.get(0).getAsJsonObject();
            // A challenge with no "actionUrl" makes get return null, and the following call
            // throws; that exception is caught below.
            actionUrl = firstChallenge.get(ACTION_URL).getAsString();
            requiredInputs = new ArrayList<>();
            JsonArray inputs = firstChallenge.get(REQUIRED_INPUT).getAsJsonArray();
            // Each entry must be a JSON primitive; an object or array entry throws while being
            // read as a string.
            for (JsonElement requiredInput : inputs) {
                requiredInputs.add(requiredInput.getAsString());
            }
        } catch (Exception e) {
            // Parse errors are logged and not rethrown; the check below turns an incomplete result
            // into a challenge failure.
            BBLogger.error(TAG, e, "Cannot parse required action challenge response");
        }

        // For example, a challenge with "requiredInput": [] leaves an empty list and fails here
        // with code 9000 instead of showing an empty prompt.
        if (actionUrl == null || requiredInputs == null || requiredInputs.isEmpty()) {
            getListener().onIdentityChallengeFailed(
                    getChallenge(),
                    errorResponse(9000, "Response parsing failed")
            );
            return;
        }

        inputRequiredAuthenticator = authenticatorProvider.getInputRequiredAuthenticator();
        if (inputRequiredAuthenticator == null) {
            // signal the Identity Service that we cannot handle this challenge
            setChallengeResponse(new Response(3003, "Input Required authenticator not found"));
            finishChallenge();
            return;
        }

        // prepare authenticator
        inputRequiredAuthenticator.setDelegate(authenticatorDelegate);
        // Delegate and listener are attached before the authenticator is shown, so its first
        // callbacks already reach this handler.
        inputRequiredAuthenticator.setListener(authenticatorListener);
        // start it
        if (BBAuthenticatorPresenter.isAuthenticatorVisible(inputRequiredAuthenticator)) {
            inputRequiredAuthenticator.promptUserForInput();
        } else {
            BBAuthenticatorPresenter.show(context, inputRequiredAuthenticator);
        }
    }

    @Override
    public String getChallenge() {
        return CHALLENGE_TYPE_INPUT_REQUIRED;
    }

    @Override
    public String describe() {
        return "Input required from the user";
    }

}
