package com.galdalor.android.identity.fido.challenge.key_rotation

import android.content.Context
import com.galdalor.android.core.utils.BBLogger
import com.galdalor.android.core.utils.DoNotObfuscate
import com.galdalor.android.identity.BBIdentityAuthenticatorsProvider
import com.galdalor.android.identity.KeyRefStorage
import com.galdalor.android.identity.KeyAdoptionResponseDelegate
import com.galdalor.android.identity.KeyAdoptionResponseStep
import com.galdalor.android.identity.PasscodeStepListener
import com.galdalor.android.identity.common.challenge.BBIdentityChallengeHandler
import com.galdalor.android.identity.fido.FidoAuthenticatorAAID
import com.galdalor.android.identity.getChallengeValueString
import com.galdalor.android.identity.nameOf
import com.galdalor.android.identity.toJsonObject
import com.galdalor.android.utils.net.request.Request
import com.galdalor.android.utils.net.response.Response

/**
 * A challenge handler class for Key Adoption challenge
 *
 * Responsible for generating the device signature and executing the [PasscodeStep] with it.
 *
 * [toJsonObject] is used to parse the response
 * `headers` is the [Map] that used to get the generated `X-Key-Adoption-Token`
 * [BBIdentityAuthenticatorsProvider.deviceAuthenticator] is used to generate a device signature with the given nonce.
 * [PasscodeStep] is executed with the adoption token, the signature and the nonce
 * */
@DoNotObfuscate
class KeyAdoptionChallengeHandler(context: Context, authenticatorsProvider: BBIdentityAuthenticatorsProvider) :
    BBIdentityChallengeHandler(context, authenticatorsProvider) {
    override fun getChallenge(): String = CHALLENGE_TYPE_KEY_ADOPTION

    override fun describe(): String = "Key Adoption challenge"

    override fun handleChallenge(request: Request, response: Response) {
        super.handleChallenge(request, response)

        // Logs, then reports the failure with the original response attached as the cause; callers
        // must return right after, because this does not stop the handler.
        fun failChallenge(code: Int, message: String, cause: Response) {
            BBLogger.error(nameOf(this), message)
            listener.onIdentityChallengeFailed(
                challenge,
                Response(code, message).apply { this.cause = cause })
        }

        // Each check below fails with code 4003 and returns, so the first missing or invalid field
        // stops the handler before any signing or key change.
        val json = response.toJsonObject() ?: run {
            failChallenge(
                4003,
                "Unable to parse json found in key-adoption challenge",
                response
            )
            return
        }

        val nonce = json.getChallengeValueString(KEY_NONCE) ?: run {
            failChallenge(4003, "$KEY_NONCE is not found", response)
            return
        }

        val aaidValue = json.getChallengeValueString(KEY_AAID) ?: run {
            failChallenge(4003, "$KEY_AAID is not found", response)
            return
        }

        val fidoAaid = FidoAuthenticatorAAID.PASSCODE
        // Only the passcode authenticator's AAID is accepted; any other value is rejected even if
        // nonce and token are present.
        if (aaidValue != fidoAaid.aaid) {
            failChallenge(
                4003,
                "Invalid AAID. Expecting ${fidoAaid.aaid}, found $aaidValue",
                response
            )
            return
        }

        val adoptionToken = response.headers?.get(HEADER_KEY_ADOPTION_TOKEN)?.firstOrNull()
        if (adoptionToken.isNullOrEmpty()) {
            failChallenge(
                4003,
                "$HEADER_KEY_ADOPTION_TOKEN header not found",
                response
            )
            return
        }

        // Signing failure uses code 4004 to tell it apart from the 4003 input errors; a missing
        // provider or device authenticator counts as a failure too.
        val signedData = authenticatorProvider?.deviceAuthenticator?.signChallenge(nonce, true) ?: run {
            failChallenge(4004, "Unable to generate device signature", response)
            return
        }

        // The next key reference is read before promotion so the request carries the key the
        // server should adopt.
        val nextKeyRef = KeyRefStorage.getNextKeyRef(fidoAaid.aaid)
        val request = KeyAdoptionResponseDelegate(
            adoptionToken,
            signedData,
            nonce,
            "ALG_SIGN_SECP256R1_ECDSA_SHA256_DER",
            nextKeyRef,
            aaidValue
        )
        // Both callbacks store the response and finish the challenge, with the error response kept
        // as the result; only success promotes the next key.
        val passcodeListener = object : PasscodeStepListener {
            override fun onPasscodeResponse(passcodeResponse: Response) {
                // The next key becomes the current one only once the server has adopted it.
                KeyRefStorage.promoteNextKeyRef(fidoAaid.aaid)
                challengeResponse = passcodeResponse
                finishChallenge()
            }

            override fun onError(error: Response) {
                BBLogger.error(nameOf(this), "Key Rotation Error (${error.responseCode}) ${error.errorMessage}")
                challengeResponse = error
                finishChallenge()
            }
        }

        executeStep(KeyAdoptionResponseStep(request, passcodeListener))
    }

    companion object {
        const val CHALLENGE_TYPE_KEY_ADOPTION = "key-adoption"
        private const val KEY_NONCE = "nonce"
        private const val KEY_AAID = "aaid"
        private const val HEADER_KEY_ADOPTION_TOKEN = "X-Key-Adoption-Token"
    }
}
