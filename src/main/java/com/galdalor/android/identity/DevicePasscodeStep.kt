/*
 * Sends a passcode to the identity server as a JSON POST and routes the reply to an
 * IdentityErrorListener. buildConnector reads the device signature, nonce, algorithm, passcode and
 * action URL from the PasscodeRequestDelegate and asks that same delegate for the connector
 * builder. onRequestDone then sends error responses to onError and all others to
 * onCredentialResponse. The identity configuration must be present before buildConnector runs, or
 * the overridden getIdentityConfig throws.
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

class DevicePasscodeStep(delegate: PasscodeRequestDelegate, listener: IdentityErrorListener) :
    IdentityStep<PasscodeRequestDelegate, IdentityErrorListener>(delegate, listener) {

    private val stepListener: IdentityErrorListener = listener

    /**
     * The IllegalArgumentException comes from requireNotNull in getIdentityConfig when no
     * configuration is available.
     */
    @Throws(IllegalArgumentException::class)
    override fun buildConnector(): NetworkConnector {
        val headers = mapOf("Content-Type" to "application/json")
        val body = JsonObject()
        body.addProperty("deviceSignature", (delegate as PasscodeRequestDelegate).deviceSignature)
        body.addProperty("nonce", (delegate as PasscodeRequestDelegate).nonce)
        body.addProperty("deviceSignatureAlgorithm", (delegate as PasscodeRequestDelegate).deviceSignatureAlgorithm)
        // The CharArray passcode is turned into a String here so it fits into the JSON body.
        body.addProperty("passcode", (delegate as PasscodeRequestDelegate).passcode.concatToString())
        // Slashes are trimmed on both sides of the join so exactly one separates the parts, e.g.
        // base ".../api//" and action "//step" give ".../api/step".
        val url =
            "${StringUtils.removeAllSlashesAtEndOfString(identityConfig.baseURL)}/${
                StringUtils.removeAllSlashesAtStartOfString((delegate as PasscodeRequestDelegate).actionUrl)
            }"
        return (delegate as PasscodeRequestDelegate)
            .getNetworkConnectorBuilder(url)
            .addRequestMethod(RequestMethods.POST)
            .addHeaders(headers)
            .addBody(Gson().toJson(body))
            .buildConnection()
    }

    override fun getIdentityConfig(): BBIdentityConfiguration {
        return requireNotNull(super.getIdentityConfig()) { "Unable to get baseURL" }
    }

    /**
     * The cast fails with ClassCastException if anything other than a Response is handed over.
     */
    override fun onRequestDone(response: Any?) {
        response as Response
        if (response.isErrorResponse) {
            (listener as IdentityErrorListener).onError(response)
            return
        }
        (listener as IdentityErrorListener).onCredentialResponse(response)
    }
}
