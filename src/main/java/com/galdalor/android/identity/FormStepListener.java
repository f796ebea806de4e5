package com.galdalor.android.identity;

import com.galdalor.android.identity.common.steps.IdentityStep;
import com.galdalor.android.utils.net.response.Response;

/**
 * Listener for form post steps.
 */
public interface FormStepListener extends IdentityStep.IdentityStepListener {

    /**
     *
     * @param response the success response when the data is posted.
     */
    void onFormResponse(Response response);
}
