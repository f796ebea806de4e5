/*
 * Actions a terms-and-conditions authenticator exposes: retrying the fetch, accepting, declining
 * and cancelling, on top of the base and dismissable contracts.
 */
package com.galdalor.android.identity.requiredactions;

import com.galdalor.android.identity.BBAuthenticatorContract;
import com.galdalor.android.identity.BBDismissableAuthenticator;

public interface BBTermsAndConditionsAuthenticatorContract extends BBAuthenticatorContract, BBDismissableAuthenticator {
    void retry();

    void termsAndConditionsAccepted();

    void termsAndConditionsDeclined();

    void userCancelled();
}
