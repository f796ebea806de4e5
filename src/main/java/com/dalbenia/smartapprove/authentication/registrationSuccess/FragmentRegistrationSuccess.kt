/*
 * Shows the full-screen registration success dialog, bound to ViewModelRegistrationSuccess. Each
 * time the view is created, it first marks onboarding as shown and then observes the login event.
 * When that event fires, it starts an offline logout and moves to the login screen.
 */
package com.dalbenia.smartapprove.authentication.registrationSuccess

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController

import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.base.BaseDialogFragment
import com.dalbenia.smartapprove.databinding.FragmentRegistrationSuccessBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

class FragmentRegistrationSuccess : BaseDialogFragment(R.layout.fragment_registration_success) {

    private val viewModel: ViewModelRegistrationSuccess by viewModel()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        FragmentRegistrationSuccessBinding.bind(view).setVmData(viewModel)

        viewModel.setOnBoardingShown()
        observerEvents()
    }

    private fun observerEvents() {

        viewModel.liveEventLogin.observe(viewLifecycleOwner) { isLogin ->
            if (isLogin.not()) return@observe
            // The logout runs in the view model's coroutine, so the navigation below does not wait
            // for it to finish.
            viewModel.performLogoutOffline()
            findNavController().navigate(R.id.action_authJourney_deviceRegisteredScreen_to_authJourney_loginScreen)
        }
    }

    override fun getTheme(): Int {
        return R.style.FullScreenDialog
    }
}
