/*
 * Shows a full-screen dialog for a successful OTP check. It binds a view model resolved from Koin
 * into its layout, and when that view model emits its continue event, it calls the listener the
 * host set beforehand.
 */
package com.dalbenia.smartapprove.authentication.otpAuthenticationSuccessful

import android.os.Bundle
import android.view.View
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.base.BaseDialogFragment
import com.dalbenia.smartapprove.databinding.FragmentOtpAuthenticationSuccessfulBinding
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class FragmentOTPAuthenticationSuccessful : BaseDialogFragment(R.layout.fragment_otp_authentication_successful) {

    /**
     * Resolved from the fragment's Koin scope on first access, which happens in onViewCreated.
     */
    private val viewModel: ViewModelOTPAuthenticationSuccessful by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get(ViewModelOTPAuthenticationSuccessful::class)
    }

    override fun getTheme(): Int {
        return R.style.FullScreenDialog
    }

    /**
     * Stays null until setContinueListener is called, so a continue event that arrives before then
     * does nothing.
     */
    internal var continueListener: (() -> Unit)? = null

    fun setContinueListener(listener: () -> Unit) {
        continueListener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentOtpAuthenticationSuccessfulBinding.bind(view).apply {
            setVmData(viewModel)
        }

        observerEvents()
    }

    private fun observerEvents() {
        // Active only while the view lifecycle is alive. A null value throws, false is ignored,
        // and true runs the listener.
        viewModel.liveEventContinue.observe(viewLifecycleOwner) { it: Boolean? ->
            if (!it!!) return@observe

            continueListener?.invoke()

        }

    }
}
