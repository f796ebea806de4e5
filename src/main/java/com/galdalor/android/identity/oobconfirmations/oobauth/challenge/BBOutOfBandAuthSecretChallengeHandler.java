/*
 * Answers the oob-authn-secret challenge by pairing a secret kept in in-memory storage with the
 * action URL of the first challenge in the response, then running an OobAuthnSecretStep.
 * handleChallenge fills the secret and actionUrl fields, which the step's delegate reads, so both
 * must be set before resolveViaActionUrl runs. Either outcome of the step becomes the challenge
 * response and finishes the challenge. A missing secret or URL instead finishes the challenge
 * early with an error response.
 */
package com.galdalor.android.identity.oobconfirmations.oobauth.challenge;

import android.content.Context;

import com.galdalor.android.Backbase;
import com.galdalor.android.identity.BBIdentityAuthenticatorsProvider;
import com.galdalor.android.identity.OobAuthnListener;
import com.galdalor.android.identity.OobAuthnSecretDelegate;
import com.galdalor.android.identity.OobAuthnSecretStep;
import com.galdalor.android.identity.common.challenge.BBIdentityChallengeHandler;
import com.galdalor.android.identity.common.challenge.dto.Challenges;
import com.galdalor.android.plugins.storage.BBStorage;
import com.galdalor.android.plugins.storage.memory.InMemoryStorage;
import com.galdalor.android.utils.net.request.Request;
import com.galdalor.android.utils.net.response.Response;
import com.google.gson.Gson;

/**
 * @hide
 * <p>
 * Challenge handler for out-of-band authentication secret.
 */
public class BBOutOfBandAuthSecretChallengeHandler extends BBIdentityChallengeHandler {

    /**
     * Value returned by getChallenge to name the challenge type this handler answers.
     */
    public static final String CHALLENGE_TYPE_OOB_AUTH_SECRET = "oob-authn-secret";

    /**
     * Use this key to store the out-of-band authentication secret into in-memory storage,
     * then retrieve it when challenged to verify the secret issued with push message.
     */
    public static final String OUT_OF_BAND_AUTH_SECRET_KEY = "identity.oob.auth.secret.key";

    /**
     * Reads the fields when the step asks for them, not when this object is built, so it sees the
     * values that handleChallenge assigns.
     */
    private final OobAuthnSecretDelegate resolveViaActionUrlDelegate = new OobAuthnSecretDelegate() {
        @Override
        public String getActionUrl() {
            return actionUrl;
        }

        @Override
        public String getOobAuthnSecret() {
            return secret;
        }
    };

    /**
     * Success and error are handled alike: the step's response, whatever it holds, becomes the
     * challenge response and the challenge ends.
     */
    private final OobAuthnListener resolveViaActionUrlListener = new OobAuthnListener() {
        @Override
        public void onSecretVerified(Response response) {
            setChallengeResponse(response);
            finishChallenge();
        }

        @Override
        public void onError(Response response) {
            setChallengeResponse(response);
            finishChallenge();
        }
    };

    private String secret;
    private String actionUrl;

    public BBOutOfBandAuthSecretChallengeHandler(Context context, BBIdentityAuthenticatorsProvider authenticatorProvider) {
        super(context, authenticatorProvider);
    }

    private void resolveViaActionUrl() {
        // The delegate supplies the action URL and the secret read from storage
        final OobAuthnSecretDelegate authnSecretDelegate = resolveViaActionUrlDelegate;

        // Execute the step and save response
        executeStep(new OobAuthnSecretStep(authnSecretDelegate, resolveViaActionUrlListener));
    }

    @Override
    public void handleChallenge(Request request, Response response) {
        super.handleChallenge(request, response);

        Backbase backbase = Backbase.getInstance();
        BBStorage storage = (BBStorage) backbase.getRegisteredPlugin(InMemoryStorage.class);
        String secretFromInMemoryStorage = storage.getStorageComponent().getItem(OUT_OF_BAND_AUTH_SECRET_KEY);
        // A blank secret counts as missing. For example, a value of three spaces trims to an empty
        // string and yields the 20000 response, and the return keeps the step from running.
        if (secretFromInMemoryStorage == null || secretFromInMemoryStorage.trim().isEmpty()) {
            setChallengeResponse(new Response(20000, "Secret missing"));
            finishChallenge();
            return;
        }

        Gson gson = new Gson();
        Challenges challenge = gson.fromJson(response.getStringResponse(), Challenges.class);
        // The checks run in this order so that each call is made only on a non-null value. Only
        // the first challenge entry is used, and an empty list or an absent actionUrl ends the
        // challenge with the 20001 response.
        if (challenge == null || challenge.getChallenges() == null
                || challenge.getChallenges().isEmpty() || challenge.getChallenges().get(0).getActionUrl() == null) {
            setChallengeResponse(new Response(20001, "actionUrl missing"));
            finishChallenge();
            return;
        }
        this.secret = secretFromInMemoryStorage;
        this.actionUrl = challenge.getChallenges().get(0).getActionUrl();
        resolveViaActionUrl();
    }

    @Override
    public String describe() {
        return "Verify out-of-band authentication secret";
    }

    @Override
    public String getChallenge() {
        return CHALLENGE_TYPE_OOB_AUTH_SECRET;
    }

}
