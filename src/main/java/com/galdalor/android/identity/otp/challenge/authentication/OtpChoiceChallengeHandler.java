/*
 * Handles an otp-choice challenge found in an error response. The response body is parsed with
 * Gson, and the first challenge must carry a non-empty list of OTP choices and the otp-choice
 * type. Once that holds, the handler puts its own delegate and listener on the OTP authenticator.
 * With one choice the handler selects it straight away; with more, it shows the authenticator so
 * the user can pick. A selection replays the original request with the chosen address id merged in
 * under otp_method. The replay result is stored as the challenge response and reported to the
 * authenticator as choice success or choice error. The otpChoices and chosenOtpChoice fields are
 * shared by handleChallenge and the anonymous callbacks below.
 */
package com.galdalor.android.identity.otp.challenge.authentication;

import android.content.Context;

import com.galdalor.android.identity.BBAuthenticatorPresenter;
import com.galdalor.android.identity.BBIdentityAuthenticatorsProvider;
import com.galdalor.android.identity.UrlParamWriters;
import com.galdalor.android.identity.common.challenge.dto.Challenges;
import com.galdalor.android.identity.common.steps.ReplayRequestDelegate;
import com.galdalor.android.identity.common.steps.ReplayRequestListener;
import com.galdalor.android.identity.common.steps.ReplayRequestStep;
import com.galdalor.android.identity.otp.BBOtpAuthenticator;
import com.galdalor.android.identity.otp.BBOtpAuthenticatorDelegate;
import com.galdalor.android.identity.otp.BBOtpAuthenticatorListener;
import com.galdalor.android.identity.otp.challenge.authentication.dto.OtpChoice;
import com.galdalor.android.utils.net.request.Request;
import com.galdalor.android.utils.net.response.Response;
import com.google.gson.Gson;

import java.util.List;

public class OtpChoiceChallengeHandler extends OtpChallengeHandler {

    public static final String CHALLENGE_TYPE_OTP_CHOICE = "otp-choice";
    private static final String HEADER_OTP_METHOD = "otp_method";

    /**
     * Set by onOtpChoiceSelected and read by transformBody when the request is replayed.
     */
    private OtpChoice chosenOtpChoice;
    /**
     * The first challenge's choices, stored by handleChallenge and handed to the authenticator
     * through the delegate.
     */
    private List<OtpChoice> otpChoices;

    /**
     * Always reports choice-selection mode, so the authenticator prompts with the list of choices.
     * Asking for a chosen address id throws, because this handler passes the choice through the
     * listener instead.
     */
    private final BBOtpAuthenticatorDelegate otpAuthenticatorDelegateImpl =
            new BBOtpAuthenticatorDelegate() {
                @Override
                public List<OtpChoice> getAvailableOtpChoices() {
                    return otpChoices;
                }

                @Override
                public String getChosenOtpAddressId() {
                    throw new IllegalStateException("No otp method has been chosen yet");
                }

                @Override
                public boolean isOtpChoiceSelection() {
                    return true;
                }
            };

    /**
     * Only cancellation, selection and finish are valid in this phase. Value entry and resend
     * throw IllegalStateException. A cancellation stores a response with code 3001 and an empty
     * message as the challenge response.
     */
    private final BBOtpAuthenticatorListener otpAuthenticatorListenerImpl =
            new BBOtpAuthenticatorListener() {
                @Override
                public void onOtpCancelledByUser() {
                    Response errorResponse = new Response(3001, "");
                    setChallengeResponse(errorResponse);
                }

                @Override
                public void onOtpChoiceSelected(OtpChoice otpChoice) {
                    chosenOtpChoice = otpChoice;
                    // chosenOtpChoice must be assigned before the step runs, because transformBody
                    // reads it when the step replays the request.
                    ReplayRequestStep step = new ReplayRequestStep(otpChoiceStepReplayWithOtpMethodDelegateImpl,
                            otpChoiceStepReplayWithOtpMethodListenerImpl);
                    executeStep(step);
                }

                @Override
                public void onOtpValueEntered(String enteredOtpValue) {
                    throw new IllegalStateException("No otp value can be entered during otp method choice");
                }

                @Override
                public void onOtpResendRequested() {
                    throw new IllegalStateException("Otp resend cannot be requested during otp method choice");
                }

                @Override
                public void onAuthenticatorFinish() {
                    finishChallenge();
                }
            };

    private final ReplayRequestDelegate otpChoiceStepReplayWithOtpMethodDelegateImpl =
            new ReplayRequestDelegate() {
                @Override
                public String transformBody(String originalRequestPayload) {
                    // Adds otp_method with the chosen choice's address id to the original request
                    // body. chosenOtpChoice must already be set.
                    return UrlParamWriters.UrlParamWriter.merge(originalRequestPayload, HEADER_OTP_METHOD, chosenOtpChoice.getAddressId());
                }

                @Override
                public Request getRequest() {
                    return getOriginalRequest();
                }
            };

    private final ReplayRequestListener otpChoiceStepReplayWithOtpMethodListenerImpl =
            new ReplayRequestListener() {
                @Override
                public void onReplayResponse(Response response) {
                    setChallengeResponse(response);
                    BBOtpAuthenticator otpAuthenticator = getOtpAuthenticator();
                    otpAuthenticator.onOtpChoiceSuccess();
                }

                @Override
                public void onError(Response response) {
                    setChallengeResponse(response);
                    BBOtpAuthenticator otpAuthenticator = getOtpAuthenticator();
                    // The raw replay response becomes the challenge response, while the
                    // authenticator is given a new error with code 5003 that carries the replay's
                    // error message.
                    otpAuthenticator.onOtpChoiceError(
                            errorResponse(5003, response.getErrorMessage()));
                }
            };

    public OtpChoiceChallengeHandler(Context context, BBIdentityAuthenticatorsProvider authenticatorsProvider) {
        super(context, authenticatorsProvider);
    }

    @Override
    public void handleChallenge(Request request, Response errorResponse) {
        super.handleChallenge(request, errorResponse);

        BBOtpAuthenticator otpAuthenticator = getOtpAuthenticator();
        // A missing authenticator has already been reported as 3003 by getOtpAuthenticator.
        if (otpAuthenticator == null) {
            return;
        }

        String errorResponseBodyAsString = errorResponse.getStringResponse();
        // Gson returns null for an empty body, and that case is handled next.
        Challenges challeng = new Gson().fromJson(errorResponseBodyAsString, Challenges.class);

        if (challeng == null) {
            getListener().onIdentityChallengeFailed(getChallenge(), errorResponse(5000, "Response body is not valid"));
            return;
        }
        if (challeng.getChallenges() == null || challeng.getChallenges().isEmpty()) {
            getListener().onIdentityChallengeFailed(getChallenge(), errorResponse(5000, "Response body does not contain any challenge"));
            return;
        }

        // The choices list is checked before the challenge type. So a first challenge of another
        // type that has no choices fails with the empty-choices message, not the type mismatch.
        // Every failure here uses code 5000.
        if (challeng.getChallenges().get(0).getOtpChoices() == null || challeng.getChallenges().get(0).getOtpChoices().isEmpty()) {
            getListener().onIdentityChallengeFailed(getChallenge(), errorResponse(5000, "Available OTP choices list is empty"));
            return;
        }

        String challenge = challeng.getChallenges().get(0).getChallengeType();

        if (!CHALLENGE_TYPE_OTP_CHOICE.equals(challenge)) {
            getListener().onIdentityChallengeFailed(getChallenge(), errorResponse(5000,
                    String.format("Expected challenge is %s. Actual challenge is %s", CHALLENGE_TYPE_OTP_CHOICE, challenge)));
            return;
        }

        otpChoices = challeng.getChallenges().get(0).getOtpChoices();
        // The delegate and listener must be installed before either branch below, since both the
        // direct selection and the shown prompt call back through them. If the authenticator
        // already has a view, setDelegate prompts at once.
        otpAuthenticator.setDelegate(otpAuthenticatorDelegateImpl);
        otpAuthenticator.setListener(otpAuthenticatorListenerImpl);

        // A list of exactly one choice is replayed immediately without showing any UI; two or more
        // open the picker.
        if (otpChoices.size() == 1) {
            OtpChoice otpChoice = challeng.getChallenges().get(0).getOtpChoices().get(0);
            // Calling setOtpChoice and then the listener does what the authenticator's own
            // onOtpChoiceSelected does, without going through the view.
            otpAuthenticator.setOtpChoice(otpChoice);
            otpAuthenticatorListenerImpl.onOtpChoiceSelected(otpChoice);
        } else {
            BBAuthenticatorPresenter.show(context, otpAuthenticator);
        }
    }

    @Override
    public String describe() {
        return "Backbase Identity OTP choice challenge";
    }

    @Override
    public String getChallenge() {
        return CHALLENGE_TYPE_OTP_CHOICE;
    }
}
