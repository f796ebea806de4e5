package com.galdalor.android.identity.fido.challenge.key_rotation

import android.content.Context
import com.galdalor.android.core.utils.BBLogger
import com.galdalor.android.core.utils.DoNotObfuscate
import com.galdalor.android.identity.BBIdentityAuthenticatorsProvider
import com.galdalor.android.identity.common.challenge.BBIdentityChallengeHandler
import com.galdalor.android.identity.nameOf
import com.galdalor.android.utils.net.request.Request
import com.galdalor.android.utils.net.response.Response

/**
 * A challenge handler class for FIDO Action Token
 *
 * Responsible for extracting the FIDO Action Token from the `X-Fido-Token` header and completing the challenge
 * with a generated response that carries it
 *
 * If the response not contain `X-Fido-Token` header, the whole process will be failed
 * */
@DoNotObfuscate
class FidoTokenChallengeHandler(context: Context, authenticatorsProvider: BBIdentityAuthenticatorsProvider) :
    BBIdentityChallengeHandler(context, authenticatorsProvider) {

    override fun getChallenge(): String = CHALLENGE_TYPE_FIDO_ACTION_TOKEN

    override fun describe(): String = "FIDO Token challenge"

    override fun handleChallenge(request: Request, response: Response) {
        super.handleChallenge(request, response)
        // Only the first value of the header is used; a header that is absent, null or empty fails
        // the challenge.
        val fidoToken = response.headers?.get(HEADER_FIDO_TOKEN)?.firstOrNull()
        if (fidoToken.isNullOrEmpty()) {
            val error = "X-Fido-Token header not found"
            BBLogger.warning(nameOf(this), error)
            // Reports code 4005 with the original server response attached as the cause, so the
            // listener can still inspect it.
            Response(4005, error).apply {
                cause = response
            }.let { errResp ->
                listener.onIdentityChallengeFailed(challenge, errResp)
            }
            // Returns early so a failed challenge is never also reported as completed.
            return
        }
        // Generated success response carrying the received token and a fixed JSON body
        val generatedResponse = Response(
            200,
            0,
            null,
            mapOf(HEADER_FIDO_TOKEN to listOf(fidoToken)), //set the header as same as received in the response
            GENERATED_JSON_BODY.toByteArray()
        )
        // The body reports statusCode 1200 rather than the HTTP 200, so any consumer parsing the
        // body sees the FIDO success code.
        listener.onIdentityChallengeCompleted(CHALLENGE_TYPE_FIDO_ACTION_TOKEN, generatedResponse)
    }

    companion object {
        const val CHALLENGE_TYPE_FIDO_ACTION_TOKEN = "fido-action-token"
        private const val HEADER_FIDO_TOKEN = "X-Fido-Token"
        private const val FIDO_RESPONSE_CODE_OK = 1200
        /**
         * Built at compile time from FIDO_RESPONSE_CODE_OK, producing {"statusCode":1200}.
         */
        private const val GENERATED_JSON_BODY = "{\"statusCode\":$FIDO_RESPONSE_CODE_OK}"
    }
}
