/*
 * Declares the state that a final FIDO step reads from its flow handler: the user, the challenge
 * params, the request header and the assertions gathered so far.
 */
package com.galdalor.android.identity;

import com.galdalor.android.identity.common.steps.IdentityStep;
import com.galdalor.android.identity.fido.flow.registration.dto.AuthenticatorSignAssertion;
import com.galdalor.android.identity.fido.flow.registration.dto.FinalChallengeParams;
import com.galdalor.android.identity.fido.flow.registration.dto.Header;
import com.galdalor.android.utils.net.response.Response;

import java.util.Map;

public interface FidoStepDelegate extends IdentityStep.IdentityStepDelegate {

    String getUsername();

    FinalChallengeParams getFinalChallengeParams();

    Header getHeader();

    /**
     * The failure kept by proceedWithResponse, or null if that never ran.
     */
    Response getLastResponse();

    Map<String, AuthenticatorSignAssertion> getAssertions();
}
