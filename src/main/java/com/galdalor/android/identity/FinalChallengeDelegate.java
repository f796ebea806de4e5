/*
 * Gives a step the parts of a final FIDO challenge: the challenge Header, the final challenge
 * parameters, authenticator assertions keyed by string, and a map of string headers.
 */
package com.galdalor.android.identity;

import com.galdalor.android.identity.common.steps.IdentityStep;
import com.galdalor.android.identity.fido.flow.registration.dto.AuthenticatorSignAssertion;
import com.galdalor.android.identity.fido.flow.registration.dto.FinalChallengeParams;
import com.galdalor.android.identity.fido.flow.registration.dto.Header;

import java.util.Map;

public interface FinalChallengeDelegate extends IdentityStep.IdentityStepDelegate {

    Header getChallengeHeader();

    FinalChallengeParams getFinalChallengeParams();

    Map<String, AuthenticatorSignAssertion> getAuthenticatorAssertions();

    Map<String, String> getChallengeHeaders();

}
