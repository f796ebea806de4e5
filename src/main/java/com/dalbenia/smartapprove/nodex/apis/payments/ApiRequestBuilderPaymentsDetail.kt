/*
 * Builds the GET request for one payment order's detail by appending the given id directly to the
 * payment-orders path.
 */
package com.dalbenia.smartapprove.nodex.apis.payments

import com.galdalor.android.Backbase
import com.galdalor.android.core.utils.DoNotObfuscate
import com.galdalor.android.utils.net.request.RequestMethods
import com.dalbenia.smartapprove.nodex.models.api.ApiRequestBuilder

@DoNotObfuscate
object ApiRequestBuilderPaymentsDetail {
    fun getRequestPaymentsDetail(paymentId:String): ApiRequestBuilder {
        val method = RequestMethods.GET
        val headers = hashMapOf(
            "Authorization" to Backbase.getInstance()?.authClient?.authTokens?.get("Authorization").toString(),
            "Content-Type" to "application/json"
        )

        // No query or body is set; for paymentId "42" the endpoint ends in payment-orders/42,
        // requestType is 1 and hasCSRF keeps its default.
        return ApiRequestBuilder(
            endPoint = "payment-order-service/client-api/v2/payment-orders/$paymentId",
            requestType = 1,
            methodType = method,
            headerParam = headers,
        )
    }

}
