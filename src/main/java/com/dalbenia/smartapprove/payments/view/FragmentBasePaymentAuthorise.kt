/*
 * Drives approval or rejection of a payment and the signing step that may follow it.
 * beginPaymentAuth sends the request, and the reply comes back through processPaymentApproval or
 * processPaymentApprovalError. A 202 goes to the success screen. A 401 carrying a reauth challenge
 * starts out-of-band transaction signing, whose listener routes to the success, decline or error
 * handler. navListener shows the authenticator in a full-screen dialog and stores it on
 * MainActivity so each handler can dismiss it. The navigation ids and flags must be set before a
 * success arrives, because they feed the success bundle and handleNavigation.
 */
package com.dalbenia.smartapprove.payments.view

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.galdalor.android.Backbase
import com.galdalor.android.core.utils.BBLogger
import com.galdalor.android.identity.BBAuthenticatorPresenter
import com.galdalor.android.identity.BBLeanAuthRenderable
import com.galdalor.android.identity.client.BBIdentityAuthClient
import com.galdalor.android.identity.oobconfirmations.BBOutOfBandTransactionSigningManager
import com.galdalor.android.listeners.NavigationEventListener
import com.galdalor.android.plugins.storage.StorageComponent
import com.galdalor.android.rendering.BBRenderer
import com.galdalor.android.utils.net.response.Response
import com.google.gson.Gson
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.api.ApiRequestClient
import com.dalbenia.smartapprove.api.ApiResponseInterface
import com.dalbenia.smartapprove.authorizeTransaction.AuthorizeTransactionViewModel
import com.dalbenia.smartapprove.base.BaseFragmentPager
import com.dalbenia.smartapprove.main.MainActivity
import com.dalbenia.smartapprove.main.ViewModelShared
import com.dalbenia.smartapprove.nodex.apis.payments.ApiRequestBuilderPaymentsApprovalRejection
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsApprovalChallenge
import com.dalbenia.smartapprove.nodex.models.util.EventFlow
import com.dalbenia.smartapprove.nodex.models.util.MCBSAAlertDialogData
import com.dalbenia.smartapprove.payments.viewmodel.ViewModelBasePaymentAuthorise
import com.dalbenia.smartapprove.util.DialogUtility
import com.dalbenia.smartapprove.util.alertDialog.MCBSAAlertDialog
import com.dalbenia.smartapprove.nodex.models.api.ApiGenericResponseCodes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.json.JSONException
import org.json.JSONObject
import java.net.HttpURLConnection

/**
 * The layout and bottom-navigation flag are passed unchanged to BaseFragmentPager.
 */
open class FragmentBasePaymentAuthorise(
    @LayoutRes layout: Int,
    hasBottomNavigation: Boolean = false
) : BaseFragmentPager(layout, hasBottomNavigation) {
    /**
     * Set by beginPaymentAuth or setComment, and put into the success bundle only when it is not
     * null.
     */
    private var comment: String? = null
    val viewModelShared: ViewModelShared by activityViewModels()
    val viewModelAuthorise: ViewModelBasePaymentAuthorise by inject()
    /**
     * The back-stack destination that handleNavigation pops to. It is also passed on in the
     * success bundle and stays 0 unless set.
     */
    var navigationParentId: Int = 0
    /**
     * Destination or action id for navigateToApprovalSuccess. It must be set before any success
     * callback, since it stays 0 otherwise.
     */
    var approvalSuccessNavigationId: Int = 0

    var paymentType: String? = null
    var paymentAuthType: String? = null
    /**
     * Chooses which branch handleNavigation takes and is passed on in the success bundle.
     */
    var isAuthoriseFromLogin = false
    var isAuthoriseFromPendingBottomSheet = false

    private var renderer: BBRenderer? = null
    /**
     * Assigned only when a Backbase instance exists at view creation, and navListener reads it
     * when an authenticator is shown.
     */
    private lateinit var authclient: BBIdentityAuthClient

    private val viewModel: AuthorizeTransactionViewModel by inject()
    private val storageComponent: StorageComponent by inject()
    val apiRequestClient: ApiRequestClient by inject()
    /**
     * Relays the flag from AuthorizeTransactionViewModel so that subclasses can observe it. It
     * starts as false.
     */
    val userAbortedOnPinScreenListener: MutableLiveData<Boolean> by lazy {
        MutableLiveData(false)
    }

    /**
     * Components are set up before the observers so that the renderer and listener exist when
     * events arrive.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initComponentsAuthorise()
        observerEventsAuthorise()
    }

    private fun initComponentsAuthorise() {
        // A fresh renderer is created each time the view is created, so it is never reused across
        // views.
        renderer = BBRenderer(requireContext())
        Backbase.getInstance()?.let {
            authclient = it.authClient as BBIdentityAuthClient
        }
        // Paired with the unregister call in onDestroyView. Without that call, a fragment in the
        // back stack would still react to authenticator events.
        Backbase.getInstance()?.registerNavigationEventListener(navListener)
    }

    private fun observerEventsAuthorise() {
            // Collects only while resumed. handle consumes each lock event once, so one lock
            // triggers a single re-registration.
            lifecycleScope.launchWhenResumed {
                viewModel.onUserLocked.collect { event ->
                    event?.handle { _ ->
                        startDeviceRegistrationAgain()
                    }
                }
            }



        // The observer is tied to viewLifecycleOwner and is removed when the view is destroyed.
        lifecycleScope.launchWhenResumed {
            viewModel.userAbortedOnPinScreenListener.observe(viewLifecycleOwner, Observer {
                it?.let {
                    userAbortedOnPinScreenListener.postValue(it)
                    // Resetting the source to false makes a true value a one-shot event. The false
                    // that follows is forwarded too, so the local value returns to false.
                    if (it) viewModel.userAbortedOnPinScreenListener.postValue(false)
                }
            })
        }
    }

    private val navListener = NavigationEventListener {
        when {
            // A dismiss event is only logged; the dialog is closed by the success, decline and
            // error handlers.
            BBAuthenticatorPresenter.isAuthenticatorDismissEvent(it) -> {
                BBLogger.debug("NavEvent", "isAuthenticatorDismissEvent")
            }
            BBAuthenticatorPresenter.isAuthenticatorShowEvent(it) -> {
                BBLogger.debug("NavEvent", "isAuthenticatorShowEvent: ${it.targetId}")
                // The host view is tagged with this fragment, and the renderer draws the
                // authenticator into it. If no renderable exists for the target id, the dialog is
                // shown empty.
                val view = FrameLayout(requireActivity())
                view.tag = this@FragmentBasePaymentAuthorise
                val rendererView: BBLeanAuthRenderable? = authclient.getAuthenticatorRenderable(it.targetId)
                if (rendererView != null) {
                    renderer?.start(rendererView, view)
                }

                val activity = requireActivity() as MainActivity
                // The dialog is full screen and cannot be cancelled. It is stored on MainActivity
                // so that the handlers can dismiss it later.
                val dialog = Dialog(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen)
                dialog.setContentView(view)
                dialog.setCancelable(false)
                dialog.show()
                activity.authenticatorView = dialog
            }

        }
    }

    /**
     * Ignored while the fragment is not visible, so a late signing callback cannot navigate from a
     * hidden screen.
     */
    fun onAuthenticationSuccess() {
        if (isVisible) {
            viewModelShared.progressDialog(false)
            navigateToApprovalSuccess()
        }
    }

    /**
     * Receives the results of approveTransaction started in beginOOBAuth. Successes map to
     * onAuthenticationSuccess or onAuthenticationDecline, and both error callbacks share
     * handleOOBTSError.
     */
    private val oobTSListener = object : BBOutOfBandTransactionSigningManager.BBOutOfBandTransactionSigningListener {
        override fun onApproveTransactionSuccess(confirmationId: String) {
            onAuthenticationSuccess()
        }

        override fun onApproveTransactionError(
            confirmationId: String,
            response: Response
        ) {
            handleOOBTSError(response)
        }

        override fun onDeclineTransactionSuccess(confirmationId: String) {
            this@FragmentBasePaymentAuthorise.onAuthenticationDecline()
        }

        override fun onDeclineTransactionError(
            confirmationId: String,
            response: Response
        ) {
            handleOOBTSError(response)
        }

        // Reads confirmation_error_description from the JSON body. For example,
        // {"confirmation_error_description":"rejected_by_user"} is treated as a decline.
        // device_not_exist and invalid_token return with no handling. A null body gives "" and
        // falls through to onAuthenticationError. A body that is not JSON, or lacks the key,
        // throws JSONException and takes the same path.
        private fun handleOOBTSError(response: Response) {
            try {
                when (response.stringResponse?.let { JSONObject(it) }?.get("confirmation_error_description")
                        as String? ?: "") {
                    "device_not_exist" -> return
                    "rejected_by_user" -> {
                        this@FragmentBasePaymentAuthorise.onAuthenticationDecline()
                        return
                    }
                    "invalid_token" -> return
                    else -> this@FragmentBasePaymentAuthorise.onAuthenticationError(response)
                }
            } catch (e: JSONException) {
                this@FragmentBasePaymentAuthorise.onAuthenticationError(response)
            }
        }
    }

    /**
     * Goes back first, then dismisses the authenticator dialog 400 ms later on the main thread.
     * The delay runs in the view model's scope, not the fragment's, so it still completes after
     * the back press.
     */
    fun onAuthenticationDecline() {
        if (isVisible) {
            viewModelShared.progressDialog(false)
            (requireActivity() as MainActivity).run {
                onBackPressed()
                viewModel.viewModelScope.launch {
                    delay(400)
                    withContext(Dispatchers.Main) {
                        authenticatorView?.dismiss()
                    }
                }

            }
        }
    }

    /**
     * A 401 checks the WWW-Authenticate header. Otherwise the body text picks the dialog: a
     * confirmation that is no longer pending or has expired disables the approve and reject
     * controls and offers to go back. Any other error shows the generic dialog.
     */
    fun onAuthenticationError(response: Response) {
        if (isVisible) {
            viewModelShared.progressDialog(false)
            if(response.responseCode==HttpURLConnection.HTTP_UNAUTHORIZED){
                var headerValue: String? = null
                response.headers?.get("WWW-Authenticate")?.let{response->
                    headerValue = response[0]
                }

                // Only the first header value is compared, and it must match exactly. Any other
                // 401 shows the generic error dialog.
                if (headerValue == "Bearer error=\"invalid_token\"") {
                    EventFlow.publishEvent("event.session.timeout", true)
                } else {
                    context?.let {
                        DialogUtility.dialogSomeThingWentWrong(it){}
                    }
                }
            }else if (response.stringResponse?.contains("confirmation_is_not_pending") == true) {


                viewModelAuthorise.observerApproveRejectEnable.set(false)
                showAuthorisationFailedDialog(
                    title = R.string.authorisation_failed,
                    message = R.string.authorisation_failed_cancelled,
                    listener = { requireActivity().onBackPressed() })

            } else if (response.stringResponse?.contains("confirmation_is_expired") == true) {


                viewModelAuthorise.observerApproveRejectEnable.set(false)
                showAuthorisationFailedDialog(
                    title = R.string.authorisation_expired,
                    message = R.string.authorisation_failed_expired,
                    listener = { requireActivity().onBackPressed() })

            } else {
                context?.let {
                    DialogUtility.dialogSomeThingWentWrong(it){}
                }
            }
            // requireActivity throws IllegalStateException once the fragment is detached. That
            // case is logged instead of crashing.
            try {
                (requireActivity() as MainActivity).authenticatorView?.dismiss()
                viewModelShared.progressDialog(false)
                viewModelShared.progressDialog(false)
            } catch (e: IllegalStateException) {
                BBLogger.error("onAuthenticationError", "Fragment detached")
            }
        }
    }

    override fun onDestroyView() {
        // Registered in onViewCreated, so a screen left in the back stack shows no authenticator.
        Backbase.getInstance()?.unregisterNavigationEventListener(navListener)
        super.onDestroyView()
    }


    // Payment Related Approval and Rejection

    fun processPaymentApproval(apiResponse: Response) {
        processResponseCodes(apiResponse)
    }

    fun processPaymentApprovalError(errorResponse: Response, genericResponseType: Int) {
        processResponseCodes(errorResponse, genericResponseType)
    }

    /**
     * Maps status codes to handlers. 202 goes to success. 504 always shows the generic dialog,
     * because the type is not passed on. A 401 outside a session timeout starts in-band signing.
     * For example, a 500 with SESSION_TIMEOUT only hides the progress dialog.
     */
    private fun processResponseCodes(response: Response, genericResponseType: Int = 0) {
        when (response.responseCode) {
            HttpURLConnection.HTTP_ACCEPTED -> {

                onPaymentApprovalReceived()
            }
            HttpURLConnection.HTTP_GATEWAY_TIMEOUT -> {

                onPaymentApprovalError()
            }
            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                // With a session timeout, a 401 is treated as a silent error; otherwise it
                // starts in-band signing from the challenge in the response.
                if (genericResponseType == ApiGenericResponseCodes.SESSION_TIMEOUT) {
                    onPaymentApprovalError(genericResponseType)
                } else {

                    onPaymentApprovalInBandSigning(response)
                }
            }
            else -> {
                onPaymentApprovalError(genericResponseType)
            }
        }
    }


    private fun onPaymentApprovalReceived() {
        viewModelShared.progressDialog(false)
        navigateToApprovalSuccess()
    }

    /**
     * The progress dialog is hidden before signing starts, and beginOOBAuth shows it again if the
     * challenge is valid.
     */
    private fun onPaymentApprovalInBandSigning(response: Response) {
        viewModelShared.progressDialog(false)
        startPaymentAuthorization(response)
    }


    private fun onPaymentApprovalError(genericResponseType: Int = 0) {
        viewModelShared.progressDialog(false)

        // A session timeout is shown elsewhere, so the generic dialog is suppressed for it.
        if (genericResponseType != ApiGenericResponseCodes.SESSION_TIMEOUT) {
            context?.let {
                DialogUtility.dialogSomeThingWentWrong(it){}
            }
        }
    }

    /**
     * The authenticator dialog is dismissed before navigating, so it does not stay above the
     * success screen.
     */
    private fun navigateToApprovalSuccess() {
        (requireActivity() as MainActivity).authenticatorView?.dismiss()

        val bundle = Bundle().apply {
            putBoolean("bundleIsFromLogin", this@FragmentBasePaymentAuthorise.isAuthoriseFromLogin)
            putInt(
                "bundleParentFragmentId",
                this@FragmentBasePaymentAuthorise.navigationParentId
            )
            putBoolean(
                "bundleIsFromPendingBottomSheet",
                this@FragmentBasePaymentAuthorise.isAuthoriseFromPendingBottomSheet
            )
            // A comment left at the default "" by beginPaymentAuth is still added here as an empty
            // string.
            if (comment != null)
                putString(
                    "bundleComments",
                    comment
                )
            putString(
                "bundlePaymentType",
                this@FragmentBasePaymentAuthorise.paymentType
            )
            putString(
                "bundlePaymentAuthType",
                this@FragmentBasePaymentAuthorise.paymentAuthType
            )
        }

        findNavController().navigate(
            approvalSuccessNavigationId,
            bundle
        )
    }

    /**
     * Hides progress, resets the authorise view model and asks the shared view model to deregister
     * with code 10003.
     */
    fun startDeviceRegistrationAgain() {
        viewModelShared.progressDialog(false)
        viewModel.reset()
        viewModelShared.deRegister(10003)

    }


    /**
     * Continues only when the first WWW-Authenticate value is exactly the reauth challenge. The
     * body is then parsed, and only its first challenge is used.
     */
    private fun startPaymentAuthorization(response: Response) {

        var headerValue: String? = null
        response.headers?.get("WWW-Authenticate")?.let{response->
            headerValue = response[0]
        }

        if (headerValue != "Bearer challenge_types=reauth") {
            onPaymentApprovalError()
            return
        }

        val approvalChallenge = Gson().fromJson(
            response.stringResponse,
            ModelPaymentsApprovalChallenge::class.java
        )

        // Takes the scope text after its last colon, so "a:b:c1" gives "c1". A scope with no colon
        // gives lastIndexOf -1, and the substring starts at 0, keeping the whole scope.
        val confirmationId: String? =
            approvalChallenge.challenges[0].scope?.let {
                it.substring(
                    it.lastIndexOf(":") + 1
                )
            }
        val acrValues: String? = approvalChallenge.challenges[0].acrValues

        // Both values are needed by approveTransaction. An empty value from either one ends in the
        // generic error dialog.
        if (confirmationId.isNullOrEmpty() || acrValues.isNullOrEmpty()) {
            onPaymentApprovalError()
            return
        }

        beginOOBAuth(confirmationId, acrValues)


    }


    /**
     *
     * Starts the out-of-band authentication.
     *
     * @see BBOutOfBandTransactionSigningManager
     * @param confirmationId is used authorisation purpose
     * @param acrValues is used for type of confirmation to complete
     */

    fun beginOOBAuth(confirmationId: String, acrValues: String) {
        // Shown until oobTSListener calls a handler that hides it.
        viewModelShared.progressDialog(true)
        BBOutOfBandTransactionSigningManager.approveTransaction(
            requireContext(),
            confirmationId,
            acrValues,
            oobTSListener
        )
    }


    /**
     * Nothing is sent, and no message is shown, when there is no context or no internet. A null
     * paymentId is sent as "". The reply goes to apiResponseInterface, not to this class directly.
     */
    fun beginPaymentAuth(
        paymentId: String?,
        comment: String? = "",
        apiResponseInterface: ApiResponseInterface,
        isForApproval: Boolean

    ) {
        context?.let {
            if (DialogUtility.isInternetAvailable(it)) {
                viewModelShared.progressDialog(true)
                this.comment=comment
                apiRequestClient.execute(
                    ApiRequestBuilderPaymentsApprovalRejection.getRequestPaymentsApprovalRejection(
                        paymentId ?: "",
                        comment,
                        isForApproval=isForApproval
                    ), apiResponseInterface
                )
            }
        }
    }

    /**
     * When not coming from login, it pops back to navigationParentId and keeps that destination.
     * If the id is not in the back stack, or popping throws, it does a plain pop. When coming from
     * login, it opens payments if a company id is stored or exactly one company is listed, and
     * company selection otherwise.
     */
    fun handleNavigation(){
        if(!isAuthoriseFromLogin) {
            try {
                if (!findNavController().popBackStack(navigationParentId, false)) findNavController().popBackStack()
            }catch (exception: Exception){
                findNavController().popBackStack()
            }
            return
        }

        if(!storageComponent.getItem("companyId").isNullOrEmpty()){
            navigateToPayments()

        }else{
            (requireActivity() as MainActivity).viewModel.observerCompanies.run {
                // Non-empty with size at most one means exactly one company; zero or several go to
                // selection.
                if(isNotEmpty() && size<=1)
                    navigateToPayments()
                else navigateToCompanySelection()
            }
        }


    }

    private fun navigateToPayments(){
        findNavController().navigate(R.id.action_paymentsDetailAuthorise_to_pagerJourney)
    }
    private fun navigateToCompanySelection(){
        findNavController().navigate(R.id.action_paymentsDetailAuthorise_to_companySelectionFragment)
    }


    /**
     * The listener runs 300 ms after OK is pressed, in a new MainScope. The withContext call keeps
     * it on that same context, which is the main thread.
     */
    fun showAuthorisationFailedDialog(title: Int, message: Int, listener: () -> Unit) {

        MCBSAAlertDialog().show(MCBSAAlertDialogData(
            context = requireContext(),
            title = title,
            message = message,
            positiveButtonText = R.string.text_ok,
            positiveButtonListener = {
                MainScope().launch {
                    delay(300)
                    withContext(this.coroutineContext) {
                        listener.invoke()
                    }
                }
            }
        )
        )

    }

    /**
     * Replaces any comment stored by beginPaymentAuth, and it is read again when the success
     * bundle is built.
     */
    fun setComment(comment: String){
        this.comment = comment
    }


}
