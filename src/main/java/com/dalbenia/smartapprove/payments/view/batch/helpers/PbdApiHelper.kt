/*
 * Fetches the details of one batch order and parses them. A callback-based API request runs on the
 * IO dispatcher and is bridged into a suspend call. The returned string is then parsed with Gson
 * into BatchOrderDetails on the Default dispatcher. get chains the two Helper steps and stops with
 * null if no string comes back, and a parse error also yields null. The API client comes from Koin
 * when it is first used.
 */
package com.dalbenia.smartapprove.payments.view.batch.helpers

import com.galdalor.android.utils.net.response.Response
import com.google.gson.Gson
import com.dalbenia.smartapprove.api.ApiRequestClient
import com.dalbenia.smartapprove.api.ApiResponseInterface
import com.dalbenia.smartapprove.nodex.apis.payments.batch.PbDetailsApiRequestBuilder
import com.dalbenia.smartapprove.nodex.models.payment.batch.details.BatchOrderDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object PbdApiHelper {

    /**
     * Koin's inject is lazy, so Koin must be started before the first request is made.
     */
    private val apiRequestClient: ApiRequestClient by KoinJavaComponent.inject(ApiRequestClient::class.java)

    suspend fun get(batchOrderId: String): BatchOrderDetails? {
        // A null here covers both an error callback and a success whose body string is null, so
        // parsing is skipped for either.
        val response = Helper.getStringResponse(batchOrderId)
            ?: return null
        return Helper.getBatchOrderDetailsFromResponse(response)
    }

    object Helper {

        // Wraps the callback-based API client in a suspend call; any failure yields null.
        suspend fun getStringResponse(batchOrderId: String): String? {
            return withContext(Dispatchers.IO) {
                try {
                    // Suspends until the client calls one of the two callbacks below, and that
                    // callback's value becomes the result.
                    suspendCoroutine<String?> { continuation ->
                        apiRequestClient.execute(
                            PbDetailsApiRequestBuilder.get(batchOrderId),
                            object : ApiResponseInterface {
                                override fun onApiResponseSuccess(apiResponse: Response, requestType: Int) {
                                    continuation.resume(apiResponse.stringResponse)
                                }

                                override fun onApiResponseError(
                                    errorResponse: Response,
                                    requestType: Int,
                                    genericResponseType: Int
                                ) {
                                    // Error responses are not thrown; they resume with null, so
                                    // callers cannot tell them apart from an empty success.
                                    continuation.resume(null)
                                }
                            }
                        )
                    }
                } catch (e: Exception) {
                    // Any exception thrown while building or sending the request is also turned
                    // into null.
                    null
                }
            }
        }

        suspend fun getBatchOrderDetailsFromResponse(stringResponse: String): BatchOrderDetails? {
            return withContext(Dispatchers.Default) {
                try {
                    // Malformed JSON makes Gson throw, which the catch turns into null; empty
                    // input makes Gson return null directly.
                    Gson().fromJson(stringResponse, BatchOrderDetails::class.java)
                } catch (e: Exception) {
                    null
                }
            }
        }
    }
}
