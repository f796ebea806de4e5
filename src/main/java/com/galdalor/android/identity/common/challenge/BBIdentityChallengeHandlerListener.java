package com.galdalor.android.identity.common.challenge;

import com.galdalor.android.utils.net.response.Response;

/**
 * Each callback carries the challenge type so one listener can serve several handlers.
 */
public interface BBIdentityChallengeHandlerListener {
    // onIdentityChallengeCompleted is called when the challenge has successfully completed
    void onIdentityChallengeCompleted(String identityChallengeType, Response response);

    // onIdentityChallengeFailed is called when the challenge was not completed and it failed due to a problem
    void onIdentityChallengeFailed(String identityChallengeType, Response response);
}
