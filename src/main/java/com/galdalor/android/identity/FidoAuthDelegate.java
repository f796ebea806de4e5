/*
 * Provides the username and device id that FidoAuthenticationStep2 puts into its request body.
 */
package com.galdalor.android.identity;

import com.galdalor.android.identity.common.steps.IdentityStep;

public interface FidoAuthDelegate extends IdentityStep.IdentityStepDelegate {

    String getUsername();

    String getDeviceId();

}
