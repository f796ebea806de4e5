/*
 * Builds the GET request that fetches one payment batch by its order id. It uses the same
 * Authorization and JSON content-type headers as the other batch builders, with no body and no
 * CSRF flag.
 */
package com.dalbenia.smartapprove.nodex.apis.payments.batch

import com.galdalor.android.Backbase
import com.galdalor.android.core.utils.DoNotObfuscate
import com.galdalor.android.utils.net.request.RequestMethods
import com.dalbenia.smartapprove.nodex.constants.ConstantsNetwork
import com.dalbenia.smartapprove.nodex.models.api.ApiRequestBuilder

@DoNotObfuscate
object PbDetailsApiRequestBuilder {
    fun get(
        batchOrderId:String
    ): ApiRequestBuilder {
        val serviceUrl = ConstantsNetwork.BATCH_MAIN_ENDPOINT
        val apiVersion = ConstantsNetwork.VERSION_V2
        // For batchOrderId "B7" the full path becomes payment-batch/client-api/v2/batch-orders/B7;
        // the id is concatenated exactly as given.
        val apiEndpoint = ConstantsNetwork.BATCH_LIST_ENDPOINT + ConstantsNetwork.BATCH_SEPARATOR+batchOrderId
        val url = serviceUrl + ConstantsNetwork.CLIENT_API + apiVersion + apiEndpoint
        val method = RequestMethods.GET
        val headerMap = hashMapOf(
            ConstantsNetwork.HEADER_AUTHORISATION to Backbase.getInstance()?.authClient?.authTokens?.get("Authorization").toString(),
            ConstantsNetwork.HEADER_CONTENT_TYPE to ConstantsNetwork.HEADER_VALUE_APPLICATION_JSON)

        return ApiRequestBuilder(
            endPoint = url,
            requestType = 0,
            methodType = method,
            headerParam = headerMap
        )
    }
}
