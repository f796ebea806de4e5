// Device stand-in for the biometric prompt: as a device does, a successful prompt hands back the crypto object it was given (Robolectric's hands back none).
package com.dalbenia.smartapprove;

import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;

import java.util.concurrent.Executor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(BiometricPrompt.class)
public class BiometricPromptWithCrypto extends ShadowBiometricPrompt {
    private static BiometricPrompt.CryptoObject crypto;
    private static Executor executor;
    private static BiometricPrompt.AuthenticationCallback callback;

    @Implementation
    @Override
    protected void authenticate(BiometricPrompt.CryptoObject crypto, CancellationSignal cancel, Executor executor,
                                BiometricPrompt.AuthenticationCallback callback) {
        BiometricPromptWithCrypto.crypto = crypto;
        BiometricPromptWithCrypto.executor = executor;
        BiometricPromptWithCrypto.callback = callback;
        super.authenticate(crypto, cancel, executor, callback);
    }

    public static boolean showing() {
        return callback != null;
    }

    /** The user's biometric is recognised on the prompt shown. */
    public static void accept() {
        BiometricPrompt.AuthenticationCallback shown = callback;
        callback = null;
        BiometricPrompt.AuthenticationResult result = ReflectionHelpers.callConstructor(BiometricPrompt.AuthenticationResult.class,
                ClassParameter.from(BiometricPrompt.CryptoObject.class, crypto), ClassParameter.from(int.class, 2));
        executor.execute(() -> shown.onAuthenticationSucceeded(result));
    }
}
