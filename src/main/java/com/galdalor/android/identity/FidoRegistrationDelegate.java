/*
 * Supplies extra request headers plus the device id and username that FidoRegistrationStep sends.
 */
package com.galdalor.android.identity;

import com.galdalor.android.identity.common.steps.IdentityStep;

import java.util.Map;

public interface FidoRegistrationDelegate extends IdentityStep.IdentityStepDelegate {

    Map<String, String> getExtraHeaders();

    String getDeviceId();
    String getUsername();

}
