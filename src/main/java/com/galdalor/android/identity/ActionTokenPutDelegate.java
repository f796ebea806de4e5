/*
 * Supplies the request path and action token that ActionTokenPutStep sends in its PUT.
 */
package com.galdalor.android.identity;

import com.galdalor.android.identity.common.steps.IdentityStep;

public interface ActionTokenPutDelegate extends IdentityStep.IdentityStepDelegate {

    String getPath();

    String getActionToken();

}
