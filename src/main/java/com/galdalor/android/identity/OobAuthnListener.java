/*
 * Receives the Response of a successful out-of-band secret submission from OobAuthnSecretStep.
 */
package com.galdalor.android.identity;

import com.galdalor.android.identity.common.steps.IdentityStep;
import com.galdalor.android.utils.net.response.Response;

public interface OobAuthnListener extends IdentityStep.IdentityStepListener {

    void onSecretVerified(Response response);

}
