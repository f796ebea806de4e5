/*
 * Loads the dashboard for the selected tab. The first tab fetches payment orders through
 * ApiRequestClient's callback; the other loads batch orders in a coroutine. Results fill the
 * payments and batchOrders lists, which the fragment reads directly, and dashboardUiState
 * publishes the outcome as in progress, data available or retry.
 */
package com.dalbenia.smartapprove.dashboard.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalbenia.smartapprove.api.ApiRequestClient
import com.dalbenia.smartapprove.api.ApiResponseInterface
import com.dalbenia.smartapprove.nodex.apis.dashboard.ApiRequestBuilderDashboard
import com.dalbenia.smartapprove.nodex.constants.Constants
import com.dalbenia.smartapprove.nodex.models.payment.batch.list.BatchOrder
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPayments
import com.dalbenia.smartapprove.nodex.models.payment.payment.PaymentUiState
import com.dalbenia.smartapprove.nodex.models.payment.payment.PaymentUiStateDataAvailable
import com.dalbenia.smartapprove.nodex.models.payment.payment.PaymentUiStateInProgress
import com.dalbenia.smartapprove.nodex.models.payment.payment.PaymentUiStateRetry
import com.dalbenia.smartapprove.payments.view.batch.helpers.PbApiHelper
import com.dalbenia.smartapprove.util.DialogUtility
import com.dalbenia.smartapprove.util.payments.PaymentResponseHelper
import com.galdalor.android.utils.net.response.Response
import com.google.gson.Gson
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/**
 * Payment orders of the company for the first tab and its batch orders for the second.
 */
class ViewModelDashboard(private val app: Application) : AndroidViewModel(app) {

    /**
     * Resolved lazily from Koin on first use.
     */
    private val apiRequestClient: ApiRequestClient by KoinJavaComponent.inject(ApiRequestClient::class.java)

    /**
     * Set by the fragment before it opens a detail; its tab observer reads and resets it to skip a
     * refetch on return.
     */
    var isNavigatedBackFromDetails = false
    /**
     * Starts empty; the fragment's observer replaces an empty value with the first tab label,
     * which triggers the first fetch.
     */
    var currentlySelectedTab: MutableLiveData<String> = MutableLiveData("")
    val dashboardUiState: MutableLiveData<PaymentUiState> = MutableLiveData(PaymentUiStateInProgress)
    /**
     * Refilled in place after each successful first-tab load and cleared on its API error.
     */
    val payments: ArrayList<ModelPayments> = ArrayList()
    val batchOrders: ArrayList<BatchOrder> = ArrayList()

    /**
     * Compares labels, so the tab value must equal Constants.getTabs(app)[0] exactly.
     */
    fun isFirstTabSelected(): Boolean =
        currentlySelectedTab.value == Constants.getTabs(app)[0]

    fun getDashboard() {
        // Set synchronously so callers such as the fragment's in-progress check see it at once;
        // setValue needs the main thread, while the callbacks below use postValue.
        dashboardUiState.value = PaymentUiStateInProgress
        if (!DialogUtility.isInternetAvailable(app)) {
            dashboardUiState.postValue(PaymentUiStateRetry)
            return
        }
        if (isFirstTabSelected()) {
            apiRequestClient.execute(ApiRequestBuilderDashboard.getRequestDashboard(), object : ApiResponseInterface {
                override fun onApiResponseSuccess(apiResponse: Response, requestType: Int) {
                    // Any parse or transform failure becomes null and shows retry while keeping
                    // the previous payments; "[]" gives an empty list, which clears payments and
                    // leads to the empty layout.
                    val list = try {
                        Gson().fromJson(apiResponse.stringResponse, Array<ModelPayments>::class.java)
                            .map { PaymentResponseHelper.getTransformedModelPayment(app, it) }
                    } catch (e: Exception) {
                        null
                    }
                    if (list == null) {
                        dashboardUiState.postValue(PaymentUiStateRetry)
                    } else {
                        payments.clear()
                        payments.addAll(list)
                        dashboardUiState.postValue(PaymentUiStateDataAvailable)
                    }
                }

                override fun onApiResponseError(errorResponse: Response, requestType: Int, genericResponseType: Int) {
                    payments.clear()
                    dashboardUiState.postValue(PaymentUiStateRetry)
                }
            })
        } else {
            viewModelScope.launch {
                val orders = PbApiHelper.getBatchOrdersForDashboard()
                // A null result keeps the previous batch orders and shows retry.
                if (orders == null) {
                    dashboardUiState.postValue(PaymentUiStateRetry)
                } else {
                    batchOrders.clear()
                    batchOrders.addAll(orders)
                    dashboardUiState.postValue(PaymentUiStateDataAvailable)
                }
            }
        }
    }
}
