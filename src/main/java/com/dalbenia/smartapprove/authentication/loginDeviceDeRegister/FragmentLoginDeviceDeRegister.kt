/*
 * Shows the screen for a de-registered login or device and sends the user back to onboarding to
 * register again. onViewCreated binds the layout to the view model, picks the body message from
 * the fragment arguments, then subscribes to the register-again event. When that event delivers
 * true, the fragment navigates. onResume clears the authenticator view and the shared progress
 * dialog each time the screen returns to the front.
 */
package com.dalbenia.smartapprove.authentication.loginDeviceDeRegister

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.base.BaseFragmentPager
import com.dalbenia.smartapprove.databinding.FragmentLoginDeviceDeRegisterBinding
import com.dalbenia.smartapprove.main.MainActivity
import com.dalbenia.smartapprove.main.ViewModelShared
import org.koin.android.ext.android.inject

internal class FragmentLoginDeviceDeRegister : BaseFragmentPager(R.layout.fragment_login_device_de_register) {
    private lateinit var binding: FragmentLoginDeviceDeRegisterBinding
    private val viewModel by inject<ViewModelLoginDeviceDeRegister>()
    /**
     * Scoped to the host activity, so the progress state it controls is shared with the activity's
     * other screens.
     */
    private val viewModelShared by activityViewModels<ViewModelShared>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentLoginDeviceDeRegisterBinding.bind(view)
        binding.vmData = viewModel

        initComponents()
        observerEvents()
    }

    /**
     * The cast requires the host to be MainActivity, and a null authenticator view is skipped by
     * the safe call.
     */
    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).getAuthenticatorView()?.dismiss()
        viewModelShared.progressDialog(false)
    }

    /**
     * Missing arguments or any other code, such as 10001, fall back to the generic message.
     */
    private fun initComponents() {
        // Error code 10002 selects the device-specific message
        viewModel.getObserverBody().set(
            if (arguments?.getInt("bundleDeRegisterError") == 10002) R.string.error_login_de_register_message_device
            else R.string.error_login_de_register_message
        )

    }

    private fun observerEvents() {
        // Observed on viewLifecycleOwner, so the observer is removed when the view is destroyed.
        viewModel.getLiveEventRegisterAgain().observe(viewLifecycleOwner) {
            if (!it) return@observe
            startUsernameScreen()
        }
    }

    private fun startUsernameScreen() {
        try {
            findNavController().navigate(R.id.action_auth_deregistered_to_onBoardingAuth)

        } catch (e: IllegalArgumentException) {
            // The auth action is not available from the current destination; use the onboarding route
            findNavController().navigate(R.id.action_accountDeregisteredScreen_to_onBoarding)
        }
    }
}
