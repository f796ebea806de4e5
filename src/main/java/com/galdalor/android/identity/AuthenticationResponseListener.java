package com.galdalor.android.identity;

import com.galdalor.android.identity.common.steps.IdentityStep;
import com.galdalor.android.utils.net.response.Response;

/**
 * Listener that receives the final authenticator response through onResponse.
 */
public interface AuthenticationResponseListener extends IdentityStep.IdentityStepListener {
    /**
     * Authenticator was able to retrieve the final response
     *
     * @param response the response retrieved from the authenticator
     */
    void onResponse(Response response);
}
