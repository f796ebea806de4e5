/*
 * Supplies a terms link string to an identity step.
 */
package com.galdalor.android.identity;

import com.galdalor.android.identity.common.steps.IdentityStep;

public interface TermsLinkDelegate extends IdentityStep.IdentityStepDelegate {

    String getTermsLink();

}
