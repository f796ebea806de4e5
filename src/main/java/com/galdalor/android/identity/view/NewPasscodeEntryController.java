package com.galdalor.android.identity.view;

import android.view.View;

import com.galdalor.android.identity.R;

/**
 * Enters a new passcode which needs to be confirmed.
 */
class NewPasscodeEntryController extends DefaultBBPasscodeAuthenticatorView.EnterPasscodeController {

    private final DefaultBBPasscodeAuthenticatorView owner;

    NewPasscodeEntryController(DefaultBBPasscodeAuthenticatorView owner) {
        owner.super();
        this.owner = owner;
    }

    /**
     * Passes the entered new passcode to the contract.
     *
     * @param value the new passcode.
     */
    @Override
    void onPasscodeSubmitted(String value) {
        // Sent as a char array; the entry is then confirmed through ConfirmPasscodeController via
        // promptForReEnterNewPasscode.
        this.owner.contract.newPasscodeEntered(value.toCharArray());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setupViews() {
        super.setupViews();
        this.titleText.setText(R.string.enter_new_passcode);
        // Abort is hidden because super.setupViews() always rebinds and shows it.
        this.abortButton.setVisibility(View.GONE);
    }
}
