/*
 * Acknowledges a forgotten-passcode flow by POSTing an empty JSON object to the delegate's action
 * URL under the configured base URL. Errors go to the listener's onError and every other response
 * to onResponse. A missing identity configuration makes getIdentityConfig throw
 * IllegalArgumentException while the connector is being built.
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

class ForgotPasscodeAckStep(delegate: ForgotPasscodeAckRequestDelegate, listener: IdentityResponseListener) :
    IdentityStep<ForgotPasscodeAckRequestDelegate, IdentityResponseListener>(delegate, listener) {

    private val stepListener: IdentityResponseListener = listener

    @Throws(IllegalArgumentException::class)
    override fun buildConnector(): NetworkConnector {
        val headers = mapOf("Content-Type" to "application/json")
        // The body carries no fields, so Gson serializes it as "{}".
        val body = JsonObject()
        // Trailing slashes of the base URL and leading slashes of the action URL are removed,
        // leaving a single separator between them.
        val url =
            "${StringUtils.removeAllSlashesAtEndOfString(identityConfig.baseURL)}/${
                StringUtils.removeAllSlashesAtStartOfString((delegate as ForgotPasscodeAckRequestDelegate).actionUrl)
            }"
        return (delegate as ForgotPasscodeAckRequestDelegate)
            .getNetworkConnectorBuilder(url)
            .addRequestMethod(RequestMethods.POST)
            .addHeaders(headers)
            .addBody(Gson().toJson(body))
            .buildConnection()
    }

    override fun getIdentityConfig(): BBIdentityConfiguration {
        return requireNotNull(super.getIdentityConfig()) { "Unable to get baseURL" }
    }

    override fun onRequestDone(response: Any?) {
        response as Response
        if (response.isErrorResponse) {
            (listener as IdentityResponseListener).onError(response)
            return
        }
        (listener as IdentityResponseListener).onResponse(response)
    }
}
