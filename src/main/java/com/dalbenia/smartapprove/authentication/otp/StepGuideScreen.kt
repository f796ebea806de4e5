/*
 * Full-screen dialog that shows step guidance and hands both outcomes to its caller. A true
 * get-started event runs startClickListener. A confirmed logout runs UsernameViewModel's logout,
 * then logoutClickListener, then dismisses the dialog. The caller supplies the listeners and auth
 * contract through the setters before the user acts, and a listener left unset is skipped.
 */
package com.dalbenia.smartapprove.authentication.otp

import android.os.Bundle
import android.view.View
import com.galdalor.android.identity.otp.BBOtpAuthenticatorContract
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.authentication.username.UsernameViewModel
import com.dalbenia.smartapprove.base.BaseDialogFragment
import com.dalbenia.smartapprove.databinding.AuthenticationStepGuideScreenBinding
import com.dalbenia.smartapprove.nodex.models.util.MCBSAAlertDialogData
import com.dalbenia.smartapprove.util.alertDialog.MCBSAAlertDialog
import org.koin.android.ext.android.inject

internal class StepGuideScreen : BaseDialogFragment(R.layout.authentication_step_guide_screen) {
    private val viewModelStepGuidance by inject<ViewModelStepGuidance>()
    private val viewModel by inject<UsernameViewModel>()
    private var authContract: BBOtpAuthenticatorContract? = null

    private var startClickListener: (() -> Unit)? = null
    private var logoutClickListener: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = AuthenticationStepGuideScreenBinding.bind(view)
        binding.vmData = viewModelStepGuidance
        // The logout text in the logo header opens a confirmation dialog instead of logging out
        // directly.
        binding.layoutStepGuidanceLogo.tvMCBSALogout.setOnClickListener { showLogoutDialog() }

        observerEvents()

    }

    private fun observerEvents() {
        // Observed on viewLifecycleOwner; false values are ignored and only true runs the start
        // listener.
        viewModelStepGuidance.getLiveEventGetStarted().observe(viewLifecycleOwner) {
            if (!it) return@observe

            startClickListener?.invoke()
        }
    }

    private fun showLogoutDialog() {
        // Logout is disabled while the confirmation is up. Only No re-enables it, and Yes leaves
        // it off as the dialog closes.
        viewModelStepGuidance.getObserverEnableLogout().set(false)
        val alertDialog = MCBSAAlertDialog()
        // On Yes, the view model logout runs before the caller's listener, and dismiss comes last.
        alertDialog.show(MCBSAAlertDialogData(
            context = requireContext(),
            positiveButtonText = R.string.yes,
            negativeButtonText = R.string.no,
            title = R.string.log_out,
            message = R.string.logout_message,
            positiveButtonListener = {
                viewModel.performLogoutFromStepGuideScreen()
                logoutClickListener?.invoke()
                dismiss()
            },
            negativeButtonListener = {
                viewModelStepGuidance.getObserverEnableLogout().set(true)
            }
        ))
    }

    fun setAuthContract(authContract: BBOtpAuthenticatorContract) {
        this.authContract = authContract
    }

    fun setStartClickListener(listener: () -> Unit) {
        startClickListener = listener
    }

    fun setLogoutClickListener(listener: () -> Unit) {
        logoutClickListener = listener
    }

    override fun getTheme() = R.style.FullScreenDialog
}
