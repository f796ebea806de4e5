package com.galdalor.android.identity;

import com.galdalor.android.identity.fido.BBFidoAuthenticatorListener;

/**
 * FIDO authenticator listener that also receives the entered passcode.
 */
public interface FidoAuthListener extends BBFidoAuthenticatorListener {

    /**
     * Invoked with the passcode or secret entered by the user.
     *
     * @param passcode or secret entered by the user
     */
    void onPasscodeEntered(char[] passcode);

    /**
     * Invoked after a successful authentication.
     */
    void onAuthenticated();

}
