/*
 * View for the update-password authenticator; start calls promptForNewPassword right after
 * building it.
 */
package com.galdalor.android.identity.requiredactions;

import com.galdalor.android.identity.BBAuthenticatorView;

public interface BBUpdatePasswordAuthenticatorView<T extends BBUpdatePasswordAuthenticatorContract> extends BBAuthenticatorView<T> {

    void promptForNewPassword();
}
