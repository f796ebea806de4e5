/*
 * Supplies ConfirmationStep with the action path to post to and the user's approve-or-abort
 * choice.
 */
package com.galdalor.android.identity;

import com.galdalor.android.identity.common.steps.IdentityStep;

public interface ConfirmationStepDelegate extends IdentityStep.IdentityStepDelegate {

    String getActionUrl();
    boolean isApproved();
}
