package com.galdalor.android.identity.fido.flow.registration;

import com.galdalor.android.identity.common.flow.BBIdentityFlowHandlerListener;
import com.galdalor.android.utils.net.response.Response;

/**
 * The {@link BBIdentityFlowHandlerListener} for handling the success and error callbacks of the
 * {@link com.galdalor.android.identity.BaseFidoFlowHandler}.
 */
public interface FidoUafRegistrationListener extends BBIdentityFlowHandlerListener {

    /**
     * Callback for handing the success callback from the UAF Registration
     * @param response the registration response
     */
    void onUafRegistrationSuccess(Response response);

    /**
     * Callback for handing the error callback from the UAF Registration
     * @param response the registration response
     */
    void onUafRegistrationError(Response response);

    /**
     * These defaults send the generic flow callbacks to the UAF ones, so implementers need only
     * the two UAF methods. Overriding them cuts that routing.
     */
    @Override
    default void onIdentityFlowError(Response response) {
        onUafRegistrationError(response);
    }

    @Override
    default void onIdentityFlowCompleted(Response response) {
        onUafRegistrationSuccess(response);
    }
}
