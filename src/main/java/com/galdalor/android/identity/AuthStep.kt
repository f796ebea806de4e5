/*
 * Builds the authentication request for an identity flow and passes its reply to a listener.
 * buildConnector reads the base URL from the identity configuration, and the action URL, device
 * ID, username and application key from the delegate. It then returns a POST connector whose JSON
 * body carries a serialized context and an "Auth" operation. onRequestDone later receives the
 * result and sends it to the listener's error or success callback.
 */
package com.galdalor.android.identity

import com.galdalor.android.configurations.BBIdentityConfiguration
import com.galdalor.android.core.utils.StringUtils
import com.galdalor.android.identity.common.steps.IdentityStep
import com.galdalor.android.utils.net.NetworkConnector
import com.galdalor.android.utils.net.NetworkConnectorBuilder
import com.galdalor.android.utils.net.request.RequestMethods
import com.galdalor.android.utils.net.response.Response
import com.google.gson.Gson
import com.google.gson.JsonObject

class AuthStep(delegate: FidoInitializationRequestDelegate, listener: IdentityResponseListener) :
    IdentityStep<FidoInitializationRequestDelegate, IdentityResponseListener>(delegate, listener) {
    private val headers: Map<String, String> by lazy {
        mapOf(
            HEADER_CONTENT_TYPE to HEADER_CONTENT_TYPE_JSON
        )
    }

    @Suppress("cast")
    override fun buildConnector(): NetworkConnector {
        // The endpoint is the configured base URL and the delegate's action URL, each passed
        // through a StringUtils slash helper, joined by one slash.
        val networkConnectorBuilder: NetworkConnectorBuilder = (this.delegate as FidoInitializationRequestDelegate).getNetworkConnectorBuilder(
            "${
                (StringUtils.removeAllSlashesAtEndOfString(
                    getIdentityConfig().baseURL
                ))
            }/${
                (StringUtils.removeAllSlashesAtStartOfString(
                    (this.delegate as FidoInitializationRequestDelegate).actionUrl
                ))
            }"
        )
        networkConnectorBuilder.addRequestMethod(RequestMethods.POST)
        networkConnectorBuilder.addHeaders(headers)
        val gsonBuilder = Gson()
        val body = JsonObject()
        // The context is sent as a serialized JSON string inside the body
        val jsonObject = JsonObject().apply {
            this.addProperty(KEY_DEVICE_ID, (delegate as FidoInitializationRequestDelegate).deviceId)
            // username is a CharArray, so concatToString turns it into a String for the JSON
            // property.
            this.addProperty(KEY_USERNAME, (delegate as FidoInitializationRequestDelegate).username.concatToString())
            this.addProperty(KEY_APPLICATION_KEY, (delegate as FidoInitializationRequestDelegate).applicationKey)
        }
        // Because context is added as a string, its inner quotes are escaped when the body is
        // serialized at the addBody call, rather than appearing as a nested object.
        body.addProperty(KEY_CONTEXT, jsonObject.toString())
        body.addProperty(
            KEY_OP, VALUE_AUTH
        )

        networkConnectorBuilder.addBody(gsonBuilder.toJson(body))
        return networkConnectorBuilder.buildConnection()
    }

    override fun getIdentityConfig(): BBIdentityConfiguration {
        val config = super.getIdentityConfig()
        // A null configuration throws IllegalArgumentException here, which makes buildConnector
        // fail before any request is built.
        requireNotNull(config) { "Unable to get baseURL" }
        return config
    }

    override fun onRequestDone(response: Any) {
        // The cast throws ClassCastException if the step is handed anything other than a Response.
        response as Response
        if (response.isErrorResponse) {
            (this.listener as IdentityResponseListener).onError(response)
        } else {
            (this.listener as IdentityResponseListener).onResponse(response)
        }
    }

    companion object {
        const val HEADER_CONTENT_TYPE = "Content-Type"
        const val HEADER_CONTENT_TYPE_JSON = "application/json"
        const val KEY_DEVICE_ID = "deviceId"
        const val KEY_USERNAME = "username"
        const val KEY_APPLICATION_KEY = "applicationKey"
        const val KEY_OP = "op"
        const val VALUE_AUTH = "Auth"
        const val KEY_CONTEXT = "context"
    }
}
