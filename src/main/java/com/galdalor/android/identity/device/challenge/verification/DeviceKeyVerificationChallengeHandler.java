/*
 * Handles the "device-signature" challenge: it parses the challenge list from the server response,
 * has the device authenticator sign the nonce, and sends the signature back by one of two paths.
 * handleChallenge checks the first challenge's type and nonce, records the nonce, action URL and
 * device id, and starts the authenticator with a delegate that exposes those values.
 * DeviceKeyVerificationListener then stores the signature and algorithm in the package-visible
 * fields. If an action URL was given, it posts a JSON body there through resolveViaActionUrl;
 * otherwise it replays the original request with the signature fields merged into its form body.
 */
package com.galdalor.android.identity.device.challenge.verification;

import android.content.Context;

import com.galdalor.android.Backbase;
import com.galdalor.android.core.utils.StringUtils;
import com.galdalor.android.identity.BBIdentityAuthenticatorsProvider;
import com.galdalor.android.identity.UrlParamWriters;
import com.galdalor.android.identity.common.challenge.dto.Challenges;
import com.galdalor.android.identity.common.steps.ReplayRequestDelegate;
import com.galdalor.android.identity.common.steps.ReplayRequestListener;
import com.galdalor.android.identity.common.steps.ReplayRequestStep;
import com.galdalor.android.identity.device.BBDeviceAuthenticatorDelegate;
import com.galdalor.android.identity.device.BBDeviceAuthenticatorListener;
import com.galdalor.android.identity.device.challenge.DeviceChallengeHandler;
import com.galdalor.android.identity.device.challenge.registration.DeviceKeyRegistrationChallengeHandler;
import com.galdalor.android.utils.net.request.Request;
import com.galdalor.android.utils.net.request.RequestMethods;
import com.galdalor.android.utils.net.response.Response;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.net.URI;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Locale;

public class DeviceKeyVerificationChallengeHandler extends DeviceChallengeHandler {

    public static final String CHALLENGE_TYPE_DEVICE_SIGNATURE = "device-signature";
    private static final String CONTENT_TYPE_HEADER_NAME = "Content-Type";
    private static final String CONTENT_TYPE_JSON = "application/json";

    private static final String NONCE = "nonce";

    private static final String PARAM_DEVICE_ID = "device_id";
    private static final String PARAM_DEVICE_SIGNATURE = "device_signature";
    private static final String PARAM_DEVICE_SIGNATURE_ALGORITHM = "device_signature_algorithm";

    private static final String REQUEST_DEVICE_SIGNATURE = "deviceSignature";
    private static final String REQUEST_DEVICE_SIGNATURE_ALGORITHM = "deviceSignatureAlgorithm";

    /**
     * Written by DeviceKeyVerificationListener once signing completes, and read by both replay
     * delegates. Neither delegate has meaningful input before onChallengeSigned runs.
     */
    String nonceSignature;
    String nonceSignatureAlgorithm;
    /**
     * Copied from the first challenge and possibly null; a non-null value sends the signed result
     * down the action-URL path instead of the replay.
     */
    String actionUrl;
    /**
     * Taken from the challenge, or from the authenticator when the challenge carries none.
     */
    private String deviceId;
    /**
     * Set in handleChallenge and required to be non-empty before the authenticator is started; it
     * is both the value signed and the nonce sent back.
     */
    private String challengeNonce;


    public DeviceKeyVerificationChallengeHandler(Context context, BBIdentityAuthenticatorsProvider authenticatorProvider) {
        super(context, authenticatorProvider);
    }

    @Override
    public String describe() {
        return "Verify Backbase Identity device key";
    }

    @Override
    public String getChallenge() {
        return CHALLENGE_TYPE_DEVICE_SIGNATURE;
    }

    private BBDeviceAuthenticatorDelegate deviceAuthenticatorDelegate = new BBDeviceAuthenticatorDelegate() {
        @Override
        public String getActionUrl() {
            return actionUrl;
        }

        @Override
        public String getChallenge() {
            return challengeNonce;
        }

        @Override
        public String getDeviceId() {
            return deviceId;
        }
    };

    private BBDeviceAuthenticatorListener deviceAuthenticatorListener = new DeviceKeyVerificationListener(this);

    ReplayRequestDelegate replayRequestDelegate = new ReplayRequestDelegate() {
        @Override
        public String transformBody(String body) {
            // previous device key information is removed from the body if present
            String bodyWithoutDeviceKey = body.replaceAll(
                    String.format(Locale.getDefault(), "&%s=.+&%s=[^&]*",
                            DeviceKeyRegistrationChallengeHandler.PARAM_DEVICE_KEY,
                            DeviceKeyRegistrationChallengeHandler.PARAM_DEVICE_KEY_ALGORITHM), "");

            return UrlParamWriters.UrlParamWriter.merge(bodyWithoutDeviceKey
                    , PARAM_DEVICE_ID, deviceId
                    , PARAM_DEVICE_SIGNATURE, nonceSignature
                    , PARAM_DEVICE_SIGNATURE_ALGORITHM, nonceSignatureAlgorithm
                    , NONCE, challengeNonce);
        }

        @Override
        public Request getRequest() {
            return getOriginalRequest();
        }
    };

    /**
     * Builds a new POST instead of reusing the original request. The URI joins the configured
     * identity base URL and actionUrl with exactly one slash, by trimming trailing slashes from
     * the base and leading slashes from the path; for example, "base//" and "/verify" give
     * "base/verify". The JSON body carries the signature, algorithm and nonce, but not the device
     * id.
     */
    private final ReplayRequestDelegate resolveViaActionUrlDelegate = new ReplayRequestDelegate() {
        @Override
        public Request getRequest() {
            Request request = new Request();
            request.setUri(URI.create(String.format("%s/%s",
                    StringUtils.removeAllSlashesAtEndOfString(Backbase.getInstance()
                            .getConfiguration()
                            .getExperienceConfiguration()
                            .getIdentityConfig().getBaseURL()),
                    StringUtils.removeAllSlashesAtStartOfString(actionUrl))));
            request.setRequestMethod(RequestMethods.POST.name());
            JsonObject body = new JsonObject();
            body.addProperty(REQUEST_DEVICE_SIGNATURE, nonceSignature);
            body.addProperty(REQUEST_DEVICE_SIGNATURE_ALGORITHM, nonceSignatureAlgorithm);
            body.addProperty(NONCE, challengeNonce);
            request.setBody(new Gson().toJson(body));
            AbstractMap<String, String> headers = new HashMap<>();
            headers.put(CONTENT_TYPE_HEADER_NAME, CONTENT_TYPE_JSON);
            request.setHeaders(headers);
            return request;
        }
    };

    /**
     * Success and error responses are treated alike: either one is handed to
     * setChallengeResponseAndFinishAuthenticator, so the authenticator finishes with whatever
     * response came back.
     */
    private final ReplayRequestListener resolveViaActionUrlListener = new ReplayRequestListener() {
        @Override
        public void onReplayResponse(Response response) {
            setChallengeResponseAndFinishAuthenticator(response);
        }

        @Override
        public void onError(Response response) {
            setChallengeResponseAndFinishAuthenticator(response);
        }
    };

    @Override
    public void handleChallenge(Request request, Response response) {
        super.handleChallenge(request, response);
        String responseString = response.getStringResponse();
        // Gson returns null for an empty body, so that case falls into the "no challenge" failure
        // below together with a missing or empty list.
        Challenges challenges = new Gson().fromJson(responseString, Challenges.class);
        if (challenges == null || challenges.getChallenges() == null || challenges.getChallenges().isEmpty()) {
            getListener().onIdentityChallengeFailed(getChallenge(), errorResponse(2001, "Response body does not contain any challenge"));
        } else {
            // Only the first challenge in the list is examined; any later entries are ignored.
            String challengeType = challenges.getChallenges().get(0).getChallengeType();
            if (!CHALLENGE_TYPE_DEVICE_SIGNATURE.equals(challengeType)) {
                getListener().onIdentityChallengeFailed(getChallenge()
                        , errorResponse(2001, String.format("Expected challenge is %s. Actual challenge is %s", CHALLENGE_TYPE_DEVICE_SIGNATURE, challengeType)));
            } else {
                challengeNonce = challenges.getChallenges().get(0).getNonce();
                if (challengeNonce == null || challengeNonce.isEmpty()) {
                    getListener().onIdentityChallengeFailed(getChallenge(), errorResponse(2001, "nonce is not valid"));
                } else {
                    // Stored before the authenticator lookup; a null value later selects the
                    // form-body replay instead of the action-URL POST.
                    actionUrl = challenges.getChallenges().get(0).getActionUrl();
                    deviceAuthenticator = authenticatorProvider.getDeviceAuthenticator();
                    if (deviceAuthenticator != null) {
                        deviceId = challenges.getChallenges().get(0).getDeviceId();
                        // A device id supplied by the server takes precedence; the authenticator's
                        // own id is the fallback.
                        if (deviceId == null) {
                            deviceId = deviceAuthenticator.getDeviceId();
                        }
                        startAuthenticator(deviceAuthenticatorDelegate, deviceAuthenticatorListener);
                    } else {
                        getListener().onIdentityChallengeFailed(getChallenge(), errorResponse(2001, "No device authenticator is registered"));
                    }
                }
            }
        }
    }

    /**
     * Called by DeviceKeyVerificationListener after signing, and only when actionUrl is non-null.
     * It runs the JSON POST as a step whose outcome goes to resolveViaActionUrlListener.
     */
    final void resolveViaActionUrl() {
        executeStep(new ReplayRequestStep(resolveViaActionUrlDelegate, resolveViaActionUrlListener));
    }
}
