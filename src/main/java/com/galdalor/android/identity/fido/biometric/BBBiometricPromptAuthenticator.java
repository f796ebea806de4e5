/*
 * Runs a biometric FIDO authenticator on top of BBFidoAuthenticator, with the delegate's
 * authenticator mode choosing between registration and authentication. start checks
 * strong-biometric support, a secure lock screen and a key alias. It then either asks the view for
 * permission to register or requires an existing key pair before prompting.
 * promptForAuthentication loads a Signature for the key alias and hands the view a
 * BiometricCallback bound to that exact object. On success the callback checks that the prompt
 * returned the same Signature, then builds the registration or authentication assertion and
 * notifies the listener before the view. Errors end the flow through failWithError, while failed
 * biometric attempts are only reported to the view.
 */
package com.galdalor.android.identity.fido.biometric;

import android.app.KeyguardManager;
import android.view.ViewGroup;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;

import com.galdalor.android.identity.BBShowableAuthenticator;
import com.galdalor.android.identity.KeyRefStorage;
import com.galdalor.android.identity.fido.BBFidoAuthenticator;
import com.galdalor.android.identity.fido.BBFidoAuthenticatorDelegate;
import com.galdalor.android.identity.fido.BBFidoAuthenticatorListener;
import com.galdalor.android.identity.fido.BBFidoAuthenticatorType;
import com.galdalor.android.identity.fido.BBIdentityAuthenticationReason;
import com.galdalor.android.identity.fido.FidoAuthenticatorAAID;
import com.galdalor.android.identity.fido.challenge.authentication.dto.BBIdentityAuthenticationContext;
import com.galdalor.android.identity.fido.challenge.registration.dto.BBIdentityRegistrationContext;
import com.galdalor.android.identity.fido.flow.registration.dto.AuthenticatorSignAssertion;
import com.galdalor.android.identity.fido.policy.UserVerification;
import com.galdalor.android.model.Renderable;
import com.galdalor.android.rendering.android.NativeView;
import com.galdalor.android.utils.crypto.BBPKIUtils;
import com.galdalor.android.utils.net.response.Response;

import java.security.Signature;

public class BBBiometricPromptAuthenticator<T extends BBBiometricPromptAuthenticatorView> extends BBFidoAuthenticator<T> implements BBBiometricAuthenticatorContract, BBShowableAuthenticator {

    /**
     * Marks this authenticator as verifying the user by biometrics through the inherited
     * userVerification field.
     */
    public BBBiometricPromptAuthenticator(Class<? extends NativeView> viewClass) {
        super(viewClass);
        userVerification = UserVerification.USER_VERIFY_BIOMETRIC;
    }

    /**
     * Deletes any pair already stored under the alias before generating a new one, so each
     * registration attempt starts from fresh keys. On success it moves straight to the prompt;
     * otherwise it fails with 3000.
     */
    private void regenerateKeyPair() {
        String keyAlias = getKeyAlias();
        if (getPKIUtils().hasKeyPair(keyAlias)) {
            getPKIUtils().deleteKeyPair(keyAlias);
        }
        if (getPKIUtils().generateKeyPair(keyAlias, true)) {
            promptForAuthentication();
            return;
        }
        failWithError(3000,
                "Cannot generate key pair");
    }

    /**
     * The view's abort request is routed to the inherited abort().
     */
    @Override
    public void abortFlow() {
        abort();
    }

    @Override
    public void biometricOperationCancelled() {
        failWithError(3001,
                "Authenticator cancelled by user");
    }

    /**
     * Valid only after a registration permission request; in authentication mode it throws
     * IllegalStateException instead of ending the flow through failWithError.
     */
    @Override
    public void biometricUsageDenied() {
        if (((BBFidoAuthenticatorDelegate) getDelegate()).getAuthenticatorMode() == BBFidoAuthenticator.AuthenticatorMode.REGISTRATION) {
            failWithError(3002, "User denied biometrics usage prompt");
        } else {
            throw new IllegalStateException("biometricUsageDenied() is intended for REGISTRATION mode only");
        }
    }

    /**
     * Granting permission in registration mode replaces the key pair and then prompts; other modes
     * throw.
     */
    @Override
    public void biometricUsageGranted() {
        if (((BBFidoAuthenticatorDelegate) getDelegate()).getAuthenticatorMode() == BBFidoAuthenticator.AuthenticatorMode.REGISTRATION) {
            regenerateKeyPair();
        } else {
            throw new IllegalStateException("biometricUsageGranted() is intended for REGISTRATION mode only");
        }
    }

    @Override
    public String getAAID() {
        return FidoAuthenticatorAAID.BIOMETRIC.getAaid();
    }

    @Override
    public BBFidoAuthenticatorType getAuthenticatorType() {
        return BBFidoAuthenticatorType.BIOMETRIC;
    }

    @Override
    public BBPKIUtils getPKIUtils() {
        return BBPKIUtils.getInstance();
    }

    /**
     * Counters are read from KeyRefStorage by this authenticator's AAID rather than held in this
     * object.
     */
    @Override
    public int getRegCounter() {
        return KeyRefStorage.getRegCounter(getAAID());
    }

    @Override
    public int getSignCounter() {
        return KeyRefStorage.getSignCounter(getAAID());
    }

    @Override
    public short getAuthenticatorVersion() {
        return 1;
    }

    /**
     * In registration mode each retry generates a new key pair. In authentication mode it only
     * prompts again when a pair already exists under the alias, otherwise it fails with 3000.
     */
    @Override
    public void retry() {
        if (((BBFidoAuthenticatorDelegate) getDelegate()).getAuthenticatorMode() == BBFidoAuthenticator.AuthenticatorMode.REGISTRATION) {
            regenerateKeyPair();
            return;
        }

        String keyAlias = getKeyAlias();
        if (getPKIUtils().hasKeyPair(keyAlias)) {
            promptForAuthentication();
            return;
        }

        failWithError(3000,
                "No key is stored for this authenticator");

    }

    /**
     * The view is created before the capability checks, so it exists when failWithError runs
     * during start.
     */
    @Override
    public void start(Renderable renderable, ViewGroup viewGroup) {
        super.start(renderable, viewGroup);

        view = initializeView(context, renderable, viewGroup, this);

        BiometricManager biometricManager = BiometricManager.from(context);

        boolean canContinue = true;
        // Four specific errors are passed through with the BiometricManager code as the error
        // code. Every other result, success included, reaches the default branch. For example,
        // BIOMETRIC_ERROR_HW_UNAVAILABLE is not listed, so it continues to the lock-screen check.
        switch (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                failWithError(BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE,
                        "Biometric hardware was not detected");
                canContinue = false;
                break;
            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                failWithError(BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED,
                        "The user does not have any biometrics enrolled");
                canContinue = false;
                break;
            case BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED:
                failWithError(BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED,
                        "A security vulnerability has been discovered with one or more hardware sensors");
                canContinue = false;
                break;
            case BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED:
                failWithError(BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED,
                        "The specified options are incompatible with the current Android version");
                canContinue = false;
                break;
            default:
                KeyguardManager keyguardManager = context.getSystemService(KeyguardManager.class);
                // A missing KeyguardManager is treated the same as an insecure lock screen.
                if (keyguardManager == null || !keyguardManager.isKeyguardSecure()) {
                    failWithError(3000,
                            "User does not have a secure lock screen");
                    canContinue = false;
                } else {
                    // Only the presence of an alias is checked here; start fetches it again later.
                    String keyAlias = getKeyAlias();
                    if (keyAlias == null) {
                        failWithError(3000,
                                "Cannot generate key pair alias");
                        canContinue = false;
                    }
                }
                break;
        }

        if (canContinue) {
            // Registration skips the key check because the key pair is created only after the view
            // reports that the user granted permission.
            if (((BBFidoAuthenticatorDelegate) getDelegate()).getAuthenticatorMode() == BBFidoAuthenticator.AuthenticatorMode.REGISTRATION) {

                BBIdentityRegistrationContext registrationContext = new BBIdentityRegistrationContext();
                registrationContext.setFallbackAuthenticator(((BBFidoAuthenticatorDelegate) getDelegate()).getFallbackAuthenticator());

                ((BBBiometricPromptAuthenticatorView) view).promptForBiometricRegistration(registrationContext);
                return;
            }

            // Authentication needs a pair stored under the alias before any prompt is shown.
            String keyAlias = getKeyAlias();
            if (!getPKIUtils().hasKeyPair(keyAlias)) {
                failWithError(3000,
                        "No key is stored for this authenticator");
                return;
            }

            promptForAuthentication();
        }
    }


    /**
     * When no assertion can be generated it returns false without notifying the listener, the view
     * or failWithError; on success the listener is told before the view.
     */
    private boolean completeAuthentication(Signature signature) {
        AuthenticatorSignAssertion assertion = generateAuthenticationAssertion(signature);
        if (assertion == null) {
            return false;
        }

        ((BBFidoAuthenticatorListener) getListener()).onAuthenticatorCompleted(getAAID(), assertion);
        ((BBBiometricPromptAuthenticatorView) view).onAuthenticatorCompleted();
        return true;
    }

    /**
     * A null Signature resets the authenticator and tells the view biometrics were invalidated,
     * without calling failWithError. The delegate's pending error response is checked only after
     * the key has loaded, and it ends the flow before the view is shown.
     */
    private void promptForAuthentication() {
        Signature signature = getPKIUtils().getSignatureObject(getKeyAlias());
        if (signature == null) {
            reset();
            ((BBBiometricPromptAuthenticatorView) view).biometricsInvalidated();
            return;
        }

        Response errorResponse = ((BBFidoAuthenticatorDelegate) getDelegate()).errorResponse();
        if (errorResponse != null) {
            failWithError(errorResponse.getResponseCode(), errorResponse.getErrorMessage());
            return;
        }

        BBIdentityAuthenticationContext authenticationContext = new BBIdentityAuthenticationContext();
        authenticationContext.setAuthenticationReason(BBIdentityAuthenticationReason.getInstance().getAuthenticationReason());

        String transactionText = ((BBFidoAuthenticatorDelegate) getDelegate()).transactionText();
        // Transaction text is set only when the delegate supplies one, leaving the context's
        // default otherwise.
        if (transactionText != null)
            authenticationContext.setTransactionText(transactionText);

        authenticationContext.setFallbackAuthenticator(((BBFidoAuthenticatorDelegate) getDelegate()).getFallbackAuthenticator());

        ((BBBiometricPromptAuthenticatorView) view).waitingForAuthentication(new BiometricCallback(signature), signature, authenticationContext);
    }

    /**
     * A null assertion is ignored silently, leaving the listener and view uninformed.
     */
    private void completeRegistration(Signature signature) {
        AuthenticatorSignAssertion assertion = generateRegistrationAssertion(signature);
        if (assertion != null) {
            ((BBFidoAuthenticatorListener) getListener()).onAuthenticatorCompleted(getAAID(), assertion);
            ((BBBiometricPromptAuthenticatorView) view).onAuthenticatorCompleted();
        }
    }

    /**
     * Bound to the Signature given to the prompt, so a successful result can be checked against
     * it.
     */
    class BiometricCallback extends BiometricPrompt.AuthenticationCallback {

        private final Signature expectedSignature;

        BiometricCallback(Signature expectedSignature) {
            this.expectedSignature = expectedSignature;
        }

        /**
         * Prompt errors go to the view as a Response carrying the prompt's own code and message,
         * not through failWithError.
         */
        @Override
        public void onAuthenticationError(int errorCode, CharSequence errString) {
            ((BBBiometricPromptAuthenticatorView) view).onAuthenticatorFailed(new Response(errorCode, errString.toString()));
        }

        /**
         * A rejected biometric attempt is reported to the view with code 6017 and leaves the flow
         * open.
         */
        @Override
        public void onAuthenticationFailed() {
            Response response = new Response(6017, "Authentication failed. Unable to recognise biometrics");
            ((BBBiometricPromptAuthenticatorView) view).onAuthenticatorFailed(response);
        }

        @Override
        public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {

            // A result without a crypto object or signature cannot be signed with, so the flow
            // fails with 3000.
            if (result.getCryptoObject() == null || result.getCryptoObject().getSignature() == null) {
                failWithError(3000,
                        "Could not retrieve authenticated signature object");
                return;
            }

            // The authenticated signature must be the same object that was handed to the prompt
            Signature authenticatedSignature = result.getCryptoObject().getSignature();
            // The != compares references, so a distinct Signature fails with 3000 even if it wraps
            // the same key.
            if (authenticatedSignature != expectedSignature) {
                failWithError(3000,
                        "Signature object is compromised");
                return;
            }

            // The mode is read from the delegate again at this point.
            if (((BBFidoAuthenticatorDelegate) getDelegate()).getAuthenticatorMode() == BBFidoAuthenticator.AuthenticatorMode.REGISTRATION) {
                completeRegistration(authenticatedSignature);
                return;
            }

            // If the mode is neither registration nor authentication, the successful result is
            // dropped and nothing is reported.
            if (((BBFidoAuthenticatorDelegate) getDelegate()).getAuthenticatorMode() == BBFidoAuthenticator.AuthenticatorMode.AUTHENTICATION) {
                completeAuthentication(authenticatedSignature);
            }
        }
    }
}
