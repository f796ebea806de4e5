/*
 * Receives the successful Response after PasswordSubmitStep posts a password; failures come
 * through onError.
 */
package com.galdalor.android.identity;

import com.galdalor.android.identity.common.steps.IdentityStep;
import com.galdalor.android.utils.net.response.Response;

public interface PasswordSubmitListener extends IdentityStep.IdentityStepListener {

    void onPasswordSubmitted(Response response);

}
