/*
 * Shows the onboarding screen and, when the register button is tapped with a connection available,
 * asks OnBoardingViewModel to fetch token data. The fragment observes the view model's three-state
 * tokenData. A value of true moves on to the username step of the authentication flow, false shows
 * a generic error dialog, and null does nothing. Each non-null result is reset to null as soon as
 * it arrives, so it is acted on only once.
 */
package com.dalbenia.smartapprove.onboarding

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.base.BaseFragment
import com.dalbenia.smartapprove.databinding.FragmentOnBoardingBinding
import com.dalbenia.smartapprove.util.DialogUtility
import org.koin.android.ext.android.inject

class FragmentOnBoarding : BaseFragment(R.layout.fragment_on_boarding) {

    private lateinit var binding: FragmentOnBoardingBinding
    private val viewModel: OnBoardingViewModel by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentOnBoardingBinding.bind(view)
        setListeners()
    }

    private fun setListeners() {
        binding.btnOnBoardingRegister.setOnClickListener {
            // The fetch starts only when DialogUtility reports a connection.
            if (DialogUtility.isInternetAvailable(requireContext())) {
                view
                viewModel.fetchTokenData()
            }
        }

        // The observer is tied to viewLifecycleOwner, so a recreated view subscribes again and
        // receives the last value. Both branches reset that value first so the same result does
        // not navigate or show the dialog a second time.
        viewModel.tokenData.observe(viewLifecycleOwner) { data ->
            when (data) {
                true -> {
                    viewModel.resetTokenData()
                    startUsernameScreen()
                }

                false -> {
                    viewModel.resetTokenData()
                    //show error
                    DialogUtility.dialogSomeThingWentWrong(requireContext()) {

                    }
                }

                else -> {}
            }
        }
    }

    private fun startUsernameScreen() {
        val controller = findNavController()
        // NavController throws IllegalArgumentException when this action is not reachable from the
        // current destination. In that case the broader action into the authentication journey is
        // used instead.
        try {
            controller.navigate(R.id.action_onBoardingAuth_to_authJourney_usernameScreen)
        } catch (e: IllegalArgumentException) {
            controller.navigate(R.id.action_onBoarding_to_authenticationJourney)
        }
    }
}
