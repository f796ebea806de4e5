package com.dalbenia.smartapprove.util.api

import com.galdalor.android.Backbase
import com.galdalor.android.utils.net.request.RequestMethods
import com.galdalor.android.utils.net.response.Response
import com.dalbenia.smartapprove.api.ApiRequestClient
import com.dalbenia.smartapprove.api.ApiResponseInterface
import com.dalbenia.smartapprove.nodex.models.api.ApiRequestBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent.inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Reusable method to make the suspend call
 */

object ApiHelper {
    private val apiRequestClient: ApiRequestClient by inject(ApiRequestClient::class.java)

    /**
     * Reusable method to get response from api call
     * @param endpoint is passing the endpoint of the call
     * @param requestType is passing type of response required
     * @param methodType is passing which call is being made
     * @param headerParam includes any headers which need to be sent with the https request
     * @param queryParam includes any query params which need to be sent with the https request
     * @param bodyJson is the body (payload) of the https request
     * @param hasCSRF whether the request carries a CSRF token, left at the builder's default when null
     * @return the response body, or null when the call failed
     */
    suspend fun call(
        endpoint: String,
        requestType: Int,
        methodType: RequestMethods,
        headerParam: HashMap<String, String> = hashMapOf(
            "Authorization" to
                    Backbase.getInstance()
                        ?.authClient?.authTokens?.get("Authorization").toString(),
            "Content-Type" to "application/json"
        ),
        queryParam: HashMap<String, String> = HashMap(),
        bodyJson: String? = null,
        hasCSRF: Boolean? = null
    ): String? {
        // The request is built and sent on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            val request = ApiRequestBuilder(
                endPoint = endpoint,
                requestType = requestType,
                methodType = methodType,
                headerParam = headerParam,
                queryParam = queryParam,
            ).apply {
                // When hasCSRF is null the builder keeps its own default.
                hasCSRF?.let { this.hasCSRF = it }
                bodyJson?.let { this.bodyJson = it }
            }
            // Bridges the callback client to a suspend result; the coroutine stays suspended until
            // the client calls one of the two callbacks.
            return@withContext suspendCoroutine { continuation ->
                apiRequestClient.execute(request, object : ApiResponseInterface {
                    // Each callback resumes the continuation once, and the client must call only
                    // one of them per request, since a second resume throws.
                    override fun onApiResponseSuccess(apiResponse: Response, requestType: Int) {
                        continuation.resume(apiResponse.stringResponse)
                    }

                    override fun onApiResponseError(
                        errorResponse: Response, requestType: Int, genericResponseType: Int
                    ) {
                        // Errors are not thrown: callers see null and cannot tell failure from an
                        // empty body or read the error details.
                        continuation.resume(null)
                    }
                })
            }
        }
    }
}
