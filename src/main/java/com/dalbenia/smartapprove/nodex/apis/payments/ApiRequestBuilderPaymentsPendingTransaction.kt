/*
 * Builds the GET request for the user's pending, unexpired confirmations across four payment
 * types; unlike the other builders, the caller chooses requestType.
 */
package com.dalbenia.smartapprove.nodex.apis.payments

import com.galdalor.android.Backbase
import com.galdalor.android.core.utils.DoNotObfuscate
import com.galdalor.android.utils.net.request.RequestMethods
import com.dalbenia.smartapprove.nodex.enums.payments.EnumApprovalStatus
import com.dalbenia.smartapprove.nodex.models.api.ApiRequestBuilder
import com.dalbenia.smartapprove.nodex.models.payment.payment.PaymentType

@DoNotObfuscate
object ApiRequestBuilderPaymentsPendingTransaction {
    /**
     * requestType is passed straight through to ApiRequestBuilder without checks.
     */
    fun getRequestPaymentsPendingTransaction(requestType:Int): ApiRequestBuilder {
        val method = RequestMethods.GET
        val headers = hashMapOf(
            "Authorization" to Backbase.getInstance()?.authClient?.authTokens?.get("Authorization").toString(),
            "Content-Type" to "application/json"
        )

        // confirmationType joins the constants of SINGLE, MULTIPLE, BATCH and
        // UPDATE_CONTACT_DETAIL with commas in that fixed order and no trailing comma; status
        // sends the enum name PENDING, and expired sends the text false.
        val params: HashMap<String, String> = hashMapOf(
            "confirmationType" to PaymentType.SINGLE.constant.plus(",")
                .plus(PaymentType.MULTIPLE.constant)
                .plus(",")
                .plus(PaymentType.BATCH.constant)
                .plus(",")
                .plus(PaymentType.UPDATE_CONTACT_DETAIL.constant),
            "status" to EnumApprovalStatus.PENDING.name,
            "expired" to "false",
        )

        return ApiRequestBuilder(
            endPoint = "user-integration-outbound-service/client-api/v1/users/confirmations",
            requestType = requestType,
            methodType = method,
            headerParam = headers,
            queryParam = params,
        )
    }
}
