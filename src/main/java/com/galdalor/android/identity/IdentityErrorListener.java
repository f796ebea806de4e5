package com.galdalor.android.identity;

import com.galdalor.android.identity.common.steps.IdentityStep;
import com.galdalor.android.utils.net.response.Response;

/**
 * Listener for identity steps that may return credential information alongside errors.
 */
public interface IdentityErrorListener extends IdentityStep.IdentityStepListener {

    /**
     *
     * @param responseService the Error  response
     */
    @Override
    void onError(final Response responseService);

    /**
     *
     * @param responseService the Error or success  response that might contain the credential information.
     */
    void onCredentialResponse(final Response responseService);
}
