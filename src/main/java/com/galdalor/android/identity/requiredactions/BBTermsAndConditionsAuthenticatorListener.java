/*
 * Receives the user's accept, decline or cancel choice from the terms-and-conditions
 * authenticator.
 */
package com.galdalor.android.identity.requiredactions;

import com.galdalor.android.identity.BBAuthenticatorContract;

public interface BBTermsAndConditionsAuthenticatorListener
        extends BBAuthenticatorContract.BBAuthenticatorListener {

    void onTermsAndConditionsAccepted();

    void onTermsAndConditionsDeclined();

    void onUserCancelled();
}
