/*
 * Completes FIDO UAF registration by posting the final challenge response and checking the
 * server's UAF status. buildConnector combines the delegate's challenge header, non-null
 * authenticator assertions and Base64-encoded final challenge params into one UafResponseEntry,
 * and embeds its JSON as a string under "uafResponse". It also copies the delegate's challenge
 * headers and adds a JSON content type. onRequestDone passes the response to onResult only when
 * the body parses and statusCode equals 1200; network errors, parse exceptions and other codes
 * reach onError with code 1003.
 */
package com.galdalor.android.identity

import com.galdalor.android.identity.fido.flow.registration.dto.UafResponseEntry
import com.galdalor.android.identity.fido.steps.FidoUafStep
import com.galdalor.android.utils.net.NetworkConnector
import com.galdalor.android.utils.net.response.Response
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import java.nio.charset.StandardCharsets
import java.util.HashMap

internal open class FidoRegistrationStep2(delegate: FinalChallengeDelegate, listener: ActionResultListener?) : FidoUafStep<FinalChallengeDelegate, ActionResultListener>(delegate, listener) {
    override fun buildConnector(): NetworkConnector? {
        val header = (delegate as FinalChallengeDelegate).challengeHeader
        // A null from the encoder aborts the request: the listener gets onError and the caller
        // gets a null connector.
        val encodedChallengeParams =
            HashUtils.base64EncodeString(Gson().toJson((delegate as FinalChallengeDelegate).finalChallengeParams))
        if (encodedChallengeParams == null) {
            (listener as ActionResultListener).onError(
                Response(
                    1003,
                    "Could not encode FinalChallengeParams"
                )
            )
            return null
        }
        // Copying into a new HashMap keeps the Content-Type change out of the delegate's own
        // header map.
        val headers: MutableMap<String, String> = java.util.HashMap((delegate as FinalChallengeDelegate).challengeHeaders)
        headers["Content-Type"] = "application/json"
        // Null assertion values are skipped rather than serialized.
        val uafResponseEntries = (delegate as FinalChallengeDelegate).authenticatorAssertions.values.filterNotNull()
        val uafResponse: List<UafResponseEntry> =
            listOf(
                UafResponseEntry(
                    header,
                    uafResponseEntries,
                    encodedChallengeParams
                )
            )
        // The list is serialized first and then stored as a string property, so the server
        // receives the UAF message as escaped JSON text.
        val uafResponseJSON = Gson().toJson(uafResponse)
        val requestBody = JsonObject()
        requestBody.addProperty("uafResponse", uafResponseJSON)
        // Unlike authentication, no username context is added; the body holds only uafResponse.
        return buildUafConnector(
            "%s/auth/realms/%s/protocol/fido-uaf/registration/response",
            Gson().toJson(requestBody),
            headers
        )
    }

    override fun onRequestDone(response: Any?) {
        response as Response

        // handle bottom layer (network)
        if (response.isErrorResponse) {
            (listener as ActionResultListener).onError(
                Response(
                    1003,
                    response.errorMessage,
                    response.byteResponse
                )
            )
            return
        }

        // handle transport layer (http)
        try {
            val responseBody = String(response.byteResponse, StandardCharsets.UTF_8)
            val authObj = Gson()
                .fromJson(responseBody, JsonObject::class.java)

            // handle transport layer (UAF)
            if (authObj == null || !authObj.has("statusCode")) {
                (listener as ActionResultListener).onError(
                    Response(
                        1003,
                        "Empty response"
                    )
                )
                return
            }
            // The status code arrives as a string: "1200" parses to 1200 and passes, "1401" is
            // rejected below, and non-numeric text throws NumberFormatException, which the catch
            // handles.
            val fidoServerResponseErrorCode = authObj["statusCode"].asString.toInt()

            // Handle error codes overlapping between the two layers.
            if (fidoServerResponseErrorCode != 1200) {
                val fidoServerResponseErrorMessage = authObj["description"]?.asString
                (listener as ActionResultListener).onError(
                    Response(
                        1003,
                        "FIDO error: $fidoServerResponseErrorMessage"
                    )
                )
                return
            }

            // everything is OK. Pass on the response, not much payload there.
            (listener as ActionResultListener).onResult(response)
        } catch (e: JsonSyntaxException) {
            (listener as ActionResultListener).onError(
                Response(
                    1003,
                    e.message
                )
            )
            return
        } catch (e: NumberFormatException) {
            (listener as ActionResultListener).onError(
                Response(
                    1003,
                    e.message
                )
            )
            return
        }
    }
}
