/*
 * Carries the outcome of the FIDO initialization step back to its handler. Both a response and an
 * error are stored as the challenge response and then end the challenge; errors are first logged
 * with their code and message.
 */
package com.galdalor.android.identity.fido.challenge.initialization

import com.galdalor.android.core.utils.BBLogger
import com.galdalor.android.identity.nameOf
import com.galdalor.android.identity.IdentityResponseListener
import com.galdalor.android.utils.net.response.Response

class InitializationResponseListener internal constructor(private val handler: BBFidoInitializationChallengeHandler) :
    IdentityResponseListener {
    override fun onResponse(response: Response) {
        handler.setChallengeResponse(response)
        handler.finishChallenge()
    }

    override fun onError(response: Response) {
        BBLogger.error(nameOf(this), "FIDO Initialization Request Error (${response.responseCode}) ${response.errorMessage}")
        handler.setChallengeResponse(response)
        handler.finishChallenge()
    }
}
