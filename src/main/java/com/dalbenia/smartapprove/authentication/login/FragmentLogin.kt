/*
 * Runs the login screen, where the user enters an MPIN or uses biometrics, then resolves which
 * company the session works under before leaving for the main journey. Input from the pin view or
 * the biometric button starts a login on ViewModelLogin, and the screen reacts to the error,
 * success and MPIN-error flows that view model emits. A success fetches the company list as
 * request 1. One company is set as context through request 2 before going to payments, and several
 * lead to company selection. Both requests report back through the ApiResponseInterface callbacks,
 * which tell them apart by requestType. The progress dialog on the shared view model is shown and
 * hidden at each of these steps.
 */
package com.dalbenia.smartapprove.authentication.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import androidx.biometric.BiometricManager
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.galdalor.android.Backbase
import com.galdalor.android.core.utils.BBLogger
import com.galdalor.android.identity.BBAuthenticatorPresenter
import com.galdalor.android.listeners.NavigationEventListener
import com.galdalor.android.plugins.storage.StorageComponent
import com.galdalor.android.rendering.BBRenderer
import com.galdalor.android.utils.net.response.Response
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dalbenia.component.utility.KeyboardVisibilityEventListener
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.api.ApiRequestClient
import com.dalbenia.smartapprove.api.ApiResponseInterface
import com.dalbenia.smartapprove.base.BaseFragment
import com.dalbenia.component.utility.KeyboardUtil
import com.dalbenia.smartapprove.databinding.FragmentLoginBinding
import com.dalbenia.smartapprove.extension.fromJsonToList
import com.dalbenia.smartapprove.main.MainActivity
import com.dalbenia.smartapprove.main.ViewModelShared
import com.dalbenia.smartapprove.nodex.apis.company_selection.ApiRequestBuilderCompanies
import com.dalbenia.smartapprove.nodex.apis.company_selection.ApiRequestBuilderCompanyContext
import com.dalbenia.smartapprove.nodex.models.authentication.ServiceAgreementsData
import com.dalbenia.smartapprove.nodex.models.util.MCBSAAlertDialogData
import com.dalbenia.smartapprove.util.DialogUtility
import com.dalbenia.smartapprove.util.alertDialog.MCBSAAlertDialog
import com.dalbenia.smartapprove.util.cloud_messaging.TokenHelper
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

/**
 * Acts as the ApiResponseInterface for its own company requests, so every success or error for
 * request types 1 and 2 comes back to the callbacks in this class.
 */
class FragmentLogin : BaseFragment(R.layout.fragment_login),
                      ApiResponseInterface {

    /**
     * Assigned in onViewCreated; the listeners, observers and dialogs all reach it, so none of
     * them may run before the view exists.
     */
    internal lateinit var binding : FragmentLoginBinding
    /**
     * Created in onViewCreated and used only by navListener to draw authenticator views.
     */
    private lateinit var renderer : BBRenderer
    /**
     * Injected through Koin rather than the fragment's view model store; it owns the MPIN, the
     * login calls and the event streams collected in setObserver.
     */
    private val viewModel : ViewModelLogin by inject()
    /**
     * Scoped to the activity, so the progress dialog and deRegister calls reach state shared
     * beyond this fragment.
     */
    private val viewModelShared : ViewModelShared by activityViewModels()
    /**
     * Receives the chosen company's name and id in setCompanyContext.
     */
    private val storageComponent: StorageComponent by inject()
    private val apiRequestClient : ApiRequestClient by inject()


    /**
     * The order matters: the binding must exist before listeners and observers touch it, and the
     * nav listener is registered before any login can raise an authenticator event.
     */
    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentLoginBinding.bind(view).apply {
            vmData = viewModel
            lifecycleOwner = viewLifecycleOwner
        }
        // Each new view starts with an empty MPIN in the view model, whatever was typed on an
        // earlier visit.
        viewModel.clearMpin()

        renderer = BBRenderer(requireContext())
        // When getInstance returns null nothing is registered, and the matching unregister in
        // onDestroyView is skipped in the same way.
        Backbase.getInstance()?.registerNavigationEventListener(navListener)
        setListeners()
        setKeyboardListeners()
        setObserver()
        TokenHelper.resetTokenUpdatePostLoginRequiredValue()
    }

    /**
     * Runs from onResume, after toggleBiometric has refreshed the biometric state. Without
     * biometrics the pin gets focus after a delay. Otherwise focus and keyboard are cleared, so
     * the biometric button is the visible way in.
     */
    private fun initComponents() {
        if (viewModel.isBiometricRegistered().not()) {
            requestFocusOnMPin()
        } else {
            binding.mcbPinViewLogin.clearFocus()
            KeyboardUtil.hideKeyboard(binding.root)
        }
    }

    private fun setListeners() {
        // Runs only when the callback reports true and a connection exists. Without a connection
        // this code starts no login and shows nothing.
        binding.mcbPinViewLogin.listenerAllDigitsFilled = {
            if (it) {
                if (DialogUtility.isInternetAvailable(requireContext())) {
                    viewModelShared.progressDialog(true)
                    viewModel.performLoginWithPasscode()
                }
            }
        }

        // Copies each pin change into viewModel.mPin, which is the value a passcode login works
        // from.
        binding.mcbPinViewLogin.listenerPinValue = {
            viewModel.mPin.value = it
        }

        binding.ivLoginBiometric.setOnClickListener {

            if (DialogUtility.isInternetAvailable(requireContext())) {
                // Only BIOMETRIC_SUCCESS for weak biometrics starts a login. Any other result,
                // such as no enrolled biometrics, opens the dialog that offers system settings or
                // the MPIN.
                when (BiometricManager.from(requireContext())
                    .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)) {
                    BiometricManager.BIOMETRIC_SUCCESS -> {
                        // The pin view stays disabled while the biometric flow runs. The
                        // authenticator dismiss event or either biometric failure dialog turns it
                        // back on.
                        toggleMpin(false)
                        viewModelShared.progressDialog(true)
                        viewModel.performLoginWithBiometric()
                    }

                    else -> {
                        dialogBiometricNotEnabled()
                    }
                }
            }


        }

        binding.tvLoginForgotMPin.setOnClickListener {
            dialogForgotMPin()

        }
    }

    private fun toggleMpin(isEnable : Boolean) {
        with(binding) {
            mcbPinViewLogin.setEnabled(isEnable)
        }
    }

    private fun dialogForgotMPin() {

        // Focus is dropped so the keyboard does not sit over the dialog.
        binding.mcbPinViewLogin.removeFocus()
        MCBSAAlertDialog().show(
            MCBSAAlertDialogData(
                requireContext(),
                R.string.text_forgot_mpin,
                R.string.text_forgot_mpin_message,
                R.string.text_proceed,
                R.string.text_cancel,
                {
                    startSplashScreen()
                },
                positiveButtonMarginStartEnd = Pair(null, R.dimen.spacerSmall),
                negativeButtonMarginStartEnd = Pair(null, R.dimen.spacerSmall),
                icon = android.R.drawable.ic_dialog_alert
            )
        )
    }

    /**
     * Assumes the fragment's context is an Activity. Whenever the keyboard closes, the pin view
     * loses focus, so the next tap reopens it.
     */
    private fun setKeyboardListeners() {
        KeyboardUtil.KeyboardVisibilityEvent.setEventListener(
            (context as Activity),
            object : KeyboardVisibilityEventListener {
                override fun onVisibilityChanged(isOpen : Boolean) {
                    if (!isOpen) {
                        binding.mcbPinViewLogin.removeFocus()
                    }
                }
            }
        )
    }

    /**
     * The three flows are collected with launchWhenResumed, so handling pauses while the screen is
     * not resumed. The biometric-disabled stream is LiveData tied to the view lifecycle instead.
     */
    private fun setObserver() {
        // General API error
        lifecycleScope.launchWhenResumed {
            // Maps login error codes to reactions: 418 means biometric login failed, 409 and 504
            // show a generic error, 10002 deregisters, and anything else just resets the pin.
            viewModel.errorEvent.collect {
                it?.handle {
                    when (it) {
                        // This branch leaves the progress dialog alone; it is hidden by the call
                        // after the handle block.
                        418 -> {
                            dialogUnableToLoginBiometric()
                        }

                        409,
                        504,
                        -> {
                            viewModelShared.progressDialog(false)
                            context?.let { context ->
                                DialogUtility.dialogSomeThingWentWrong(context) {
                                    binding.mcbPinViewLogin.clearPin()
                                    // Focus goes back to the pin only when the biometric button is
                                    // hidden, so a biometric user is not pushed into typing.
                                    if (binding.ivLoginBiometric.isVisible.not()) {
                                        requestFocusOnMPin()
                                    }
                                }
                            }
                        }

                        // The code is passed on to the shared view model, which decides what
                        // deregistration means for it.
                        10002 -> {
                            with(viewModelShared) {
                                deRegister(10002)
                                progressDialog(false)
                            }
                        }

                        else -> {
                            viewModelShared.progressDialog(false)
                            binding.mcbPinViewLogin.clearPin()
                            if (binding.ivLoginBiometric.isVisible.not()) {
                                requestFocusOnMPin()
                            }
                        }
                    }
                }
                // Runs for every emission, including null values and the 418 case, so the progress
                // dialog never stays up after an error event.
                viewModelShared.progressDialog(false)
            }
        }

        // Login success
        lifecycleScope.launchWhenResumed {
            // The dialog is hidden and then shown again at once by fetchCompanies, and it stays up
            // until the company flow finishes.
            viewModel.successEvent.collect {
                viewModelShared.progressDialog(false)
                it?.handle {
                    fetchCompanies()
                }
            }

        }

        //Incorrect MPIN
        lifecycleScope.launchWhenResumed {
            // Codes 106 and 107 choose the remaining-attempts message, 116 sends the user to the
            // deregistered screen, and any other code shows a generic error.
            viewModel.mpinErrorEvent.collect {
                it?.handle {
                    viewModelShared.progressDialog(false)
                    when (it) {
                        106 -> {
                            showError(R.string.text_incorrect_mpin_attempt2)
                        }

                        107 -> {
                            showError(R.string.text_incorrect_mpin_attempt1)
                        }

                        116 -> {
                            startDeviceDeRegisteredScreen()
                        }

                        else -> {
                            context?.let { context ->
                                DialogUtility.dialogSomeThingWentWrong(context) {
                                    binding.mcbPinViewLogin.clearPin()
                                    if (binding.ivLoginBiometric.isVisible.not()) {
                                        requestFocusOnMPin()
                                    }
                                }
                            }

                        }
                    }
                }
            }
        }

        // Biometric disabled
        lifecycleScope.launchWhenResumed {
            // observe registers one observer bound to viewLifecycleOwner. Values of false are
            // ignored, so the dialog shows only when biometrics become disabled.
            viewModel.liveEventBiometricDisabled.apply {
                observe(viewLifecycleOwner) {
                    if (it.not()) return@observe
                    dialogBiometricDisabled()
                }
            }
        }
    }

    /**
     * The OK button clears the pin and focuses it right away, without the 400 ms wait used by
     * requestFocusOnMPin.
     */
    internal fun showError(errorRes : Int) {

        MCBSAAlertDialog().show(
            MCBSAAlertDialogData(
                requireContext(),
                R.string.text_incorrect_mpin,
                errorRes,
                R.string.text_ok,
                positiveButtonListener = {
                    with(binding.mcbPinViewLogin) {
                        clearPin()
                        requestPINFocus()
                    }
                },
            )
        )
    }

    /**
     * Unregisters before super so no navigation event reaches a fragment whose view is gone.
     */
    override fun onDestroyView() {
        Backbase.getInstance()?.unregisterNavigationEventListener(navListener)
        super.onDestroyView()
    }

    /**
     * Inside this lambda, this is the fragment. A show event gets a fresh FrameLayout tagged with
     * the fragment, or with the typed pin for the passcode authenticator, and the renderer starts
     * the matching renderable into it.
     */
    private val navListener = NavigationEventListener { event ->
        when {
            BBAuthenticatorPresenter.isAuthenticatorDismissEvent(event) -> {
                toggleMpin(true)
                BBLogger.debug("NavEvent", "isAuthenticatorDismissEvent")
            }

            BBAuthenticatorPresenter.isAuthenticatorShowEvent(event) -> {
                BBLogger.debug("NavEvent", "isAuthenticatorShowEvent: ${event.targetId}")
                val view = FrameLayout(requireActivity())
                view.tag = this
                if (event.targetId == "BBPasscodeAuthenticator") {
                    // For the passcode authenticator, the tag carries the digits entered so far
                    // instead of the fragment.
                    view.tag = binding.mcbPinViewLogin.getPin()
                }
                renderer.start(viewModel.getAuthenticatorRenderable(event.targetId), view)
            }
        }
    }

    /**
     * Deregisters in both the view model and the activity before navigating. The bundle passes 0
     * under bundleDeRegisterError.
     */
    internal fun startDeviceDeRegisteredScreen() {
        viewModel.deregisterDevice()
        (requireActivity() as MainActivity).deRegisterDevice()
        val bundle = Bundle().apply {
            putInt("bundleDeRegisterError", 0)
        }
        findNavController().navigate(R.id.action_authJourney_loginScreen_to_auth_deregistered,
                                     bundle)
    }

    /**
     * Used by the forgot-MPIN dialog: the device is deregistered and the user is sent back to
     * onboarding.
     */
    private fun startSplashScreen() {
        viewModel.deregisterDevice()
        findNavController().navigate(R.id.action_authJourney_loginScreen_to_onBoardingAuth)
    }

    /**
     * Biometric availability is checked again on every resume, so a change made in Settings, for
     * example through the not-enabled dialog, is picked up on return.
     */
    override fun onResume() {
        super.onResume()
        viewModel.toggleBiometric(BiometricManager.from(requireContext()).canAuthenticate(
            BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS)
        initComponents()
    }

    /**
     * The 1 given to the builder is the requestType that the callbacks below route to
     * processCompanies.
     */
    internal fun fetchCompanies() {
        viewModelShared.progressDialog(true)
        apiRequestClient.execute(
            apiRequestBuilder = ApiRequestBuilderCompanies.getCompaniesRequest(1),
            apiResponseInterface = this
        )
    }

    /**
     * Request types other than 1 and 2 are ignored.
     */
    override fun onApiResponseSuccess(apiResponse : Response, requestType : Int) {
        when (requestType) {
            1 -> {
                processCompanies(apiResponse)
            }

            2 -> {
                processCompanyContext()
            }
        }
    }

    /**
     * A failure of either company request ends in the same generic error; other request types are
     * ignored.
     */
    override fun onApiResponseError(
        errorResponse : Response,
        requestType : Int,
        genericResponseType : Int
    ) {
        when (requestType) {
            1,
            2,
            -> {
                processCompanyError()
            }
        }
    }

    /**
     * Parses the body as a list of service agreements. A null body, a failed parse or an empty
     * list all end in processCompanyError. For example, one agreement goes to setCompanyContext,
     * while three go to handleNavigation(true).
     */
    private fun processCompanies(apiResponse : Response) {
        var processed = false
        apiResponse.stringResponse?.run {
            // The parameterized type is built explicitly because List<ServiceAgreementsData>
            // cannot be named as a class at runtime.
            val type: Type = TypeToken.getParameterized(
                List::class.java,
                ServiceAgreementsData::class.java
            ).type
            fromJsonToList<ServiceAgreementsData>(type)?.let {
                when (it.isNotEmpty()) {
                    true -> {
                        (requireActivity() as MainActivity).viewModel.observerCompanies.apply {
                            // Clearing first means the activity's list holds only this response,
                            // never entries left from an earlier login.
                            clear()
                            addAll(it)
                        }
                        when (it.size) {
                            1 -> setCompanyContext(it[0])
                            else -> handleNavigation(true)
                        }
                        processed = true
                    }

                    else -> {}
                }
            }
        }

        when (processed) {
            true -> Unit
            else -> processCompanyError()
        }
    }

    /**
     * Hides progress and clears the pin when the dialog is dismissed. Unlike the login error
     * dialogs, it does not request focus.
     */
    private fun processCompanyError() {
        viewModelShared.progressDialog(false)
        context?.let { context ->
            DialogUtility.dialogSomeThingWentWrong(context) {
                binding.mcbPinViewLogin.clearPin()
            }
        }
    }

    /**
     * Name and id are stored before the request is sent, so they stay stored even if the context
     * request fails. The request body is the whole agreement serialized by Gson.
     */
    private fun setCompanyContext(company : ServiceAgreementsData) {
        viewModelShared.progressDialog(true)
        storageComponent.setItem("companyName", company.serviceAgreementName)
        storageComponent.setItem("companyId", company.serviceAgreementId)
        val requestData = ApiRequestBuilderCompanyContext.getCompanyContextRequest(2)
        requestData.bodyJson = Gson().toJson(company)
        apiRequestClient.execute(
            apiRequestBuilder = requestData,
            apiResponseInterface = this
        )
    }

    private fun processCompanyContext() {
        handleNavigation(false)
    }

    /**
     * Calls checkSession on the activity view model. A pending transaction in the activity takes
     * priority and skips both the payments and company-selection routes. The progress dialog is
     * hidden on every path.
     */
    private fun handleNavigation(isForCompanySelection: Boolean) {
        val callingActivity = (requireActivity() as MainActivity)
        callingActivity.viewModel.checkSession()
        var pendingApprovalNavigated = false
        // Runs only when pendingTransaction is non-null.
        callingActivity.pendingTransaction?.run {
            pendingApprovalNavigated = true
            viewModel.removeOtherAuthenticators()
            callingActivity.navigateToPendingPaymentAuthorise(true)
        }

        if (!pendingApprovalNavigated)
            when (isForCompanySelection) {
                true -> navigateToCompanySelection()
                else -> navigateToPayments()
            }
        viewModelShared.progressDialog(false)
    }

    /**
     * Navigates with the activity's appContents controller rather than this fragment's own, then
     * calls removeOtherAuthenticators.
     */
    private fun navigateToPayments() {
        Navigation.findNavController(requireActivity(), R.id.appContents)
            .navigate(R.id.action_authenticationJourney_to_pagerJourney)
        viewModel.removeOtherAuthenticators()
    }

    private fun navigateToCompanySelection() {
        Navigation.findNavController(requireActivity(), R.id.appContents)
            .navigate(R.id.action_authenticationJourney_to_companySelectionFragment)
        viewModel.removeOtherAuthenticators()
    }

    /**
     * The positive button opens system settings. The negative button returns focus to the MPIN.
     */
    private fun dialogBiometricNotEnabled() {
        MCBSAAlertDialog().show(
            MCBSAAlertDialogData(
                requireContext(),
                R.string.text_biometrics_not_set,
                R.string.text_biometrics_not_set_description,
                R.string.open_settings,
                R.string.use_mpin,
                {
                    context?.startActivity(Intent(Settings.ACTION_SETTINGS))
                },
                {
                    requestFocusOnMPin()
                },
                positiveButtonMarginStartEnd = Pair(null,
                    R.dimen.spacerSmall),
                negativeButtonMarginStartEnd = Pair(null,
                    R.dimen.spacerSmall),
                icon = android.R.drawable.ic_dialog_alert
            )
        )
    }

    /**
     * Waits 400 ms in the view model's scope, then requests focus on the main thread.
     */
    internal fun requestFocusOnMPin() {
        viewModel.viewModelScope.launch {
            delay(400)
            withContext(Dispatchers.Main) {
                binding.mcbPinViewLogin.requestPINFocus()
            }
        }
    }

    /**
     * Use MPIN turns biometrics off in the view model, re-enables the pin view and focuses it.
     * Cancel only closes the dialog.
     */
    internal fun dialogUnableToLoginBiometric() {
        MCBSAAlertDialog().show(
            MCBSAAlertDialogData(
                requireContext(),
                R.string.unable_biometric,
                R.string.unable_biometric_msg,
                positiveButtonText = R.string.use_mpin,
                negativeButtonText = R.string.text_cancel,
                positiveButtonListener = {
                    viewModel.toggleBiometric(false)
                    toggleMpin(true)
                    requestFocusOnMPin()
                },
                positiveButtonMarginStartEnd = Pair(null,
                    R.dimen.spacerSmall),
                negativeButtonMarginStartEnd = Pair(null,
                    R.dimen.spacerSmall),
                icon = android.R.drawable.ic_dialog_alert
            )
        )
    }

    /**
     * Has only a positive button and the same Use MPIN actions as dialogUnableToLoginBiometric, so
     * the user's way forward is the MPIN.
     */
    private fun dialogBiometricDisabled() {
        MCBSAAlertDialog().show(
            MCBSAAlertDialogData(
                requireContext(),
                R.string.biometrics_disabled,
                R.string.biometrics_disabled_msg,
                positiveButtonText = R.string.use_mpin,
                positiveButtonListener = {
                    viewModel.toggleBiometric(false)
                    toggleMpin(true)
                    requestFocusOnMPin()
                },
                positiveButtonMarginStartEnd = Pair(null,
                    R.dimen.spacerSmall)
            )
        )
    }
}
