/*
 * Builds the PUT request that approves or rejects a single payment order, putting the id in the
 * URL path and the status and optional comment in a Gson JSON body.
 */
package com.dalbenia.smartapprove.nodex.apis.payments

import com.galdalor.android.Backbase
import com.galdalor.android.core.utils.DoNotObfuscate
import com.galdalor.android.utils.net.request.RequestMethods
import com.google.gson.Gson
import com.dalbenia.smartapprove.nodex.enums.payments.EnumApprovalStatus
import com.dalbenia.smartapprove.nodex.models.api.ApiRequestBuilder
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelRequestPaymentsApproval

@DoNotObfuscate
object ApiRequestBuilderPaymentsApprovalRejection {
    fun getRequestPaymentsApprovalRejection(paymentId:String, comment:String?=null, isForApproval :Boolean = true): ApiRequestBuilder {
        // The id is substituted as given, so for paymentId "abc" the final endpoint is
        // payment-order-service/client-api/v2/payment-orders/abc/approvals.
        val url = "payment-orders/{paymentId}/approvals"
            .replace("{paymentId}", paymentId)
        val method = RequestMethods.PUT
        val headers = hashMapOf(
            "Authorization" to Backbase.getInstance()?.authClient?.authTokens?.get("Authorization").toString(),
            "Content-Type" to "application/json"
        )

        // Status is the enum constant name: APPROVED when isForApproval is true (the default),
        // REJECTED otherwise. A null comment is omitted under Gson's default settings.
        val paramBody =  Gson().toJson(
            ModelRequestPaymentsApproval(
                approvalStatus = if (isForApproval) EnumApprovalStatus.APPROVED.name else EnumApprovalStatus.REJECTED.name,
                comment = comment
            )
        )

        return ApiRequestBuilder(
            endPoint = "payment-order-service/client-api/v2/$url",
            requestType = 2,
            methodType = method,
            headerParam = headers,
            bodyJson = paramBody,
            hasCSRF = true
        )
    }
}
