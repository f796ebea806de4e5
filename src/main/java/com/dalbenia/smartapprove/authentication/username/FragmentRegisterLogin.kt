/*
 * Runs the username-and-password login screen and the device-registration steps that follow a
 * successful login. Tapping login checks connectivity and asks the view model for token data; a
 * true tokenData value starts the password login, a success event fetches the company list, the
 * first company is posted as the company context, and then the token is sent to the server. Each
 * request passes this fragment as its callback, with request type 1 for companies and 2 for the
 * company context, which is how responses are told apart. The activity-scoped shared view model
 * drives the progress dialog across these steps, and the SDK navigation listener is registered in
 * onViewCreated and removed in onDestroyView.
 */
package com.dalbenia.smartapprove.authentication.username

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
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
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.api.ApiRequestClient
import com.dalbenia.smartapprove.api.ApiResponseInterface
import com.dalbenia.smartapprove.authentication.usecase.AuthenticationUseCase
import com.dalbenia.smartapprove.base.BaseFragment
import com.dalbenia.component.utility.KeyboardUtil
import com.dalbenia.smartapprove.databinding.FragmentRegisterLoginBinding
import com.dalbenia.smartapprove.databinding.LayoutTncBinding
import com.dalbenia.smartapprove.extension.fromJsonToList
import com.dalbenia.smartapprove.main.ViewModelShared
import com.dalbenia.smartapprove.nodex.apis.company_selection.ApiRequestBuilderCompanies
import com.dalbenia.smartapprove.nodex.apis.company_selection.ApiRequestBuilderCompanyContext
import com.dalbenia.smartapprove.nodex.models.authentication.ServiceAgreementsData
import com.dalbenia.smartapprove.nodex.models.util.MCBSAAlertDialogData
import com.dalbenia.smartapprove.util.DialogUtility
import com.dalbenia.smartapprove.util.TextViewHelper
import com.dalbenia.smartapprove.util.ViewUtility
import com.dalbenia.smartapprove.util.alertDialog.MCBSAAlertDialog
import com.dalbenia.smartapprove.util.bottom_sheet.BottomSheetFragment
import com.dalbenia.smartapprove.util.tnc.TncHelper
import com.dalbenia.smartapprove.nodex.constants.ConstantsNetwork
import java.lang.reflect.Type
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.java.KoinJavaComponent

@OptIn(KoinInternalApi::class)
class FragmentRegisterLogin : BaseFragment(R.layout.fragment_register_login),
    ApiResponseInterface {

    /**
     * Resolved from the fragment's Koin scope on first access, which is in onViewCreated when the
     * binding receives it; the same instance then backs data binding, the observers and showError.
     */
    internal val usernameViewModel: UsernameViewModel by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get()
    }

    /**
     * Scoped to the host activity, so progressDialog calls here drive a dialog shared with the
     * activity and other fragments rather than one owned by this screen.
     */
    internal val viewModelShared: ViewModelShared by activityViewModels()

    private val apiRequestClient: ApiRequestClient by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get()
    }

    private val storageComponent: StorageComponent by KoinJavaComponent.inject(StorageComponent::class.java)

    private val authenticationUseCase: AuthenticationUseCase by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get()
    }

    /**
     * Assigned in onViewCreated; onResume and the observers read it, and both run after that point
     * in the lifecycle.
     */
    private lateinit var binding: FragmentRegisterLoginBinding

    /**
     * Both are assigned only inside the terms-link click handler in onResume; the pdfInitResult
     * observer reads them, so it relies on the PDF having been set up from that handler first.
     */
    private lateinit var layoutTncBinding: LayoutTncBinding
    private lateinit var bottomSheetFragment: BottomSheetFragment

    /**
     * Events whose targetPageId is "N/A" are ignored. A show event hides the progress dialog and
     * renders the view model's authenticator renderable for event.targetId into a new FrameLayout
     * tagged with this fragment, so each show event gets its own container.
     */
    private val navListener = NavigationEventListener { event ->
        val targetPageId = event.targetPageId
        if (targetPageId != "N/A") {
            if (BBAuthenticatorPresenter.isAuthenticatorDismissEvent(event)) {
                BBLogger.debug("NavEvent", "isAuthenticatorDismissEvent")
            } else if (BBAuthenticatorPresenter.isAuthenticatorShowEvent(event)) {
                BBLogger.debug("NavEvent", "isAuthenticatorShowEvent: ${event.targetId}")
                viewModelShared.progressDialog(false)
                val view = FrameLayout(requireActivity())
                view.tag = this@FragmentRegisterLogin
                BBRenderer(requireContext()).start(
                    usernameViewModel.getAuthenticatorRenderable(event.targetId),
                    view
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setting lifecycleOwner lets LiveData used in layout expressions update while the view
        // lifecycle is active.
        binding = FragmentRegisterLoginBinding.bind(view).apply {
            viewModel = usernameViewModel
            lifecycleOwner = viewLifecycleOwner
        }

        // Paired with the unregister call in onDestroyView; when getInstance() returns null,
        // nothing is registered.
        Backbase.getInstance()?.registerNavigationEventListener(navListener)
        // Clears credentials each time the view is created, so returning to this screen starts
        // with empty fields.
        usernameViewModel.clearCredentials()
        initUI()
        setObserver()
    }

    override fun onResume() {
        super.onResume()
        // The clickable span is reapplied on every resume. Each tap inflates a fresh terms layout
        // and bottom sheet and replaces the previously stored references before the view model
        // sets up the PDF for the given recycler view and url.
        TextViewHelper.setSubstringClickable(
            binding.tncTextView,
            getString(R.string.tnc),
            getString(R.string.tnc_link)
        ) {
            layoutTncBinding = TncHelper.inflateLayoutTnc(requireContext())
            bottomSheetFragment = TncHelper.getBottomSheetFragment(requireActivity(), layoutTncBinding)
            TncHelper.setupLayoutTnc(layoutTncBinding, bottomSheetFragment) { recyclerView, url ->
                usernameViewModel.setupPdfHelper(requireContext(), recyclerView, url)
            }
        }
    }

    private fun initUI() {
        // The system back press and the back icon both navigate to onboarding instead of popping
        // the stack; the callback is tied to viewLifecycleOwner, so it is removed with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigate(R.id.action_userName_to_onBoarding)
            }
        })

        binding.layoutRegisterLogo.imgMCBSABack.setOnClickListener {
            findNavController().navigate(R.id.action_userName_to_onBoarding)
        }

        // Returns false so the default editor action still runs after the keyboard is hidden.
        binding.edtRegisterPassword.setOnEditorActionListener { _, _, _ ->
            KeyboardUtil.hideKeyboard(binding.edtRegisterPassword)
            false
        }

        // Assigning a new array replaces any filters already set on the field, such as a length
        // limit from the layout.
        binding.edtRegisterPassword.filters = arrayOf(getFilter())
        binding.edtRegisterEmailMobile.filters = arrayOf(getFilter())

        // When offline, nothing is started here; otherwise the result of loadTokenData arrives
        // through the tokenData observer, which starts the login.
        binding.btnRegisterLogin.setOnClickListener {
            if (DialogUtility.isInternetAvailable(requireContext())) {
                usernameViewModel.loadTokenData()
            }
        }
    }

    /**
     * Credentials take no whitespace: typed or pasted spaces are dropped.
     */
    private fun getFilter(): InputFilter = InputFilter { source, start, end, _, _, _ ->
        val filtered = source.subSequence(start, end).filterNot { it.isWhitespace() }
        // Returning null keeps the input unchanged. For example, typing "a" gives a filtered
        // length of 1, which equals end - start, so it returns null; pasting "ab c" with start 0
        // and end 4 gives "abc" of length 3, so "abc" replaces the pasted text.
        if (filtered.length == end - start) null else filtered
    }

    /**
     * Resets the storageHasOTPFlow storage entry before the password login starts.
     */
    private fun attemptLogin(isTokenAvailable: Boolean) {
        storageComponent.setItem("storageHasOTPFlow", "")
        usernameViewModel.performLoginWithPassword(isTokenAvailable)
    }

    private fun setObserver() {
        // Each collector is tied to the fragment's lifecycleScope and is suspended whenever the
        // fragment is not resumed; null emissions are skipped by the safe call.
        lifecycleScope.launchWhenResumed {
            usernameViewModel.errorEvent.collect {
                it?.handle { error -> showError(error) }
            }
        }
        lifecycleScope.launchWhenResumed {
            usernameViewModel.successEvent.collect {
                // A login success starts the company fetch, which begins the request chain ending
                // in sendTokenToServer.
                it?.handle { fetchCompanies() }
            }
        }
        lifecycleScope.launchWhenResumed {
            usernameViewModel.progress.collect {
                it?.handle { status ->
                    viewModelShared.progressDialog(status)
                }
            }
        }
        lifecycleScope.launchWhenResumed {
            usernameViewModel.logoutEvent.collect {
                it?.handle {
                    context?.let {
                        ViewUtility.showMCBToast(
                            it,
                            R.color.toast_green,
                            R.drawable.ic_check_green,
                            R.string.you_ve_successfully_logged_out
                        )
                    }
                }
            }
        }

        usernameViewModel.liveDataFocusEmailMobile.observe(viewLifecycleOwner) {
            if (it) {
                binding.edtRegisterEmailMobile.requestFocus()
            }
        }

        // true resets the token data and starts the password login with a token available; false
        // shows the generic error dialog and resets it; null does nothing.
        usernameViewModel.tokenData.observe(viewLifecycleOwner) { isTokenAvailable ->
            if (isTokenAvailable == true) {
                usernameViewModel.resetTokenData()

                attemptLogin(isTokenAvailable)
            } else if (isTokenAvailable == false) {
                DialogUtility.dialogSomeThingWentWrong(requireContext()) {
                }
                usernameViewModel.resetTokenData()
            }
        }

        // true closes the MPIN, navigates to the device-registered screen and hides progress.
        // false hides progress, deregisters the device and shows an error that navigates up when
        // dismissed. null is ignored.
        usernameViewModel.resultOfSendTokenToServer.observe(viewLifecycleOwner) { isSuccess ->
            when (isSuccess) {
                true -> {
                    usernameViewModel.resetResultOfSendTokenToServer()
                    usernameViewModel.closeMpin()
                    findNavController().navigate(R.id.action_authenticationJourney_usernameScreen_to_deviceRegisteredScreen)
                    viewModelShared.progressDialog(false)
                }

                false -> {
                    viewModelShared.progressDialog(false)
                    authenticationUseCase.deregisterDevice()
                    usernameViewModel.resetResultOfSendTokenToServer()
                    DialogUtility.dialogSomeThingWentWrong(requireContext()) {
                        findNavController().navigateUp()
                    }
                }

                null -> {}
            }
        }

        // Either result hides the terms progress bar and resets the flag; a failure also dismisses
        // the bottom sheet and shows a short toast.
        usernameViewModel.pdfInitResult.observe(viewLifecycleOwner) {
            when (it) {
                true -> {
                    layoutTncBinding.progressBar.visibility = View.GONE
                    usernameViewModel.resetPdfInitResult()
                }

                false -> {
                    layoutTncBinding.progressBar.visibility = View.GONE
                    usernameViewModel.resetPdfInitResult()
                    bottomSheetFragment.dismiss()
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.something_went_wrong),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                else -> {
                    //Do Nothing
                }
            }
        }

        // The flag is set back to false after navigating so the same value does not trigger
        // navigateUp again.
        usernameViewModel.navigateBackToStepGuidanceScreenEvent.observe(viewLifecycleOwner) {
            if (it) {
                findNavController().navigateUp()
                usernameViewModel.navigateBackToStepGuidanceScreen(false)
            }
        }
    }

    /**
     * Unregisters before super so the listener is removed before the view is torn down.
     */
    override fun onDestroyView() {
        Backbase.getInstance()?.unregisterNavigationEventListener(navListener)
        super.onDestroyView()
    }

    /**
     * Maps view-model error codes to reactions. 400 opens the account-locked screen, and 401, 413
     * and 414 each show an OK dialog. 408 resets the auth client and runs processError.
     * ERROR_CODE_RETRIEVE_USER retries the login with both flags true. 10001 opens the
     * OTP-unsuccessful screen. Any other code shows the generic dialog only while a context is
     * attached.
     */
    internal fun showError(error: Int) {
        when (error) {
            400 -> {
                findNavController().navigate(R.id.action_userName_to_accountLocked)
            }
            401 -> {
                MCBSAAlertDialog().show(
                    MCBSAAlertDialogData(
                        requireContext(),
                        R.string.error_incorrect_credential_title,
                        R.string.error_incorrect_credential_message,
                        R.string.text_ok
                    )
                )
            }
            408 -> {
                binding.viewModel?.resetAuthClient()
                processError()
            }
            ConstantsNetwork.ERROR_CODE_RETRIEVE_USER -> {
                binding.viewModel?.performLoginWithPassword(true, true)
            }
            10001 -> {
                findNavController().navigate(R.id.action_userName_to_otpAuthenticationUnSuccessful)
            }
            413 -> {
                MCBSAAlertDialog().show(
                    MCBSAAlertDialogData(
                        requireContext(),
                        R.string.unsupported_creds,
                        R.string.unsupported_creds_message,
                        R.string.text_ok
                    )
                )
            }
            414 -> {
                MCBSAAlertDialog().show(
                    MCBSAAlertDialogData(
                        requireContext(),
                        R.string.unauthorised,
                        R.string.unauthorised_message,
                        R.string.text_ok
                    )
                )
            }
            else -> {
                context?.let {
                    DialogUtility.dialogSomeThingWentWrong(it)
                }
            }
        }
    }

    /**
     * Shows progress before request type 1; it is hidden later by processError or by the
     * resultOfSendTokenToServer observer.
     */
    internal fun fetchCompanies() {
        viewModelShared.progressDialog(true)
        apiRequestClient.execute(
            ApiRequestBuilderCompanies.getCompaniesRequest(
                1
            ), this
        )
    }

    /**
     * Request types other than 1 and 2 are ignored.
     */
    override fun onApiResponseSuccess(apiResponse: Response, requestType: Int) {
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
     * Any failure of either request takes the same path; the error response and both type
     * arguments are unused.
     */
    override fun onApiResponseError(errorResponse: Response, requestType: Int, genericResponseType: Int) {
        processError()
    }

    /**
     * A null body, a null parse result and an empty list all fall through to processError. With
     * three companies returned, only companyList[0] is serialized as the body of request type 2.
     */
    private fun processCompanies(apiResponse: Response) {
        val companyList = apiResponse.stringResponse?.let { json ->
            val type: Type = TypeToken.getParameterized(
                MutableList::class.java,
                ServiceAgreementsData::class.java
            ).type
            json.fromJsonToList<ServiceAgreementsData>(type)
        }?.takeIf { it.isNotEmpty() }
        if (companyList != null) {
            apiRequestClient.execute(
                ApiRequestBuilderCompanyContext.getCompanyContextRequest(2)
                    .apply { bodyJson = Gson().toJson(companyList[0]) }, this
            )
        } else {
            processError()
        }
    }

    /**
     * Hides progress and shows the generic dialog when a context is attached. Its callback resets
     * the view model, closes the MPIN and refocuses the email-or-mobile field.
     */
    private fun processError() {
        viewModelShared.progressDialog(false)
        context?.let { context ->
            DialogUtility.dialogSomeThingWentWrong(context) {
                usernameViewModel.reset()
                usernameViewModel.closeMpin()
                binding.edtRegisterEmailMobile.requestFocus()
            }
        }
    }

    /**
     * The result arrives through the resultOfSendTokenToServer observer, which finishes or rolls
     * back registration.
     */
    private fun processCompanyContext() {
        usernameViewModel.sendTokenToServer()
    }
}
