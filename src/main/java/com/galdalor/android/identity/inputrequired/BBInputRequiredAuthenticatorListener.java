/*
 * Receives the result of an input prompt: either the submitted values keyed by field name, or a
 * failure Response such as the cancellation with code 3001.
 */
package com.galdalor.android.identity.inputrequired;

import com.galdalor.android.identity.BBAuthenticatorContract;
import com.galdalor.android.utils.net.response.Response;

import java.util.Map;

public interface BBInputRequiredAuthenticatorListener extends BBAuthenticatorContract.BBAuthenticatorListener {

    void onInputProvided(Map<String, String> fieldValues);

    void onInputRequiredFailed(Response response);

}
