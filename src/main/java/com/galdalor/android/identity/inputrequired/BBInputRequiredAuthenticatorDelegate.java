/*
 * Supplies the field names that BBInputRequiredAuthenticator passes to its view when it prompts.
 */
package com.galdalor.android.identity.inputrequired;

import com.galdalor.android.identity.BBAuthenticatorContract;

import java.util.List;

public interface BBInputRequiredAuthenticatorDelegate extends BBAuthenticatorContract.BBAuthenticatorDelegate {

    List<String> getFields();
}
