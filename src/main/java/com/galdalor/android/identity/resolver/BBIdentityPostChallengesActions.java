/*
 * Keeps the stored device ID in step with the "device-key" challenge: on completion the device
 * authenticator persists its ID, and on failure it clears it. Every other challenge type, and the
 * challengeHandled flag, are ignored.
 */
package com.galdalor.android.identity.resolver;

import com.galdalor.android.identity.BBIdentityAuthenticatorsProvider;
import com.galdalor.android.identity.ChallengeDispatcher;
import com.galdalor.android.utils.net.response.Response;

public class BBIdentityPostChallengesActions implements ChallengeDispatcher.ChallengeDispatcherCallback {
    private final BBIdentityAuthenticatorsProvider authProvider;

    public BBIdentityPostChallengesActions(BBIdentityAuthenticatorsProvider authenticatorsProvider) {
        this.authProvider = authenticatorsProvider;
    }

    @Override
    public void onIdentityChallengeCompleted(String challengeType, Response response, boolean challengeHandled) {
        // With the literal on the left, a null challengeType simply fails the test.
        if ("device-key".equals(challengeType)) {
            authProvider.getDeviceAuthenticator().persistDeviceId();
        }
    }

    @Override
    public void onIdentityChallengeFailed(String challengeType, Response response) {
        if ("device-key".equals(challengeType)) {
            authProvider.getDeviceAuthenticator().clearDeviceId();
        }
    }
}
