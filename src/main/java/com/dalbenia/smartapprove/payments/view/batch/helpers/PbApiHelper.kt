/*
 * Fetches the batch payment order list from the API and turns it into a sorted list for two
 * callers. Both entry points run the same pipeline through Helper: a callback request bridged into
 * a coroutine, Gson parsing, an optional canApprove filter, then a sort by requested execution
 * date. Every stage returns null on failure, and the entry points stop at the first null, so
 * callers get either a whole list or null.
 */
package com.dalbenia.smartapprove.payments.view.batch.helpers

import com.galdalor.android.utils.net.response.Response
import com.google.gson.Gson
import com.dalbenia.smartapprove.api.ApiRequestClient
import com.dalbenia.smartapprove.api.ApiResponseInterface
import com.dalbenia.smartapprove.nodex.apis.payments.batch.PbListApiRequestBuilder
import com.dalbenia.smartapprove.nodex.models.payment.batch.list.BatchOrder
import com.dalbenia.smartapprove.nodex.models.payment.batch.list.BatchOrderResponse
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

object PbApiHelper {

    /**
     * Resolved lazily through Koin on first use, so an ApiRequestClient binding must be registered
     * before the first request.
     */
    private val apiRequestClient: ApiRequestClient by KoinJavaComponent.inject(ApiRequestClient::class.java)

    /**
     * Requests with the approval flag set and keeps only orders the user can approve.
     */
    suspend fun getBatchOrdersForApproval(): List<BatchOrder>? {
        val stringResponse = Helper.getStringResponse(true) ?: return null
        val batchOrders = Helper.getBatchOrdersFromResponse(stringResponse) ?: return null
        val filteredBatchOrders = Helper.getCanApproveFiltered(batchOrders) ?: return null
        return Helper.getOrderedByApprovalDate(filteredBatchOrders)
    }

    /**
     * Requests without the approval flag and skips filtering, so every parsed order is returned.
     */
    suspend fun getBatchOrdersForDashboard(): List<BatchOrder>? {
        val stringResponse = Helper.getStringResponse(false) ?: return null
        val batchOrders = Helper.getBatchOrdersFromResponse(stringResponse) ?: return null
        return Helper.getOrderedByApprovalDate(batchOrders)
    }

    object Helper {

        /**
         * Runs on the IO dispatcher and suspends until the client calls back.
         */
        suspend fun getStringResponse(isApproval: Boolean): String? = withContext(Dispatchers.IO) {
            try {
                suspendCoroutine { continuation ->
                    apiRequestClient.execute(PbListApiRequestBuilder.get(isApproval), object : ApiResponseInterface {
                        override fun onApiResponseSuccess(apiResponse: Response, requestType: Int) {
                            continuation.resume(apiResponse.stringResponse)
                        }

                        override fun onApiResponseError(errorResponse: Response, requestType: Int, genericResponseType: Int) {
                            // An error response yields null, the same as a thrown exception, so
                            // callers cannot tell the two apart.
                            continuation.resume(null)
                        }
                    })
                }
            } catch (e: Exception) {
                // Only catches exceptions thrown while building or starting the request, not
                // failures reported through the callback.
                return@withContext null
            }
        }

        suspend fun getBatchOrdersFromResponse(stringResponse: String): List<BatchOrder>? = withContext(Dispatchers.Default) {
            try {
                Gson().fromJson(stringResponse, BatchOrderResponse::class.java).batchOrders
            } catch (e: Exception) {
                return@withContext null
            }
        }

        suspend fun getCanApproveFiltered(batchOrders: List<BatchOrder>): List<BatchOrder>? = withContext(Dispatchers.Default) {
            try {
                // An exception while reading any order's approval turns the whole result into null
                // instead of dropping that one order.
                batchOrders.filter { it.approval.canApprove }
            } catch (e: Exception) {
                return@withContext null
            }
        }

        suspend fun getOrderedByApprovalDate(batchOrders: List<BatchOrder>): List<BatchOrder>? = withContext(Dispatchers.Default) {
            try {
                // Latest execution date first; orders whose date is missing, empty or unparsable
                // come after all dated ones.
                val comparator = Comparator<BatchOrder> { batch1, batch2 ->
                    val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                    // A new formatter per comparison means no SimpleDateFormat instance is shared
                    // between comparisons.
                    val date1 = runCatching { sdf.parse(batch1.requestedExecutionDate) }.getOrNull()
                    val date2 = runCatching { sdf.parse(batch2.requestedExecutionDate) }.getOrNull()

                    // Reversed order: "2024-05-02" sorts before "2024-05-01"; a null date counts
                    // as the smallest, so it sorts last.
                    compareValues(date2, date1)
                }

                // Returns a new list, and the sort is stable, so orders with equal or missing
                // dates keep their input order.
                batchOrders.sortedWith(comparator)
            } catch (e: Exception) {
                return@withContext null
            }
        }

    }

}
