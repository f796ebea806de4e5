/*
 * Carries the action URL, device signature, nonce, signature algorithm and passcode characters for
 * a passcode submission step. The passcode is a CharArray, so equals and hashCode use
 * contentEquals and contentHashCode to compare and hash the characters rather than the array
 * identity.
 */
package com.galdalor.android.identity

import com.galdalor.android.identity.common.steps.IdentityStep

class PasscodeRequestDelegate(
    val actionUrl: String,
    val deviceSignature: String,
    val nonce: String,
    val deviceSignatureAlgorithm: String,
    val passcode: CharArray
) : IdentityStep.IdentityStepDelegate {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PasscodeRequestDelegate

        if (actionUrl != other.actionUrl) return false
        if (deviceSignature != other.deviceSignature) return false
        if (nonce != other.nonce) return false
        if (deviceSignatureAlgorithm != other.deviceSignatureAlgorithm) return false
        // The passcode comparison works on the characters, so two separate arrays holding the same
        // passcode count as equal.
        if (!passcode.contentEquals(other.passcode)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = actionUrl.hashCode()
        result = 31 * result + deviceSignature.hashCode()
        result = 31 * result + nonce.hashCode()
        result = 31 * result + deviceSignatureAlgorithm.hashCode()
        result = 31 * result + passcode.contentHashCode()
        return result
    }

    override fun toString(): String {
        // $passcode interpolates the CharArray reference, not its characters.
        return "ForgotPasscodeCaptureRequestDelegate(actionUrl=$actionUrl, deviceSignature=$deviceSignature, nonce=$nonce, deviceSignatureAlgorithm=$deviceSignatureAlgorithm, passcode=$passcode)"
    }
}
