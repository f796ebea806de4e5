/*
 * Receives the confirmed new password, or the user's cancellation, from the update-password
 * authenticator.
 */
package com.galdalor.android.identity.requiredactions;

import com.galdalor.android.identity.BBAuthenticatorContract;

public interface BBUpdatePasswordAuthenticatorListener extends BBAuthenticatorContract.BBAuthenticatorListener {

    void onNewPasswordConfirmed(String newPassword);

    void onUserCancelled();
}
