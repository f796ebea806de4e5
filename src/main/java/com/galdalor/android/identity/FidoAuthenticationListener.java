/*
 * Receives the first UAF authentication request that FidoAuthenticationStep2 parses, along with
 * the reply's other top-level fields as string metadata.
 */
package com.galdalor.android.identity;

import com.galdalor.android.identity.common.steps.IdentityStep;
import com.galdalor.android.identity.fido.flow.authentication.dto.AuthRequestEntry;

import java.util.Map;

public interface FidoAuthenticationListener extends IdentityStep.IdentityStepListener {

    void onAuthRequest(AuthRequestEntry request, Map<String, String> operationMetadata);

}
