/*
 * Handles the uaf-reg challenge by turning a request and its response into a FIDO UAF registration
 * flow. handleChallenge reads the username from the form-encoded request body and the registration
 * token from the response header. If either is missing or empty, it reports failure code 1003 to
 * the challenge listener and stops. Otherwise it starts a BaseFidoFlowHandler with both values.
 * That flow reports back through flowListener, which passes the outcome on to the challenge
 * listener using the context and authenticatorProvider inherited from the base class.
 */
package com.galdalor.android.identity.fido.challenge.registration;

import android.content.Context;
import android.text.TextUtils;

import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.core.utils.StringUtils;
import com.galdalor.android.identity.BBIdentityAuthenticatorsProvider;
import com.galdalor.android.identity.BaseFidoFlowHandler;
import com.galdalor.android.identity.common.challenge.BBIdentityChallengeHandler;
import com.galdalor.android.identity.fido.flow.registration.FidoUafRegistrationListener;
import com.galdalor.android.utils.net.request.Request;
import com.galdalor.android.utils.net.response.Response;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * The {@link BBIdentityChallengeHandler} implementation to handle the UAF registration challenge.
 * <p>
 * This challenge handler will withheld description, challenge type and necessary headers to start the UAF flow.
 * </p>
 * @see BBIdentityChallengeHandler
 */
public class FidoUafRegistrationChallengeHandler extends BBIdentityChallengeHandler {

    /**
     * Returned by getChallenge and passed as the challenge key in every listener callback below.
     */
    public static final String CHALLENGE_TYPE_UAF_REG = "uaf-reg";

    /**
     * Only the first value of this header is used when several are present.
     */
    private static final String HEADER_REGISTRATION_TOKEN = "X-Registration-Token";

    private static final String TAG = FidoUafRegistrationChallengeHandler.class.getSimpleName();

    public FidoUafRegistrationChallengeHandler(Context context, BBIdentityAuthenticatorsProvider authenticatorProvider) {
        super(context, authenticatorProvider);
    }

    @Override
    public void handleChallenge(Request request, Response response) {
        super.handleChallenge(request, response);

        // The body is parsed as a query string, so the value is still percent-encoded here; for
        // example, "a%20b" becomes "a b" after the decode below, and '+' also turns into a space.
        String username = StringUtils.getQueryToMap(request.getBody()).get("username");
        if (username == null || username.length() == 0) {
            BBLogger.debug(TAG, "Cannot extract username from request");
            // An empty value is set to null so that the single check below covers both the missing
            // and the empty case.
            username = null;
        } else {
            try {
                username = URLDecoder.decode(username, StandardCharsets.UTF_8.name());
            } catch (UnsupportedEncodingException e) {
                // Every Java platform must support UTF-8, so this path is not expected to run; if
                // it does, the still-encoded value is kept.
                BBLogger.warning(TAG, e.getMessage());
            }
        }

        // The flow is started only when a non-empty username was found.
        if (username == null || TextUtils.isEmpty(username)) {
            String message = String.format("Error: %s. Request does not contain username", describe());
            getListener().onIdentityChallengeFailed(getChallenge(), errorResponse(1003, message));
            return;
        }

        String registrationToken = null;

        final Map<String, List<String>> headers = response.getHeaders();
        // Checks for a null map, a missing key and an empty list before calling get(0), which
        // would otherwise throw.
        if (headers != null && headers.containsKey(HEADER_REGISTRATION_TOKEN) && !headers.get(HEADER_REGISTRATION_TOKEN).isEmpty()) {
            registrationToken = headers.get(HEADER_REGISTRATION_TOKEN).get(0);
        }

        // An empty token fails with the same code 1003 as a missing username.
        if (registrationToken == null || TextUtils.isEmpty(registrationToken)) {
            String message = String.format("Error: %s. Response does not provide %s header", describe(), HEADER_REGISTRATION_TOKEN);
            getListener().onIdentityChallengeFailed(getChallenge(), errorResponse(1003, message));
            return;
        }

        // A new flow handler is created on each call, and its listener is set before startFlow so
        // that the result reaches flowListener.
        BaseFidoFlowHandler flowHandler = new BaseFidoFlowHandler(context, authenticatorProvider);
        flowHandler.setListener(flowListener);
        flowHandler.startFlow(username, registrationToken);
    }

    private FidoUafRegistrationListener flowListener = new FidoUafRegistrationListener() {
        @Override
        public void onUafRegistrationError(Response response) {
            // The flow's error response is passed on unchanged.
            getListener().onIdentityChallengeFailed(getChallenge(), response);
        }

        @Override
        public void onUafRegistrationSuccess(Response response) {
            // On success, the flow's response is dropped and a new 204 response is reported
            // instead.
            Response challengeCompletionResponse =
                    new Response(204, "Authentication Required");
            getListener().onIdentityChallengeCompleted(getChallenge(), challengeCompletionResponse);
        }
    };

    @Override
    public String getChallenge() {
        return CHALLENGE_TYPE_UAF_REG;
    }

    @Override
    public String describe() {
        // Used in error messages, for example "Error: FIDO UAF Registration challenge. Request
        // does not contain username".
        return "FIDO UAF Registration challenge";
    }

}
