/*
 * Loads the companies, either from a list the caller supplies or from the companies API, and
 * exposes them through observable lists and flags for data-binding layouts. Requests are sent with
 * this object as the handler. Results come back through the ApiResponseInterface callbacks, keyed
 * by request id, and are republished as single live events. The companies response is only
 * published here, not parsed. Outside a company change, processing a non-empty list also sends the
 * pending-transaction request.
 */
package com.dalbenia.smartapprove.companySelection.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import androidx.lifecycle.ViewModel

import com.galdalor.android.plugins.storage.StorageComponent
import com.galdalor.android.utils.net.response.Response
import com.google.gson.Gson
import com.dalbenia.smartapprove.api.ApiRequestClient
import com.dalbenia.smartapprove.api.ApiResponseInterface
import com.dalbenia.smartapprove.nodex.apis.company_selection.ApiRequestBuilderCompanies
import com.dalbenia.smartapprove.nodex.apis.company_selection.ApiRequestBuilderCompanyContext
import com.dalbenia.smartapprove.nodex.apis.payments.ApiRequestBuilderPaymentsPendingTransaction
import com.dalbenia.smartapprove.nodex.models.authentication.ServiceAgreementsData
import com.dalbenia.smartapprove.nodex.models.util.SingleLiveEvent

import org.koin.java.KoinJavaComponent

/**
 * Passes itself to apiRequestClient.execute for every request, so all three request ids route back
 * to the callbacks below.
 */
open class ViewModelCommonCompany : ViewModel(),ApiResponseInterface {
    //Variables
    val liveEventCancel = SingleLiveEvent<Boolean>()
    /**
     * Set true when a fetch starts, and false when a list is processed or retry is shown.
     */
    val liveEventProgress = SingleLiveEvent<Boolean>()
    val liveEventClose = SingleLiveEvent<Boolean>()
    val liveEventProcessCompanies = SingleLiveEvent<Response>()
    val liveEventProcessCompanyContext = SingleLiveEvent<Boolean>()
    val liveEventProcessCompanyError = SingleLiveEvent<Boolean>()
    val liveEventProcessPendingTransaction = SingleLiveEvent<Response>()

    var observerProgressVisibility = ObservableBoolean(false)
    var observerVisibilityNoRecord = ObservableBoolean(false)
    var observerVisibilityResults = ObservableBoolean(false)
    var observerRetryVisibility = ObservableBoolean(false)
    /**
     * Holds the full company list; it is cleared and refilled, never appended to, by
     * processCompaniesResponse.
     */
    var observerCompanies: ObservableList<ServiceAgreementsData> = ObservableArrayList<ServiceAgreementsData>()
    /**
     * Filled only when changing company: the full list minus the company whose id is stored under
     * companyId.
     */
    var observerCompaniesChange: ObservableList<ServiceAgreementsData> = ObservableArrayList<ServiceAgreementsData>()
    var observerVisibilityCancel = ObservableBoolean(false)
    /**
     * The stored company, set only when changing company; it is null if no entry matches.
     */
    val observerSelectedCompany = ObservableField<ServiceAgreementsData>()
    private val storageComponent: StorageComponent by KoinJavaComponent.inject(StorageComponent::class.java)
    val apiRequestClient: ApiRequestClient by KoinJavaComponent.inject(ApiRequestClient::class.java)

    /**
     * Effectively runs once: after observerCompanies has entries, later calls return at once. An
     * empty supplied list triggers a fetch, and isForChange is not passed along on that path.
     */
    fun initiateCompanies(companies : ObservableList<ServiceAgreementsData>, isForChange : Boolean = false){
        if (observerCompanies.isNotEmpty())
            return
        if (companies.isEmpty())
            fetchCompanies()
        else
            processCompaniesResponse(companies, isForChange)
    }

    fun fetchCompanies() {
       liveEventProgress.postValue(true)
       apiRequestClient.execute(ApiRequestBuilderCompanies.getCompaniesRequest(getCompaniesRequestId), this)
    }


    /**
     * @param company object of ServiceAgreementsData
     */
    fun setCompanyContext(company: ServiceAgreementsData){
        // The request body is the chosen company serialized to JSON with Gson.
        val req = ApiRequestBuilderCompanyContext.getCompanyContextRequest(getCompanyContextRequestId)
        req.bodyJson = Gson().toJson(company)
        apiRequestClient.execute(req, this)
    }


    /**
     * Called only from processCompaniesResponse, after a non-change list has been stored.
     */
    private fun getPendingTransactions(){
        apiRequestClient.execute(ApiRequestBuilderPaymentsPendingTransaction.getRequestPaymentsPendingTransaction(getPendingTransactionRequestId), this)
    }

    /**
     * [onClickCancel]
     * Listener for cancel button
     */
    fun onClickCancel(){
        // Hides the cancel control before signalling cancellation to the observer.
        observerVisibilityCancel.set(false)
        liveEventCancel.postValue(true)
    }

    fun onClickClose(){
        liveEventClose.postValue(true)
    }

    /**
     * Passing false hides retry without touching progress.
     */
    fun showRetry(isToShow: Boolean){
        if (isToShow)
            liveEventProgress.value = false
        // Retry shows only while nothing is loaded. For example, showRetry(true) with three
        // companies already listed stops progress but leaves retry hidden.
        observerRetryVisibility.set(isToShow && observerCompanies.isEmpty())
    }


    // When changing company, the stored company is selected and left out of the change list
    fun processCompaniesResponse(companies : List<ServiceAgreementsData>?, isForChange:Boolean = false){
        liveEventProgress.value = false
        if (!companies.isNullOrEmpty()){
            // The stored id is compared against each serviceAgreementId below.
            val companyId = storageComponent.getItem("companyId")
            if (isForChange)
                observerSelectedCompany.set(companies.firstOrNull { it.serviceAgreementId == companyId })
            // Clearing first replaces the list, so calling this again does not duplicate entries.
            observerCompanies.clear()
            observerCompanies.addAll(companies)
            if (isForChange){
                observerCompaniesChange.clear()
                // For example, companies A, B and C with stored id B give a change list of A and
                // C.
                observerCompaniesChange.addAll(companies.filter { it.serviceAgreementId != companyId })
            }
            if (!isForChange){
                getPendingTransactions()
            }

        }else
            showRetry(true)
    }



    override fun onApiResponseSuccess(apiResponse: Response, requestType: Int) {
        // Dispatches on the id the request was sent with; any other id is ignored.
        when(requestType){
            getCompaniesRequestId -> liveEventProcessCompanies.postValue(apiResponse)
            getCompanyContextRequestId -> liveEventProcessCompanyContext.postValue(true)
            getPendingTransactionRequestId -> liveEventProcessPendingTransaction.postValue(apiResponse)
        }
    }

    override fun onApiResponseError(errorResponse: Response, requestType: Int, genericResponseType: Int) {
        // Errors from the pending-transaction request post nothing, so this single error event
        // covers only the companies and company-context requests.
        if (requestType == getCompaniesRequestId || requestType == getCompanyContextRequestId)
            liveEventProcessCompanyError.postValue(true)
    }

    /**
     * These ids route responses in the callbacks above, so each must stay distinct.
     */
    companion object{
        const val getCompaniesRequestId = 1
        const val getCompanyContextRequestId = 2
        const val getPendingTransactionRequestId = 3
    }

}
