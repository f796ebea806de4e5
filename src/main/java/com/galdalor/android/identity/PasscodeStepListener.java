package com.galdalor.android.identity;

import com.galdalor.android.identity.common.steps.IdentityStep;
import com.galdalor.android.utils.net.response.Response;

/**
 * Listener for steps that post a passcode.
 */
public interface PasscodeStepListener extends IdentityStep.IdentityStepListener {

    /**
     * onPasscodeResponse is invoked with the response of the passcode request.
     *
     * @param responseService that contains information of the passcode post operation.
     */
    void onPasscodeResponse(final Response responseService);
}
