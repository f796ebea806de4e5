/*
 * Shows a full-screen dialog that collects a new PIN twice. The first entry must pass the
 * consecutive, repeating and palindrome checks. The second entry must match the first before the
 * first is handed to the passcode authenticator contract. isConfirmMode and mPINCreated hold the
 * step state, and the view model receives mode changes, error flags and typed digits for the
 * layout binding. The result comes from outside: the closeMpinEvent collector dismisses the
 * dialog, and callers invoke showTimeOutDialog or showSomethingWentWrong.
 */
package com.dalbenia.smartapprove.authentication.createConfirmMpin

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.galdalor.android.identity.fido.passcode.BBPasscodeAuthenticatorContract
import com.dalbenia.component.utility.KeyboardUtil
import com.dalbenia.component.utility.KeyboardVisibilityEventListener
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.authentication.username.UsernameViewModel
import com.dalbenia.smartapprove.base.BaseDialogFragment
import com.dalbenia.smartapprove.databinding.FragmentRegistrationCreateConfirmMPinBinding
import com.dalbenia.smartapprove.main.ViewModelShared
import com.dalbenia.smartapprove.nodex.models.util.MCBSAAlertDialogData
import com.dalbenia.smartapprove.util.DialogUtility
import com.dalbenia.smartapprove.util.PasscodeValidator
import com.dalbenia.smartapprove.util.alertDialog.MCBSAAlertDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

class FragmentRegistrationCreateConfirmMPin : BaseDialogFragment(R.layout.fragment_registration_create_confirm_m_pin) {

    lateinit var binding: FragmentRegistrationCreateConfirmMPinBinding
    /**
     * Stays null until setAuthContract is called; every use goes through a safe call, so without
     * it the entered PIN is never passed on.
     */
    private var authContract: BBPasscodeAuthenticatorContract? = null

    private val viewModel: UsernameViewModel by inject()
    private val viewModelShared by activityViewModels<ViewModelShared>()
    /**
     * False during the create step and true during the confirm step; the button click branches on
     * it.
     */
    private var isConfirmMode = false
    /**
     * Holds the first PIN that passed isValidPasscode; it is empty before that and after the reset
     * link is tapped.
     */
    private var mPINCreated: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is lateinit, so any method that touches it before this assignment would throw.
        binding = FragmentRegistrationCreateConfirmMPinBinding.bind(view).apply {
            vmData = viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        initComponents()
        setListeners()
        setKeyboardListeners()
        setObserver()
    }

    private fun initComponents() {
        // Runs in the view model's scope rather than the view's; after 400 ms it switches to the
        // main thread to focus the PIN field.
        viewModel.viewModelScope.launch {
            delay(400)
            withContext(Dispatchers.Main) { binding.mcbPinViewCreateConfirmMPIN.requestPINFocus() }
        }
    }

    private fun setListeners() {
        binding.btnCreateConfirmMPIN.setOnClickListener {
            // Create step: a valid PIN is stored and the screen flips to confirm mode with an
            // empty field. An invalid PIN marks the field as an error, and isValidPasscode has
            // already cleared it.
            if (!isConfirmMode) {
                val mPIN = binding.mcbPinViewCreateConfirmMPIN.getPin()
                if (isValidPasscode(mPIN)) {
                    mPINCreated = mPIN
                    isConfirmMode = true
                    changeConfirmMode(true)
                    binding.mcbPinViewCreateConfirmMPIN.clearPin()
                } else
                    binding.mcbPinViewCreateConfirmMPIN.setError(true)
            } else {
                // Confirm step: when no connection is reported, the click ends here with state
                // unchanged.
                if (!DialogUtility.isInternetAvailable(requireContext()))
                    return@setOnClickListener
                val mPIN = binding.mcbPinViewCreateConfirmMPIN.getPin()
                if (isValidConfirmPasscode(mPIN)) {
                    // Progress stays visible and the button disabled until dismissScreen,
                    // showTimeOutDialog or showSomethingWentWrong runs; showSomethingWentWrong
                    // re-enables the button only from its dialog callback.
                    binding.progressLayout.progress.visibility = View.VISIBLE
                    binding.btnCreateConfirmMPIN.isEnabled = false
                    viewModel.observerEnableLogout.set(false)
                    // Sends the stored first PIN, which isValidConfirmPasscode has just shown
                    // equals the typed one.
                    authContract?.passcodeEntered(mPINCreated)
                }
            }
        }

        // The button is enabled only while every digit slot is filled, and is disabled again as
        // soon as one is emptied.
        binding.mcbPinViewCreateConfirmMPIN.listenerAllDigitsFilled = { isFilled ->
            binding.btnCreateConfirmMPIN.isEnabled = isFilled
        }

        binding.mcbPinViewCreateConfirmMPIN.listenerPinValue = { pin ->
            viewModel.mPin.value = pin
        }

        // Returns to the create step, discards the first PIN, clears the field and re-requests
        // focus through clearError.
        binding.layoutCreateConfirmMPINReset.tvMCBSALogout.setOnClickListener {
            mPINCreated = ""
            changeConfirmMode(false)
            binding.mcbPinViewCreateConfirmMPIN.clearPin()
            clearError()
        }

    }

    private fun setObserver() {
        // Collects only while the fragment is resumed; a null event is skipped.
        lifecycleScope.launchWhenResumed {
            viewModel.closeMpinEvent.collect {
                it?.handle { _ ->
                    dismissScreen()
                }
            }
        }
    }

    private fun setKeyboardListeners() {
        // Casts context to Activity, which throws if the fragment's context is not an Activity.
        // Opening the keyboard clears the three error flags, and closing it removes focus from the
        // PIN view.
        KeyboardUtil.KeyboardVisibilityEvent.setEventListener(
            context as Activity,
            object : KeyboardVisibilityEventListener {
                override fun onVisibilityChanged(isOpen: Boolean) {
                    if (!isOpen)
                        binding.mcbPinViewCreateConfirmMPIN.removeFocus()
                    else {
                        viewModel.observerErrorMPINConsecutive.set(false)
                        viewModel.observerErrorMPINPalindrome.set(false)
                        viewModel.observerErrorMPINRepeating.set(false)
                    }
                }
            },
        )
    }

    private fun clearError() {
        // Also restarts the delayed focus request, so every mode change and reset refocuses the
        // field after 400 ms.
        initComponents()
        viewModel.observerErrorMPINConsecutive.set(false)
        viewModel.observerErrorMPINPalindrome.set(false)
        viewModel.observerErrorMPINRepeating.set(false)
    }

    override fun getTheme() = R.style.FullScreenDialog

    fun setAuthContract(authContract: BBPasscodeAuthenticatorContract) {
        this.authContract = authContract
    }

    private fun changeConfirmMode(isConfirmationMPIN: Boolean) {
        clearError()
        isConfirmMode = isConfirmationMPIN
        viewModel.changeConfirmMode(isConfirmationMPIN)
    }

    private fun isValidPasscode(passcode: String): Boolean {
        // Checks run in a fixed order, and the first match wins: consecutive digits forwards or
        // reversed (so both 1234 and 4321 are caught), then repeating patterns, then palindromes.
        // Each failure clears the field and leaves exactly one error flag set.
        if (PasscodeValidator.areConsecutiveNumbers(passcode) || PasscodeValidator.areConsecutiveNumbers(
                passcode.reversed(),
            )
        ) {
            binding.mcbPinViewCreateConfirmMPIN.clearPin()
            viewModel.observerErrorMPINConsecutive.set(true)
            viewModel.observerErrorMPINPalindrome.set(false)
            viewModel.observerErrorMPINRepeating.set(false)
            return false
        } else if (PasscodeValidator.isRepeatingPatternsNumber(passcode)) {
            binding.mcbPinViewCreateConfirmMPIN.clearPin()
            viewModel.observerErrorMPINConsecutive.set(false)
            viewModel.observerErrorMPINPalindrome.set(false)
            viewModel.observerErrorMPINRepeating.set(true)
            return false
        } else if (PasscodeValidator.isPalindromeString(passcode)) {
            binding.mcbPinViewCreateConfirmMPIN.clearPin()
            viewModel.observerErrorMPINConsecutive.set(false)
            viewModel.observerErrorMPINPalindrome.set(true)
            viewModel.observerErrorMPINRepeating.set(false)
            return false
        }
        return true
    }

    private fun isValidConfirmPasscode(passcode: String): Boolean {
        // On a mismatch, the button and logout stay disabled until the alert's OK button runs.
        // That handler re-enables both, clears the field and refocuses it. mPINCreated is kept, so
        // the user stays in confirm mode and can retry.
        if (mPINCreated != passcode) {
            binding.btnCreateConfirmMPIN.isEnabled = false
            viewModel.observerEnableLogout.set(false)
            MCBSAAlertDialog().show(
                MCBSAAlertDialogData(
                    requireContext(),
                    R.string.text_mpin_does_not_match,
                    R.string.text_mpin_does_not_match_description,
                    R.string.text_ok,
                    positiveButtonListener = {
                        binding.btnCreateConfirmMPIN.isEnabled = true
                        viewModel.observerEnableLogout.set(true)
                        binding.mcbPinViewCreateConfirmMPIN.apply {
                            clearPin()
                            requestPINFocus()
                        }
                    },
                ),
            )
            return false
        }
        return true
    }

    /**
     * Hides the progress and clears credentials in the view model before closing the dialog.
     */
    private fun dismissScreen() {
        binding.progressLayout.progress.visibility = View.GONE
        viewModel.clearCredentials()
        dismiss()
    }

    /**
     * Aborts the authenticator flow before dismissing, so the contract is told the flow ended
     * rather than left waiting for a PIN.
     */
    fun showTimeOutDialog() {
        binding.progressLayout.progress.visibility = View.GONE
        showToast()
        viewModel.showProcessTimeOut()
        authContract?.abortFlow()
        dismiss()
    }

    /**
     * Inflates a custom layout and shows it as a long toast pinned to the top centre.
     */
    private fun showToast() {
        val toast = Toast(requireContext())

        val view: View = LayoutInflater.from(requireContext())
            .inflate(R.layout.toast_mpin_timeout, null)

        toast.apply {
            duration = Toast.LENGTH_LONG
            setGravity(Gravity.TOP or Gravity.CENTER, 0, 0)
            this.view = view
        }.show()
    }

    fun showSomethingWentWrong() {
        binding.progressLayout.progress.visibility = View.GONE
        // If the fragment is detached, context is null, so no dialog is shown and the button stays
        // disabled.
        context?.let { it ->
            DialogUtility.dialogSomeThingWentWrong(it) {
                binding.btnCreateConfirmMPIN.isEnabled = true
                viewModel.observerEnableLogout.set(true)
            }
        }
    }
}
