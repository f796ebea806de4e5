package com.galdalor.android.identity.fido

/**
 * Enum class for FIDO Authenticator AAID.
 */
enum class FidoAuthenticatorAAID(val aaid: String) {
    /**
     * Represents Biometric Authenticator AAID.
     */
    BIOMETRIC (aaid = "BB1D#0002"),
    /**
     * Represents Passcode Authenticator AAID.
     */
    PASSCODE (aaid = "BB1D#5A55")
}
