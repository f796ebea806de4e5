/*
 * Extends the step listener with onResult, which receives a Response produced by a verification
 * step.
 */
package com.galdalor.android.identity;

import com.galdalor.android.identity.common.steps.IdentityStep;
import com.galdalor.android.utils.net.response.Response;

public interface PasscodeVerificationResultListener extends IdentityStep.IdentityStepListener {

    void onResult(Response response);
}
