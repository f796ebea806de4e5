package com.galdalor.android.identity.fido.passcode

/**
 * Hands a re-enter request from the caller back to the authenticator, which then prompts the view.
 */
public class PasscodeReEnterCallback(private val authenticator: BBPasscodeAuthenticator<*>) {
    /**
     * Proceeds to the step where the new passcode is re-entered.
     */
    public fun onReEnterRequested() {
        authenticator.promptReEnterNewPasscode()
    }
}
