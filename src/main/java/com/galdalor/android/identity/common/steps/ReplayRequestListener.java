package com.galdalor.android.identity.common.steps;

import com.galdalor.android.utils.net.response.Response;

/**
 * Gets the replayed request's success response; error responses go to onError instead.
 */
public interface ReplayRequestListener extends IdentityStep.IdentityStepListener {

    /**
     * Called when the replayed request was with success
     *
     * @param response {@link Response} containing the response of the replayed request
     */
    void onReplayResponse(Response response);
}
