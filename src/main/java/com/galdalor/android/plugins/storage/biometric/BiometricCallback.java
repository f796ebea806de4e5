/*
 * Receives a biometric prompt's outcome: success, error code, failed attempt, or help text.
 */
package com.galdalor.android.plugins.storage.biometric;

public interface BiometricCallback {
    void onSuccess();

    void onError(int code, CharSequence errorString);

    void onFailed();

    void onHelp(int code, CharSequence helpString);
}
