/*
 * Receives the server response from ConfirmationStep when the request does not report an error;
 * failures go to the inherited onError.
 */
package com.galdalor.android.identity;

import com.galdalor.android.identity.common.steps.IdentityStep;
import com.galdalor.android.utils.net.response.Response;

public interface ConfirmationStepListener extends IdentityStep.IdentityStepListener {

    void onConfirmationCompleted(Response response);
}
