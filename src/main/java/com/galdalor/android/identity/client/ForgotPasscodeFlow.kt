/*
 * Runs password authentication in a forgot-passcode mode and turns its outcome into
 * forgot-passcode callbacks. Starting the flow sets the OTP reason to FORGOT_PASSCODE and sends a
 * login_type parameter through BBIdentityAuthClient.performAuthentication.
 * ForgotPasscodeAuthListener counts both plain success and a required-action error as success.
 */
package com.galdalor.android.identity.client

import com.galdalor.android.Backbase
import com.galdalor.android.clients.auth.PasswordAuthListener
import com.galdalor.android.clients.auth.PasswordAuthListenerDefaults
import com.galdalor.android.identity.PasscodeAuthenticatorExtras
import com.galdalor.android.identity.inputrequired.BBForgottenCredentialsManager
import com.galdalor.android.identity.otp.BBIdentityOtpAuthenticationReason
import com.galdalor.android.identity.otp.OtpAuthenticationReason
import com.galdalor.android.utils.net.response.Response

/**
 * Handles Forgot Passcode flow.
 * @param authClient - if its value is not set it will fetch [BBIdentityAuthClient] from [Backbase.requireInstance].
 */
class ForgotPasscodeFlow(private val authClient: BBIdentityAuthClient = Backbase.requireInstance().authClient as BBIdentityAuthClient) {


    /**
     * Starts the Forgot Passcode flow. The result is delivered to
     * [BBForgottenCredentialsManager.BBForgotPasscodeListener.onForgotPasscodeSuccess] or
     * [BBForgottenCredentialsManager.BBForgotPasscodeListener.onForgotPasscodeError].
     * @param userId - user's id.
     * @param password - user's password.
     * @param listener - client completion listener.
     */
    fun startForgotPasscodeFlow(userId: CharArray, password: CharArray, listener: BBForgottenCredentialsManager.BBForgotPasscodeListener) {
        // performAuthentication adds client_id, and device_id when available, to this map in
        // place. No acr values are requested here.
        val acrParam = hashMapOf(PARAM_AUTHENTICATE_FLOW_REQUEST_PARAMETER to PARAM_AUTHENTICATE_FLOW_REQUEST_PARAMETER_VALUE)
        val authListener = ForgotPasscodeAuthListener(PasscodeAuthenticatorExtras(), listener)
        // Must be set before the request; the client's retry listener clears it once the request
        // succeeds or fails.
        BBIdentityOtpAuthenticationReason.otpAuthenticationReason = OtpAuthenticationReason.FORGOT_PASSCODE

        // The trailing null is passed as a single null scope in the vararg.
        authClient.performAuthentication(
            userId, password, true, false,
            null, acrParam, authListener, null
        )
    }

    class ForgotPasscodeAuthListener(private val passcodeExtras: PasscodeAuthenticatorExtras, private val listener: BBForgottenCredentialsManager.BBForgotPasscodeListener) : PasswordAuthListener {
        override fun onAuthError(response: Response) {
            // A required-action error from the server is the expected outcome of this flow, so it
            // is reported as success, and every other error is passed on.
            if (passcodeExtras.isRequiredActionResponse(response)) {
                listener.onForgotPasscodeSuccess()
            } else {
                listener.onForgotPasscodeError(response)
            }
        }

        override fun onAuthSuccess(response: Map<String, List<String>>?) {
            listener.onForgotPasscodeSuccess()
        }

        /**
         * Requires-action responses are handled by the shared defaults instead of the
         * forgot-passcode listener.
         */
        override fun onAuthRequiresAction(response: Response?): Boolean {
            return PasswordAuthListenerDefaults.onAuthRequiresAction(this, response)
        }
    }

    private companion object {
        const val PARAM_AUTHENTICATE_FLOW_REQUEST_PARAMETER = "login_type"
        const val PARAM_AUTHENTICATE_FLOW_REQUEST_PARAMETER_VALUE = "forgot_passcode"
    }

}
