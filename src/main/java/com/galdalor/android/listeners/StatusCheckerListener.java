/*
 * Receives a BBStatus on success, or the failed Response.
 */
package com.galdalor.android.listeners;

import com.galdalor.android.model.BBStatus;
import com.galdalor.android.utils.net.response.Response;

@Deprecated
public interface StatusCheckerListener {
    void onSuccess(BBStatus bbStatus);

    void onError(Response response);
}
