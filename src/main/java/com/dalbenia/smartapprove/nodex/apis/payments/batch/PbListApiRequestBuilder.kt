/*
 * Builds the GET request for the list of payment batches, filtered to status ENTERED, with the
 * page size read from remote configuration. The caller's isApproval flag picks which size key
 * applies: the approval list or the dashboard list.
 */
package com.dalbenia.smartapprove.nodex.apis.payments.batch

import com.galdalor.android.Backbase
import com.galdalor.android.core.utils.DoNotObfuscate
import com.galdalor.android.utils.net.request.RequestMethods
import com.dalbenia.smartapprove.nodex.constants.ConstantsNetwork
import com.dalbenia.smartapprove.nodex.enums.remote_config.RemoteConfigKeys
import com.dalbenia.smartapprove.nodex.models.api.ApiRequestBuilder
import com.dalbenia.smartapprove.util.RemoteConfigHelper

@DoNotObfuscate
object PbListApiRequestBuilder {
    fun get(isApproval : Boolean): ApiRequestBuilder {
        val method = RequestMethods.GET
        val headerMap = hashMapOf(
            ConstantsNetwork.HEADER_AUTHORISATION to Backbase.getInstance()?.authClient?.authTokens?.get("Authorization").toString(),
            ConstantsNetwork.HEADER_CONTENT_TYPE to ConstantsNetwork.HEADER_VALUE_APPLICATION_JSON)
        // Size comes from batch_approval_list_size when isApproval is true and from
        // batch_dashboard_list_size otherwise; it is fetched from RemoteConfigHelper on every call
        // rather than held here.
        val queryMap = hashMapOf(
            ConstantsNetwork.BATCH_QP_SIZE to if(isApproval) RemoteConfigHelper.getString(RemoteConfigKeys.batch_approval_list_size)
                                              else RemoteConfigHelper.getString(RemoteConfigKeys.batch_dashboard_list_size)
            ,
            ConstantsNetwork.BATCH_QP_STATUS to "ENTERED"
            )
        // The path has no id segment (payment-batch/client-api/v2/batch-orders); size and status
        // travel only as query parameters.
        val serviceURL = ConstantsNetwork.BATCH_MAIN_ENDPOINT +
                ConstantsNetwork.CLIENT_API +
                ConstantsNetwork.VERSION_V2 +
                ConstantsNetwork.BATCH_LIST_ENDPOINT

        return ApiRequestBuilder(
            endPoint = serviceURL,
            requestType = 0,
            methodType = method,
            headerParam = headerMap,
            queryParam = queryMap
        )

    }
}
