/*
 * Called by PasscodeRegistrationStep when the server answers the registration request with status
 * 201.
 */
package com.galdalor.android.identity;

import com.galdalor.android.identity.common.steps.IdentityStep;

public interface PasscodeRegistrationListener extends IdentityStep.IdentityStepListener {

    void onRegistrationCompleted();

}
