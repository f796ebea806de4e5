/*
 * Builds the GET request for the list of payment orders awaiting approval, sending the auth token
 * and a size parameter of 20.
 */
package com.dalbenia.smartapprove.nodex.apis.payments

import com.galdalor.android.Backbase
import com.galdalor.android.core.utils.DoNotObfuscate
import com.galdalor.android.utils.net.request.RequestMethods
import com.dalbenia.smartapprove.nodex.models.api.ApiRequestBuilder

@DoNotObfuscate
object ApiRequestBuilderPayments {
    fun getRequestPayments(): ApiRequestBuilder {
        val method = RequestMethods.GET
        // A missing token becomes the header text "null".
        val headers = hashMapOf(
            "Authorization" to Backbase.getInstance()?.authClient?.authTokens?.get("Authorization").toString(),
            "Content-Type" to "application/json"
        )

        val params: HashMap<String, String> = hashMapOf(
            "size" to "20",
        )
        // Unlike the approval builders, this passes requestType 1 and leaves hasCSRF and the body
        // at ApiRequestBuilder's defaults.
        return ApiRequestBuilder(
            endPoint = "payment-order-service/client-api/v2/payment-orders/approvals",
            requestType = 1,
            methodType = method,
            headerParam = headers,
            queryParam = params,

            )
    }
}
