/*
 * Receives the passcode authenticator's callbacks for the forgotten-passcode capture challenge.
 * When the user enters a passcode, it runs a DevicePasscodeStep that sends the passcode along with
 * the nonce, the nonce's device signature and the action URL. Whatever comes back, a credential
 * response or an error, is stored as the handler's challengeResponse. The challenge is then
 * finished after the passcode array has been overwritten. Authenticator failures are wrapped in
 * code 4011 and reported straight to the handler's challenge listener.
 */
package com.galdalor.android.identity.forgot_passcode.challenge

import com.galdalor.android.core.utils.BBLogger
import com.galdalor.android.identity.DevicePasscodeStep
import com.galdalor.android.identity.FidoAuthListener
import com.galdalor.android.identity.IdentityErrorListener
import com.galdalor.android.identity.nameOf
import com.galdalor.android.identity.PasscodeRequestDelegate
import com.galdalor.android.identity.fido.flow.registration.dto.AuthenticatorSignAssertion
import com.galdalor.android.utils.net.response.Response

/**
 * A [FidoAuthListener] to receive callbacks for specific steps of [BBForgotPasscodeCaptureChallengeHandler].
 */
public class ForgotPasscodeCaptureListener(
    private val handler: BBForgotPasscodeCaptureChallengeHandler,
    private val actionUrl: String,
    private val deviceSignature: String,
    private val nonce: String,
) : FidoAuthListener {

    override fun onPasscodeEntered(passcode: CharArray) {
        val identityErrorListener = object : IdentityErrorListener {
            override fun onCredentialResponse(response: Response) = finishChallengeWithResponse(response)

            override fun onError(error: Response) {
                BBLogger.error(nameOf(this),
                    "Forgot passcode capture request error (${error.responseCode}) ${error.errorMessage}")

                // Checks the cause code against the re-entry acknowledgement handler's error code.
                // Both branches end the challenge the same way, storing the error itself as the
                // response.
                if (error.cause?.responseCode == BBForgotPasscodeReEntryAckChallengeHandler.ERROR_CODE) {
                    finishChallengeWithAckFailure(error)
                } else finishChallengeWithError(error)
            }

            private fun finishChallengeWithResponse(response: Response) {
                // Overwrites the entered passcode array with spaces once a result arrives, before
                // the challenge is finished, so the passcode characters don't stay in that array.
                passcode.fill(' ')
                handler.challengeResponse = response
                handler.finishChallenge()
            }

            private fun finishChallengeWithError(response: Response) {
                finishChallengeWithResponse(response)
            }

            private fun finishChallengeWithAckFailure(response: Response) {
                finishChallengeWithResponse(response)
            }
        }
        handler.executeStep(
            DevicePasscodeStep(
                delegate = PasscodeRequestDelegate(
                    actionUrl = actionUrl,
                    deviceSignature = deviceSignature,
                    nonce = nonce,
                    deviceSignatureAlgorithm = "ALG_SIGN_SECP256R1_ECDSA_SHA256_DER", // Hardcoded signature algorithm.
                    passcode = passcode
                ),
                listener = identityErrorListener
            )
        )
    }

    /**
     * Uses the literal 4011, the same value as the capture handler's private error code. It
     * reports to the challenge listener without setting challengeResponse or finishing the
     * challenge.
     */
    fun onAuthenticatorFailed(error: Response) {
        val identityChallengeError = Response(4011,
            error.errorMessage).apply { cause = error }
        handler.challengeListener.onIdentityChallengeFailed(handler.challenge, identityChallengeError)
    }

    override fun onAuthenticatorCompleted(aaid: String, assertion: AuthenticatorSignAssertion) = Unit

    override fun onAuthenticatorFailed(aaid: String, error: Response) = onAuthenticatorFailed(error)

    override fun onAuthenticated() = Unit

    override fun onAuthenticatorFinish() = Unit
}
