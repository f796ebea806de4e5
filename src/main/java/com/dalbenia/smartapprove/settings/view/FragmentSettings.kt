/*
 * Settings screen that binds its view model, shows the build's version name and keeps a switch in
 * step with whether a biometric authenticator is registered for the current username. Toggling the
 * switch either starts UAF registration or resets the biometric state. During registration, a
 * navigation listener renders the authenticator prompt. That listener is registered just before
 * registration starts and removed on success, on error and when the view is destroyed. The terms
 * sheet loads its PDF through the view model, and the fragment reacts to logout and
 * detail-navigation events from shared view models.
 */
package com.dalbenia.smartapprove.settings.view

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.galdalor.android.Backbase
import com.galdalor.android.identity.BBAuthenticatorPresenter
import com.galdalor.android.identity.client.BBIdentityAuthClient
import com.galdalor.android.identity.fido.flow.registration.FidoUafRegistrationListener
import com.galdalor.android.listeners.NavigationEventListener
import com.galdalor.android.plugins.storage.StorageComponent
import com.galdalor.android.rendering.BBRenderer
import com.galdalor.android.utils.net.response.Response
import com.dalbenia.smartapprove.BuildConfig
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.authentication.usecase.AuthenticationUseCase
import com.dalbenia.smartapprove.authentication.usecase.AuthenticationUseCaseImpl
import com.dalbenia.smartapprove.base.BaseFragmentPager
import com.dalbenia.smartapprove.databinding.FragmentSettingsBinding
import com.dalbenia.smartapprove.databinding.LayoutTncBinding
import com.dalbenia.smartapprove.main.ViewModelShared
import com.dalbenia.smartapprove.settings.viewmodel.ViewModelSettings
import com.dalbenia.smartapprove.util.bottom_sheet.BottomSheetFragment
import com.dalbenia.smartapprove.util.tnc.TncHelper
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * App version, biometric login switch, terms and conditions and logout.
 */
class FragmentSettings : BaseFragmentPager(R.layout.fragment_settings, false, true) {

    private val viewModel: ViewModelSettings by viewModel()
    private val viewModelShared: ViewModelShared by activityViewModels()
    private val authenticationUseCase: AuthenticationUseCase by inject()
    private val authenticationUseCaseImpl: AuthenticationUseCaseImpl by inject()
    private val moreAuthenticationUseCase: com.dalbenia.smartapprove.more.usecase.AuthenticationUseCase by inject()
    private val authClient: BBIdentityAuthClient by inject()
    private val storageComponent: StorageComponent by inject()

    private lateinit var binding: FragmentSettingsBinding
    private lateinit var layoutTncBinding: LayoutTncBinding
    private lateinit var bottomSheetFragment: BottomSheetFragment

    /**
     * Fires only for user toggles, because setBiometricSwitch detaches it while setting the state
     * in code; checking starts registration and unchecking resets it.
     */
    private val biometricListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        if (isChecked) registerBiometric() else unregisterBiometric()
    }

    /** Renders the authenticator that the biometric registration started here shows (the prompt). */
    private val navListener = NavigationEventListener { event ->
        if (BBAuthenticatorPresenter.isAuthenticatorShowEvent(event)) {
            // A new FrameLayout tagged with this fragment is handed to the renderer as the
            // container for the authenticator.
            val view = FrameLayout(requireActivity())
            view.tag = this
            // Nothing is rendered when the client has no renderable for the event's target id.
            authClient.getAuthenticatorRenderable(event.targetId)?.let { BBRenderer(requireContext()).start(it, view) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSettingsBinding.bind(view).apply {
            vmData = viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        // Pushes the version name into the observable field that the bound layout reads.
        viewModel.observerVersionName.set(BuildConfig.VERSION_NAME)

        // The initial state goes through setBiometricSwitch so that setting it does not fire the
        // listener and start a registration.
        setBiometricSwitch(isBiometricRegistered())
        binding.tncView.setOnClickListener { showTnc() }
        observerEvents()
    }

    override fun onDestroyView() {
        // Drops the navigation listener in case a registration is still pending when the view goes
        // away.
        Backbase.getInstance()?.unregisterNavigationEventListener(navListener)
        super.onDestroyView()
    }

    private fun observerEvents() {
        // A true event logs out through the use case first and then through the shared view model;
        // false is ignored.
        viewModel.liveEventLogout.observe(viewLifecycleOwner) {
            if (it) {
                moreAuthenticationUseCase.logout()
                viewModelShared.logout(true)
            }
        }

        // Depends on showTnc having set layoutTncBinding and bottomSheetFragment before a result
        // arrives. The result is reset after handling so the same outcome is not handled twice,
        // and a null value does nothing.
        viewModel.pdfInitResult.observe(viewLifecycleOwner) {
            when (it) {
                true -> {
                    layoutTncBinding.progressBar.visibility = View.GONE
                    viewModel.resetPdfInitResult()
                }

                false -> {
                    layoutTncBinding.progressBar.visibility = View.GONE
                    viewModel.resetPdfInitResult()
                    bottomSheetFragment.dismiss()
                    Toast.makeText(requireContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
                }

                else -> {}
            }
        }

        // Events are ignored while this fragment is not visible. The incoming bundle is tagged
        // with this fragment's id under bundleParentFragmentId before navigating to the detail
        // screen.
        viewModelSharedPager.liveDataShowDetailAuthoriseSettings.observe(viewLifecycleOwner) {
            if (!isVisible) return@observe
            it.putInt("bundleParentFragmentId", R.id.fragmentSettings)
            findNavController().navigate(R.id.action_settings_to_paymentsDetailAuthorise, it)
        }
    }

    /**
     * Each call inflates a new layout and sheet and replaces the fields that the PDF observer
     * uses. The loader callback hands the recycler view and the URL to the view model.
     */
    private fun showTnc() {
        layoutTncBinding = TncHelper.inflateLayoutTnc(requireContext())
        bottomSheetFragment = TncHelper.getBottomSheetFragment(requireActivity(), layoutTncBinding)
        TncHelper.setupLayoutTnc(layoutTncBinding, bottomSheetFragment) { recyclerView, url ->
            viewModel.setupPdfHelper(requireContext(), recyclerView, url)
        }
    }

    /**
     * Takes the use case's username, falls back to the stored "username" item, and uses an empty
     * string when both are missing.
     */
    private val username: String
        get() = authenticationUseCase.getUsername() ?: storageComponent.getItem("username").orEmpty()

    private fun isBiometricRegistered(): Boolean = authenticationUseCase.isBiometricRegistered(username)

    /**
     * The listener is removed around the isChecked change so that updating the switch in code does
     * not call register or unregister.
     */
    private fun setBiometricSwitch(isChecked: Boolean) {
        binding.scSettingsBiometric.setOnCheckedChangeListener(null)
        binding.scSettingsBiometric.isChecked = isChecked
        binding.scSettingsBiometric.setOnCheckedChangeListener(biometricListener)
    }

    /**
     * Registers the biometric authenticator; the biometric view grants usage without its screens
     * when the request comes from settings.
     */
    private fun registerBiometric() {
        // Order matters: show progress, reset, flag the request as coming from settings, then
        // register the navigation listener before registration so the prompt event is caught.
        viewModelShared.progressDialog(true)
        authenticationUseCaseImpl.resetBiometric()
        authenticationUseCaseImpl.setIsBiometricForSettings(true)
        Backbase.getInstance()?.registerNavigationEventListener(navListener)
        authClient.startUAFRegistration(requireActivity(), username, object : FidoUafRegistrationListener {
            override fun onUafRegistrationSuccess(response: Response) {
                Backbase.getInstance()?.unregisterNavigationEventListener(navListener)
                viewModelShared.progressDialog(false)
                // The isAdded check skips UI work if the callback arrives after the fragment is
                // detached. The switch is set to the real registration state rather than assumed
                // on.
                if (isAdded) setBiometricSwitch(isBiometricRegistered())
            }

            override fun onUafRegistrationError(response: Response) {
                Backbase.getInstance()?.unregisterNavigationEventListener(navListener)
                viewModelShared.progressDialog(false)
                // On error the settings flag is cleared, and the switch is forced off with a
                // toast.
                authenticationUseCaseImpl.setIsBiometricForSettings(false)
                if (isAdded) {
                    setBiometricSwitch(false)
                    Toast.makeText(requireContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    /**
     * After the reset, the switch shows whatever isBiometricRegistered now reports.
     */
    private fun unregisterBiometric() {
        authenticationUseCaseImpl.resetBiometric()
        setBiometricSwitch(isBiometricRegistered())
    }
}
