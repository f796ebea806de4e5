/*
 * Supplies the path and action token that TermsFetchStep uses for its GET.
 */
package com.galdalor.android.identity;

import com.galdalor.android.identity.common.steps.IdentityStep;

public interface TermsFetchDelegate extends IdentityStep.IdentityStepDelegate {

    String getPath();

    String getActionToken();

}
