/*
 * Delegate for the terms authenticator; the authenticator calls it on every start and every retry.
 */
package com.galdalor.android.identity.requiredactions;

import com.galdalor.android.identity.BBAuthenticatorContract;

public interface BBTermsAndConditionsAuthenticatorDelegate
        extends BBAuthenticatorContract.BBAuthenticatorDelegate {

    void retryFetchingTermsAndConditions();
}
