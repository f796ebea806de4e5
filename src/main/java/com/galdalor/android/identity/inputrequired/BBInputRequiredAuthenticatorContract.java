package com.galdalor.android.identity.inputrequired;

import com.galdalor.android.identity.BBAuthenticatorContract;
import com.galdalor.android.identity.BBDismissableAuthenticator;

import java.util.Map;

/**
 * Calls a view makes back into the input-required authenticator.
 */
public interface BBInputRequiredAuthenticatorContract extends BBAuthenticatorContract, BBDismissableAuthenticator {

    /**
     * Sends user provided input to SDK for processing.
     *
     * @param fieldValues the user provided inputs in map format where key represents the field name and the value represents user input.
     */
    void submit(Map<String, String> fieldValues);

    /**
     * Cancels the authentication flow and returns a response back to SDK.
     */
    void cancel();
}
