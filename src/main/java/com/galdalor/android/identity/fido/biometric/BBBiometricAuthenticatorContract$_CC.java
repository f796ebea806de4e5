/*
 * Provides a static, empty abortFlow that takes the contract instance as an explicit parameter.
 */
package com.galdalor.android.identity.fido.biometric;

public final /* synthetic */ class BBBiometricAuthenticatorContract$_CC {
    public static void $default$abortFlow(BBBiometricAuthenticatorContract thiz) {}
}
