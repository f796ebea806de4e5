/*
 * Runs the common part of every required-action challenge: it checks the challenge response, pulls
 * out the action token, the action count and the action endpoint, and then hands control to the
 * subclass. handleChallenge first calls the parent handler. It then validates the X-Action-Token
 * header and reads the body. On any validation or parsing failure it reports error 8000 to the
 * listener and stops. Otherwise it stores the original request and calls handleRequiredAction. The
 * package-private fields hold the shared state that subclass steps read later.
 */
package com.galdalor.android.identity.requiredactions.challenge;

import android.content.Context;

import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.identity.BBIdentityAuthenticatorsProvider;
import com.galdalor.android.identity.common.challenge.BBIdentityChallengeHandler;
import com.galdalor.android.utils.net.request.Request;
import com.galdalor.android.utils.net.response.Response;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Abstract implementation of {@link BBIdentityChallengeHandler} for required actions challenges. Parses the
 * response with the action token and the URL where it must be exercised, and defines an abstract method {@code
 * handleRequiredAction} which, once implemented in the children classes, must carry out the chosen implementation of
 * the action.
 *
 * @see BBTermsAndConditionsChallengeHandler
 * @see BBUpdatePasswordChallengeHandler
 */
public abstract class BBRequiredActionsChallengeHandler extends BBIdentityChallengeHandler {

    /**
     * The token header must be present with exactly one non-null value. The count header is
     * optional.
     */
    private static final String X_ACTION_TOKEN = "X-Action-Token";
    private static final String X_ACTIONS_COUNT = "X-Actions-Count";

    private static final String TAG = BBRequiredActionsChallengeHandler.class.getSimpleName();

    private static final String CHALLENGES = "challenges";
    private static final String URI = "uri";
    private static final String HTTP_METHOD = "httpMethod";

    /**
     * Filled in by handleChallenge before handleRequiredAction is called. Subclass step delegates
     * read these fields when their steps run later.
     */
    String actionToken;
    String actionUri;
    String httpMethod;
    int actionsCount;

    Request originalRequest;

    public BBRequiredActionsChallengeHandler(Context context, BBIdentityAuthenticatorsProvider authenticatorsProvider) {
        super(context, authenticatorsProvider);
    }

    @Override
    public final void handleChallenge(Request request, Response response) {
        super.handleChallenge(request, response);

        // Rejects a missing header, zero or several values, or a null value. In each case the
        // listener is told with code 8000 and no field is set.
        if (!response.getHeaders().containsKey(X_ACTION_TOKEN)
                || response.getHeaders().get(X_ACTION_TOKEN).size() != 1
                || response.getHeaders().get(X_ACTION_TOKEN).get(0) == null) {
            getListener()
                    .onIdentityChallengeFailed(getChallenge(), errorResponse(8000,
                            "Response must contain exactly one action token"));
            return;
        }

        this.actionToken = response.getHeaders().get(X_ACTION_TOKEN).get(0);

        // If the count header is absent or not an integer (for example "abc"), the catch falls
        // back to 1 instead of failing the challenge.
        try {
            this.actionsCount = Integer.parseInt(response.getHeaders().get(X_ACTIONS_COUNT).get(0));
        } catch (NumberFormatException | NullPointerException e) {
            this.actionsCount = 1;
            BBLogger.error(TAG, e, "Cannot parse required actions count, defaulting to 1");
        }

        // The expected body is {"challenges":[{"uri":...,"httpMethod":...}]}. Only the first
        // element is read. A missing key, a non-array value or bad JSON throws; the error is
        // logged and the fields are left for the null check below.
        try {
            // parsing response body
            String body = new String(response.getByteResponse(), StandardCharsets.UTF_8);
            JsonObject json = new Gson().fromJson(body, JsonObject.class);
            JsonObject requiredAction = json.get(CHALLENGES).getAsJsonArray().get(0).getAsJsonObject();
            this.actionUri = requiredAction.get(URI).getAsString();
            this.httpMethod = requiredAction.get(HTTP_METHOD).getAsString();
        } catch (Exception e) {
            BBLogger.error(TAG, e, "Cannot parse required action challenge response");
        }

        // Catches both parse failures and a body without uri or httpMethod, and reports them with
        // the same code 8000 as a bad token.
        if (this.actionUri == null || this.httpMethod == null) {
            getListener()
                    .onIdentityChallengeFailed(getChallenge(), errorResponse(8000, "Response parsing failed"));
            return;
        }

        // Stored before the subclass runs, so that its replay step can resend this request once
        // the action is completed.
        this.originalRequest = request;
        handleRequiredAction();
    }

    /**
     * Method which needs to be implemented to carry out the required action.
     */
    protected abstract void handleRequiredAction();
}
