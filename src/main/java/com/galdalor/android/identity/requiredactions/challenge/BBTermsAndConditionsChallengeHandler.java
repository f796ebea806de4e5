/*
 * Carries out a terms-and-conditions required action through a chain of asynchronous steps driven
 * by a UI authenticator. handleRequiredAction shows the authenticator. Its delegate callback
 * fetches the terms from actionUri using the action token, and passes the HTML or a failure back
 * to the authenticator. On acceptance a token PUT step runs; on success, the original request is
 * replayed with its device and nonce parameters stripped. The replay response becomes the
 * challenge response. Declining or cancelling only records an error response; the challenge is
 * finished once the authenticator reports it has finished.
 */
package com.galdalor.android.identity.requiredactions.challenge;

import android.content.Context;

import com.galdalor.android.identity.ActionTokenPutDelegate;
import com.galdalor.android.identity.ActionTokenPutListener;
import com.galdalor.android.identity.ActionTokenPutStep;
import com.galdalor.android.identity.BBAuthenticatorPresenter;
import com.galdalor.android.identity.BBIdentityAuthenticatorsProvider;
import com.galdalor.android.identity.TermsFetchDelegate;
import com.galdalor.android.identity.TermsFetchListener;
import com.galdalor.android.identity.TermsFetchStep;
import com.galdalor.android.identity.common.steps.ReplayRequestDelegate;
import com.galdalor.android.identity.common.steps.ReplayRequestListener;
import com.galdalor.android.identity.common.steps.ReplayRequestStep;
import com.galdalor.android.identity.requiredactions.BBTermsAndConditionsAuthenticator;
import com.galdalor.android.identity.requiredactions.BBTermsAndConditionsAuthenticatorDelegate;
import com.galdalor.android.identity.requiredactions.BBTermsAndConditionsAuthenticatorListener;
import com.galdalor.android.utils.net.request.Request;
import com.galdalor.android.utils.net.response.Response;

import java.util.ArrayList;

/**
 * Custom implementation of {@link BBRequiredActionsChallengeHandler} for processing the required action response when
 * user must agree to the terms and conditions. After the challenge response is parsed, a call to the {@link
 * BBAuthenticatorPresenter#show(Context, BBAuthenticator)} is made which displays all the needed information for the
 * Terms and Conditions view. After user accepts the terms and conditions it is processed according to the action token
 * URI and original request is subsequently replayed.
 *
 * Delegate is needed to pass the H5 terms to display.
 *
 * @see BBTermsAndConditionsAuthenticator
 */
public class BBTermsAndConditionsChallengeHandler extends BBRequiredActionsChallengeHandler {

    /**
     * The identifier of the terms and conditions challenge type.
     */
    public static final String CHALLENGE_TYPE_TERMS_AND_CONDITIONS = "terms-and-conditions";

    /**
     * Prefixes of form parameters removed from the replayed body. Matching is by startsWith, so
     * any parameter whose name begins with one of these is dropped.
     */
    private static final String DEVICE_KEY = "device_key";
    private static final String DEVICE_KEY_ALG = "device_key_algorithm";
    private static final String DEVICE_SIGNATURE = "device_signature";
    private static final String DEVICE_SIGNATURE_ALG = "device_signature_algorithm";
    private static final String NONCE = "nonce";

    private BBTermsAndConditionsAuthenticator authenticator;

    public BBTermsAndConditionsChallengeHandler(Context context,
                                                BBIdentityAuthenticatorsProvider authenticatorsProvider) {
        super(context, authenticatorsProvider);
    }

    /**
     * Runs the terms fetch against actionUri with the current action token, both supplied through
     * the delegate below.
     */
    private void fetchTermsAndConditions() {
        executeStep(new TermsFetchStep(getTermsAndConditionsStepDelegate, getTermsAndConditionsStepListener));
    }

    /**
     * Sends the acceptance to actionUri with the action token. Only a successful result moves on
     * to the replay.
     */
    private void acceptTermsAndConditions() {
        executeStep(new ActionTokenPutStep(putTermsAndConditionsStepDelegate, putTermsAndConditionsStepListener));
    }

    private void replayOriginalRequest() {
        executeStep(new ReplayRequestStep(replayStepDelegate, replayStepListener));
    }

    /**
     * If no authenticator is provided, the challenge ends at once with code 3003 and nothing is
     * shown. Otherwise the delegate and listener are attached before the authenticator is
     * presented, so its callbacks reach this handler.
     */
    private void showTermsAndConditionsAuthenticator() {
        this.authenticator = authenticatorProvider.getTermsAndConditionsAuthenticator();
        if (this.authenticator == null) {
            setChallengeResponse(new Response(3003, "Terms and Conditions authenticator not found"));
            finishChallenge();
            return;
        }
        this.authenticator.setDelegate(this.authenticatorDelegate);
        this.authenticator.setListener(this.authenticatorListener);
        BBAuthenticatorPresenter.show(context, this.authenticator);
    }

    @Override
    protected void handleRequiredAction() {
        showTermsAndConditionsAuthenticator();
    }

    /**
     * Bound to this instance: when the authenticator asks for content, the terms fetch starts.
     */
    private BBTermsAndConditionsAuthenticatorDelegate authenticatorDelegate =
            BBTermsAndConditionsChallengeHandler.this::fetchTermsAndConditions;

    /**
     * Reads the fields set by the parent handler at call time, so the values from the latest
     * handled challenge are used.
     */
    private TermsFetchDelegate getTermsAndConditionsStepDelegate = new TermsFetchDelegate() {
        @Override
        public String getPath() {
            return actionUri;
        }

        @Override
        public String getActionToken() {
            return actionToken;
        }
    };

    /**
     * Results go only to the authenticator. A fetch failure is wrapped as 8001 with the server
     * response as its cause, and it does not set a challenge response.
     */
    private TermsFetchListener getTermsAndConditionsStepListener = new TermsFetchListener() {
        @Override
        public void onTermsParsed(String s) {
            authenticator.termsAndConditionsHtmlAvailable(s);
        }

        @Override
        public void onError(Response response) {
            Response errorResponse = new Response(8001, "Could not fetch Terms and Conditions");
            errorResponse.setCause(response);
            authenticator.errorFetchingTermsAndConditionsHtml(errorResponse);
        }
    };

    /**
     * Accept starts the PUT step. Decline (8003) and cancel (3001) only set the challenge
     * response. finishChallenge is called only from onAuthenticatorFinish, so the user interface
     * decides when the flow ends.
     */
    private BBTermsAndConditionsAuthenticatorListener authenticatorListener =
            new BBTermsAndConditionsAuthenticatorListener() {
                @Override
                public void onAuthenticatorFinish() {
                    BBTermsAndConditionsChallengeHandler.this.finishChallenge();
                }

                @Override
                public void onTermsAndConditionsAccepted() {
                    BBTermsAndConditionsChallengeHandler.this.acceptTermsAndConditions();
                }

                @Override
                public void onTermsAndConditionsDeclined() {
                    Response errorResponse = new Response(8003, "User declined");
                    BBTermsAndConditionsChallengeHandler.this.setChallengeResponse(errorResponse);
                }

                @Override
                public void onUserCancelled() {
                    Response errorResponse = new Response(3001, "User cancelled");
                    BBTermsAndConditionsChallengeHandler.this.setChallengeResponse(errorResponse);
                }
            };

    private ActionTokenPutDelegate putTermsAndConditionsStepDelegate = new ActionTokenPutDelegate() {
        @Override
        public String getPath() {
            return actionUri;
        }

        @Override
        public String getActionToken() {
            return actionToken;
        }
    };

    /**
     * On success, the original request is replayed. On failure, the challenge response becomes
     * 8002 and the authenticator is told so that it can show the error.
     */
    private ActionTokenPutListener putTermsAndConditionsStepListener = new ActionTokenPutListener() {
        @Override
        public void onSuccess() {
            replayOriginalRequest();
        }

        @Override
        public void onError(Response response) {
            Response errorResponse = new Response(8002, "Terms and conditions cannot be saved");
            errorResponse.setCause(response);
            BBTermsAndConditionsChallengeHandler.this.setChallengeResponse(errorResponse);
            authenticator.errorSavingTermsAndConditions(errorResponse);
        }
    };

    /**
     * Strips device and nonce parameters before the replay. For example,
     * "user=a&device_key=x&device_signature=s&nonce=1&scope=b" becomes "user=a&scope=b".
     */
    private ReplayRequestDelegate replayStepDelegate = new ReplayRequestDelegate() {
        @Override
        public String transformBody(String body) {
            // An empty body splits into one empty string. It matches no prefix, so an empty body
            // is returned.
            String[] params = body.split("&");
            ArrayList<String> filteredParams = new ArrayList<String>();

            for (String param : params) {
                if (!param.startsWith(DEVICE_KEY) && !param.startsWith(DEVICE_KEY_ALG)
                        && !param.startsWith(DEVICE_SIGNATURE) && !param.startsWith(DEVICE_SIGNATURE_ALG) && !param
                        .startsWith(NONCE)) {
                    filteredParams.add(param);
                }
            }

            // Joins the kept parameters with "&" and adds no separator before the first one,
            // keeping their original order.
            StringBuilder builder = new StringBuilder();
            for (String param : filteredParams) {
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
     * The replayed request's response becomes the challenge response. Both this success case and
     * the failure case (8002) also tell the authenticator the outcome.
     */
    private ReplayRequestListener replayStepListener = new ReplayRequestListener() {
        @Override
        public void onReplayResponse(Response response) {
            BBTermsAndConditionsChallengeHandler.this.setChallengeResponse(response);
            authenticator.termsAndConditionsSaved();
        }

        @Override
        public void onError(Response response) {
            Response errorResponse = new Response(8002, "Terms and conditions cannot be saved");
            errorResponse.setCause(response);
            BBTermsAndConditionsChallengeHandler.this.setChallengeResponse(errorResponse);
            authenticator.errorSavingTermsAndConditions(errorResponse);
        }
    };

    @Override
    public String describe() {
        return "Accept Terms & Conditions";
    }

    @Override
    public String getChallenge() {
        return CHALLENGE_TYPE_TERMS_AND_CONDITIONS;
    }
}
