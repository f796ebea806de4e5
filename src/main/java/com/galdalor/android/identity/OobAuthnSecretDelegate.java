/*
 * Supplies the action URL and out-of-band secret that OobAuthnSecretStep posts.
 */
package com.galdalor.android.identity;

import com.galdalor.android.identity.common.steps.IdentityStep;

public interface OobAuthnSecretDelegate extends IdentityStep.IdentityStepDelegate {

    String getActionUrl();

    String getOobAuthnSecret();

}
