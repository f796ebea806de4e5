/*
 * Delegate type for the update-password authenticator; it adds no methods to the base delegate.
 */
package com.galdalor.android.identity.requiredactions;

import com.galdalor.android.identity.BBAuthenticatorContract;

public interface BBUpdatePasswordAuthenticatorDelegate
        extends BBAuthenticatorContract.BBAuthenticatorDelegate {
}
