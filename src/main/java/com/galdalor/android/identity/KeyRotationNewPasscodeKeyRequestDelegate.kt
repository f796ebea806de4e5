/*
 * Immutable holder for a key-rotation request: token, signed nonce with algorithm, passcode key
 * reference, encrypted private key and FIDO registration JSON.
 */
package com.galdalor.android.identity

import com.galdalor.android.identity.common.steps.IdentityStep
import com.google.gson.JsonObject

internal data class KeyRotationNewPasscodeKeyRequestDelegate(
    val keyRotationToken: String,
    val deviceSignature: String,
    val nonce: String,
    val deviceSignatureAlgorithm: String,
    val passcodeKeyRef: String,
    val encryptedPrivateKey: String,
    val fidoRegistrationResponse: JsonObject
) : IdentityStep.IdentityStepDelegate
