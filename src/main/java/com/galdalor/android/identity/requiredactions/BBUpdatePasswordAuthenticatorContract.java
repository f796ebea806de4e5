/*
 * Actions the update-password authenticator exposes: confirming a new password and cancelling,
 * besides the base and dismissable contracts.
 */
package com.galdalor.android.identity.requiredactions;

import com.galdalor.android.identity.BBAuthenticatorContract;
import com.galdalor.android.identity.BBDismissableAuthenticator;

public interface BBUpdatePasswordAuthenticatorContract extends BBAuthenticatorContract, BBDismissableAuthenticator {

    void newPasswordConfirmed(String password);

    void userCancelled();
}
