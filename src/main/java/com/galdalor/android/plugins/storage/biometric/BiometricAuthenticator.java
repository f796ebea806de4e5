package com.galdalor.android.plugins.storage.biometric;

/**
 * Implementations choose the UI; the outcome arrives only through the callback.
 */
public interface BiometricAuthenticator {
    /**
     * Displays biometric prompt.
     * Result is provided in callback.
     *
     * @param biometricCallback callback to handle result.
     */
    void authenticate(BiometricCallback biometricCallback);
}
