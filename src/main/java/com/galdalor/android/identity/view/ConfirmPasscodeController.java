package com.galdalor.android.identity.view;

import android.view.View;

import com.galdalor.android.identity.R;

/**
 * Confirms the passcode.
 */
class ConfirmPasscodeController extends DefaultBBPasscodeAuthenticatorView.EnterPasscodeController {

    private final DefaultBBPasscodeAuthenticatorView owner;

    ConfirmPasscodeController(DefaultBBPasscodeAuthenticatorView owner) {
        owner.super();
        this.owner = owner;
    }

    /**
     * User has entered his new passcode in order to confirm.
     *
     * @param value the entered passcode.
     */
    @Override
    void onPasscodeSubmitted(String value) {

        // Matching against the earlier entry is left to the contract; this view does no
        // comparison.
        this.owner.contract.newPasscodeReEntered(value.toCharArray());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setupViews() {
        super.setupViews();
        // Replaces the "enter passcode" title set by EnterPasscodeController.setupViews.
        this.titleText.setText(R.string.confirm_new_passcode);
        this.abortButton.setVisibility(View.GONE);
    }
}
