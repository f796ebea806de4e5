/*
 * Receives the device authenticator's callbacks during registration. A created key and its
 * algorithm are written into the owning handler, which then replays its original request using
 * that handler's body transform and replay listener. Signing callbacks are rejected, because
 * registration signs nothing.
 */
package com.galdalor.android.identity.device.challenge.registration;

import com.galdalor.android.identity.device.challenge.DeviceChallengeHandler;

class DeviceKeyRegistrationListener extends DeviceChallengeHandler.AuthenticatorListener {
    final DeviceKeyRegistrationChallengeHandler outerHandler;

    DeviceKeyRegistrationListener(DeviceKeyRegistrationChallengeHandler outerHandler) {
        outerHandler.super();
        this.outerHandler = outerHandler;
    }

    @Override
    public void onChallengeSigned(String signature, String algorithm) {
        throw new UnsupportedOperationException("No challenge signing happens at this stage");
    }

    @Override
    public void onDeviceKeyCreated(String deviceKey, String algorithm) {
        outerHandler.devicePublicKey = deviceKey;
        outerHandler.devicePublicKeyAlgorithm = algorithm;
        outerHandler.replayRequest(outerHandler.replayRequestDelegate, outerHandler.replayRequestListener);
    }
}
