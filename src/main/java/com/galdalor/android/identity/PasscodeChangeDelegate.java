/*
 * Supplies PasscodeChangeStep with the URL parts (username, device and credential ids) and with
 * the old passcode, new passcode and signature fields of the reset request.
 */
package com.galdalor.android.identity;

import com.galdalor.android.identity.common.steps.IdentityStep;

public interface PasscodeChangeDelegate extends IdentityStep.IdentityStepDelegate {

    String getUsername();
    String getDeviceId();

    String getOldPasscode();
    String getNewPasscode();
    String getSignature();
    String getCredentialId();
    String getSignatureAlgorithm();
}
