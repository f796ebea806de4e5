package com.galdalor.android.identity.view;

/**
 * Controls the authentication flow.
 * This entails the user having to enter their passcode.
 */
class AuthenticationPasscodeController extends DefaultBBPasscodeAuthenticatorView.EnterPasscodeController {

    private final DefaultBBPasscodeAuthenticatorView owner;

    /**
     * Creates a new instance.
     *
     * @param owner the owner.
     */
    AuthenticationPasscodeController(DefaultBBPasscodeAuthenticatorView owner) {
        owner.super();
        this.owner = owner;
    }

    /**
     * Handles when the user has entered his passcode.
     */
    @Override
    void onPasscodeSubmitted(String value) {
        // Sends the entered text as is, which may be empty when OK is pressed with no digits.
        this.owner.contract.passcodeEntered(value);
    }


}
