package com.galdalor.android.identity.view;

/**
 * Change step that sends the current passcode with the new one to the contract.
 */
class PasscodeChangeCallback extends DefaultBBPasscodeAuthenticatorView.NewPasscodeController {

    final DefaultBBPasscodeAuthenticatorView.PasscodeChangeController formListener;
    final String passcode;

    PasscodeChangeCallback(DefaultBBPasscodeAuthenticatorView.PasscodeChangeController formListener, String passcode) {
        // Qualified superclass constructor call, needed because the superclass is an inner class
        // of the outer view.
        formListener.outer.super();
        this.formListener = formListener;
        this.passcode = passcode;
    }

    @Override
    void apply(Object data) {
        // The data passed in must be a String, or the cast throws.
        String newPasscode = (String) data;
        formListener.outer.contract.changePasscode(passcode, newPasscode);
    }
}
