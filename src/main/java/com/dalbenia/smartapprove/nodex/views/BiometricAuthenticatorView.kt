/*
 * Shows the biometric screens for an identity flow and relays the user's choices and results back
 * to the library contract. init stores the contract and host view group, and it must run before
 * any other callback because both are lateinit. For registration, a one-shot settings flag grants
 * biometric usage at once. Otherwise the code shows an OTP-success dialog and then the biometric
 * enrollment dialog, or only the enrollment dialog. For authentication it builds a BiometricPrompt
 * bound to the given Signature. Completion, failure and invalidation all end by finishing the
 * contract.
 */
package com.dalbenia.smartapprove.nodex.views

import android.content.Context
import android.view.ViewGroup
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.galdalor.android.core.utils.BBLogger
import com.galdalor.android.core.utils.DoNotObfuscate
import com.galdalor.android.identity.fido.biometric.BBBiometricAuthenticatorContract
import com.galdalor.android.identity.fido.biometric.BBBiometricPromptAuthenticatorView
import com.galdalor.android.identity.fido.challenge.authentication.dto.BBIdentityAuthenticationContext
import com.galdalor.android.identity.fido.challenge.registration.dto.BBIdentityRegistrationContext
import com.galdalor.android.plugins.storage.StorageComponent
import com.galdalor.android.utils.net.response.Response
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.authentication.login.ViewModelLogin
import com.dalbenia.smartapprove.authentication.otpAuthenticationSuccessful.FragmentOTPAuthenticationSuccessful
import com.dalbenia.smartapprove.authentication.registrationBiometric.FragmentRegistrationBiometric
import com.dalbenia.smartapprove.authentication.usecase.AuthenticationUseCaseImpl
import com.dalbenia.smartapprove.main.MainActivity
import java.security.Signature
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.java.KoinJavaComponent

@DoNotObfuscate
class BiometricAuthenticatorView(
    val context: Context,
) : BBBiometricPromptAuthenticatorView, KoinComponent {

    /**
     * Used only to raise the biometric-disabled dialog when the prompt reports a lockout.
     */
    private val viewModel: ViewModelLogin by KoinJavaComponent.inject(ViewModelLogin::class.java)
    private val authenticationUseCaseImpl: AuthenticationUseCaseImpl by inject()
    private val storageComponent: StorageComponent by KoinJavaComponent.inject(StorageComponent::class.java)
    /**
     * Set only in init; reading it or authContract before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewDelegate: ViewGroup
    private lateinit var authContract: BBBiometricAuthenticatorContract

    companion object {
        private const val TAG = "BiometricView"
    }

    override fun init(
        bbBiometricAuthenticatorContract: BBBiometricAuthenticatorContract,
        viewGroup: ViewGroup
    ) {
        authContract = bbBiometricAuthenticatorContract
        viewDelegate = viewGroup
    }

    /**
     * Kept so that completion or failure can dismiss whichever dialog is open. A non-null
     * enrollment screen also stops authentication errors from aborting the flow.
     */
    private var biometricEnrollScreen: FragmentRegistrationBiometric? = null
    private var deviceVerified: FragmentOTPAuthenticationSuccessful? = null
    private var biometricPrompt: BiometricPrompt? = null

    /**
     * Each dialog is dismissed only if it was created, because the safe calls skip nulls; the
     * contract is finished in every case.
     */
    override fun onAuthenticatorFailed(response: Response) {
        BBLogger.debug(TAG, "onAuthenticatorFailed")
        deviceVerified?.dismiss()
        biometricEnrollScreen?.dismiss()
        authContract.finish()
    }

    override fun onAuthenticatorCompleted() {
        BBLogger.debug(TAG, "onAuthenticatorCompleted")
        deviceVerified?.dismiss()
        biometricEnrollScreen?.dismiss()
        authContract.finish()
    }

    override fun promptForBiometricRegistration(registrationContext: BBIdentityRegistrationContext) {
        BBLogger.debug(TAG, "promptForBiometricsUsage")
        // The flag is cleared right after use, so only the next registration skips the dialogs;
        // later ones show them again.
        if (authenticationUseCaseImpl.getIsBiometricForSettings()) {
            authContract.biometricUsageGranted()
            authenticationUseCaseImpl.setIsBiometricForSettings(false)
        } else {
            // The host view group's tag must hold a Fragment, otherwise this cast throws
            // ClassCastException.
            val fragmentManager = (viewDelegate.tag as Fragment).childFragmentManager
            // The stored value is compared as text, so only the exact string "true" selects the
            // OTP dialog; a missing or other value goes straight to enrollment.
            if (storageComponent.getItem("storageHasOTPFlow") == "true") {
                deviceVerified = FragmentOTPAuthenticationSuccessful().apply {
                    // The shown marker is written when the dialog is built, before the user taps
                    // continue.
                    storageComponent.setItem(
                        "storageOTPSuccessShown",
                        true.toString()
                    )
                    // Continuing opens enrollment, and showBiometric then dismisses this dialog.
                    continueListener = {
                        showBiometric(fragmentManager)
                    }
                    // Not cancelable, so back press or an outside tap cannot leave the flow
                    // without a decision.
                    isCancelable = false
                    show(fragmentManager, FragmentOTPAuthenticationSuccessful::class.java.name)
                }
            } else {
                showBiometric(fragmentManager)
            }
        }
    }

    private fun showBiometric(
        fragmentManager: FragmentManager
    ) {
        biometricEnrollScreen = FragmentRegistrationBiometric().apply {
            setAuthContract(this@BiometricAuthenticatorView.authContract)
            isCancelable = false
            show(fragmentManager, FragmentRegistrationBiometric::class.java.name)
        }
        // Runs after enrollment is shown, so the OTP dialog closes only once its replacement is
        // up; it does nothing when the OTP path was skipped.
        deviceVerified?.dismiss()
    }

    override fun waitingForAuthentication(
        callback: BiometricPrompt.AuthenticationCallback,
        signature: Signature,
        bbIdentityAuthenticationContext: BBIdentityAuthenticationContext
    ) {
        BBLogger.debug(TAG, "waitingForAuthentication")
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(context.getText(R.string.confirm_access))
            .setNegativeButtonText(context.getText(R.string.cancel))
            .setConfirmationRequired(true)
            .build()

        // Forwards success to the library callback; errors may show the lockout dialog
        // or abort the flow when no enrollment screen is shown
        val biometricAuthenticationCallback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                callback.onAuthenticationSucceeded(result)
            }

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                BBLogger.error(TAG, "$errorCode $errString")
                // Temporary and permanent lockout both show the disabled dialog. The check below
                // still runs afterwards.
                if (errorCode == BiometricPrompt.ERROR_LOCKOUT || errorCode == BiometricPrompt.ERROR_LOCKOUT_PERMANENT) {
                    showBiometricBlocked()
                }
                // With no enrollment screen from this instance, such as a plain login, any error
                // aborts the flow. During registration the error is left to the enrollment screen.
                if (biometricEnrollScreen == null) {
                    authContract.abortFlow()
                }
            }

            // A rejected attempt is only logged; the prompt stays open for another try.
            override fun onAuthenticationFailed() {
                BBLogger.error(TAG, "onAuthenticationFailed")
            }
        }

        // Binding the Signature makes a successful result carry the signature unlocked for use.
        val cryptoObject = BiometricPrompt.CryptoObject(signature)

        // The host view group's context must be a FragmentActivity, or this cast throws.
        val prompt = BiometricPrompt(
            (viewDelegate.context as FragmentActivity),
            biometricAuthenticationCallback
        )
        biometricPrompt = prompt
        prompt.authenticate(promptInfo, cryptoObject)
        (context as MainActivity).setBiometricPrompt(prompt)
    }

    /**
     * Cancels a prompt that may still be showing before finishing the contract, so no further
     * callbacks reach a finished flow.
     */
    override fun biometricsInvalidated() {
        super.biometricsInvalidated()
        biometricPrompt?.cancelAuthentication()
        authContract.finish()
    }

    private fun showBiometricBlocked() {
        viewModel.dialogBiometricDisabled()
    }
}
