package com.galdalor.android.identity.fido.passcode;

import com.galdalor.android.identity.BBAuthenticatorView;
import com.galdalor.android.identity.fido.challenge.authentication.dto.BBIdentityAuthenticationContext;
import com.galdalor.android.identity.fido.challenge.registration.dto.BBIdentityRegistrationContext;

/**
 * BBPasscodeAuthenticator UI Interface signals.
 */
public interface BBPasscodeAuthenticatorView extends BBAuthenticatorView<BBPasscodeAuthenticatorContract> {
    /**
     * prompt user to enter passcode.
     * @param identityAuthenticationContext dto about authentication
     */
    void promptForPasscodeAuthentication(BBIdentityAuthenticationContext identityAuthenticationContext);

    /**
     * prompt user to register a passcode.
     * @param registrationContext dto about reg request
     */
    void promptForPasscodeRegistration(BBIdentityRegistrationContext registrationContext);

    /**
     * Prompt for change passcode
     **/
    void promptForPasscodeChange();

    /**
     * Prompt user to enter new passcode
     **/
    default void promptForNewPasscode() {}

    /**
     * Prompt user to re-enter new passcode
     **/
    default void promptForReEnterNewPasscode() {}
}
