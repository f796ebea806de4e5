/*
 * View for the terms authenticator; it displays the HTML the delegate delivers through the
 * authenticator.
 */
package com.galdalor.android.identity.requiredactions;

import com.galdalor.android.identity.BBAuthenticatorView;

public interface BBTermsAndConditionsAuthenticatorView<T extends BBTermsAndConditionsAuthenticatorContract> extends BBAuthenticatorView<T> {

    void displayTermsAndConditionHtml(String termsAndConditionsHtml);
}
