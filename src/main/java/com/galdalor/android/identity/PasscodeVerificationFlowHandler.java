package com.galdalor.android.identity;

import android.content.Context;

import com.galdalor.android.identity.common.flow.BBIdentityFlowHandler;
import com.galdalor.android.identity.common.flow.BBIdentityFlowHandlerListener;
import com.galdalor.android.utils.net.response.Response;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * A flow handler class for verification of a user's Passcode.
 * <p>
 * Construct a {@link PasscodeVerificationFlowHandler} within the Activity context.
 * <pre><code>
 * PasscodeVerificationFlowHandler flowHandler = new PasscodeVerificationFlowHandler(getContext());
 *
 * flowHandler.setListener(new BBIdentityFlowHandlerListener() {
 *     {@literal @}Override
 *     public void onIdentityFlowError(Response reponse) {
 *          // The flow has finished unexpectedly
 *     }
 *     {@literal @}Override
 *     public void onIdentityFlowCompleted(Response reponse) {
 *          // The flow has completed successfully.
 *     }
 * });
 *
 * PasscodeVerificationFlowHandler.PasscodeVerificationParams params = new PasscodeVerificationFlowHandler.PasscodeVerificationParams();
 *
 * params.setUsername("MyUser123");
 * params.setDeviceId("90882260");
 * params.setPasscode("123456");
 * params.setPasscodeChallenge("9288775f-51af-4a87-a6b3-ac520b8c9972-90081");
 * params.setPasscodeKeyRef("789456");
 * params.setChallenge("QF0tZ10K4eYd1ZJBW6vBoNTnwts=");
 * params.setSignature("VqqNQv3yjoEi4FRHQ0tuV38xxQ0CNYxF0DP5KP8yT+U=");
 * params.setSignatureAlgorithm("RS256");
 *
 * flowHandler.verifyPasscode(params);
 * </code></pre>
 */
public class PasscodeVerificationFlowHandler extends BBIdentityFlowHandler<BBIdentityFlowHandlerListener> {

    /**
     * A class to encapsulate all parameters required for verification of the user.
     */
    public static class PasscodeVerificationParams {

        /**
         * Every field but passcodeKeyRef starts null, and the delegate below throws
         * NullPointerException if any of them is still unset when the request is built.
         */
        private String passcode = null;
        private String passcodeChallenge = null;
        private String username = null;
        private String challenge = null;
        private String signature = null;
        private String deviceId = null;
        private String signatureAlgorithm = null;
        /**
         * Defaults to empty rather than null so the delegate's null check passes; an empty value
         * leaves passcodeKeyRef out of the request body.
         */
        private String passcodeKeyRef = "";

        /**
         * The device identifier.
         *
         * @param deviceId
         */
        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        /**
         * The challenge sent along with the signature.
         *
         * @param challenge
         */
        public void setChallenge(String challenge) {
            this.challenge = challenge;
        }

        /**
         * The passcode to verify.
         *
         * @param passcode
         */
        public void setPasscode(String passcode) {
            this.passcode = passcode;
        }

        /**
         * The passcode challenge sent to the server.
         *
         * @param passcodeChallenge
         */
        public void setPasscodeChallenge(String passcodeChallenge) {
            this.passcodeChallenge = passcodeChallenge;
        }

        /**
         * The digital signature sent to the server.
         *
         * @param signature
         */
        public void setSignature(String signature) {
            this.signature = signature;
        }

        /**
         * The passcode key reference; only sent when not empty.
         *
         * @param passcodeKeyRef
         */
        public void setPasscodeKeyRef(String passcodeKeyRef) {
            this.passcodeKeyRef = passcodeKeyRef;
        }

        /**
         * The digital signature algorithm.
         *
         * @param signatureAlgorithm
         */
        @SuppressWarnings("unused")
        public void setSignatureAlgorithm(String signatureAlgorithm) {
            this.signatureAlgorithm = signatureAlgorithm;
        }

        /**
         * User id associated with the registered device.
         *
         * @param username
         */
        public void setUsername(String username) {
            this.username = username;
        }
    }

    /**
     * Set on each verifyPasscode call and read lazily by the delegate, so it must be assigned
     * before the step builds its connector.
     */
    private PasscodeVerificationParams params;

    /**
     * Hands the params to PasscodeVerificationStep through the AuthenticationDataDelegate getters.
     */
    private final AuthenticationDataDelegate delegate = new AuthenticationDataDelegate() {

        @Override
        public String getPasscode() {
            // requireNonNull makes an unset value fail fast with NullPointerException when the
            // request is built, rather than sending a JSON null.
            return Objects.requireNonNull(params.passcode);
        }

        @Override
        public String getDeviceId() {
            return Objects.requireNonNull(params.deviceId);
        }

        @Override
        public String getUsername() {
            return Objects.requireNonNull(params.username);
        }

        // Never null by default, because passcodeKeyRef starts as an empty string.
        @Override
        public String getPasscodeKeyRef() {
            return Objects.requireNonNull(params.passcodeKeyRef);
        }

        @Override
        public String getPasscodeChallenge() {
            return Objects.requireNonNull(params.passcodeChallenge);
        }

        @Override
        public String getSignatureAlgorithm() {
            return Objects.requireNonNull(params.signatureAlgorithm);
        }

        @Override
        public String getSignature() {
            return Objects.requireNonNull(params.signature);
        }

        @Override
        public String getChallenge() {
            return Objects.requireNonNull(params.challenge);
        }

        // Fixed value used as the credential id segment of the request URL.
        @Override
        public String getCredentialId() {
            return "passcode_primary";
        }
    };

    /**
     * Turns the step's single value into a 200 response for the flow listener.
     */
    private final AuthenticationValueListener listener = new AuthenticationValueListener() {

        @Override
        public void onValue(String value) {
            Response response = new Response(200, "Passcode verified");
            Map<String, List<String>> headers = new HashMap<>();
            // The encrypted private key travels to the caller as the response header
            // "encryptedPrivateKey", holding a one-element list.
            headers.put("encryptedPrivateKey", Arrays.asList(value));
            response.setHeaders(headers);

            getListener().onIdentityFlowCompleted(response);
        }

        @Override
        public void onError(Response response) {
            getListener().onIdentityFlowError(response);
        }
    };

    // Public API

    /**
     * @param context The Activity context required to launch the flow handler. {@link BBIdentityFlowHandlerListener} will be launched within the receiver context.
     */
    public PasscodeVerificationFlowHandler(Context context) {
        // No authenticators provider is passed; this flow uses only a network step.
        super(context, null);
    }

    /**
     * Call into this method to verify the user's passcode.
     *
     * @param params The parameters required to verify the user. See {@link PasscodeVerificationParams}.
     */
    @SuppressWarnings("unused")
    public void verifyPasscode(PasscodeVerificationParams params) {
        // Stored before the step runs because the delegate reads params only when the connector is
        // built.
        this.params = params;

        executeStep(new PasscodeVerificationStep(delegate, listener));
    }
}
