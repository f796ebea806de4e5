package com.galdalor.android.identity;

import com.galdalor.android.identity.common.steps.IdentityStep;

/**
 * The callback to return a data value to
 */

public interface AuthenticationValueListener extends IdentityStep.IdentityStepListener {
    /**
     * Called when the value is found
     *
     * @param value - the value
     */
    void onValue(String value);
}
