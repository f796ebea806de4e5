/*
 * Loads the data for the payments screen. When online with the first tab selected, it pages
 * through the payments API and keeps only entered, not-expired payments until at least 10 are
 * gathered or no cursor remains. It then turns them into the displayed list. On the other tab it
 * loads batch orders for approval instead. State shared across calls lives on ViewModelPayments:
 * xCursor carries the page position between recursive calls, and tempModelPaymentListObservable
 * holds matches across pages until flushed. Every path ends by posting either a data-available or
 * a retry UI state.
 */
package com.dalbenia.smartapprove.payments.view.payment_helper

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.galdalor.android.utils.net.response.Response
import com.dalbenia.smartapprove.api.ApiRequestClient
import com.dalbenia.smartapprove.api.ApiResponseInterface
import com.dalbenia.smartapprove.homepager.ViewModelSharedPager
import com.dalbenia.smartapprove.nodex.apis.payments.ApiRequestBuilderPayments
import com.dalbenia.smartapprove.nodex.enums.payments.EnumPaymentStatus
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPayments
import com.dalbenia.smartapprove.nodex.models.payment.payment.PaymentUiStateDataAvailable
import com.dalbenia.smartapprove.nodex.models.payment.payment.PaymentUiStateRetry
import com.dalbenia.smartapprove.payments.utils.UtilsPayments
import com.dalbenia.smartapprove.payments.view.batch.helpers.PbApiHelper
import com.dalbenia.smartapprove.payments.viewmodel.ViewModelPayments
import com.dalbenia.smartapprove.util.DialogUtility
import com.dalbenia.smartapprove.util.payments.PaymentResponseHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

object PaymentUiApiHelper {
    private val apiRequestClient: ApiRequestClient by KoinJavaComponent.inject(ApiRequestClient::class.java)

    fun getPayments(
        context: Context,
        viewModel: ViewModelPayments,
        viewModelSharedPager: ViewModelSharedPager
    ) {
        if (DialogUtility.isInternetAvailable(context)) {
            if (UtilsPayments.isFirstTabSelected(context, viewModel)) {
                val paymentsRequest = ApiRequestBuilderPayments.getRequestPayments()

                // The cursor is sent only when it is non-null and non-empty, so the first call,
                // with no cursor, fetches the first page.
                viewModel.xCursor?.let {
                    if (it.isNotEmpty()) {
                        paymentsRequest.queryParam["cursor"] = it
                    }
                }

                apiRequestClient.execute(paymentsRequest, object : ApiResponseInterface {
                    override fun onApiResponseSuccess(apiResponse: Response, requestType: Int) {
                        // Only the first X-Cursor header value is kept; a missing header yields
                        // null, which ends paging at the check below.
                        viewModel.xCursor = apiResponse.headers?.get("X-Cursor")?.get(0)
                        // Status is uppercased before comparing with the enum name, but
                        // expiryStatus must match exactly. For example, "entered" with
                        // "NOT_EXPIRED" is kept, while "ENTERED" with null additions is dropped.
                        val tempModelPaymentList = Gson().fromJson(
                            apiResponse.stringResponse, Array<ModelPayments>::class.java
                        ).toList().filter {
                            (it.status?.uppercase() == EnumPaymentStatus.ENTERED.name && it.additions?.expiryStatus == "NOT_EXPIRED")
                        }

                        viewModel.tempModelPaymentListObservable.addAll(tempModelPaymentList)

                        // keep fetching pages while a cursor exists and fewer than 10 payments are collected
                        if (viewModel.xCursor != null && viewModel.tempModelPaymentListObservable.size < 10) {
                            // The size is checked after adding, so the total can pass 10. For
                            // example, pages of 4 and then 7 matches stop at 11.
                            getPayments(context, viewModel, viewModelSharedPager)
                        } else {
                            // Transformed payments are appended to the displayed list; nothing
                            // here clears it first.
                            for (payment in viewModel.tempModelPaymentListObservable) {
                                viewModel.modelPaymentListObservable.add(
                                    PaymentResponseHelper.getTransformedModelPayment(
                                        context, payment
                                    )
                                )
                            }

                            // Emptied so the next paging run starts from zero matches.
                            viewModel.tempModelPaymentListObservable.clear()
                            viewModel.paymentUiState.postValue(PaymentUiStateDataAvailable)
                            // A null or true value triggers the pending-transaction fetch
                            // directly; only an explicit false is flipped to true instead.
                            if (viewModelSharedPager.liveDataRefreshApprovals.value != false) {
                                viewModelSharedPager.fetchPendingTransaction(true)
                            } else {
                                viewModelSharedPager.liveDataRefreshApprovals.postValue(true)
                            }
                        }
                    }

                    override fun onApiResponseError(
                        errorResponse: Response, requestType: Int, genericResponseType: Int
                    ) {
                        // A failure on any page, including a later one in a paging run, resets the
                        // view model and offers retry.
                        viewModel.resetAll()
                        viewModel.paymentUiState.postValue(PaymentUiStateRetry)
                    }
                })
            } else {
                // This runs on the Main dispatcher within the view model's scope, so it stops when
                // that scope is cancelled.
                viewModel.viewModelScope.launch {
                    // call the Async call
                    withContext(Dispatchers.Main) {
                        val tempApprovalOrders = PbApiHelper.getBatchOrdersForApproval()

                        // A null result is treated as a failed load.
                        if (tempApprovalOrders == null) {
                            viewModel.paymentUiState.postValue(PaymentUiStateRetry)
                        } else {
                            // Clearing first makes the new result replace the old batch orders
                            // instead of adding to them.
                            viewModel.batchOrders.clear()
                            viewModel.batchOrders.addAll(tempApprovalOrders)
                            viewModel.paymentUiState.postValue(PaymentUiStateDataAvailable)
                        }

                        // Runs whether or not the batch load succeeded.
                        viewModelSharedPager.fetchPendingTransaction(true)
                    }
                }
            }
        } else {
            // With no connection, no request is made and the retry state is shown at once.
            viewModel.resetAll()
            viewModel.paymentUiState.postValue(PaymentUiStateRetry)
        }
    }


}
