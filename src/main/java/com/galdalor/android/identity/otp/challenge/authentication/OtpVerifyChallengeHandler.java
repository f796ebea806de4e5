/*
 * Handles an otp-verify challenge. The first challenge in the error response must have the
 * otp-verify type, an otp type of oob and a non-empty OTP method. That method is stored as the
 * address id, the handler's delegate and listener go onto the OTP authenticator, and the
 * authenticator is shown. Because the delegate reports no choice selection, the authenticator
 * prompts for a value. An entered value replays the original request with the value merged in
 * under otp. A resend replays the original request without that merge. Both replays report through
 * the same listener: success stores the response and calls onCorrectOtpEntered, and failure stores
 * it and calls onWrongOtpEntered.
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

public class OtpVerifyChallengeHandler extends OtpChallengeHandler {

    public static final String CHALLENGE_TYPE_OTP_VERIFY = "otp-verify";
    private static final String HEADER_OTP_VALUE = "otp";
    private static final String OTP_TYPE_OOB = "oob";

    /**
     * The last value the user entered. It is null until the first entry, and a resend leaves it as
     * it is.
     */
    private String enteredOtpValue;
    /**
     * The OTP method from the challenge, exposed to the authenticator through
     * getChosenOtpAddressId.
     */
    private String otpAddressId;

    /**
     * Reports value-entry mode. The list of choices is not available in this phase, so asking for
     * it throws.
     */
    private final BBOtpAuthenticatorDelegate otpAuthenticatorDelegateImpl =
            new BBOtpAuthenticatorDelegate() {
                @Override
                public List<OtpChoice> getAvailableOtpChoices() {
                    throw new IllegalStateException("Otp methods cannot be requested during otp verify phase");
                }

                @Override
                public String getChosenOtpAddressId() {
                    return otpAddressId;
                }

                @Override
                public boolean isOtpChoiceSelection() {
                    return false;
                }
            };


    private final BBOtpAuthenticatorListener otpAuthenticatorListenerImpl =
            new BBOtpAuthenticatorListener() {
                @Override
                public void onOtpCancelledByUser() {
                    // A cancellation is only stored as the challenge response, with code 3001;
                    // nothing else happens here.
                    Response errorResponse = new Response(3001, "Authenticator cancelled by user");
                    setChallengeResponse(errorResponse);
                }

                @Override
                public void onOtpChoiceSelected(OtpChoice otpChoice) {
                    throw new IllegalStateException("Otp methods cannot be selected during otp verify phase");
                }

                @Override
                public void onOtpValueEntered(String enteredOtpValue) {
                    // The parameter shadows the field, hence the qualified this. The value must be
                    // stored before the step runs, because transformBody reads it during the
                    // replay.
                    OtpVerifyChallengeHandler.this.enteredOtpValue = enteredOtpValue;
                    ReplayRequestStep step = new ReplayRequestStep(otpVerifyStepReplayWithOtpValueDelegateImpl,
                            otpVerifyStepReplayWithOtpValueListenerImpl);
                    executeStep(step);
                }

                @Override
                public void onOtpResendRequested() {
                    resendOtp();
                }

                @Override
                public void onAuthenticatorFinish() {
                    finishChallenge();
                }
            };

    private final ReplayRequestDelegate otpVerifyStepReplayWithOtpValueDelegateImpl =
            new ReplayRequestDelegate() {
                @Override
                public String transformBody(String originalRequestPayload) {
                    // With no value entered yet, the original body is replayed unchanged.
                    if (enteredOtpValue == null) {
                        return originalRequestPayload;
                    }

                    return UrlParamWriters.UrlParamWriter.merge(originalRequestPayload, HEADER_OTP_VALUE, enteredOtpValue);
                }

                @Override
                public Request getRequest() {
                    return getOriginalRequest();
                }
            };

    private final ReplayRequestListener otpVerifyStepReplayWithOtpValueListenerImpl =
            new ReplayRequestListener() {
                @Override
                public void onReplayResponse(Response response) {
                    setChallengeResponse(response);
                    // Each call to getOtpAuthenticator reports 3003 when the authenticator is
                    // missing, so the null check keeps this from calling into null.
                    if (getOtpAuthenticator() != null) {
                        getOtpAuthenticator().onCorrectOtpEntered();
                    }
                }

                @Override
                public void onError(Response errorResponse) {
                    setChallengeResponse(errorResponse);
                    if (getOtpAuthenticator() != null) {
                        getOtpAuthenticator().onWrongOtpEntered(errorResponse);
                    }
                }
            };

    /**
     * Overrides only getRequest and leaves transformBody at the interface default, so the entered
     * OTP value is never merged into a resend.
     */
    private final ReplayRequestDelegate otpVerifyRetriggerRequestDelegateImpl =
            new ReplayRequestDelegate() {
                @Override
                public Request getRequest() {
                    return getOriginalRequest();
                }
            };

    public OtpVerifyChallengeHandler(Context context, BBIdentityAuthenticatorsProvider authenticatorsProvider) {
        super(context, authenticatorsProvider);
    }

    /**
     * Resend replies go through the same listener as value replays. They are stored as the
     * challenge response and reported through onCorrectOtpEntered or onWrongOtpEntered.
     */
    private void resendOtp() {
        ReplayRequestStep resendStep = new ReplayRequestStep(otpVerifyRetriggerRequestDelegateImpl,
                otpVerifyStepReplayWithOtpValueListenerImpl);
        executeStep(resendStep);
    }

    @Override
    public void handleChallenge(Request request, Response errorResponse) {
        super.handleChallenge(request, errorResponse);

        BBOtpAuthenticator otpAuthenticator = getOtpAuthenticator();
        if (otpAuthenticator == null) {
            return;
        }

        String errorResponseBodyAsString = errorResponse.getStringResponse();
        Challenges challeng = new Gson().fromJson(errorResponseBodyAsString, Challenges.class);

        if (challeng == null) {
            // Every validation failure in this handler uses code 5001, where the choice handler
            // uses 5000.
            getListener().onIdentityChallengeFailed(getChallenge(), errorResponse(5001, "Response body is not valid"));
            return;
        }
        if (challeng.getChallenges() == null || challeng.getChallenges().isEmpty()) {
            getListener().onIdentityChallengeFailed(getChallenge(), errorResponse(5001, "Response body does not contain any challenge"));
            return;
        }

        String challenge = challeng.getChallenges().get(0).getChallengeType();
        if (!CHALLENGE_TYPE_OTP_VERIFY.equals(challenge)) {
            getListener().onIdentityChallengeFailed(getChallenge(), errorResponse(5001,
                    String.format("Expected challenge is %s. Actual challenge is %s", CHALLENGE_TYPE_OTP_VERIFY, challenge)));
            return;
        }

        String otpType = challeng.getChallenges().get(0).getOtpType();
        // The otp type is checked only after the challenge type has matched. For example, an
        // otp-verify challenge whose type is not oob fails with the otp type message.
        if (!OTP_TYPE_OOB.equals(otpType)) {
            getListener().onIdentityChallengeFailed(getChallenge(), errorResponse(5001,
                    String.format("Expected otp type is %s. Actual otp type is %s", OTP_TYPE_OOB, otpType)));
            return;
        }

        // The field is assigned before the check below, so a failed check leaves the null or empty
        // value stored.
        otpAddressId = challeng.getChallenges().get(0).getOtpMethod();

        if (otpAddressId == null || otpAddressId.isEmpty()) {
            getListener().onIdentityChallengeFailed(getChallenge(), errorResponse(5001, "OTP method is empty"));
            return;
        }

        // The delegate and listener must be in place before show, because showing leads to start,
        // and start prompts through the delegate.
        otpAuthenticator.setDelegate(otpAuthenticatorDelegateImpl);
        otpAuthenticator.setListener(otpAuthenticatorListenerImpl);
        BBAuthenticatorPresenter.show(context, otpAuthenticator);
    }

    @Override
    public String describe() {
        return "Backbase Identity OTP verify challenge";
    }

    @Override
    public String getChallenge() {
        return CHALLENGE_TYPE_OTP_VERIFY;
    }
}
