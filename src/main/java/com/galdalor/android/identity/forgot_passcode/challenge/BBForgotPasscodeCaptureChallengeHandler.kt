/*
 * Handles the forgotten-passcode capture challenge. It reads a nonce and an action URL from the
 * challenge JSON, signs the nonce with the device authenticator, and sets up the registered
 * passcode authenticator in forgot-passcode mode. If anything it needs is missing, it ends the
 * challenge with error 4011 through sendChallengeError and returns early. When setup succeeds, the
 * authenticator either gets a passcode error, if the server reported violated rules, or is shown
 * by the presenter. ForgotPasscodeCaptureListener then sends the entered passcode and finishes the
 * challenge, and it reports failures through the challengeListener getter.
 */
package com.galdalor.android.identity.forgot_passcode.challenge

import android.content.Context
import com.galdalor.android.Backbase
import com.galdalor.android.core.utils.DoNotObfuscate
import com.galdalor.android.identity.BBAuthenticatorPresenter
import com.galdalor.android.identity.BBIdentityAuthenticatorsProvider
import com.galdalor.android.identity.findPasscodeAuthenticator
import com.galdalor.android.identity.client.BBIdentityAuthClient
import com.galdalor.android.identity.common.challenge.BBIdentityChallengeHandler
import com.galdalor.android.identity.common.challenge.BBIdentityChallengeHandlerListener
import com.galdalor.android.identity.fido.passcode.BBPasscodeAuthenticatorMode
import com.galdalor.android.identity.getChallengeValueString
import com.galdalor.android.identity.toJsonObject
import com.galdalor.android.utils.net.request.Request
import com.galdalor.android.utils.net.response.Response
import com.google.gson.JsonObject

/**
 * A [BBIdentityChallengeHandler] for challenges of type [CHALLENGE_TYPE_FORGOTTEN_PASSCODE_CAPTURE].
 */
@DoNotObfuscate
public class BBForgotPasscodeCaptureChallengeHandler(
    context: Context,
    authenticatorsProvider: BBIdentityAuthenticatorsProvider,
) : BBIdentityChallengeHandler(context, authenticatorsProvider) {

    public companion object {

        public const val CHALLENGE_TYPE_FORGOTTEN_PASSCODE_CAPTURE: String = "forgotten-passcode-capture"

        /**
         * Every error this handler reports uses 4011, and ForgotPasscodeCaptureListener repeats
         * the same literal for authenticator failures.
         */
        private const val ERROR_CODE = 4011
        private const val KEY_ACTION_URL = "actionUrl"
        private const val KEY_NONCE = "nonce"
    }

    /** Exposes the protected [listener] to the authenticator listener of this handler. */
    internal val challengeListener: BBIdentityChallengeHandlerListener
        get() = listener

    override fun getChallenge(): String = CHALLENGE_TYPE_FORGOTTEN_PASSCODE_CAPTURE

    override fun describe(): String = "Forgotten Passcode Capture challenge"

    override fun handleChallenge(request: Request, response: Response) {
        super.handleChallenge(request, response)
        if (!validateChallengeJson(response, ERROR_CODE)) return

        // A body that can't be parsed becomes an empty object, so it is reported as a missing
        // nonce instead of throwing.
        val responseJson = response.toJsonObject() ?: JsonObject()
        val nonce = responseJson.getChallengeValueString(KEY_NONCE) ?: run {
            sendChallengeError(ERROR_CODE, "$KEY_NONCE is not found", response)
            return
        }
        val actionUrl = responseJson.getChallengeValueString(KEY_ACTION_URL) ?: run {
            sendChallengeError(ERROR_CODE, "$KEY_ACTION_URL is not found", response)
            return
        }
        // The nonce is signed before any passcode is requested. The listener receives both the
        // signature and the nonce and sends them together with the passcode later.
        val deviceSignature = authenticatorProvider?.deviceAuthenticator?.signChallenge(nonce, true) ?: run {
            sendChallengeError(ERROR_CODE, "Unable to generate device signature", response)
            return
        }
        val passcodeAuthenticator = findPasscodeAuthenticator(authenticatorProvider) ?: run {
            sendChallengeError(ERROR_CODE, "Passcode authenticator not registered with authClient", response)
            return
        }
        // An empty username is turned into null, so it fails the same way as a missing provider or
        // username.
        val username = (Backbase.getInstance()?.authClient as BBIdentityAuthClient).usernameProvider?.getUsername()?.let {
            if (it.isNotEmpty()) it else null
        } ?: run {
            sendChallengeError(
                ERROR_CODE,
                "Unable to get username. Make sure you have set UsernameProvider by calling " +
                    "BBIdentityAuthClient.setUsernameProvider(UsernameProvider).",
                response
            )
            return
        }
        // The listener and delegate on the shared passcode authenticator are replaced before the
        // mode is switched and the screen is shown, so callbacks from this prompt carry this
        // challenge's action URL, signature and nonce.
        passcodeAuthenticator.apply {
            listener = ForgotPasscodeCaptureListener(
                handler = this@BBForgotPasscodeCaptureChallengeHandler,
                actionUrl = actionUrl,
                deviceSignature = deviceSignature,
                nonce = nonce
            )
            delegate = ForgotPasscodeDelegate(username)
        }
        passcodeAuthenticator.setAuthenticatorMode(BBPasscodeAuthenticatorMode.FORGOT_PASSCODE)

        // Reads challenges[0].violatedRules. A missing array, an empty challenges list or a wrong
        // JSON type throws inside runCatching and counts as no violations. For example,
        // {"challenges":[{"violatedRules":["r"]}]} gives true.
        val hasViolations = responseJson
            .runCatching { getAsJsonArray("challenges").first().asJsonObject.getAsJsonArray("violatedRules").size() > 0 }
            .getOrDefault(false)

        if (hasViolations) {
            // The server's message is wrapped in a 7003 response that keeps the original as its
            // cause. It goes to the authenticator as a passcode error instead of finishing the
            // challenge, so the user can try again.
            val passcodeError = Response(7003, response.errorMessage).apply {
                cause = response
            }
            passcodeAuthenticator.onPasscodeError(passcodeError)
        } else {
            BBAuthenticatorPresenter.show(context, passcodeAuthenticator)
        }
    }
}
