/*
 * Base fragment for the company selection screens that turns view-model events into screen
 * actions: showing progress, loading the company list, applying a chosen company, showing retry on
 * failure and opening a pending transaction. Tapping a company stores its name and id and asks the
 * view model to set the company context. The view model's context event then either returns to the
 * previous screen (change mode) or moves on to the pager journey. Observers are registered in
 * onViewCreated, so subclasses that override it must call super.
 */
package com.dalbenia.smartapprove.companySelection

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.galdalor.android.plugins.storage.StorageComponent
import com.galdalor.android.utils.net.response.Response
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.reflect.TypeToken
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.api.ApiRequestClient
import com.dalbenia.smartapprove.base.BaseFragmentPager
import com.dalbenia.smartapprove.companySelection.listeners.ListenerOnClickCompany
import com.dalbenia.smartapprove.companySelection.viewmodel.ViewModelCommonCompany
import com.dalbenia.component.utility.KeyboardUtil
import com.dalbenia.smartapprove.extension.fromJsonToList
import com.dalbenia.smartapprove.extension.jsonFromModel
import com.dalbenia.smartapprove.main.MainActivity
import com.dalbenia.smartapprove.main.ViewModelShared
import com.dalbenia.smartapprove.nodex.models.authentication.ServiceAgreementsData
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsPendingTransaction
import com.dalbenia.smartapprove.util.DialogUtility
import org.koin.android.ext.android.inject
import org.koin.java.KoinJavaComponent

/**
 * Common implementation shared by the company selection screens.
 *
 * @param contentLayoutId Layout ID to be used for the fragment.
 * @param isForChange True when the current company is being changed; the screen then returns to the previous one.
 */
open class FragmentCommonCompany(contentLayoutId: Int, private val isForChange: Boolean = false) :
    BaseFragmentPager(contentLayoutId), ListenerOnClickCompany {

    /**
     * Resolved lazily through Koin on first access.
     */
    val viewModelCommon: ViewModelCommonCompany by inject()

    /**
     * Scoped to the activity, so progress is shown through the shared dialog rather than one owned
     * by this fragment.
     */
    private val viewModelShared by activityViewModels<ViewModelShared>()
    val apiRequestClient by inject<ApiRequestClient>()
    val storageComponent: StorageComponent by KoinJavaComponent.inject(StorageComponent::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers use viewLifecycleOwner, so they detach when the view is destroyed and are
        // registered again when it is recreated.
        observerEventsCommon()
    }

    private fun observerEventsCommon() {
        /**
         * Progress Bar Event
         * */
        with(viewModelCommon.liveEventProgress) {
            observe(viewLifecycleOwner) {
                viewModelShared.progressDialog(it)
            }
        }

        /**
         * Process Companies Event
         * */
        with(viewModelCommon.liveEventProcessCompanies) {
            observe(viewLifecycleOwner) {
                processCompanies(apiResponse = it)
            }
        }

        /**
         * Company Context Event
         * */
        with(viewModelCommon.liveEventProcessCompanyContext) {
            observe(viewLifecycleOwner) {
                // Only a true value acts; false emissions are ignored.
                if (it) {
                    processCompanyContext()
                }
            }
        }

        /**
         * Process Company Error
         * */
        with(viewModelCommon.liveEventProcessCompanyError) {
            observe(viewLifecycleOwner) {
                if (it) {
                    processCompanyError()
                }
            }
        }
        /**
         * Process Pending Transaction
         * */
        with(viewModelCommon.liveEventProcessPendingTransaction) {
            observe(viewLifecycleOwner) {
                processPendingTransaction(it)
            }
        }
    }


    /**
     * Process response of Get Companies API.
     * */
    private fun processCompanies(apiResponse: Response) {
        // Gson needs the element type given explicitly, because a generic List loses it at
        // runtime.
        val listType  = TypeToken.getParameterized(List::class.java, ServiceAgreementsData::class.java).type
        // A null string, a null parse result or an empty list all fall through the elvis to
        // processCompanyError.
        apiResponse.stringResponse?.fromJsonToList<ServiceAgreementsData>(type = listType)
            ?.takeIf { it.isNotEmpty() }?.let {
                (requireActivity() as MainActivity).viewModel.observerCompanies.apply el@{
                    // Clearing first makes the activity's list a replacement of the previous
                    // companies rather than an append.
                    clear()
                    addAll(it)
                }
                viewModelCommon.processCompaniesResponse(it, isForChange)
            } ?: processCompanyError()
    }

    /**
     * Handle API Get Companies Failed -
     * hides the progress and shows the retry option.
     */
    private fun processCompanyError() {
        viewModelCommon.liveEventProgress.value = false
        // Progress is turned off before retry is shown, so the dialog does not cover the retry
        // option.
        viewModelCommon.showRetry(true)
    }

    /**
     * Process Company Context.
     * */
    private fun processCompanyContext() {
        viewModelCommon.liveEventProgress.postValue(false)

        if (isForChange) {
            //Refresh dashboard or payments
            val viewModelMain = (requireActivity() as MainActivity).viewModel
            // Pager position 1 triggers a dashboard refresh; any other position, including 0,
            // triggers a payments refresh.
            if (viewModelMain.observerPaymentsPagerPosition.get() == 1) {
                viewModelMain.liveEventRefreshDashboard.postValue(true)
            } else {
                viewModelMain.liveEventRefreshPayments.postValue(true)
            }
            findNavController().run {
                // The flag is written to the previous entry's saved state before popping, so that
                // screen can read it on return; with no previous entry nothing is written.
                previousBackStackEntry?.savedStateHandle?.set("isCompanyUpdated", true)
                popBackStack()
            }
        } else {
            // Navigation failures, such as the action being missing from the current destination,
            // are swallowed.
            runCatching {
                findNavController().navigate(R.id.action_companySelectionFragment_to_pagerJourney)
            }
        }
    }

    override fun onItemClicked(view: View, layoutPosition: Int, data: ServiceAgreementsData?) {
        val companyId = storageComponent.getItem("companyId")
        // Tapping the current company does nothing; because null equals null, a null item also
        // returns here when no company id is stored.
        if (data?.serviceAgreementId == companyId) return

        // When offline the tap is silently ignored and no progress is shown.
        if (DialogUtility.isInternetAvailable(requireContext())) {
            data?.let {
                viewModelCommon.liveEventProgress.postValue(true)

                // Assign company name to StorageComponent
                storageComponent.setItem("companyName", it.serviceAgreementName)

                // Assign company id to StorageComponent
                storageComponent.setItem("companyId", it.serviceAgreementId)

                viewModelCommon.setCompanyContext(it)
            }
        }
    }

    /**
     * Handle Cancel event of TextInputEditText.
     *
     * @param textInputEditText Object of TextInputEditText
     * */
    fun handleEventCancel(textInputEditText: TextInputEditText) {
        textInputEditText.run {
            // The keyboard is hidden before focus is cleared, while the field is still the focused
            // view.
            KeyboardUtil.hideKeyboard(textInputEditText)
            clearFocus()
            setText("")
        }
    }

    private fun processPendingTransaction(apiResponse: Response) {
        // A null or empty response is ignored, and an unparsable one exits through return@let.
        apiResponse.stringResponse?.takeIf { it.isNotEmpty() }?.let {
            val pendingTransaction = ModelPaymentsPendingTransaction.get(it) ?: return@let
            // Navigation happens only when the transaction has a confirmation id.
            if (!pendingTransaction.confirmationId.isNullOrEmpty()) {
                // The transaction travels as a JSON string, together with this screen's fragment
                // id as the parent id.
                val bundle = bundleOf(
                    "bundlePendingTransaction" to pendingTransaction.jsonFromModel()
                        .toString(), "bundleParentFragmentId" to R.id.componentCompanyFragment
                )
                runCatching {
                    findNavController().navigate(
                        R.id.action_companySelection_to_paymentsPendingTransaction, bundle
                    )
                }
            }
        }
    }
}
