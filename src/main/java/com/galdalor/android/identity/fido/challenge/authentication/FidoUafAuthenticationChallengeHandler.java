/*
 * Handles a "uaf-auth" challenge. It parses the challenge JSON from the server response, takes the
 * first FIDO UAF auth request entry, decodes any plain-text transaction, resolves the username and
 * starts a confirmation flow on ConfirmationFidoFlowHandler. The constructor registers this
 * handler as that flow's listener, so success and error both come back through
 * onIdentityFlowCompleted or onIdentityFlowError. Each of these stores the flow's response and
 * finishes the challenge. Inside handleChallenge, only an empty entry list finishes the challenge
 * directly, while malformed challenge JSON surfaces as an exception.
 */
package com.galdalor.android.identity.fido.challenge.authentication;

import android.content.Context;
import android.util.Base64;

import com.galdalor.android.Backbase;
import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.core.utils.StringUtils;
import com.galdalor.android.identity.BBIdentityAuthenticatorsProvider;
import com.galdalor.android.identity.CaseMapper;
import com.galdalor.android.identity.ConfirmationFidoFlowHandler;
import com.galdalor.android.identity.client.BBIdentityAuthClient;
import com.galdalor.android.identity.client.UsernameProvider;
import com.galdalor.android.identity.common.challenge.BBIdentityChallengeHandler;
import com.galdalor.android.identity.common.flow.BBIdentityFlowHandlerListener;
import com.galdalor.android.identity.fido.challenge.authentication.dto.BBUafAuthChallenge;
import com.galdalor.android.identity.fido.flow.authentication.dto.AuthRequestEntry;
import com.galdalor.android.identity.fido.flow.authentication.dto.TransactionItem;
import com.galdalor.android.utils.net.request.Request;
import com.galdalor.android.utils.net.response.Response;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.List;

import org.apache.commons.lang3.ArrayUtils;

/**
 * Handles the FIDO UAF authentication challenge.
 */
public class FidoUafAuthenticationChallengeHandler extends BBIdentityChallengeHandler implements BBIdentityFlowHandlerListener {

    public static final String CHALLENGE_TYPE_UAF_AUTH = "uaf-auth";
    private static final String TEXT_PLAIN = "text/plain";
    private static final String TAG = "FidoUafAuthenticationChallengeHandler";

    private static final String CHALLENGES = "challenges";

    private final Gson gson = new Gson();
    private final ConfirmationFidoFlowHandler authenticationFlowHandler;

    public FidoUafAuthenticationChallengeHandler(Context context, BBIdentityAuthenticatorsProvider authenticatorsProvider) {
        super(context, authenticatorsProvider);
        // The flow handler belongs to this challenge handler and reports back to it. The listener
        // is set here, before any flow can start.
        authenticationFlowHandler = new ConfirmationFidoFlowHandler(context, authenticatorsProvider);
        authenticationFlowHandler.setListener(this);
    }

    @Override
    public void handleChallenge(Request request, Response response) {
        super.handleChallenge(request, response);
        String responseJSON = response.getStringResponse();

        // Expects a top-level object with a "challenges" array. If that key is missing,
        // getAsJsonArray returns null and the size check below fails with a NullPointerException.
        JsonArray challenges = gson.fromJson(responseJSON, JsonObject.class)
                .getAsJsonArray(CHALLENGES);
        // Exactly one challenge is accepted. Zero, or two or more, throw JsonParseException to the
        // caller.
        if (challenges.size() != 1) {
            throw new JsonParseException("Response should contain only one challenge");
        }

        JsonObject firstChallenge = challenges.get(0).getAsJsonObject();
        BBUafAuthChallenge uafChallenge = gson.fromJson(firstChallenge, BBUafAuthChallenge.class);

        // The uafRequest value is parsed a second time, into the list of auth request entries,
        // using the captured list type.
        List<AuthRequestEntry> fidoAuthChallenges = gson.fromJson(
                uafChallenge.getFidoAuthenticationRequest()
                        .getUafRequest(),
                new AuthRequestEntryListType(this).getType());

        AuthRequestEntry challenge;
        // Only the first entry is used. An empty list yields a 3000 response and finishes the
        // challenge without starting a flow.
        if (!fidoAuthChallenges.isEmpty()) {
            challenge = fidoAuthChallenges.get(0);
        } else {
            challenge = null;
        }
        if (challenge == null) {
            setChallengeResponse(new Response(
                    3000,
                    "Invalid or missing auth request entry"));
            finishChallenge();
            return;
        }

        // A Base64 decode failure is not rethrown. It becomes a 1004 response, which is passed to
        // the flow together with a null transaction text.
        Response invalidTransactionResponse = null;
        String transactionText = null;
        try {
            List<TransactionItem> transactions = challenge.getTransaction();
            if (transactions != null) {
                // Only the first text/plain item is decoded, as URL-safe Base64, and items with
                // other content types are skipped. transactionText stays null when no item matches
                // or the list is null.
                for (TransactionItem transactionItem : transactions) {
                    if (TEXT_PLAIN.equals(transactionItem.getContentType())) {
                        byte[] decodedText = Base64.decode(transactionItem.getContent(), Base64.URL_SAFE);
                        transactionText = StringUtils.getString(decodedText);
                        break;
                    }
                }
            }
        } catch (IllegalArgumentException e) {
            String message = "Unable to decode transaction text";
            BBLogger.error(TAG, message);
            invalidTransactionResponse = new Response(1004, message);
        }

        // The challenge's username is the default. A non-empty username from the auth client's
        // UsernameProvider replaces it, while a null or empty one leaves the server's value in
        // place.
        char[] challengeUsername = uafChallenge.getUsername().toCharArray();
        BBIdentityAuthClient authClient = (BBIdentityAuthClient) Backbase.requireInstance().getAuthClient();
        UsernameProvider usernameProvider = authClient.getUsernameProvider();
        if (usernameProvider != null) {
            char[] providedUsername = usernameProvider.getUsername();
            if (ArrayUtils.isNotEmpty(providedUsername)) {
                challengeUsername = providedUsername;
            }
        }

        // Case mapping is applied to whichever name was chosen. A null or empty result falls back
        // to the unmapped characters.
        char[] mappedUsername = CaseMapper.create().applyCaseMapping(challengeUsername);
        if (mappedUsername == null || mappedUsername.length == 0) {
            mappedUsername = challengeUsername;
        }

        authenticationFlowHandler.startConfirmationFlow(new String(mappedUsername), challenge,
                uafChallenge.getFidoAuthenticationRequest()
                        .asMap(), uafChallenge, transactionText, invalidTransactionResponse);
    }

    @Override
    public String getChallenge() {
        return CHALLENGE_TYPE_UAF_AUTH;
    }

    @Override
    public String describe() {
        return "uaf-authentication";
    }

    /**
     * Success and error end the same way: the flow's response is stored as the challenge response
     * first, and then the challenge is finished.
     */
    @Override
    public void onIdentityFlowCompleted(Response response) {
        setChallengeResponse(response);
        finishChallenge();
    }

    @Override
    public void onIdentityFlowError(Response response) {
        setChallengeResponse(response);
        finishChallenge();
    }
}
