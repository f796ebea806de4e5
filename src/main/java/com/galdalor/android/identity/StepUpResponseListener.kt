package com.galdalor.android.identity

import com.galdalor.android.core.errorhandling.ErrorCodes
import com.galdalor.android.core.networking.error.ErrorResponseListener
import com.galdalor.android.identity.stepup.BBIdentityStepUpManager
import com.galdalor.android.utils.net.response.Response

/**
 * Passes step-up outcomes back to the network layer's ErrorResponseListener. Each callback first
 * clears the stored authentication reason on BBIdentityStepUpManager and then forwards the
 * response.
 */
class StepUpResponseListener internal constructor(private val listener: ErrorResponseListener) :
    BBIdentityStepUpManager.BBIdentityStepUpListener {

    override fun onStepUpSuccess(response: Response) {
        BBIdentityStepUpManager.authReason.removeAuthenticationReason()
        listener.requestDidSucceed(response)
    }

    override fun onStepUpError(response: Response) {
        BBIdentityStepUpManager.authReason.removeAuthenticationReason()
        // Only the user-aborted code aborts the request; every other error code reports a failure.
        if (response.responseCode == ErrorCodes.USER_ABORTED_OPERATION.code) {
            listener.abortRequestWithResponse(response)
        } else {
            listener.requestDidFailWithResponse(response)
        }
    }
}
