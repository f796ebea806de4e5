package com.galdalor.android.identity.view;

/**
 * Controls the new passcode flow of a registration.
 */
class RegistrationPasscodeController extends DefaultBBPasscodeAuthenticatorView.NewPasscodeController {

    private final DefaultBBPasscodeAuthenticatorView owner;

    /**
     * Initializes the controller.
     *
     * @param owner the owner.
     */
    RegistrationPasscodeController(DefaultBBPasscodeAuthenticatorView owner) {
        owner.super();
        this.owner = owner;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    void onPasscodeSubmitted(String value) {
        // Reached only after both entries matched in NewPasscodeController.submit.
        this.owner.contract.passcodeEntered(value);
    }
}
