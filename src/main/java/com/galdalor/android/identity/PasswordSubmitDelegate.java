/*
 * Supplies the path, action token and password that PasswordSubmitStep posts.
 */
package com.galdalor.android.identity;

import com.galdalor.android.identity.common.steps.IdentityStep;

public interface PasswordSubmitDelegate extends IdentityStep.IdentityStepDelegate {

    String getPath();

    String getActionToken();

    String getPassword();

}
