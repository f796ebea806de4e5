/*
 * Signals success of a targeting execution, or failure with its Response.
 */
package com.galdalor.android.listeners;

import com.galdalor.android.utils.net.response.Response;

@Deprecated
public interface OnTargetingExecute {
    void onError(Response response);

    void onSuccess();
}
