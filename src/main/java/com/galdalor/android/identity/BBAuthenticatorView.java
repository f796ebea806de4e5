/*
 * Native view for an authenticator, told of completion or of failure with the error Response.
 */
package com.galdalor.android.identity;

import com.galdalor.android.rendering.android.NativeView;
import com.galdalor.android.utils.net.response.Response;

public interface BBAuthenticatorView<T extends BBAuthenticatorContract> extends NativeView<T> {

    void onAuthenticatorCompleted();

    void onAuthenticatorFailed(Response errorResponse);

}
