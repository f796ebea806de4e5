/*
 * Receives the outcome of a re-authentication, with the Response produced by the OAuth service for
 * failure or success.
 */
package com.galdalor.android.identity.reauth;

import com.galdalor.android.identity.BBAuthenticatorContract;
import com.galdalor.android.utils.net.response.Response;

public interface BBReAuthAuthenticatorListener extends BBAuthenticatorContract.BBAuthenticatorListener{
    void reAuthFailed(Response response);
    void reAuthSuccessful(Response response);
}
