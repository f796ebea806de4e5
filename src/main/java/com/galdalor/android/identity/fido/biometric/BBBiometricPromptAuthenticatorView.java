package com.galdalor.android.identity.fido.biometric;

import androidx.biometric.BiometricPrompt;

import com.galdalor.android.identity.BBAuthenticatorView;
import com.galdalor.android.identity.fido.challenge.authentication.dto.BBIdentityAuthenticationContext;
import com.galdalor.android.identity.fido.challenge.registration.dto.BBIdentityRegistrationContext;

import java.security.Signature;

/**
 * View contract for the biometric prompt authenticator.
 */
public interface BBBiometricPromptAuthenticatorView extends BBAuthenticatorView<BBBiometricAuthenticatorContract> {

    /**
     * Define a callback method for this view when user has to authenticate
     *
     * @param authenticationCallback callback receiving the biometric prompt result
     * @param signature              signature object to be unlocked by the prompt
     * @param context                authentication context
     */
    void waitingForAuthentication(BiometricPrompt.AuthenticationCallback authenticationCallback, Signature signature, BBIdentityAuthenticationContext context);

    /**
     * Define a callback method for this view when a registration is incoming and user is asked for permission to use biometrics
     *
     * @param registrationContext registration context
     */
    void promptForBiometricRegistration(BBIdentityRegistrationContext registrationContext);

    /**
     * Define a callback method for this view when biometrics are invalidated
     */
    default void biometricsInvalidated() {
    }
}
