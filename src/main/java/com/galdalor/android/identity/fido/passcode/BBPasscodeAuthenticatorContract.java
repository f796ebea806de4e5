package com.galdalor.android.identity.fido.passcode;

import com.galdalor.android.identity.BBAuthenticatorContract;
import com.galdalor.android.identity.BBDismissableAuthenticator;

/**
 * BBPasscodeAuthenticator communication contract.
 */
public interface BBPasscodeAuthenticatorContract extends BBAuthenticatorContract,
        BBDismissableAuthenticator {
    /**
     * flows passcode has been entered.
     *
     * @param passcode authentication passcode string
     */
    void passcodeEntered(String passcode);

    /**
     * A new passcode has been entered, request a re-entered passcode.
     *
     * @param passcode first passcode entry
     */
    default void newPasscodeEntered(char[] passcode) {
    }

    /**
     * A re-entered passcode has been entered.
     *
     * @param passcode re-entered passcode for verification matches with first entry (newPasscode)
     */
    default void newPasscodeReEntered(char[] passcode) {
    }

    /**
     * returns the cancelled state of this authenticator to SDK.
     */
    void cancel();

    /**
     * Get user confirmation to change passcode in case of already registered..
     *
     * @param username newUser username of returned user
     * @param passcode passcode (Can be to register a new credential or to authenticate existing credential)
     */
    void changePasscode(String username, String passcode);

    /**
     * Interrupts the authentication flow and restores the authenticator to an initial state
     */
    default void abortFlow() {
    }
}
