/*
 * Builds the GET request description for the dashboard's payment-order list, pairing the current
 * auth token with fixed paging and sort query parameters.
 */
package com.dalbenia.smartapprove.nodex.apis.dashboard

import com.galdalor.android.Backbase
import com.galdalor.android.core.utils.DoNotObfuscate
import com.galdalor.android.utils.net.request.RequestMethods
import com.dalbenia.smartapprove.nodex.models.api.ApiRequestBuilder

@DoNotObfuscate
object ApiRequestBuilderDashboard {
    fun getRequestDashboard(): ApiRequestBuilder {
        val method = RequestMethods.GET
        // If the auth client or its token is missing, toString turns the null result into the text
        // "null", so the Authorization header is always present.
        val headers = hashMapOf(
            "Authorization" to Backbase.getInstance()?.authClient?.authTokens?.get("Authorization").toString(),
            "Content-Type" to "application/json",
        )

        val params: HashMap<String, String> = hashMapOf(
            "from" to "0",
            "size" to "50",
            "orderBy" to "requestedExecutionDate",
            "direction" to "DESC"
        )
        return ApiRequestBuilder(
            endPoint = "payment-order-service/client-api/v2/payment-orders",
            requestType = 2,
            methodType = method,
            headerParam = headers,
            queryParam = params,
            hasCSRF = true

        )
    }
}
