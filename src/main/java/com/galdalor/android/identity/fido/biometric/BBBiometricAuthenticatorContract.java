/*
 * Declares the callbacks a biometric view uses to report the user's choices back to its
 * authenticator, with abortFlow doing nothing unless overridden.
 */
package com.galdalor.android.identity.fido.biometric;

import com.galdalor.android.identity.BBAuthenticatorContract;
import com.galdalor.android.identity.BBDismissableAuthenticator;

/**
 * Biometric authentication contract for authentication / registration process.
 */
public interface BBBiometricAuthenticatorContract extends BBAuthenticatorContract, BBDismissableAuthenticator {

    default void abortFlow() {}

    void biometricOperationCancelled();

    void biometricUsageDenied();

    void biometricUsageGranted();

    void retry();

}
