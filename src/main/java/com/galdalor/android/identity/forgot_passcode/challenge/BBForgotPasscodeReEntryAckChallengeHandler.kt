/*
 * Handles the forgotten-passcode re-entry acknowledgement challenge. It reads an action URL, finds
 * the registered passcode authenticator and a non-empty username, then asks the user to enter the
 * passcode again on the authenticator screen that is already visible. It attaches
 * ForgotPasscodeAckListener, which sends the acknowledgement to the action URL after
 * authentication succeeds, and UsernameFidoDelegate, which supplies only the username. Every
 * failure ends the challenge with error 4012 and returns early, including when the passcode screen
 * is not showing, because this handler never opens that screen itself.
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
import com.galdalor.android.identity.fido.BBFidoAuthenticator
import com.galdalor.android.identity.fido.BBFidoAuthenticatorDelegate
import com.galdalor.android.identity.fido.flow.registration.dto.FinalChallengeParams
import com.galdalor.android.identity.fido.passcode.PasscodeReEnterCallback
import com.galdalor.android.identity.getChallengeValueString
import com.galdalor.android.identity.toJsonObject
import com.galdalor.android.utils.net.request.Request
import com.galdalor.android.utils.net.response.Response
import com.google.gson.JsonObject

/**
 * A [BBIdentityChallengeHandler] for identity challenges of type
 * [CHALLENGE_TYPE_FORGOTTEN_PASSCODE_RE_ENTRY_ACK].
 */
@DoNotObfuscate
public class BBForgotPasscodeReEntryAckChallengeHandler(
    context: Context,
    authenticatorsProvider: BBIdentityAuthenticatorsProvider,
) : BBIdentityChallengeHandler(context, authenticatorsProvider) {

    public companion object {

        public const val CHALLENGE_TYPE_FORGOTTEN_PASSCODE_RE_ENTRY_ACK: String =
            "forgotten-passcode-re-entry-ack"

        /**
         * This is public because both listeners use it. ForgotPasscodeAckListener wraps errors in
         * this code, and ForgotPasscodeCaptureListener compares an error's cause code against it.
         */
        public const val ERROR_CODE: Int = 4012
        private const val KEY_ACTION_URL = "actionUrl"
    }

    /** Exposes the protected [listener] to the authenticator listener of this handler. */
    internal val challengeListener: BBIdentityChallengeHandlerListener
        get() = listener

    override fun getChallenge(): String = CHALLENGE_TYPE_FORGOTTEN_PASSCODE_RE_ENTRY_ACK

    override fun describe(): String = "Forgot Passcode Re-Entry Ack challenge"

    override fun handleChallenge(request: Request, response: Response) {
        super.handleChallenge(request, response)
        if (!validateChallengeJson(response, ERROR_CODE)) return

        // A body that can't be parsed becomes an empty object, so it is reported as a missing
        // actionUrl.
        val responseJson = response.toJsonObject() ?: JsonObject()
        val actionUrl = responseJson.getChallengeValueString(KEY_ACTION_URL) ?: run {
            sendChallengeError(ERROR_CODE, "$KEY_ACTION_URL is not found", response)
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
        // The listener and delegate on the shared authenticator are replaced, so this flow's
        // callbacks reach this handler with its action URL.
        passcodeAuthenticator.apply {
            listener = ForgotPasscodeAckListener(this@BBForgotPasscodeReEntryAckChallengeHandler, actionUrl)
            delegate = UsernameFidoDelegate(username)
        }
        // Re-entry is only requested when the authenticator is already visible. Otherwise the
        // challenge fails with 4012 rather than opening a new screen.
        if (BBAuthenticatorPresenter.isAuthenticatorVisible(passcodeAuthenticator)) {
            PasscodeReEnterCallback(passcodeAuthenticator).onReEnterRequested()
        } else {
            sendChallengeError(
                ERROR_CODE,
                "Unable to prompt for passcode ack because BBPasscodeAuthenticator is not showing.",
                response
            )
        }
    }

    /**
     * A delegate that returns null for every query except the username, and reports the mode
     * OTHER. getUsername builds a new String from the char array on each call.
     */
    private class UsernameFidoDelegate(private val username: CharArray) : BBFidoAuthenticatorDelegate {

        override fun getAppId(): String? = null

        override fun getAuthRequestExtraFields(): Map<String, String>? = null

        override fun getAuthenticatorMode(): BBFidoAuthenticator.AuthenticatorMode = BBFidoAuthenticator.AuthenticatorMode.OTHER

        override fun getFinalChallengeParams(): FinalChallengeParams? = null

        override fun getUsername(): String = username.concatToString()

        override fun registrationToken(): String? = null
    }
}
