/*
 * Handles a server "reauth" challenge by running the re-auth authenticator without a prompt, then
 * passing its result back as the challenge response. handleChallenge parses the body, which must
 * hold exactly one entry in "challenges", into a BBReAuthChallenge, and ends early with an error
 * response when the ACR values are empty. It caches an optional top-level "data" object, registers
 * this handler as the authenticator's delegate and listener, and starts it silently. The success
 * and failure callbacks both go through attachDataAndRespond, which merges the cached data into
 * the response body and sets the challenge response. Only onAuthenticatorFinish finishes the
 * challenge.
 */
package com.galdalor.android.identity.reauth.challenge;

import android.content.Context;

import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.identity.BBIdentityAuthenticatorsProvider;
import com.galdalor.android.identity.common.challenge.BBIdentityChallengeHandler;
import com.galdalor.android.identity.fido.BBIdentityAuthenticationReason;
import com.galdalor.android.identity.reauth.BBReAuthAuthenticator;
import com.galdalor.android.identity.reauth.BBReAuthAuthenticatorDelegate;
import com.galdalor.android.identity.reauth.BBReAuthAuthenticatorListener;
import com.galdalor.android.identity.reauth.challenge.dto.BBReAuthChallenge;
import com.galdalor.android.utils.net.request.Request;
import com.galdalor.android.utils.net.response.Response;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

public class BBReAuthChallengeHandler extends BBIdentityChallengeHandler implements BBReAuthAuthenticatorDelegate, BBReAuthAuthenticatorListener {
    private static final String TAG = "BBReAuthChallengeHandler";
    private static final String CHALLENGES = "challenges";

    public static final String CHALLENGE_TYPE_RE_AUTH = "reauth";

    /**
     * The challenge parsed by the latest handleChallenge call, or null before the first one.
     * getData returns it.
     */
    private BBReAuthChallenge reAuthChallenge = null;
    private final Gson gson = new Gson();

    /**
     * Filled from the challenge body's "data" member and read later, when the authenticator
     * reports back. Null means nothing is merged and only a warning is logged.
     */
    private JsonObject additionalData = null;

    public BBReAuthChallengeHandler(Context context, BBIdentityAuthenticatorsProvider authenticationProvider) {
        super(context, authenticationProvider);
    }

    // Follows the cause chain down to the deepest response that still carries a non-blank body.
    private Response unwrapResponse(Response response){
        // The check looks at the cause, not at this response. For A with cause B (body "{}"),
        // whose cause C has body "  ", the call on A recurses to B, and B is returned because C's
        // body is blank.
        if (response.getCause() == null || response.getCause().getStringResponse() == null
                || response.getCause().getStringResponse().trim().isEmpty()) return response;
        return unwrapResponse(response.getCause());
    }

    private void attachDataAndRespond(Response response) {
        if(additionalData != null) {
            // The body is rewritten on the unwrapped response, but the outer response is what gets
            // set. The unwrapped one is either the same object or sits in its cause chain, so the
            // change travels with it.
            Response inner = unwrapResponse(response);
            JsonObject json;
            String stringResponse = inner.getStringResponse();
            if (stringResponse != null && !stringResponse.isEmpty()) {
                try {
                    json = gson.fromJson(stringResponse, JsonObject.class);
                } catch (JsonParseException | ClassCastException e) {
                    // A body that is not a JSON object can't hold the data; the response goes on
                    // as it is.
                    setChallengeResponse(response);
                    return;
                }
            } else {
                // An empty or null body becomes a new object, so the result is just {"data":
                // {...}}.
                json = new JsonObject();
            }
            // Adding replaces any existing "data" member. For example, {"status":"ok"} becomes
            // {"status":"ok","data":{...}} and keeps its other members.
            json.add("data", additionalData);
            // The body is replaced with the serialized object's bytes in the platform default
            // charset.
            inner.setByteResponse(json.toString().getBytes());
        } else {
            BBLogger.warning(TAG, "No additional data to be included in response.");
        }
        setChallengeResponse(response);
    }

    // Re-Auth Implementation

    @Override
    public String getChallenge() {
      return CHALLENGE_TYPE_RE_AUTH;
    }

    @Override
    public BBReAuthChallenge getData() {
        return reAuthChallenge;
    }

    @Override
    public void handleChallenge(Request request, Response challengeResponse) {
        // Parsing errors are not caught in this method. A body that is not a JSON object, or a
        // challenge count other than one, throws out of handleChallenge without a challenge
        // response being set.
        super.handleChallenge(request, challengeResponse);
        String challengeString = challengeResponse.getStringResponse();
        JsonObject challengesJsonObject = gson.fromJson(challengeString, JsonObject.class);

        JsonArray challengesJsonArray = challengesJsonObject.getAsJsonArray(CHALLENGES);
        if (challengesJsonArray.size() != 1) {
            throw new JsonParseException("Response should contain only one challenge");
        }

        JsonObject challengeJson = challengesJsonArray.get(0).getAsJsonObject();
        // Only the single challenge entry is mapped to the DTO. The "data" member is read later
        // from the top-level object, beside "challenges", not from inside the entry.
        reAuthChallenge = gson.fromJson(challengeJson, BBReAuthChallenge.class);

        // stop challenge if it contains empty ACR values.
        if (StringUtils.isEmpty(reAuthChallenge.getAcrValues())) {
            setChallengeResponse(new Response(20005, "ACR values missing"));
            finishChallenge();
            return;
        }
        // Cache additional data; each challenge starts without the data of an earlier one.
        additionalData = null;
        JsonElement data = challengesJsonObject.get("data");
        if(data != null){
            if (data.isJsonObject()) {
                // A "data" value that is an array, a string or JSON null is not an object, so
                // additionalData stays null.
                additionalData = challengesJsonObject.getAsJsonObject("data");
            } else {
                BBLogger.warning(TAG, "Invalid additional data, data element not a valid json object");
            }
        }
        // requireNonNull throws if no provider was given. A provider that returns no authenticator
        // instead ends the challenge with response 3003.
        BBReAuthAuthenticator authenticator = Objects.requireNonNull(authenticatorProvider).getReAuthAuthenticator();
        if (authenticator == null) {
            setChallengeResponse(new Response(3003, "Re-auth authenticator not found"));
            finishChallenge();
            return;
        }
        // Context, authentication reason, delegate and listener are all set before startSilently,
        // so the authenticator's callbacks reach this handler.
        authenticator.setContext(context);
        BBIdentityAuthenticationReason.getInstance().setAuthenticationReason(3);
        authenticator.setDelegate(this);
        authenticator.setListener(this);
        authenticator.startSilently();
    }

    @Override
    public String describe() {
        return "Re-authenticate";
    }

    @Override
    public void reAuthSuccessful(Response response) {
        // Success and failure take the same path. The only difference in the outcome is the
        // response the authenticator supplies.
        attachDataAndRespond(response);
    }

    @Override
    public void reAuthFailed(Response response) {
        attachDataAndRespond(response);
    }

    @Override
    public void onAuthenticatorFinish() {
        // The re-auth callbacks only set the response; the challenge ends only when the
        // authenticator signals it has finished.
        finishChallenge();
    }
}
