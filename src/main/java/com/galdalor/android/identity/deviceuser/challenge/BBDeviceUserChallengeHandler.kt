/*
 * Answers a device-user identity challenge. It reads the action URL from the challenge body, takes
 * the device id from the device authenticator and the username from the auth client's username
 * provider, and runs a DeviceUserRequestStep with them. Checks run in a fixed order, and the first
 * missing value ends handling with a failure report. Otherwise the step's error callbacks set the
 * challenge response and finish the challenge.
 */
package com.galdalor.android.identity.deviceuser.challenge

import android.content.Context
import com.galdalor.android.Backbase
import com.galdalor.android.core.utils.BBLogger
import com.galdalor.android.core.utils.DoNotObfuscate
import com.galdalor.android.identity.BBIdentityAuthenticatorsProvider
import com.galdalor.android.identity.DeviceUserRequestDelegate
import com.galdalor.android.identity.DeviceUserRequestStep
import com.galdalor.android.identity.nameOf
import com.galdalor.android.identity.PasscodeStepErrorListener
import com.galdalor.android.identity.client.BBIdentityAuthClient
import com.galdalor.android.identity.common.challenge.BBIdentityChallengeHandler
import com.galdalor.android.identity.getChallengeValueString
import com.galdalor.android.identity.toJsonObject
import com.galdalor.android.utils.net.request.Request
import com.galdalor.android.utils.net.response.Response

/**
 * BBDeviceUserChallengeHandler handles the challenge of type `device-user`.
 *
 * The handler verifies the device and the device user by executing its step.
 */
@DoNotObfuscate
class BBDeviceUserChallengeHandler(context: Context, authenticatorsProvider: BBIdentityAuthenticatorsProvider) :
    BBIdentityChallengeHandler(context, authenticatorsProvider) {
    /**
     * Device-user challenge type name.
     */
    override fun getChallenge(): String {
        return CHALLENGE_TYPE_DEVICE_USER
    }

    /**
     * Failures use code 4006 when the body cannot be parsed or lacks actionUrl, and 4007 when the
     * device id or username is missing. For example, a body that is not JSON yields Response(4006,
     * ...) with the original response as its cause.
     */
    override fun handleChallenge(request: Request, response: Response) {
        super.handleChallenge(request, response)
        val jsonObject = response.toJsonObject()
        if (jsonObject == null) {
            reportFailure(4006, PARSE_JSON_ERROR_MESSAGE, response)
            return
        }
        val actionUrl = jsonObject.getChallengeValueString(KEY_ACTION_URL)
        if (actionUrl == null) {
            reportFailure(4006, GET_ACTION_URL_ERROR_MESSAGE, response)
            return
        }
        val deviceId = authenticatorProvider?.deviceAuthenticator?.deviceId
        if (deviceId == null) {
            BBLogger.warning(nameOf(this), GET_DEVICE_ID_WARNING_MESSAGE)
            reportFailure(4007, GET_DEVICE_ID_ERROR_MESSAGE, response)
            return
        }
        val authClient = Backbase.getInstance()?.authClient
        val username = (authClient as BBIdentityAuthClient).usernameProvider?.getUsername()
        // An empty username counts as missing, the same as null, so the step never starts without
        // one.
        if (username == null || username.isEmpty()) {
            BBLogger.warning(nameOf(this), GET_USERNAME_WARNING_MESSAGE)
            reportFailure(4007, GET_USERNAME_ERROR_MESSAGE, response)
            return
        }

        val requestDelegate = DeviceUserRequestDelegate(deviceId, username, actionUrl)
        // Both callbacks end the challenge the same way: they store the received response as the
        // challenge response and then finish. onError also logs the code and message.
        val callback = object : PasscodeStepErrorListener {
            override fun onStepError(response: Response) {
                setChallengeResponse(response)
                finishChallenge()
            }

            override fun onError(error: Response) {
                BBLogger.error(nameOf(this), "Device User Request Error (${error.responseCode}) ${error.errorMessage}")
                setChallengeResponse(error)
                finishChallenge()

            }
        }

        val step = DeviceUserRequestStep(requestDelegate, callback)
        executeStep(step)
        // Overwrites every character of the username array with spaces once the step has been
        // passed to executeStep.
        username.fill(' ')
    }

    /**
     * Logs the message, then tells the listener the challenge failed with a new Response holding
     * the given code and message, keeping the server response as its cause.
     */
    private fun reportFailure(code: Int, message: String, response: Response) {
        BBLogger.error(nameOf(this), message)
        listener.onIdentityChallengeFailed(challenge, Response(code, message).apply { this.cause = response })
    }

    override fun describe(): String {
        return "Device User challenge"
    }

    companion object {
        /**
         * The challenge type name this handler answers to.
         */
        const val CHALLENGE_TYPE_DEVICE_USER = "device-user"
        const val KEY_ACTION_URL = "actionUrl"
        private const val PARSE_JSON_ERROR_MESSAGE = "Unable to parse json found in device-user challenge"
        private const val GET_ACTION_URL_ERROR_MESSAGE = "actionUrl is not found"
        private const val GET_DEVICE_ID_WARNING_MESSAGE = "Unable to get device id. Make sure you have set DeviceAuthenticator."
        private const val GET_DEVICE_ID_ERROR_MESSAGE = "Unable to get device id. Make sure you have set DeviceAuthenticator."
        private const val GET_USERNAME_WARNING_MESSAGE = "Unable to get username. Make sure you have set UsernameProvider by calling BBIdentityAuthClient.setUsernameProvider(UsernameProvider)."
        private const val GET_USERNAME_ERROR_MESSAGE = "Unable to get username. Make sure you have set UsernameProvider by calling BBIdentityAuthClient.setUsernameProvider(UsernameProvider)."
    }
}
