/*
 * Sends the key-rotation response, with the new passcode key material, to the FIDO UAF
 * key-rotation endpoint and reports the outcome to a PasscodeVerificationResultListener.
 * buildConnector puts the rotation token in a header and writes a JSON body from the delegate.
 * That body holds the signature, nonce, algorithm, key reference and encrypted private key as
 * strings, plus the FIDO registration response. onRequestDone sends error responses to onError and
 * all others to onResult.
 */
package com.galdalor.android.identity

import com.galdalor.android.identity.fido.steps.FidoUafStep
import com.galdalor.android.utils.net.NetworkConnector
import com.galdalor.android.utils.net.response.Response
import com.google.gson.Gson
import com.google.gson.JsonObject

internal class KeyRotationResponseStep(
    delegate: KeyRotationNewPasscodeKeyRequestDelegate,
    listener: PasscodeVerificationResultListener
) :
    FidoUafStep<KeyRotationNewPasscodeKeyRequestDelegate, PasscodeVerificationResultListener>(delegate, listener) {

    override fun onRequestDone(result: Any?) {
        // A non-Response or null result throws here, so neither listener callback runs.
        val httpResult = result as Response
        if (httpResult.isErrorResponse) {
            (listener as PasscodeVerificationResultListener).onError(httpResult)
        } else (listener as PasscodeVerificationResultListener).onResult(httpResult)
    }

    override fun buildConnector(): NetworkConnector {
        // The rotation token is sent as a header rather than in the JSON body.
        val headers = mapOf(
            "X-Key-Rotation-Token" to (delegate as KeyRotationNewPasscodeKeyRequestDelegate).keyRotationToken,
            "Content-Type" to "application/json"
        )
        val payload = JsonObject()
        payload.addProperty("deviceSignature", (delegate as KeyRotationNewPasscodeKeyRequestDelegate).deviceSignature)
        payload.addProperty("nonce", (delegate as KeyRotationNewPasscodeKeyRequestDelegate).nonce)
        payload.addProperty(
            "deviceSignatureAlgorithm",
            (delegate as KeyRotationNewPasscodeKeyRequestDelegate).deviceSignatureAlgorithm
        )
        payload.addProperty("passcodeKeyRef", (delegate as KeyRotationNewPasscodeKeyRequestDelegate).passcodeKeyRef)
        payload.addProperty("encryptedPrivateKey", (delegate as KeyRotationNewPasscodeKeyRequestDelegate).encryptedPrivateKey)
        // add, unlike addProperty, inserts the registration response as a nested JSON element
        // instead of a quoted string.
        payload.add("fidoRegistrationResponse", (delegate as KeyRotationNewPasscodeKeyRequestDelegate).fidoRegistrationResponse)
        return buildUafConnector(
            "%s/auth/realms/%s/fido-uaf/key-rotation/response",
            Gson().toJson(payload),
            headers
        )
    }
}
