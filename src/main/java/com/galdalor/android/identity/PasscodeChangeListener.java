/*
 * Called by PasscodeChangeStep when the server accepts the passcode reset with status 204.
 */
package com.galdalor.android.identity;

import com.galdalor.android.identity.common.steps.IdentityStep;

public interface PasscodeChangeListener extends IdentityStep.IdentityStepListener {

    void onPasscodeChanged();

}
