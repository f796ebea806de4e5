/*
 * Builds one PUT request that approves or rejects several payment orders at once, serialising the
 * ids, the status and an optional comment into a JSON body with Gson.
 */
package com.dalbenia.smartapprove.nodex.apis.payments

import com.galdalor.android.Backbase
import com.galdalor.android.core.utils.DoNotObfuscate
import com.galdalor.android.utils.net.request.RequestMethods
import com.google.gson.Gson
import com.dalbenia.smartapprove.nodex.enums.payments.EnumApprovalStatus
import com.dalbenia.smartapprove.nodex.models.api.ApiRequestBuilder
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelRequestPaymentsApprovalMultiple

@DoNotObfuscate
object ApiRequestBuilderMultiplePaymentsApprovalRejection {
    /**
     * isForApproval defaults to true, so a caller wanting a rejection must pass false; comment
     * defaults to null.
     */
    fun get(paymentIds:ArrayList<String>, comment:String?=null, isForApproval :Boolean = true): ApiRequestBuilder {
        // Copies the caller's ids into a new list in the same order; an empty input gives an empty
        // id array in the body.
        val ids = arrayListOf<String>()
        paymentIds.forEach {
            ids.add(it)
        }
        val method = RequestMethods.PUT
        val headers = hashMapOf(
            "Authorization" to Backbase.getInstance()?.authClient?.authTokens?.get("Authorization").toString(),
            "Content-Type" to "application/json"
        )

        // Status is the enum constant name, APPROVED or REJECTED; with Gson's default settings a
        // null comment is left out of the JSON.
        val paramBody =  Gson().toJson(
            ModelRequestPaymentsApprovalMultiple(
                approvalStatus = if (isForApproval) EnumApprovalStatus.APPROVED.name else EnumApprovalStatus.REJECTED.name,
                paymentOrderIds = ids,
                comment = comment
            )
        )

        return ApiRequestBuilder(
            endPoint = "payment-order-service/client-api/v2/payment-orders/bulk-approvals",
            requestType = 2,
            methodType = method,
            headerParam = headers,
            bodyJson = paramBody,
            hasCSRF = true
        )
    }
}
