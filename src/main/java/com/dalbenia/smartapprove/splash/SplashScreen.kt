/*
 * Splash fragment that decides where the app goes first after launch. Remote config is initialised
 * in onCreate and the splash Koin module is registered in onCreateView; the view model is first
 * used in onViewCreated, where observers are attached and getModal is requested. A success event
 * starts an app-version check that either shows an update dialog or navigates on. An error event
 * is shown as a long toast.
 */
package com.dalbenia.smartapprove.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.galdalor.android.remoteconfig.Status
import com.galdalor.android.updater.usecase.AppUpdaterUseCase
import com.galdalor.android.updater.usecase.CallState
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.base.BaseFragment
import com.dalbenia.smartapprove.di.splashModule
import com.dalbenia.smartapprove.util.RemoteConfigHelper
import com.dalbenia.smartapprove.util.StoreHelper
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules

class SplashScreen : BaseFragment(R.layout.splash_screen) {
    private var alertConfirmation: AlertDialog? = null
    private var isAppUpdateShown = false
    private val viewModel: SplashViewModel by viewModel()
    private val appUpdaterUseCase: AppUpdaterUseCase by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RemoteConfigHelper.init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view model delegate is lazy, so loading the module here, before onViewCreated first
        // reads viewModel, lets its definitions be resolved then.
        loadKoinModules(splashModule)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setObserver()
        viewModel.getModal()
    }

    private fun setObserver() {
        // Collection is suspended while the fragment is below RESUMED, so toasts and navigation
        // only run while it is in the foreground.
        lifecycleScope.launchWhenResumed {
            viewModel.errorEvent.collect {
                it?.handle { error_ ->
                    showError(error_)
                }
            }
        }
        lifecycleScope.launchWhenResumed {
            viewModel.successEvent.collect {
                it?.handle {
                    startOnboardingScreenAfterDelay()
                }
            }
        }
    }

    internal fun startOnboardingScreenAfterDelay() {
        // When the flag is set, the version check is skipped.
        if (isAppUpdateShown) {
            regularJourney()
            return
        }

        lifecycleScope.launch {
            val status = appUpdaterUseCase.fetchAppVersionStatus()
            // A failed call, or any status other than DEPRECATED or OBSOLETE, falls through to
            // regularJourney.
            if (status is CallState.Success) {
                when (status.data) {
                    // DEPRECATED passes false to the dialog and OBSOLETE passes true, marking the
                    // update as mandatory.
                    Status.DEPRECATED -> showAppUpdateDialog(false)
                    Status.OBSOLETE -> showAppUpdateDialog(true)
                    else ->
                        regularJourney()
                }
            } else
                regularJourney()
        }
    }

    private fun showAppUpdateDialog(isMandatoryUpdate: Boolean) {
        // The dialog is kept in a field so onDestroyView can dismiss it; its callback continues to
        // regularJourney.
        alertConfirmation = StoreHelper.getDialog(requireActivity(), isMandatoryUpdate) {
            regularJourney()
        }
    }

    private fun regularJourney() {
        // Goes to the auth screen if onboarding was already shown, otherwise to onboarding.
        findNavController().navigate(if (viewModel.isOnboardingShown()) R.id.action_splashScreen_to_authScreen else R.id.action_splashJourney_to_onBoarding)
    }

    internal fun showError(error: String) {
        Toast.makeText(requireContext(), error, Toast.LENGTH_LONG).show()
    }

    override fun onDestroyView() {
        alertConfirmation?.dismiss()
        super.onDestroyView()
    }
}
