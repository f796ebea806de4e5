/*
 * View side of the input prompt; the authenticator gives it the delegate's field names to show.
 */
package com.galdalor.android.identity.inputrequired;

import com.galdalor.android.identity.BBAuthenticatorView;

import java.util.List;

public interface BBInputRequiredAuthenticatorView<T extends BBInputRequiredAuthenticatorContract> extends
    BBAuthenticatorView<T> {

    void promptUserForInput(List<String> fields);
}
