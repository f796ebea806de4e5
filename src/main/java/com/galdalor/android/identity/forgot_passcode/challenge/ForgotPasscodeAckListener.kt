/*
 * Receives the passcode authenticator's callbacks for the re-entry acknowledgement challenge.
 * After onAuthenticated, it runs a ForgotPasscodeAckStep against the action URL through the
 * handler. The step's response, or its error wrapped in code 4012, becomes the handler's
 * challengeResponse and finishes the challenge. Authenticator failures are instead reported
 * straight to the handler's challenge listener as failed.
 */
package com.galdalor.android.identity.forgot_passcode.challenge

import com.galdalor.android.core.utils.BBLogger
import com.galdalor.android.identity.FidoAuthListener
import com.galdalor.android.identity.ForgotPasscodeAckRequestDelegate
import com.galdalor.android.identity.ForgotPasscodeAckStep
import com.galdalor.android.identity.IdentityResponseListener
import com.galdalor.android.identity.nameOf
import com.galdalor.android.identity.fido.flow.registration.dto.AuthenticatorSignAssertion
import com.galdalor.android.utils.net.response.Response

/**
 * A [FidoAuthListener] to receive callbacks for specific steps of [BBForgotPasscodeReEntryAckChallengeHandler].
 */
public class ForgotPasscodeAckListener(
    private val handler: BBForgotPasscodeReEntryAckChallengeHandler,
    private val actionUrl: String,
) : FidoAuthListener {

    /**
     * The passcode is not used here. The acknowledgement is sent only once onAuthenticated is
     * called.
     */
    override fun onPasscodeEntered(passcode: CharArray) = Unit

    override fun onAuthenticated() {
        val identityResponseListener = object : IdentityResponseListener {
            override fun onResponse(response: Response) {
                handler.challengeResponse = response
                handler.finishChallenge()
            }

            override fun onError(error: Response) {
                BBLogger.error(nameOf(this),
                    "Forgot passcode ack request error (${error.responseCode}) ${error.errorMessage}")

                // The step error is wrapped so the challenge ends with 4012, while the original
                // code and message stay reachable through cause.
                val identityChallengeError = Response(BBForgotPasscodeReEntryAckChallengeHandler.ERROR_CODE,
                    error.errorMessage).apply { cause = error }
                handler.challengeResponse = identityChallengeError
                handler.finishChallenge()
            }
        }
        handler.executeStep(
            ForgotPasscodeAckStep(
                delegate = ForgotPasscodeAckRequestDelegate(actionUrl = actionUrl),
                listener = identityResponseListener
            )
        )
    }

    /**
     * Reports the failure to the challenge listener directly, without setting challengeResponse or
     * calling finishChallenge.
     */
    fun onAuthenticatorFailed(error: Response) {
        val identityChallengeError = Response(BBForgotPasscodeReEntryAckChallengeHandler.ERROR_CODE,
            error.errorMessage).apply { cause = error }
        handler.challengeListener.onIdentityChallengeFailed(handler.challenge, identityChallengeError)
    }

    override fun onAuthenticatorCompleted(aaid: String, assertion: AuthenticatorSignAssertion) = Unit

    override fun onAuthenticatorFailed(aaid: String, error: Response) = onAuthenticatorFailed(error)

    override fun onAuthenticatorFinish() = Unit
}
