/*
 * Receives the device authenticator's callbacks during verification. A signature and its algorithm
 * are written into the owning handler; a non-null action URL from the challenge then routes the
 * result to resolveViaActionUrl, while a null one replays the original request through the
 * form-body transform. Key-creation callbacks are rejected.
 */
package com.galdalor.android.identity.device.challenge.verification;

import com.galdalor.android.identity.device.challenge.DeviceChallengeHandler;

class DeviceKeyVerificationListener extends DeviceChallengeHandler.AuthenticatorListener {

    final DeviceKeyVerificationChallengeHandler outerHandler;

    DeviceKeyVerificationListener(DeviceKeyVerificationChallengeHandler outerHandler) {
        outerHandler.super();
        this.outerHandler = outerHandler;
    }

    @Override
    public void onDeviceKeyCreated(String deviceKey, String algorithm) {
        throw new UnsupportedOperationException("No key creation happens at this stage");
    }

    @Override
    public void onChallengeSigned(String signature, String algorithm) {
        outerHandler.nonceSignature = signature;
        outerHandler.nonceSignatureAlgorithm = algorithm;
        if (outerHandler.actionUrl != null) {
            outerHandler.resolveViaActionUrl();
        } else {
            outerHandler.replayRequest(outerHandler.replayRequestDelegate, outerHandler.replayRequestListener);
        }
    }
}
