package com.galdalor.android.identity;

import com.galdalor.android.identity.common.steps.IdentityStep;
import com.galdalor.android.utils.net.response.Response;

/**
 * Listener for identity steps that report a raw response.
 */
public interface IdentityResponseListener extends IdentityStep.IdentityStepListener {

    /**
     * @param response onResponse contains the data of the request can be error or success.
     */
    void onResponse(Response response);
}
