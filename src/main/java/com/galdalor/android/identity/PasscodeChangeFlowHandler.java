/*
 * Runs a single passcode-change step and turns its outcome into flow-level completion or error
 * callbacks. startFlow stores the parameters, then builds a PasscodeChangeStep around two inner
 * objects. One is a delegate that reads those parameters on demand; the other is a listener that
 * forwards results to the flow listener. Because the delegate reads the stored params only when
 * asked, they must be fully set before the step runs, and a later startFlow replaces them.
 */
package com.galdalor.android.identity;

import android.content.Context;

import com.galdalor.android.identity.common.flow.BBIdentityFlowHandler;
import com.galdalor.android.identity.common.flow.BBIdentityFlowHandlerListener;
import com.galdalor.android.utils.net.response.Response;

import java.util.Objects;

/**
 * Class which initiates passcode change flow and handles the result of the call to the PasscodeChangeStep.
 * It only needs Context to work.
 * PasscodeChangeParams are set through startFlow() method
 */
public class PasscodeChangeFlowHandler extends BBIdentityFlowHandler<BBIdentityFlowHandlerListener> {

    /**
     * Null until startFlow runs; every delegate getter except getCredentialId dereferences it.
     */
    private PasscodeChangeParams params;

    public PasscodeChangeFlowHandler(Context context) {
        super(context, null);
    }

    public void startFlow(PasscodeChangeParams params) {
        this.params = params;

        PasscodeChangeStep step = new PasscodeChangeStep(paramsSource, callback);

        executeStep(step);
    }

    /**
     * The PasscodeChangeDelegate that returns the data required to post
     * when posting for the passcode change.
     */
    private final PasscodeChangeDelegate paramsSource = new PasscodeChangeDelegate() {

        @Override
        public String getSignature() {
            // The session token is handed to the step as the signature. requireNonNull throws
            // NullPointerException when setSessionToken was never called, and the same holds for
            // each getter below except getCredentialId.
            return Objects.requireNonNull(params.sessionToken);
        }

        @Override
        public String getDeviceId() {
            return Objects.requireNonNull(params.deviceId);
        }

        @Override
        public String getUsername() {
            return Objects.requireNonNull(params.username);
        }

        @Override
        public String getNewPasscode() {
            return Objects.requireNonNull(params.newPasscode);
        }

        @Override
        public String getOldPasscode() {
            return Objects.requireNonNull(params.currentPasscode);
        }

        @Override
        public String getSignatureAlgorithm() {
            return Objects.requireNonNull(params.signatureAlgorithm);
        }

        @Override
        public String getCredentialId() {
            // A fixed credential id that is not taken from params.
            return "passcode_primary";
        }
    };

    /**
     * The PasscodeChangeListener that returns the response for the posted request
     * and updates the caller about the passcode change.
     */
    private final PasscodeChangeListener callback = new PasscodeChangeListener() {

        @Override
        public void onPasscodeChanged() {
            // onPasscodeChanged carries no data, so success is reported with a newly built 200
            // response.
            Response response = new Response(200, "Passcode registered");
            getListener().onIdentityFlowCompleted(response);
        }

        @Override
        public void onError(Response response) {
            // Step errors are rewrapped under code 7001, with the step's response kept as cause so
            // the original error stays reachable.
            Response error = new Response(7001, response.getErrorMessage());
            error.setCause(response);
            getListener().onIdentityFlowError(error);
        }
    };

    /**
     * Plain holder filled through setters. All six values start null, and each must be set before
     * the step asks for it.
     */
    public static class PasscodeChangeParams {
        private String currentPasscode = null;
        private String newPasscode = null;
        private String sessionToken = null;
        private String signatureAlgorithm = null;
        private String deviceId = null;
        private String username = null;

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setNewPasscode(String newPasscode) {
            this.newPasscode = newPasscode;
        }

        public void setCurrentPasscode(String currentPasscode) {
            this.currentPasscode = currentPasscode;
        }

        public void setSessionToken(String sessionToken) {
            this.sessionToken = sessionToken;
        }

        public void setSignatureAlgorithm(String signatureAlgorithm) {
            this.signatureAlgorithm = signatureAlgorithm;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
