/*
 * Drives a four-box PIN entry screen for the passcode authenticator. init inflates the layout into
 * the supplied container, wires the view model and chains the boxes so that each filled box
 * enables and focuses the next. When the fourth box is filled and a connection is available, the
 * four digits are joined and passed to the contract's passcodeEntered with the progress flag set.
 * The authenticator then calls back onAuthenticatorFailed or onAuthenticatorCompleted, which shows
 * a retry dialog, ends the flow as locked or finishes it. init must run first, because
 * authContract and binding are lateinit and every other method uses them; the contract is also
 * registered on MainActivity and cleared again on cancel and completion.
 */
package com.dalbenia.smartapprove.nodex.views

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.galdalor.android.core.utils.BBLogger
import com.galdalor.android.core.utils.DoNotObfuscate
import com.galdalor.android.identity.common.BBIdentityErrorCodes
import com.galdalor.android.identity.fido.challenge.authentication.dto.BBIdentityAuthenticationContext
import com.galdalor.android.identity.fido.challenge.registration.dto.BBIdentityRegistrationContext
import com.galdalor.android.identity.fido.passcode.BBPasscodeAuthenticatorContract
import com.galdalor.android.identity.fido.passcode.BBPasscodeAuthenticatorView
import com.galdalor.android.utils.net.response.Response
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.authorizeTransaction.AuthorizeTransactionViewModel
import com.dalbenia.smartapprove.core.util.KeyboardUtil
import com.dalbenia.smartapprove.core.util.KeyboardVisibilityEventListener
import com.dalbenia.smartapprove.databinding.AuthorisePaymentWithMpinScreenBinding
import com.dalbenia.smartapprove.main.MainActivity
import com.dalbenia.smartapprove.nodex.models.util.MCBSAAlertDialogData
import com.dalbenia.smartapprove.util.DialogUtility
import com.dalbenia.smartapprove.util.ObservableHelper
import com.dalbenia.smartapprove.util.alertDialog.MCBSAAlertDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

@DoNotObfuscate
class AuthorisePaymentPasscodeAuthenticatorView(val context: Context) :
    BBPasscodeAuthenticatorView {


    /**
     * Contract handed in by init; passcodeEntered, cancel, abortFlow and finish all go through it,
     * so any of those paths reached before init throws UninitializedPropertyAccessException.
     */
    lateinit var authContract: BBPasscodeAuthenticatorContract
    /**
     * Container the layout is inflated into and attached to.
     */
    private var viewDelegate: ViewGroup? = null

    private val TAG = "AuthorisePaymentPasscodeAuthenticatorView"

    /**
     * Resolved lazily from Koin on first access; its observerVisibilityProgress flag drives the
     * progress overlay, and it is told about abort, lock and completion.
     */
    private val authorizeTransactionViewModel: AuthorizeTransactionViewModel by KoinJavaComponent.inject(
        AuthorizeTransactionViewModel::class.java
    )

    /**
     * Created in init; every listener below reaches the four etMpin boxes and their tilMpin
     * layouts through it.
     */
    private lateinit var binding: AuthorisePaymentWithMpinScreenBinding

    override fun init(
        bbPasscodeAuthenticatorContract: BBPasscodeAuthenticatorContract,
        viewGroup: ViewGroup
    ) {
        authContract = bbPasscodeAuthenticatorContract
        viewDelegate = viewGroup
        (context as MainActivity).setPasscodeContract(authContract)
        // Starts with the progress flag off so the screen opens ready for input.
        authorizeTransactionViewModel.observerVisibilityProgress.set(false)
        // attachToRoot is true, so the inflated layout is added to viewDelegate directly.
        binding = AuthorisePaymentWithMpinScreenBinding.inflate(
            LayoutInflater.from(context),
            viewDelegate,
            true
        ).apply {
            viewModel = authorizeTransactionViewModel
        }
        setFocusChangeListenersToAll()
        // The close icon only asks for confirmation; the flow is cancelled only from the dialog's
        // "Yes" action.
        binding.ivClose.setOnClickListener {
            showConfirmationDialog()
        }
        // Focus and the keyboard on the first box are deferred by 400 ms on the view model's
        // scope; the same sequence runs again after the cancel dialog's "No" and after the
        // incorrect-PIN dialog.
        binding.viewModel?.viewModelScope?.launch {
            delay(400)
            withContext(Dispatchers.Main) {
                binding.etMpin1.requestFocus()
                KeyboardUtil.showKeyboard(binding.etMpin1)
            }
        }
        // Watchers, touch listeners and the keyboard listener are attached only after inflation,
        // since they all reference binding.
        addTextWatchers()
        setTouchListeners()
        setKeyboardListeners()
        val observableVisible =
            authorizeTransactionViewModel.observerVisibilityProgress
        // Keeps the progress overlay in step with the flag: true makes it VISIBLE, false makes it
        // GONE.
        ObservableHelper.addOnPropertyChangedListener(observableVisible) {
            binding.progressLayout.progress.visibility =
                if (observableVisible.get()) View.VISIBLE else View.GONE
        }
    }

    /**
     * When the soft keyboard closes, every box loses focus and its border returns to the unfocused
     * drawable.
     */
    private fun setKeyboardListeners() {
        KeyboardUtil.KeyboardVisibilityEvent.setEventListener(
            context as Activity,
            object : KeyboardVisibilityEventListener {
                override fun onVisibilityChanged(isOpen: Boolean) {
                    if (!isOpen) {
                        clearFocuses()
                    }
                }
            })
    }

    /**
     * Touching a box clears it and every later box and disables the later ones, so digits can only
     * be re-entered left to right.
     */
    private fun setTouchListeners() {
        binding.etMpin1.setOnTouchListener { view, event ->
            binding.etMpin1.setText("")
            binding.etMpin2.setText("")
            binding.etMpin2.isEnabled = false
            binding.etMpin3.setText("")
            binding.etMpin3.isEnabled = false
            binding.etMpin4.setText("")
            binding.etMpin4.isEnabled = false
            // Returning false leaves the touch unconsumed, so normal focus and cursor handling
            // still run.
            false
        }

        binding.etMpin2.setOnTouchListener { view, event ->
            binding.etMpin2.setText("")
            binding.etMpin3.setText("")
            binding.etMpin3.isEnabled = false
            binding.etMpin4.setText("")
            binding.etMpin4.isEnabled = false
            false
        }

        binding.etMpin3.setOnTouchListener { view, event ->
            binding.etMpin3.setText("")
            binding.etMpin4.setText("")
            binding.etMpin4.isEnabled = false
            false
        }
        // etMpin4 has no later box; clearing it fires its watcher, which returns at once on blank
        // text.
        binding.etMpin4.setOnTouchListener { view, event ->
            binding.etMpin4.setText("")
            false
        }
    }

    /**
     * Each watcher acts after the change: a non-blank box enables and focuses the next one, and a
     * blank one disables it. For example, typing 5 into etMpin1 enables etMpin2 and moves focus
     * there.
     */
    private fun addTextWatchers() {
        binding.etMpin1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                if (binding.etMpin1.text.toString().isNotBlank()) {
                    binding.etMpin2.isEnabled = true
                    binding.etMpin2.requestFocus()
                } else {
                    binding.etMpin2.isEnabled = false
                }
            }
        })
        binding.etMpin2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                if (binding.etMpin2.text.toString().isNotBlank()) {
                    binding.etMpin3.isEnabled = true
                    binding.etMpin3.requestFocus()
                } else {
                    binding.etMpin3.isEnabled = false
                }
            }
        })
        binding.etMpin3.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                if (binding.etMpin3.text.toString().isNotBlank()) {
                    binding.etMpin4.isEnabled = true
                    binding.etMpin4.requestFocus()
                } else {
                    binding.etMpin4.isEnabled = false
                }
            }
        })
        binding.etMpin4.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Only a non-blank fourth box submits; the blank branch returns, so clearing boxes
            // through clearAllPin or the touch listeners never sends a PIN.
            override fun afterTextChanged(p0: Editable?) {
                if (binding.etMpin4.text.toString().isNotBlank()) {
                    binding.etMpin4.clearFocus()
                    KeyboardUtil.hideKeyboard(binding.etMpin4)
                } else {
                    return
                }

                // With no connection, a toast is shown and nothing is sent; the digits stay in the
                // boxes and the progress flag stays off.
                if (!DialogUtility.isInternetAvailable(context)) {
                    Toast.makeText(
                        context,
                        context.getString(R.string.something_went_wrong),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                // Progress stays visible until a failure path in showError or showMpinError turns
                // it off.
                authorizeTransactionViewModel.observerVisibilityProgress.set(true)
                // Digits are joined in box order, so boxes holding 1, 2, 3 and 4 send "1234".
                authContract.passcodeEntered(
                    "${binding.etMpin1.text}${binding.etMpin2.text}${binding.etMpin3.text}${binding.etMpin4.text}"
                )
            }
        })
    }

    private fun setFocusChangeListenersToAll() {
        setFocusChangeListener(binding.etMpin1, binding.tilMpin1)
        setFocusChangeListener(binding.etMpin2, binding.tilMpin2)
        setFocusChangeListener(binding.etMpin3, binding.tilMpin3)
        setFocusChangeListener(binding.etMpin4, binding.tilMpin4)
    }

    /**
     * Swaps the layout's background between the focused border and the selector as its edit text
     * gains or loses focus.
     */
    private fun setFocusChangeListener(
        editText: TextInputEditText,
        textInputLayout: TextInputLayout,
    ) {
        editText.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                textInputLayout.setBackgroundResource(R.drawable.text_field_border_focused)
            } else {
                textInputLayout.setBackgroundResource(R.drawable.text_field_selector)
            }
        }
    }

    /**
     * Hides the keyboard and empties all boxes before asking whether to cancel; "Yes" cancels the
     * authorisation, and "No" refocuses etMpin1 after the same 400 ms delay used in init.
     */
    private fun showConfirmationDialog() {
        KeyboardUtil.hideKeyboard(binding.etMpin1)
        clearAllPin()
        MCBSAAlertDialog().show(
            MCBSAAlertDialogData(
                context,
                R.string.cancel_authorisation,
                R.string.cancel_authorisation_message,
                R.string.text_yes,
                R.string.text_no,
                { cancelAuthorisation() },
                {
                    binding.viewModel?.viewModelScope?.launch {
                        delay(400)
                        withContext(Dispatchers.Main) {
                            binding.etMpin1.requestFocus()
                            KeyboardUtil.showKeyboard(binding.etMpin1)
                        }
                    }
                },
            )
        )
    }

    /**
     * The MainActivity contract is cleared first, then the view model is told the user aborted,
     * and only then is the authenticator cancelled.
     */
    private fun cancelAuthorisation() {
        (context as MainActivity).setPasscodeContract(null)
        authorizeTransactionViewModel.onUserAbortedOnPinScreen()
        authContract.cancel()
    }

    /**
     * Backgrounds are reset directly here as well, so they end up unfocused even after
     * clearFocusChangeListeners has removed the focus listeners.
     */
    private fun clearFocuses() {
        binding.etMpin1.clearFocus()
        binding.etMpin2.clearFocus()
        binding.etMpin3.clearFocus()
        binding.etMpin4.clearFocus()
        binding.tilMpin1.setBackgroundResource(R.drawable.text_field_selector)
        binding.tilMpin2.setBackgroundResource(R.drawable.text_field_selector)
        binding.tilMpin3.setBackgroundResource(R.drawable.text_field_selector)
        binding.tilMpin4.setBackgroundResource(R.drawable.text_field_selector)

    }

    /**
     * Called by the passcode authenticator when a submitted PIN is rejected. A cancellation
     * (AUTHENTICATOR_CANCELLED_BY_USER) produces no dialog and leaves the progress indicator as it was; any other code is routed by
     * the length of its error message.
     */
    override fun onAuthenticatorFailed(response: Response) {
        BBLogger.debug(TAG, "onAuthenticatorFailed")
        if (response.responseCode != BBIdentityErrorCodes.AUTHENTICATOR_CANCELLED_BY_USER) {
            // The error code is taken from the length of the error message
            response.errorMessage?.let { showMpinError(it.length) } ?: showMpinError(0)
        }
    }


    /**
     * Maps the message length to an outcome: 107 shows text_incorrect_mpin_attempt1, 106 shows
     * text_incorrect_mpin_attempt2, and 116 ends the flow as locked. Any other length, including 0
     * for a missing message, hides the progress and shows the generic error dialog.
     */
    private fun showMpinError(length: Int) {
        when (length) {
            107 -> {
                showError(R.string.text_incorrect_mpin_attempt1)
            }
            106 -> {
                showError(R.string.text_incorrect_mpin_attempt2)
            }
            116 -> {
                userLocked()
            }
            else -> {
                authorizeTransactionViewModel.observerVisibilityProgress.set(false)
                DialogUtility.dialogSomeThingWentWrong(context) {}
            }

        }
    }

    /**
     * The authenticator flow is aborted before the view model is told the user is locked; the
     * progress flag is not reset here.
     */
    private fun userLocked() {
        authContract.abortFlow()
        authorizeTransactionViewModel.onUserLocked()
    }

    /**
     * The progress flag is cleared as soon as the dialog is shown, not when it is dismissed. The
     * OK action empties every box, removes the focus listeners so borders no longer follow focus,
     * and refocuses etMpin1 after 400 ms.
     */
    private fun showError(message: Int) {
        MCBSAAlertDialog().show(
            MCBSAAlertDialogData(
                context,
                R.string.text_incorrect_mpin,
                message,
                R.string.text_ok,
                null,
                {
                    clearAllPin()
                    clearFocusChangeListeners()
                    clearAllPin()
                    binding.viewModel?.viewModelScope?.launch {
                        delay(400)
                        withContext(Dispatchers.Main) {
                            binding.etMpin1.requestFocus()
                            KeyboardUtil.showKeyboard(binding.etMpin1)
                        }
                    }
                }
            )
        )
        authorizeTransactionViewModel.observerVisibilityProgress.set(false)
    }

    /**
     * Setting each box to empty fires its watcher; etMpin4's watcher returns early on blank text,
     * so clearing never submits a PIN. Later boxes are disabled so that entry restarts from
     * etMpin1.
     */
    private fun clearAllPin() {
        binding.etMpin1.setText("")
        binding.etMpin2.setText("")
        binding.etMpin3.setText("")
        binding.etMpin4.setText("")
        binding.etMpin2.isEnabled = false
        binding.etMpin3.isEnabled = false
        binding.etMpin4.isEnabled = false
    }

    /**
     * After this, the tilMpin backgrounds are no longer switched on focus changes; only
     * clearFocuses resets them.
     */
    private fun clearFocusChangeListeners() {
        binding.etMpin1.onFocusChangeListener = null
        binding.etMpin2.onFocusChangeListener = null
        binding.etMpin3.onFocusChangeListener = null
        binding.etMpin4.onFocusChangeListener = null
    }

    /**
     * On success, the MainActivity contract and the PIN held by the view model are cleared before
     * the authenticator flow is finished.
     */
    override fun onAuthenticatorCompleted() {
        BBLogger.debug(TAG, "onAuthenticatorCompleted")
        (context as MainActivity).setPasscodeContract(null)
        authorizeTransactionViewModel.clearMpin()
        authContract.finish()

    }

    /**
     * The three prompt callbacks only log; the entry screen is built in init instead.
     */
    override fun promptForPasscodeRegistration(bbIdentityRegistrationContext: BBIdentityRegistrationContext) {
        BBLogger.debug(TAG, "promptForPasscodeSelection")

    }

    override fun promptForPasscodeAuthentication(bbIdentityAuthenticationContext: BBIdentityAuthenticationContext) {
        BBLogger.debug(TAG, "promptForPasscodeAuthentication")
    }

    override fun promptForPasscodeChange() {
        BBLogger.debug(TAG, "promptForPasscodeChange")
    }


    /**
     * Lifecycle, state and size callbacks forward to the interface's default implementations
     * without adding any behaviour.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun restoreInstanceState(state: Bundle?) {
        super.restoreInstanceState(state)
    }

    override fun saveInstanceState(outState: Bundle?): Bundle? {
        return super.saveInstanceState(outState)
    }

    override fun getWidth(): Int {
        return super.getWidth()
    }

    override fun getHeight(): Int {
        return super.getHeight()
    }

    override fun onStop() {
        super.onStop()
    }
}
