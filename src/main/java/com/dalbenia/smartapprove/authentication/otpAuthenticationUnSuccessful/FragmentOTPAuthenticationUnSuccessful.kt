/*
 * Shows a full-screen dialog for a failed OTP check. It binds a view model resolved from Koin into
 * its layout, and when that view model emits its start-again event, it navigates through the
 * fragment's nav controller along the onboarding-auth action.
 */
package com.dalbenia.smartapprove.authentication.otpAuthenticationUnSuccessful

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.base.BaseDialogFragment
import com.dalbenia.smartapprove.databinding.FragmentOtpAuthenticationUnsuccessfulBinding
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class FragmentOTPAuthenticationUnSuccessful : BaseDialogFragment(R.layout.fragment_otp_authentication_unsuccessful) {

    private var binding: FragmentOtpAuthenticationUnsuccessfulBinding? = null

    /**
     * Resolved lazily from the fragment's Koin scope the first time onViewCreated reads it, and
     * guarded so only one instance is fetched.
     */
    private val viewModel: ViewModelOTPAuthenticationUnSuccessful by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get(ViewModelOTPAuthenticationUnSuccessful::class)
    }

    override fun getTheme(): Int {
        return R.style.FullScreenDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentOtpAuthenticationUnsuccessfulBinding.bind(view).apply {
            setVmData(viewModel)
        }

        observerEvents()
    }

    private fun observerEvents() {
        // Observes only while the view is alive. A null value throws, false is ignored, and true
        // navigates from the nav controller's current destination.
        viewModel.liveEventStartAgain.observe(viewLifecycleOwner) { it: Boolean? ->
            if (!it!!) return@observe

            val navController = findNavController()
            navController.navigate(R.id.action_otpAuthenticationSuccessful_to_onBoardingAuth)

        }

    }
}
