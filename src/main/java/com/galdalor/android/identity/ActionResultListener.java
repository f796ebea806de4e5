/*
 * Listener contract that receives an identity step's finished Response through onResult.
 */
package com.galdalor.android.identity;

import com.galdalor.android.identity.common.steps.IdentityStep;
import com.galdalor.android.utils.net.response.Response;

public interface ActionResultListener extends IdentityStep.IdentityStepListener {

    void onResult(Response response);

}
