/*
 * Handles the forgotten-passcode init challenge by reading a token from the
 * X-Forgotten-Passcode-Token response header and starting an OAuth login. The login uses scope
 * openid and acr values forgotten-passcode, and the token is placed in the config map under the
 * header name. Whatever the OAuth service returns, success or failure, is stored as
 * challengeResponse and the challenge is finished. A missing or empty token ends the challenge
 * with error 4010.
 */
package com.galdalor.android.identity.forgot_passcode.challenge

import android.content.Context
import com.galdalor.android.core.utils.BBLogger
import com.galdalor.android.core.utils.DoNotObfuscate
import com.galdalor.android.identity.AppAuthConfig
import com.galdalor.android.identity.PasscodeAuthenticatorExtras
import com.galdalor.android.identity.BBIdentityAuthenticatorsProvider
import com.galdalor.android.identity.nameOf
import com.galdalor.android.identity.common.challenge.BBIdentityChallengeHandler
import com.galdalor.android.identity.reauth.appauth.BBAppAuthOAuthService
import com.galdalor.android.identity.reauth.appauth.PromptType
import com.galdalor.android.utils.net.request.Request
import com.galdalor.android.utils.net.response.Response

/**
 * A [BBIdentityChallengeHandler] for challenges of type [CHALLENGE_TYPE_FORGOTTEN_PASSCODE_INIT].
 */
@DoNotObfuscate
public class BBForgotPasscodeInitChallengeHandler(
    context: Context,
    authenticatorsProvider: BBIdentityAuthenticatorsProvider,
) : BBIdentityChallengeHandler(context, authenticatorsProvider) {

    public companion object {

        public const val CHALLENGE_TYPE_FORGOTTEN_PASSCODE_INIT: String = "forgotten-passcode-init"

        public const val KEY_CHALLENGE_TYPE: String = "challengeType"

        public const val HEADER_FORGOTTEN_PASSCODE_TOKEN: String = "X-Forgotten-Passcode-Token"

        private const val ERROR_CODE = 4010

        private const val PARAM_VALUE_SCOPE = "openid"
        private const val PARAM_VALUE_ACR_VALUES = "forgotten-passcode"
    }

    override fun getChallenge(): String = CHALLENGE_TYPE_FORGOTTEN_PASSCODE_INIT

    override fun describe(): String = "Forgotten Passcode Init challenge"

    override fun handleChallenge(request: Request, response: Response) {
        super.handleChallenge(request, response)
        if (!validateChallengeJson(response, ERROR_CODE)) return

        // Only the first header value is used. A null header map, a missing header and an empty
        // value all lead to the 4010 error below.
        val token = response.headers?.get(HEADER_FORGOTTEN_PASSCODE_TOKEN)?.firstOrNull()
        if (token.isNullOrEmpty()) {
            sendChallengeError(ERROR_CODE, "$HEADER_FORGOTTEN_PASSCODE_TOKEN header not found", response)
            return
        }
        // The arguments are positional. The map passes the token into the OAuth request under the
        // same name as the incoming header.
        val config = AppAuthConfig(
            PromptType.LOGIN,
            PARAM_VALUE_SCOPE,
            PARAM_VALUE_ACR_VALUES,
            null,
            null,
            hashMapOf(HEADER_FORGOTTEN_PASSCODE_TOKEN to token),
            false,
        )
        // The same session object is passed to the service and later asked whether a failure is a
        // required-action response.
        val session = PasscodeAuthenticatorExtras()

        BBAppAuthOAuthService(context, config, null).startWithSession(
            session,
            object : BBAppAuthOAuthService.OAuthServiceListener {
                override fun onOAuthServiceSuccessful(response: Response) {
                    this@BBForgotPasscodeInitChallengeHandler.challengeResponse = response
                    finishChallenge()
                }

                override fun onOAuthServiceFailed(failure: Response) {
                    // Required-action responses are not logged as errors. Every failure, logged or
                    // not, is still stored as the challenge response and finishes the challenge.
                    if (!session.isRequiredActionResponse(failure)) {
                        BBLogger.error(
                            nameOf(this),
                            "Forgotten passcode oidc request failed (${failure.responseCode}). ${failure.errorMessage}"
                        )
                    }
                    this@BBForgotPasscodeInitChallengeHandler.challengeResponse = failure
                    finishChallenge()
                }
            }
        )
    }
}
