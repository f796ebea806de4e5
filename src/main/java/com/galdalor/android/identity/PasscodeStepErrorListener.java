/*
 * Extends the step listener with onStepError, which receives a Response describing a failed step.
 */
package com.galdalor.android.identity;

import com.galdalor.android.identity.common.steps.IdentityStep;
import com.galdalor.android.utils.net.response.Response;

public interface PasscodeStepErrorListener extends IdentityStep.IdentityStepListener {

    void onStepError(Response response);
}
