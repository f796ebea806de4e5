/*
 * Sends a key-adoption response to the FIDO UAF key-adoption endpoint and routes the HTTP outcome
 * to a PasscodeStepListener. buildConnector supplies the request: the adoption token goes in a
 * header, and the signature, nonce, algorithm, key reference and AAID go as string properties of a
 * JSON body. onRequestDone receives the result and picks the listener callback based on whether
 * the response is marked as an error.
 */
package com.galdalor.android.identity

import com.galdalor.android.identity.fido.steps.FidoUafStep
import com.galdalor.android.utils.net.NetworkConnector
import com.galdalor.android.utils.net.response.Response
import com.google.gson.Gson
import com.google.gson.JsonObject

class KeyAdoptionResponseStep(
    delegate: KeyAdoptionResponseDelegate,
    listener: PasscodeStepListener
) :
    FidoUafStep<KeyAdoptionResponseDelegate, PasscodeStepListener>(delegate, listener) {

    override fun onRequestDone(result: Any?) {
        // A result that is not a Response, including null, fails this cast with an exception
        // before any listener is called.
        val httpResult = result as Response
        if (httpResult.isErrorResponse) {
            (listener as PasscodeStepListener).onError(httpResult)
        } else
            (listener as PasscodeStepListener).onPasscodeResponse(httpResult)
    }

    override fun buildConnector(): NetworkConnector {
        // The adoption token travels only in this header and is kept out of the JSON body.
        val headers = mapOf(
            "X-Key-Adoption-Token" to (delegate as KeyAdoptionResponseDelegate).keyAdoptionToken,
            "Content-Type" to "application/json"
        )
        val payload = JsonObject()
        payload.addProperty("deviceSignature", (delegate as KeyAdoptionResponseDelegate).deviceSignature)
        payload.addProperty("nonce", (delegate as KeyAdoptionResponseDelegate).nonce)
        payload.addProperty(
            "deviceSignatureAlgorithm",
            (delegate as KeyAdoptionResponseDelegate).deviceSignatureAlgorithm
        )
        payload.addProperty("passcodeKeyRef", (delegate as KeyAdoptionResponseDelegate).passcodeKeyRef)
        payload.addProperty("aaid", (delegate as KeyAdoptionResponseDelegate).aaid)
        // The path template keeps two %s placeholders for buildUafConnector to fill.
        return buildUafConnector(
            "%s/auth/realms/%s/fido-uaf/key-adoption/response",
            Gson().toJson(payload),
            headers
        )
    }
}
