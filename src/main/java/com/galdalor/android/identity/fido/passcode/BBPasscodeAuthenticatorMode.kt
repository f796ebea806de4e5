package com.galdalor.android.identity.fido.passcode

import com.galdalor.android.core.utils.DoNotObfuscate

/**
 * Modes of the passcode authenticator.
 */
@DoNotObfuscate
public enum class BBPasscodeAuthenticatorMode {
    /**
     * Prompt for the user to change the passcode.
     */
    CHANGE_PASSCODE,

    /**
     * Prompt for the user to enter the new passcode.
     */
    FORGOT_PASSCODE
}
