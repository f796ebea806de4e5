/*
 * Runs a single passcode-registration step and maps its outcome onto the flow listener. startFlow
 * stores the parameters and starts a PasscodeRegistrationStep whose delegate reads them on demand.
 * Each required value must therefore be set before the flow starts, and a later startFlow replaces
 * them.
 */
package com.galdalor.android.identity;

import android.content.Context;

import com.galdalor.android.identity.common.flow.BBIdentityFlowHandler;
import com.galdalor.android.identity.common.flow.BBIdentityFlowHandlerListener;
import com.galdalor.android.utils.net.response.Response;

import java.util.Objects;

/**
 * Class which initiates the passcode registration step and handles the result of the call to the PasscodeRegistrationStep.
 * It only needs Context to work.
 * PasscodeRegisterParams are set through startFlow() method
 */
public class PasscodeRegisterFlowHandler extends BBIdentityFlowHandler<BBIdentityFlowHandlerListener> {

    /**
     * Null until startFlow runs; the delegate getters dereference it each time the step asks for a
     * value.
     */
    private PasscodeRegisterParams params;

    public PasscodeRegisterFlowHandler(Context context) {
        super(context, null);
    }

    /**
     * Starts the passcode registration step.
     * @param params which holds all the information required for the registration of the passcode.
     */
    public void startFlow(PasscodeRegisterParams params) {
        this.params = params;

        PasscodeRegistrationStep step = new PasscodeRegistrationStep(paramsSource, callback);

        executeStep(step);
    }

    /**
     * The PasscodeRegistrationDelegate that returns the data required to post
     * when posting for the passcode registration.
     */
    private final PasscodeRegistrationDelegate paramsSource = new PasscodeRegistrationDelegate() {

        @Override
        public String getPasscode() {
            // getPasscode answers with the value from setToken, while the value from setPasscode
            // is returned by getEncryptedPrivateKey below. A missing required value throws
            // NullPointerException when read.
            return Objects.requireNonNull(params.token);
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
        public String getEncryptedPrivateKey() {
            return Objects.requireNonNull(params.passcode);
        }

        @Override
        public String getRegistrationToken() {
            // The only getter without requireNonNull, so the confirmation code may stay unset and
            // null is passed on.
            return params.confirmationCode;
        }

        @Override
        public String getCredentialId() {
            // A fixed credential id that is not taken from params.
            return "passcode_primary";
        }
    };

    private final PasscodeRegistrationListener callback = new PasscodeRegistrationListener() {
        @Override
        public void onRegistrationCompleted() {
            // Registration completion carries no data, so success is reported with a newly built
            // 200 response.
            Response response = new Response(200, "Passcode registered");
            getListener().onIdentityFlowCompleted(response);
        }

        @Override
        public void onError(Response response) {
            // Step errors are rewrapped under code 1003, with the step's response kept as cause.
            Response error = new Response(1003, response.getErrorMessage());
            error.setCause(response);
            getListener().onIdentityFlowError(error);
        }
    };

    /**
     * Holder whose five values start null. All but the confirmation code are required by the
     * delegate.
     */
    public static class PasscodeRegisterParams {
        private String confirmationCode = null;
        private String token = null;
        private String passcode = null;
        private String username = null;
        private String deviceId = null;

        public void setPasscode(String passcode) {
            this.passcode = passcode;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setConfirmationCode(String confirmationCode) {
            this.confirmationCode = confirmationCode;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
