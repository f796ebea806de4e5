/*
 * Builds the PUT request that approves or rejects one payment batch. The batch id is spliced into
 * the batch-orders approvals path, and the Authorization header is copied from the current auth
 * tokens. The approval status and an optional comment are serialised to JSON as the body. The
 * returned ApiRequestBuilder has the CSRF flag set and request type 2.
 */
package com.dalbenia.smartapprove.nodex.apis.payments.batch

import com.galdalor.android.Backbase
import com.galdalor.android.core.utils.DoNotObfuscate
import com.galdalor.android.utils.net.request.RequestMethods
import com.google.gson.Gson
import com.dalbenia.smartapprove.nodex.constants.ConstantsNetwork
import com.dalbenia.smartapprove.nodex.enums.payments.EnumApprovalStatus
import com.dalbenia.smartapprove.nodex.models.api.ApiRequestBuilder
import com.dalbenia.smartapprove.nodex.models.payment.batch.details.ModelRequestPaymentsApprovalRejectionBatch

@DoNotObfuscate
object ApiRequestBuilderPaymentsBatchApprovalRejection {

    fun get(
        isApprovalFlow : Boolean,
        id : String,
        comment : String? = null
    ): ApiRequestBuilder{
        val serviceUrl = ConstantsNetwork.BATCH_MAIN_ENDPOINT
        val apiVersion = ConstantsNetwork.VERSION_V2
        // For id "42" this yields "/42/approvals", which is appended after batch-orders to give
        // payment-batch/client-api/v2/batch-orders/42/approvals.
        val apiEndpoint = ConstantsNetwork.BATCH_SEPARATOR + id + ConstantsNetwork.BATCH_SEPARATOR + ConstantsNetwork.BATCH_APPROVALS
        val url = serviceUrl + ConstantsNetwork.CLIENT_API + apiVersion + ConstantsNetwork.BATCH_LIST_ENDPOINT + apiEndpoint
        val method = RequestMethods.PUT
        val headerMap = hashMapOf(
            ConstantsNetwork.HEADER_AUTHORISATION to Backbase.getInstance()?.authClient?.authTokens?.get("Authorization").toString(),
            ConstantsNetwork.HEADER_CONTENT_TYPE to ConstantsNetwork.HEADER_VALUE_APPLICATION_JSON)
        // approvalStatus is the enum constant's name, so the body holds APPROVED or REJECTED; with
        // Gson's default settings a null comment is left out of the JSON.
        val bodyString = Gson().toJson(ModelRequestPaymentsApprovalRejectionBatch(
            approvalStatus = if (isApprovalFlow) EnumApprovalStatus.APPROVED.name else EnumApprovalStatus.REJECTED.name,
            comment = comment
        ))

        val csrf : Boolean = true
        return ApiRequestBuilder(
            endPoint = url,
            requestType = 2,
            methodType = method,
            headerParam = headerMap,
            bodyJson = bodyString,
            hasCSRF = csrf
        )

    }

}
