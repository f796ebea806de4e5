package com.galdalor.android.identity.view;

/**
 * Passcode change flow that asks the user for their current passcode.
 */
class PasscodeChangeController extends DefaultBBPasscodeAuthenticatorView.EnterPasscodeController  {
    final DefaultBBPasscodeAuthenticatorView owner;

    /**
     * Initialises the controller.
     *
     * @param owner the owner.
     */
    PasscodeChangeController(DefaultBBPasscodeAuthenticatorView owner) {
        owner.super();
        this.owner = owner;
    }

    /**
     * Handles when the user has entered his current (old) passcode.
     */
    @Override
    void onPasscodeSubmitted(String value) {
        // Replaces the owner's controller, so later failures and clicks go to the callback, which
        // receives this controller and the old passcode.
        owner.controller = new com.galdalor.android.identity.view.PasscodeChangeCallback(this, value);
        owner.controller.setupViews();
    }

}
