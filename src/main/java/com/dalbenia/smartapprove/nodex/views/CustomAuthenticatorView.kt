/*
 * Drives a one-time-password sign-in as a series of dialog fragments, on top of a contract handed
 * in by `init`. The flow starts with `promptForOtpChoice`, which opens a step guide. That guide's
 * start button opens a channel picker showing only some of the channels. `promptForOtpValue` then
 * opens the code entry dialog. Failure responses are routed by status code and message text to the
 * open dialogs, and completion closes every dialog and finishes the contract. Each dialog is
 * hosted by the Fragment stored as the tag of the view group given to `init`.
 */
package com.dalbenia.smartapprove.nodex.views

import android.content.Context
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.galdalor.android.core.utils.BBLogger
import com.galdalor.android.core.utils.DoNotObfuscate
import com.galdalor.android.identity.otp.BBOtpAuthenticatorContract
import com.galdalor.android.identity.otp.BBOtpAuthenticatorListener
import com.galdalor.android.identity.otp.BBOtpAuthenticatorView
import com.galdalor.android.identity.otp.challenge.authentication.dto.OtpChoice
import com.galdalor.android.plugins.storage.StorageComponent
import com.galdalor.android.utils.net.response.Response
import com.dalbenia.smartapprove.authentication.otp.StepGuideScreen
import com.dalbenia.smartapprove.authentication.otpChannelSelection.FragmentRegistrationOTPChannelSelection
import com.dalbenia.smartapprove.authentication.otpEnter.FragmentRegistrationOTPEnter
import com.dalbenia.smartapprove.base.FragmentTransitions
import com.dalbenia.smartapprove.nodex.models.authentication.MyOtpChoice
import org.koin.java.KoinJavaComponent.inject

@DoNotObfuscate
class CustomAuthenticatorView(context: Context) : BBOtpAuthenticatorView<BBOtpAuthenticatorContract>, BBOtpAuthenticatorListener {
    /**
     * Resolved from Koin on first use, so the storage lookup happens in `init`, not at
     * construction.
     */
    private val storageComponent: StorageComponent by inject(StorageComponent::class.java)

    /**
     * The three dialogs stay null until first shown. Whether `submitOtpScreen` is set decides both
     * the resend path and how failures are routed.
     */
    private var stepGuideScreen: StepGuideScreen? = null
    private var otpChoiceScreen: FragmentRegistrationOTPChannelSelection? = null
    private var submitOtpScreen: FragmentRegistrationOTPEnter? = null

    /**
     * Both are set only by `init`, so every screen method depends on `init` having run. The view
     * group's tag is cast to Fragment as the dialogs' host, and that cast throws if the tag holds
     * anything else.
     */
    private var contract: BBOtpAuthenticatorContract? = null
    private var viewDelegate: ViewGroup? = null

    override fun init(
        bbOtpAuthenticatorContract: BBOtpAuthenticatorContract?,
        viewGroup: ViewGroup
    ) {
        BBLogger.debug("init", "BBOtpAuthenticatorContract")
        // Marks in storage that this flow ran, writing the string "true" on every `init`.
        storageComponent.setItem("storageHasOTPFlow", "true")
        contract = bbOtpAuthenticatorContract
        viewDelegate = viewGroup
    }

    override fun promptForOtpChoice(list: List<OtpChoice>) {
        BBLogger.debug("promptForOtpChoice", "list:" + list.size)
        showInfoGuide(list)
    }

    private fun showInfoGuide(otpChoices: List<OtpChoice>) {

        // A new guide replaces any earlier one, but it is shown only when a contract is set.
        stepGuideScreen = StepGuideScreen()

        val authContract = contract
        if (authContract != null) {
            stepGuideScreen?.setCancelable(false)
            stepGuideScreen?.setAuthContract(authContract)
            // The choice list is captured now, and the channel picker opens only when the user
            // taps start.
            stepGuideScreen?.setStartClickListener { showOTPChoices(otpChoices) }
            stepGuideScreen?.setLogoutClickListener { authContract.finish() }
            stepGuideScreen?.let {
                FragmentTransitions.showFragmentDialog(
                    it,
                    viewDelegate?.getTag() as Fragment, "STEP_GUIDE_SCREEN"
                )
            }
        }

    }

    private fun showOTPChoices(otpChoices: List<OtpChoice>) {

        // For example, channels "smartapprovesms" and "push" leave only the first in the picker.
        val myOtpChoices = addAllChoices(otpChoices)
        otpChoiceScreen = FragmentRegistrationOTPChannelSelection()
        val authContract = contract
        if (viewDelegate != null && authContract != null) {
            otpChoiceScreen?.setCancelable(false)
            otpChoiceScreen?.setAuthContract(authContract)
            otpChoiceScreen?.setMyOtpChoices(myOtpChoices)
            otpChoiceScreen?.let {
                FragmentTransitions.showFragmentDialog(
                    it,
                    viewDelegate?.getTag() as Fragment, "OTP_CHOICE_SCREEN"
                )
            }
        }
    }

    override fun promptForOtpValue(otpChoice: OtpChoice) {
        BBLogger.debug("promptForOtpValue", "otpChoice")
        // The first prompt opens the entry dialog. Later prompts, such as after a resend, reuse it
        // and only notify it. Nothing here clears `submitOtpScreen`, so every later prompt takes
        // the resend branch.
        if (submitOtpScreen == null) {
            showSubmitOtpScreen(otpChoice)
        } else {
            submitOtpScreen!!.onOtpResent()
        }
    }

    private fun showSubmitOtpScreen(otpChoice: OtpChoice) {

        submitOtpScreen = FragmentRegistrationOTPEnter()
        val authContract = contract
        if (viewDelegate != null && authContract != null) {

            submitOtpScreen?.setAuthContract(authContract)
            submitOtpScreen?.setOtpChoice(otpChoice)
            submitOtpScreen?.setCancelable(false)
            submitOtpScreen?.setLogoutClickListener { authContract.finish() }
            submitOtpScreen?.let {
                FragmentTransitions.showFragmentDialog(
                    it,
                    viewDelegate?.getTag() as Fragment, "SUBMIT_OTP_SCREEN"
                )
            }

        }
    }

    override fun onAuthenticatorFailed(response: Response) {
        BBLogger.debug("onAuthenticatorFailed ", response.errorMessage.toString())

        // Branch order matters. A 401 whose message has "device-key" takes this branch only if the
        // entry dialog exists; otherwise it falls to the "Unauthorized" check below. This branch
        // closes the other dialogs, tells the entry dialog to start again and ends the flow.
        if (response.responseCode == 401 && response.errorMessage != null && (response.errorMessage?.contains(
                "device-key"
            ) == true) && submitOtpScreen != null
        ) {
            closeOtpChoiceAndStepGuideScreens()
            submitOtpScreen!!.startAgain()
            contract?.finish()
        } else if (response.responseCode == 401 && response.errorMessage != null && (response.errorMessage?.contains(
                "Unauthorized"
            ) == true)
        ) {
            // A wrong code: the picker and guide close, and the entry dialog counts the error.
            closeOtpChoiceAndStepGuideScreens()
            submitOtpScreen?.onOtpWrong()
            // The flow ends once the entry screen's error count reaches 3, so the third wrong OTP
            // is the last attempt, or at once when no entry screen was opened.
            if ((submitOtpScreen?.errorCount ?: 3) >= 3) {
                contract?.finish()
            }
        } else if ((response.responseCode == 400
                    && (response.errorMessage?.contains("Unauthorized") == true)) ||
            (response.responseCode == 400
                    && (response.errorMessage?.contains("invalid_grant") == true))
        ) {
            // A 400 with either message is treated as a locked user and always ends the flow.
            closeOtpChoiceAndStepGuideScreens()
            submitOtpScreen?.onUserLocked()
            contract?.finish()
        } else if (submitOtpScreen != null) {
            submitOtpScreen?.unknownError()
        } else {
            otpChoiceScreen?.unknownError()
        }
    }

    override fun onAuthenticatorCompleted() {
        // The entry dialog's progress indicator is dismissed before the dialog itself. The `!!`
        // means this callback expects the entry dialog to have been opened.
        closeOtpChoiceAndStepGuideScreens()
        submitOtpScreen!!.dismissProgressDialog()
        submitOtpScreen!!.dismiss()
        BBLogger.debug("onAuthenticatorCompleted", "success")
        contract?.finish()
    }

    /**
     * Copies each kept choice's address, address id and channel into a new list. An empty input,
     * or one with no matching channel, gives an empty list.
     */
    private fun addAllChoices(otpChoices: List<OtpChoice>): List<MyOtpChoice> {

        val myOtpChoices: MutableList<MyOtpChoice> = ArrayList()
        for (otpChoice in otpChoices) {
            if (otpChoice.channel.contains("smartapprovesms") || otpChoice.channel.contains(
                    "smartapproveemail"
                )
            ) {
                val myChoice = MyOtpChoice()
                myChoice.setAddress(otpChoice.address)
                myChoice.setAddressId(otpChoice.addressId)
                myChoice.setChannel(otpChoice.channel)
                myOtpChoices.add(myChoice)
            }
        }
        return myOtpChoices
    }

    /**
     * Apart from `onOtpChoiceSelected`, which closes the step guide, these listener callbacks only
     * log.
     */
    override fun onAuthenticatorFinish() {
        BBLogger.error("onAuthenticatorFinish", "onAuthenticatorFinish")
    }

    override fun onOtpChoiceSelected(otpChoice: OtpChoice) {
        stepGuideScreen?.dismiss()
        BBLogger.error("onOtpChoiceSelected", "onOtpChoiceSelected")
    }

    override fun onOtpValueEntered(otp: String) {
        BBLogger.error("onOtpValueEntered", "onOtpValueEntered")
    }

    override fun onOtpResendRequested() {
        BBLogger.error("onOtpResendRequested", "onOtpResendRequested")
    }

    override fun onOtpCancelledByUser() {
        BBLogger.error("onOtpCancelledByUser", "onOtpCancelledByUser")
    }

    /**
     * Null-safe calls let this run whichever of the picker and guide were actually opened. The
     * picker's progress indicator is dismissed before the picker.
     */
    private fun closeOtpChoiceAndStepGuideScreens() {

        otpChoiceScreen?.dismissProgressDialog()
        otpChoiceScreen?.dismiss()
        stepGuideScreen?.dismiss()

    }
}
