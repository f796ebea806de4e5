/*
 * Decides the first screen of the authentication journey. On creation it starts collecting the
 * view model's success event and then asks for a session check. When the event is handled, it
 * navigates to the login screen if the device is registered, otherwise to the username screen.
 */
package com.dalbenia.smartapprove.authentication.start

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.dalbenia.smartapprove.R
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class StartDestination : Fragment() {

    private val viewModel: StartDestinationViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setObserver()
        viewModel.checkSession()
    }

    private fun setObserver() {
        // Collection runs only while resumed; because the flow is a StateFlow holding its latest
        // value, an event emitted earlier is still received on resume.
        this.lifecycleScope.launchWhenResumed {
            viewModel.successEvent.collect { event ->
                event?.handle { onSuccess() }
            }
        }
    }

    internal fun onSuccess() {
        startLoginScreen()
    }

    private fun startLoginScreen() {
        // Besides checking registration, this call also resets the authenticators.
        val isRegistered = viewModel.isDeviceRegistered()

        if (isRegistered)
            findNavController().navigate(R.id.action_authenticationJourney_welcomeScreen_to_loginScreen)
        else
            findNavController().navigate(R.id.action_authenticationJourney_welcomeScreen_to_usernameScreen)
    }
}
