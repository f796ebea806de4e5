/*
 * Callback pair through which an identity flow reports its final response or error.
 */
package com.galdalor.android.identity.common.flow;

import com.galdalor.android.utils.net.response.Response;

public interface BBIdentityFlowHandlerListener {

    void onIdentityFlowCompleted(Response response);

    void onIdentityFlowError(Response response);
}
