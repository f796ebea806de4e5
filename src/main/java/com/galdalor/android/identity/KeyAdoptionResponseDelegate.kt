/*
 * Carries the key-adoption token, the device signature with its nonce and algorithm, the passcode
 * key reference and the authenticator id that KeyAdoptionResponseStep sends to the server. Value
 * equality compares all six string fields, and hashCode folds them in the same order with a
 * multiplier of 31, so equal instances hash alike.
 */
package com.galdalor.android.identity

import com.galdalor.android.identity.common.steps.IdentityStep

class KeyAdoptionResponseDelegate(
    val keyAdoptionToken: String,
    val deviceSignature: String,
    val nonce: String,
    val deviceSignatureAlgorithm: String,
    val passcodeKeyRef: String,
    val aaid: String
) : IdentityStep.IdentityStepDelegate {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so this is check matches the same classes as an exact class
        // comparison would.
        return if (other is KeyAdoptionResponseDelegate) {
            keyAdoptionToken == other.keyAdoptionToken &&
                deviceSignature == other.deviceSignature &&
                nonce == other.nonce &&
                deviceSignatureAlgorithm == other.deviceSignatureAlgorithm &&
                passcodeKeyRef == other.passcodeKeyRef &&
                aaid == other.aaid
        } else false
    }

    override fun hashCode(): Int {
        var result = keyAdoptionToken.hashCode()
        result = 31 * result + deviceSignature.hashCode()
        result = 31 * result + nonce.hashCode()
        result = 31 * result + deviceSignatureAlgorithm.hashCode()
        result = 31 * result + passcodeKeyRef.hashCode()
        result = 31 * result + aaid.hashCode()
        return result
    }

    override fun toString(): String {
        return "KeyAdoptionResponseDelegate(keyAdoptionToken=$keyAdoptionToken, deviceSignature=$deviceSignature, nonce=$nonce, deviceSignatureAlgorithm=$deviceSignatureAlgorithm, passcodeKeyRef=$passcodeKeyRef, aaid=$aaid)"
    }
}
