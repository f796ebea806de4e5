/*
 * Sends the device id and username as a JSON POST to the delegate's action path under the
 * configured base URL, then passes the Response to the passcode error listener. buildConnector
 * assembles the request from the delegate and the identity configuration. A missing configuration
 * throws before any request is built.
 */
package com.galdalor.android.identity

import com.galdalor.android.configurations.BBIdentityConfiguration
import com.galdalor.android.core.utils.StringUtils
import com.galdalor.android.identity.common.steps.IdentityStep
import com.galdalor.android.utils.net.NetworkConnector
import com.galdalor.android.utils.net.request.RequestMethods
import com.galdalor.android.utils.net.response.Response
import com.google.gson.Gson
import com.google.gson.JsonObject

internal class DeviceUserRequestStep(delegate: DeviceUserRequestDelegate, listener: PasscodeStepErrorListener) :
    IdentityStep<DeviceUserRequestDelegate, PasscodeStepErrorListener>(delegate, listener) {

    override fun buildConnector(): NetworkConnector {
        val headers = mapOf("Content-Type" to "application/json")
        val stepDelegate = delegate as DeviceUserRequestDelegate
        val requestBody = JsonObject().apply {
            addProperty("deviceId", stepDelegate.deviceId)
            addProperty("username", stepDelegate.username.concatToString())
        }

        // Trimming slashes on both sides joins the parts with exactly one slash, e.g. base "api//"
        // and action "/device" give "api/device".
        val path = StringUtils.removeAllSlashesAtEndOfString(identityConfig.baseURL) +
            "/" +
            StringUtils.removeAllSlashesAtStartOfString(stepDelegate.actionUrl)

        val builder = stepDelegate.getNetworkConnectorBuilder(path)
        builder.addRequestMethod(RequestMethods.POST)
        builder.addHeaders(headers)
        builder.addBody(Gson().toJson(requestBody))
        return builder.buildConnection()
    }

    override fun getIdentityConfig(): BBIdentityConfiguration {
        // A null configuration becomes an IllegalArgumentException, so callers never receive null.
        return super.getIdentityConfig() ?: throw IllegalArgumentException("Unable to get baseURL")
    }

    override fun onRequestDone(result: Any?) {
        // result is cast to Response, so any other type throws ClassCastException.
        with(result as Response) {
            if (isErrorResponse())
                (listener as PasscodeStepErrorListener).onError(this)
            else
                (listener as PasscodeStepErrorListener).onStepError(this)
        }
    }
}
