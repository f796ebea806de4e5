/*
 * Passcode (MPIN) authenticator view for the identity library's passcode flow. init must run
 * first, because it stores the contract and the ViewGroup that every callback uses; the
 * ViewGroup's tag carries a parent Fragment in registration and the passcode as a String in
 * authentication. Registration may first show an OTP success dialog, chosen from two storage
 * flags, and then opens the MPIN dialog that drives the contract. A failure is reported on the
 * MPIN screen if one was shown; otherwise it goes to the login view model and the flow is
 * finished.
 */
package com.dalbenia.smartapprove.nodex.views

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.galdalor.android.core.utils.BBLogger
import com.galdalor.android.core.utils.DoNotObfuscate
import com.galdalor.android.identity.fido.challenge.authentication.dto.BBIdentityAuthenticationContext
import com.galdalor.android.identity.fido.challenge.registration.dto.BBIdentityRegistrationContext
import com.galdalor.android.identity.fido.passcode.BBPasscodeAuthenticatorContract
import com.galdalor.android.identity.fido.passcode.BBPasscodeAuthenticatorView
import com.galdalor.android.plugins.storage.StorageComponent
import com.galdalor.android.utils.net.response.Response
import com.dalbenia.smartapprove.authentication.createConfirmMpin.FragmentRegistrationCreateConfirmMPin
import com.dalbenia.smartapprove.authentication.login.ViewModelLogin
import com.dalbenia.smartapprove.authentication.otpAuthenticationSuccessful.FragmentOTPAuthenticationSuccessful
import com.dalbenia.smartapprove.base.FragmentTransitions
import org.koin.java.KoinJavaComponent.inject

/**
 * MPin authenticator view handling passcode registration and authentication.
 */
@DoNotObfuscate
class MpinAuthenticatorView(val context: Context) : BBPasscodeAuthenticatorView {
    /**
     * Both dependencies come from the global Koin container and are resolved lazily, on first use.
     */
    private val viewModel by inject<ViewModelLogin>(ViewModelLogin::class.java)
    private val storageComponent: StorageComponent by inject(StorageComponent::class.java)
    /**
     * Set only in init; a callback that runs before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var authContract: BBPasscodeAuthenticatorContract
    /**
     * Non-null once showMPinScreen has run, and this decides how failures are shown.
     */
    private var mpinScreen: FragmentRegistrationCreateConfirmMPin? = null
    private lateinit var viewDelegate: ViewGroup
    private var deviceVerified: FragmentOTPAuthenticationSuccessful? = null

    companion object {
        private const val TAG = "PasscodeView"
    }

    override fun init(
        bbPasscodeAuthenticatorContract: BBPasscodeAuthenticatorContract,
        viewGroup: ViewGroup
    ) {
        authContract = bbPasscodeAuthenticatorContract
        viewDelegate = viewGroup
    }

    override fun onAuthenticatorFailed(response: Response) {
        BBLogger.debug(TAG, "onAuthenticatorFailed error ${response.errorMessage}")

        // When the MPIN screen exists, the failure is shown there and the contract is not
        // finished, so the user stays in the flow.
        mpinScreen?.let {

            if (response.errorMessage != null) {
                // Only a message containing "1007" opens the timeout dialog; a null message or any
                // other text shows the generic error.
                if (response.errorMessage!!.contains("1007")) {
                    it.showTimeOutDialog()
                    return
                }
            }
            it.showSomethingWentWrong()
            return
        }
        response.errorMessage?.let { viewModel.showMpinError(it.length) }
        // Without an MPIN screen, the flow always ends here, whether or not there was a message.
        authContract.finish()
    }

    override fun onAuthenticatorCompleted() {
        BBLogger.debug(TAG, "onAuthenticatorCompleted")
        authContract.finish()
    }

    override fun promptForPasscodeRegistration(registrationContext: BBIdentityRegistrationContext) {
        BBLogger.debug(TAG, "promptForPasscodeSelection")
        // Both flags are compared with exact strings. For example, hasOTPFlow "true" with
        // successShown unset shows the dialog, while successShown "true" goes straight to the MPIN
        // screen.
        if (storageComponent.getItem("storageHasOTPFlow") == "true" && storageComponent.getItem("storageOTPSuccessShown") != "true") {
            // The tag must hold a Fragment here; its child fragment manager hosts the dialog.
            val parent = viewDelegate.tag as Fragment // parent fragment injected in viewTag
            val fragmentManager = parent.childFragmentManager

            deviceVerified = FragmentOTPAuthenticationSuccessful()
            // The MPIN screen opens only when the user continues. The dialog is made
            // non-cancelable so it can't be dismissed without continuing.
            deviceVerified?.setContinueListener {
                showMPinScreen()
            }
            deviceVerified?.let {
                it.isCancelable = false
                it.show(fragmentManager, FragmentOTPAuthenticationSuccessful::class.java.name)
            }
        } else {
            showMPinScreen()
        }

    }

    private fun showMPinScreen() {
        // A new fragment is made on each call and replaces the earlier reference that failures
        // use.
        mpinScreen = FragmentRegistrationCreateConfirmMPin()
        mpinScreen?.let {
            it.setAuthContract(authContract)
            it.isCancelable = false
            FragmentTransitions.showFragmentDialog(
                it,
                viewDelegate.tag as Fragment,
                "SUBMIT_OTP_SCREEN"
            )
        }
    }

    override fun promptForPasscodeAuthentication(bbIdentityAuthenticationContext: BBIdentityAuthenticationContext) {
        BBLogger.debug(TAG, "promptForPasscodeAuthentication")
        // In this flow the tag must hold the passcode as a String, unlike registration, where it
        // holds a Fragment.
        authContract.passcodeEntered(viewDelegate.tag as String)
    }

    override fun promptForPasscodeChange() {
        // Only logs; no change screen is shown and the contract is not called.
        BBLogger.debug(TAG, "promptForPasscodeChange")
    }

}
