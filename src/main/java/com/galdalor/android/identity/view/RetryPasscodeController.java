/*
 * Fallback made only when a failure arrives with no prompt shown; submitting any passcode just
 * cancels through the contract.
 */
package com.galdalor.android.identity.view;

class RetryPasscodeController extends DefaultBBPasscodeAuthenticatorView.EnterPasscodeController {

    private final DefaultBBPasscodeAuthenticatorView owner;

    RetryPasscodeController(DefaultBBPasscodeAuthenticatorView owner) {
        owner.super();
        this.owner = owner;
    }

    @Override
    void onPasscodeSubmitted(String value) {
        this.owner.contract.cancel();
    }
}
