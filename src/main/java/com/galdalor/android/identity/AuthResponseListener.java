/*
 * Listener contract through which FidoAuthStep passes every non-error Response, via onResponse.
 */
package com.galdalor.android.identity;

import com.galdalor.android.identity.common.steps.IdentityStep;
import com.galdalor.android.utils.net.response.Response;

public interface AuthResponseListener extends IdentityStep.IdentityStepListener {

    void onResponse(Response response);

}
