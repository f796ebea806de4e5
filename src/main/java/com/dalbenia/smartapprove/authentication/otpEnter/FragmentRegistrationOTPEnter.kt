/*
 * Shows a full-screen dialog where the user enters a one-time passcode, and passes that code to an
 * authenticator contract supplied from outside. It then reacts to the outcome callbacks that the
 * host calls back into it. The host should call setOtpChoice and setAuthContract before the view
 * is created, because initComponents reads the choice and the button taps forward to the contract.
 * A tap on authenticate or resend shows a spinner. Each of onOtpResent, onOtpWrong, onUserLocked,
 * startAgain and unknownError hides that spinner again. Listeners on the pin view keep the
 * authenticate button's state and the view model's otp value in step with what the user types.
 */
package com.dalbenia.smartapprove.authentication.otpEnter

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import com.galdalor.android.identity.otp.BBOtpAuthenticatorContract
import com.galdalor.android.identity.otp.challenge.authentication.dto.OtpChoice
import com.dalbenia.component.utility.KeyboardUtil
import com.dalbenia.component.utility.KeyboardVisibilityEventListener
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.authentication.username.UsernameViewModel
import com.dalbenia.smartapprove.base.BaseDialogFragment
import com.dalbenia.smartapprove.databinding.FragmentRegistrationOtpEnterBinding
import com.dalbenia.smartapprove.main.ViewModelShared
import com.dalbenia.smartapprove.nodex.models.util.MCBSAAlertDialogData
import com.dalbenia.smartapprove.util.DialogUtility
import com.dalbenia.smartapprove.util.ViewUtility
import com.dalbenia.smartapprove.util.alertDialog.MCBSAAlertDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

class FragmentRegistrationOTPEnter : BaseDialogFragment(R.layout.fragment_registration_otp_enter) {

    /**
     * Set in onViewCreated, and every access uses a safe call, so the callbacks do no view work
     * while no binding exists.
     */
    private var binding: FragmentRegistrationOtpEnterBinding? = null
    private var otpChoice: OtpChoice? = null
    private val viewModel: UsernameViewModel by inject()
    private val viewModelShared: ViewModelShared by activityViewModels()
    private var authContract: BBOtpAuthenticatorContract? = null
    /**
     * Counts wrong-code reports across the fragment's life, and nothing in this class resets it.
     */
    var errorCount = 0
    private var logoutClickListener: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentRegistrationOtpEnterBinding.bind(view)
        binding?.viewModel = viewModel
        binding?.lifecycleOwner = viewLifecycleOwner
        // On confirmation, logout runs in this order: view model logout, then the host's listener,
        // then the shared progress is hidden, then the shared logout.
        binding?.closeIv?.setOnClickListener {
            val alertDialog = MCBSAAlertDialog()
            alertDialog.show(
                data = MCBSAAlertDialogData(
                    context = requireContext(),
                    message = R.string.logout_message2,
                    positiveButtonText = R.string.yes,
                    negativeButtonText = R.string.no,
                    positiveButtonListener = {
                        viewModel.performLogoutFromStepGuideScreen()
                        logoutClickListener?.invoke()
                        viewModelShared.progressDialog(false)
                        viewModelShared.logout(true)
                    }
                )
            )
        }

        // initComponents reads otpChoice here, so a choice set after the view exists never reaches
        // the description text.
        initComponents()
        setListeners()
        setKeyboardListeners()
    }

    private fun initComponents() {
        context?.let { context ->
            otpChoice?.let { otpChoice ->
                otpChoice.channel?.let { channel ->
                    // Email channels carry this marker in their channel name
                    binding?.tvOTPDescription?.text = context.getString(
                        if (channel.contains("smartapproveemail"))
                            R.string.description_otp_email else
                            R.string.description_otp_mobile,
                        ViewUtility.maskChannelAddress(otpChoice)
                    )
                }
            }
        }


        // Waits 400 ms before giving the pin view focus, then switches to the main dispatcher for
        // the view call.
        viewModel.viewModelScope.launch {
            delay(400L)
            withContext(Dispatchers.Main) {
                binding?.mcbPinViewOTP?.requestPINFocus()
            }
        }
    }

    private fun setListeners() {

        binding?.btnOTPAuthenticate?.setOnClickListener {
            // Without connectivity the tap does nothing and shows no message; if the pin view is
            // missing, an empty string is sent.
            if (DialogUtility.isInternetAvailable(requireContext())) {
                binding?.progressLayout?.progress?.visibility = View.VISIBLE
                viewModelShared.progressDialog(true)
                authContract?.onOtpValueEntered(binding?.mcbPinViewOTP?.getPin() ?: "")
            }
        }

        // Clears the typed digits before asking for a new code, and unlike authenticate it does
        // not check connectivity first.
        binding?.tvOTPResend?.setOnClickListener {
            binding?.mcbPinViewOTP?.clearPin()
            binding?.progressLayout?.progress?.visibility = View.VISIBLE
            viewModelShared.progressDialog(true)
            authContract?.onOtpResendRequested()
        }

        // Keeps the authenticate button enabled only while every digit slot is filled.
        binding?.mcbPinViewOTP?.listenerAllDigitsFilled = {
            binding?.apply {
                btnOTPAuthenticate.isEnabled = it
            }
        }

        // Copies each change of the pin into viewModel.otp, which the layout binding can observe.
        binding?.mcbPinViewOTP?.listenerPinValue = {
            viewModel.otp.value = it
        }
    }

    /**
     * If this is never set, taps show the spinner, and nothing in this class hides it until one of
     * the outcome callbacks runs.
     */
    fun setAuthContract(authContract: BBOtpAuthenticatorContract) {
        this.authContract = authContract
    }

    /**
     * Called after a new code is sent: the spinner goes away at once, and after 400 ms the pin is
     * cleared and refocused and a toast matching the channel is shown.
     */
    fun onOtpResent() {
        dismissProgressDialog()
        viewModel.viewModelScope.launch {
            withContext(Dispatchers.Main) {
                delay(400L)
                binding?.apply {
                    mcbPinViewOTP.clearPin()
                    mcbPinViewOTP.requestPINFocus()
                }
                context?.let {
                    otpChoice?.channel?.let { channel ->
                        ViewUtility.showGreenToast(
                            it,
                            if (channel.contains("smartapproveemail"))
                                R.string.text_new_otp_sent_email else
                                R.string.text_new_otp_sent_sms
                        )
                    }
                }
            }
        }

        // The resend link is disabled and greyed straight away, so the user cannot ask again while
        // the delayed work above is still pending.
        binding?.tvOTPResend?.apply {
            isClickable = false
            isEnabled = false
            setTextColor(this.context.getColor(R.color.color_resend_disabled))
        }

        startResendDisabledTimer()
    }

    // Re-enables the resend action after 20 seconds
    private fun startResendDisabledTimer() {
        viewModel.viewModelScope.launch {
            delay(20000L)
            withContext(Dispatchers.Main) {
                binding?.tvOTPResend?.apply {
                    isClickable = true
                    isEnabled = true
                    // The text view's own context is used, as it stays valid even if the
                    // fragment has been detached before the 20 seconds pass.
                    setTextColor(this.context.getColor(R.color.color_resend_enabled))
                }
            }
        }
    }

    /**
     * Example: the first report makes errorCount 1, and the dialog says two attempts remain; the
     * second makes it 2, and it says one remains; the third makes it 3, which calls onUserLocked
     * with no dialog.
     */
    fun onOtpWrong() {
        errorCount += 1
        if (errorCount >= 3) {
            onUserLocked()
        } else {
            showOtpWrong()
        }
    }

    private fun showOtpWrong() {
        dismissProgressDialog()
        binding?.mcbPinViewOTP?.removeFocus()
        // Authenticate stays disabled until the user closes the dialog, whose OK handler enables
        // it again and resets the pin.
        binding?.btnOTPAuthenticate?.isEnabled = false
        val alertDialog = MCBSAAlertDialog()
        alertDialog.show(
            data = MCBSAAlertDialogData(
                context = requireContext(),
                title = R.string.error_title_incorrect_otp,
                message = if (errorCount == 1) R.string.error_description_2_attempts_remaining else R.string.error_description_1_attempts_remaining,
                positiveButtonText = R.string.text_ok,
                positiveButtonListener = {
                    binding?.apply {
                        btnOTPAuthenticate.isEnabled = true
                        mcbPinViewOTP.clearPin()
                        mcbPinViewOTP.requestPINFocus()
                    }
                }
            )
        )
    }

    /**
     * Public so the host can also lock the user directly; it hands the locked state to the view
     * model and then closes this dialog.
     */
    fun onUserLocked() {
        dismissProgressDialog()
        viewModel.showUserLockedFromOtp()
        dismiss()
    }

    fun setOtpChoice(otpChoice: OtpChoice) {
        this.otpChoice = otpChoice
    }

    /**
     * Hides both the spinner in this layout and the shared progress indicator at activity level.
     */
    fun dismissProgressDialog() {
        binding?.progressLayout?.progress?.visibility = View.GONE
        viewModelShared.progressDialog(false)
    }

    /**
     * Clears the view model's state and closes the dialog, so the flow can begin again from
     * outside.
     */
    fun startAgain() {
        dismissProgressDialog()
        viewModel.reset()
        dismiss()
    }

    /**
     * Leaves the dialog open so the user can try again, and shows the generic error only while the
     * fragment still has a context.
     */
    fun unknownError() {
        dismissProgressDialog()
        context?.let { ctx ->
            DialogUtility.dialogSomeThingWentWrong(ctx)
        }
    }

    fun setLogoutClickListener(listener: () -> Unit) {
        logoutClickListener = listener
    }

    override fun getTheme(): Int {
        return R.style.FullScreenDialog
    }

    /**
     * When the soft keyboard closes, focus is taken off the pin view, so typing does not continue
     * into a hidden field.
     */
    private fun setKeyboardListeners() {
        KeyboardUtil.KeyboardVisibilityEvent.setEventListener(context as Activity,
            object : KeyboardVisibilityEventListener {
                override fun onVisibilityChanged(isOpen: Boolean) {
                    if (!isOpen) {
                        binding?.mcbPinViewOTP?.removeFocus()
                    }
                }
            })
    }
}
