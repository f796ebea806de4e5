/*
 * ActionTokenPutStep calls onSuccess when its PUT succeeds, and reports failures through onError.
 */
package com.galdalor.android.identity;

import com.galdalor.android.identity.common.steps.IdentityStep;

public interface ActionTokenPutListener extends IdentityStep.IdentityStepListener {

    void onSuccess();
}
