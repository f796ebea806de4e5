/*
 * Sends the FIDO UAF authentication response to the server and interprets its reply.
 * buildRequestBody wraps the delegate's header, non-null assertions and Base64-encoded final
 * challenge params into a single UafResponseEntry. It nests that entry as a JSON string under
 * "uafResponse", beside a "context" string holding the username, and buildConnector posts the
 * result with UAF content types to the URL from getUrlTemplate. handleResponse then accepts only
 * replies whose JSON statusCode is 1200; network errors, missing or malformed bodies and other
 * codes all reach onError with code 1002. Subclasses can override the body, the URL template and
 * the response handling.
 */
package com.galdalor.android.identity

import com.galdalor.android.identity.fido.flow.registration.dto.Header
import com.galdalor.android.identity.fido.flow.registration.dto.UafResponseEntry
import com.galdalor.android.identity.fido.steps.FidoUafStep
import com.galdalor.android.utils.net.NetworkConnector
import com.galdalor.android.utils.net.response.Response
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import java.nio.charset.StandardCharsets
import java.util.HashMap

open class FidoAuthenticationStep(delegate: FidoStepDelegate, listener: AuthResponseListener?) :
    FidoUafStep<FidoStepDelegate, AuthResponseListener>(delegate, listener) {
    private val gson = Gson()

    /**
     * Returns null after reporting onError when the challenge params cannot be encoded, which
     * buildConnector treats as the signal to abort.
     */
    protected open fun buildRequestBody(): String? {
        val header: Header = (delegate as FidoStepDelegate).header
        val encodedChallengeParams =
            HashUtils.base64EncodeString(gson.toJson((delegate as FidoStepDelegate).finalChallengeParams))
        if (encodedChallengeParams == null) {
            (listener as AuthResponseListener).onError(Response(1002, "Could not encode FinalChallengeParams"))
            return null
        }
        // Assertions with null values are dropped, so the entry can carry fewer assertions than
        // the delegate's map has keys.
        val uafResponseEntries = (delegate as FidoStepDelegate).assertions.values.filterNotNull()

        val uafResponse =
            listOf(UafResponseEntry(header, uafResponseEntries, encodedChallengeParams))
        val uafResponseJSON = Gson().toJson(uafResponse)
        // Both uafResponse and context are JSON strings stored as string properties, so the body
        // is JSON with escaped JSON inside it rather than nested objects.
        return gson.toJson(JsonObject().apply {
            addProperty("uafResponse", uafResponseJSON)
            addProperty("context", gson.toJson(JsonObject().apply {
                addProperty("username", (delegate as FidoStepDelegate).username)
            }))
        })
    }

    override fun buildConnector(): NetworkConnector? {
        val requestBodyJSON = buildRequestBody()
        if (requestBodyJSON == null) {
            (delegate as FidoStepDelegate).lastResponse?.let { (listener as AuthResponseListener).onError(it) }
            return null
        }
        val headers = HashMap<String, String>()
        headers["Content-Type"] = "application/fido+uaf; charset=utf-8"
        headers["Accept"] = "application/fido+uaf"

        // The template holds two %s placeholders that buildUafConnector receives together with the
        // body and headers.
        return buildUafConnector(getUrlTemplate(), requestBodyJSON, headers)
    }

    protected open fun getUrlTemplate(): String = "%s/auth/realms/%s/protocol/fido-uaf/authentication/response"

    override fun onRequestDone(response: Any?) {
        handleResponse(response as Response)
    }

    open fun handleResponse(response: Response) {
        if (response.isErrorResponse) {
            (listener as AuthResponseListener).onError(Response(1002, response.errorMessage, response.byteResponse))
            return
        }
        try {
            val responseBody = String(response.byteResponse, StandardCharsets.UTF_8)
            val entry = gson.fromJson(responseBody, JsonObject::class.java)

            // Gson returns null for an empty body, which ends here as "Empty response", just like
            // a body without statusCode.
            if (entry == null || !entry.has("statusCode")) {
                (listener as AuthResponseListener).onError(Response(1002, "Empty response"))
                return
            }
            // statusCode is read as a string and parsed, so a non-numeric value raises
            // NumberFormatException, which is caught below; a missing description yields "FIDO
            // error: null".
            val fidoServerResponseErrorCode = entry["statusCode"].asString.toInt()
            if (fidoServerResponseErrorCode != 1200) {
                val fidoServerResponseErrorMessage = entry["description"]?.asString
                (listener as AuthResponseListener).onError(
                    Response(
                        1002,
                        "FIDO error: $fidoServerResponseErrorMessage"
                    )
                )
                return
            }
            (listener as AuthResponseListener).onResponse(response)
        } catch (e: JsonSyntaxException) {
            (listener as AuthResponseListener).onError(Response(1002, e.message))
        } catch (e: NumberFormatException) {
            (listener as AuthResponseListener).onError(Response(1002, e.message))
        }
    }
}
