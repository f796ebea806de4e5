/*
 * Receives the first UAF registration request entry that FidoRegistrationStep parses from a
 * successful server reply.
 */
package com.galdalor.android.identity;

import com.galdalor.android.identity.common.steps.IdentityStep;
import com.galdalor.android.identity.fido.flow.registration.dto.RegRequestEntry;

public interface FidoRegistrationListener extends IdentityStep.IdentityStepListener {

    void onRegRequest(RegRequestEntry response);

}
