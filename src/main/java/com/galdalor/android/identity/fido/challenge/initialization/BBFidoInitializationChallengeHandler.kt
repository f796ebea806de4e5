/*
 * Answers a fido-initialization identity challenge by collecting four inputs: the action URL from
 * the challenge body, the device id, the username from the auth client's provider and the
 * application key from the experience configuration. It then runs an AuthStep built on a
 * FidoInitializationRequestDelegate. InitializationResponseListener receives the step's outcome,
 * stores it as the challenge response and finishes the challenge, whether the step succeeds or
 * fails. A missing input stops handling at the first gap and reports a failure to the listener
 * instead.
 */
package com.galdalor.android.identity.fido.challenge.initialization

import android.content.Context
import com.galdalor.android.Backbase
import com.galdalor.android.configurations.inner.BBConfigurationManager
import com.galdalor.android.core.utils.BBLogger
import com.galdalor.android.core.utils.DoNotObfuscate
import com.galdalor.android.identity.AuthStep
import com.galdalor.android.identity.BBIdentityAuthenticatorsProvider
import com.galdalor.android.identity.FidoInitializationRequestDelegate
import com.galdalor.android.identity.nameOf
import com.galdalor.android.identity.client.BBIdentityAuthClient
import com.galdalor.android.identity.common.challenge.BBIdentityChallengeHandler
import com.galdalor.android.identity.getChallengeValueString
import com.galdalor.android.identity.toJsonObject
import com.galdalor.android.utils.net.request.Request
import com.galdalor.android.utils.net.response.Response

/**
 * BBFidoInitializationChallengeHandler handles the challenge of type `fido-initialization`.
 *
 * The handler executes the FIDO initialization step using the device id, the username
 * and the application key, and passes the step's response on as the challenge response.
 */
@DoNotObfuscate
class BBFidoInitializationChallengeHandler(context: Context, authenticatorsProvider: BBIdentityAuthenticatorsProvider) :
    BBIdentityChallengeHandler(context, authenticatorsProvider) {
    /**
     * Fido-initialization challenge type name.
     */
    override fun getChallenge(): String {
        return CHALLENGE_TYPE_FIDO_INITIALIZATION
    }

    /**
     * Inputs are checked in this order: body, actionUrl, device id, username, application key.
     * Code 4008 marks a body that is not JSON or lacks actionUrl; 4009 marks a missing device id,
     * username or application key. For example, a valid body with no device authenticator set ends
     * with a warning and then Response(4009, ...).
     */
    override fun handleChallenge(request: Request, response: Response) {
        super.handleChallenge(request, response)
        val jsonObject = response.toJsonObject()
        if (jsonObject == null) {
            reportFailure(4008, PARSE_JSON_ERROR_MESSAGE, response)
            return
        }
        val actionUrl = jsonObject.getChallengeValueString(KEY_ACTION_URL)
        if (actionUrl == null) {
            reportFailure(4008, GET_ACTION_URL_ERROR_MESSAGE, response)
            return
        }
        val deviceId = authenticatorProvider?.deviceAuthenticator?.deviceId
        if (deviceId == null) {
            BBLogger.warning(nameOf(this), GET_DEVICE_ID_WARNING_MESSAGE)
            reportFailure(4009, GET_DEVICE_ID_ERROR_MESSAGE, response)
            return
        }
        val authClient = Backbase.getInstance()?.authClient
        val username = (authClient as BBIdentityAuthClient).usernameProvider?.getUsername()
        // Null and empty usernames are both rejected.
        if (username == null || username.isEmpty()) {
            BBLogger.warning(nameOf(this), GET_USERNAME_WARNING_MESSAGE)
            reportFailure(4009, GET_USERNAME_ERROR_MESSAGE, response)
            return
        }
        val experienceConfig = BBConfigurationManager.getConfiguration().experienceConfiguration
        val applicationKey = experienceConfig.identityConfig.applicationKey
        // isNullOrBlank also rejects a key made only of whitespace, such as a single space.
        if (applicationKey.isNullOrBlank()) {
            BBLogger.warning(nameOf(this), GET_APPLICATION_KEY_ERROR_MESSAGE)
            reportFailure(4009, GET_APPLICATION_KEY_ERROR_MESSAGE, response)
            return
        }

        val requestDelegate = FidoInitializationRequestDelegate(deviceId, username, actionUrl, applicationKey)
        // The listener keeps a reference to this handler so it can set the challenge response and
        // finish the challenge when the step answers.
        val callback = InitializationResponseListener(this)
        val step = AuthStep(requestDelegate, callback)
        executeStep(step)
        // Overwrites the username characters with spaces after the step has been passed to
        // executeStep.
        username.fill(' ')
    }

    /**
     * Logs the message and reports failure to the listener with a new Response carrying the code
     * and message, with the original response kept as its cause.
     */
    private fun reportFailure(code: Int, message: String, response: Response) {
        BBLogger.error(nameOf(this), message)
        listener.onIdentityChallengeFailed(challenge, Response(code, message).apply { this.cause = response })
    }

    override fun describe(): String {
        return "Fido Initialization challenge"
    }

    /**
     * The type name, the JSON and actionUrl messages, the application key message and the action
     * URL key are public; the device id and username messages stay private.
     */
    companion object {
        const val CHALLENGE_TYPE_FIDO_INITIALIZATION = "fido-initialization"
        const val PARSE_JSON_ERROR_MESSAGE = "Unable to parse json found in fido-initialization challenge."
        const val GET_ACTION_URL_ERROR_MESSAGE = "actionUrl is not found."
        private const val GET_DEVICE_ID_WARNING_MESSAGE = "Unable to get device id. Make sure you have set DeviceAuthenticator."
        private const val GET_DEVICE_ID_ERROR_MESSAGE = "Unable to get device id. Make sure you have set DeviceAuthenticator."
        private const val GET_USERNAME_WARNING_MESSAGE = "Unable to get username. Make sure you have set UsernameProvider by calling BBIdentityAuthClient.setUsernameProvider(UsernameProvider)."
        private const val GET_USERNAME_ERROR_MESSAGE = "Unable to get username. Make sure you have set UsernameProvider by calling BBIdentityAuthClient.setUsernameProvider(UsernameProvider)."
        const val GET_APPLICATION_KEY_ERROR_MESSAGE = "Unable to get application key."
        const val KEY_ACTION_URL = "actionUrl"
    }
}
