/*
 * Forwards a submitted new passcode, with the stored current one, to the owning view's contract.
 */
package com.galdalor.android.identity.view;

class PasscodeChangeCallback extends DefaultBBPasscodeAuthenticatorView.NewPasscodeController {

    final PasscodeChangeController formListener;
    final String passcode;

    PasscodeChangeCallback(PasscodeChangeController formListener, String passcode) {
        // The qualified super call binds this inner controller to formListener's owner view
        // instance.
        formListener.owner.super();
        this.formListener = formListener;
        this.passcode = passcode;
    }

    @Override
    void onPasscodeSubmitted(String newPasscode) {
        formListener.owner.contract.changePasscode(passcode, newPasscode);
    }
}
