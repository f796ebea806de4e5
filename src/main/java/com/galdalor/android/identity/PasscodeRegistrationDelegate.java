/*
 * Supplies PasscodeRegistrationStep with the URL parts, an optional registration token for a
 * header, and the passcode and encrypted private key for the request body.
 */
package com.galdalor.android.identity;

import com.galdalor.android.identity.common.steps.IdentityStep;

public interface PasscodeRegistrationDelegate extends IdentityStep.IdentityStepDelegate {

    String getUsername();
    String getDeviceId();
    String getCredentialId();
    String getRegistrationToken();

    String getPasscode();
    String getEncryptedPrivateKey();

}
