/*
 * Builds the POST request to the access-control usercontext endpoint. It uses the same
 * Authorization and JSON headers as the company list request and an empty parameter map.
 */
package com.dalbenia.smartapprove.nodex.apis.company_selection

import com.galdalor.android.Backbase
import com.galdalor.android.core.utils.DoNotObfuscate
import com.galdalor.android.utils.net.request.RequestMethods
import com.dalbenia.smartapprove.nodex.models.api.ApiRequestBuilder

@DoNotObfuscate
object ApiRequestBuilderCompanyContext {
    fun getCompanyContextRequest(requestType: Int): ApiRequestBuilder {
        //define the method type
        val methods = RequestMethods.POST

        //define the API header
        val headerMap = HashMap<String,String>()

        // Uses the same token lookup as the company list: the value is read on each call, and a
        // null at any step becomes the text null.
        val httpDataStoreAuthToken = Backbase.getInstance()?.authClient?.authTokens?.get("Authorization")
        headerMap["Authorization"] = "${httpDataStoreAuthToken}"
        headerMap["Content-Type"] = "application/json"


        //Construct and return route.
        return ApiRequestBuilder(
            "access-control/client-api/v2/accessgroups/usercontext",
            requestType,
            methods,
            headerMap,
            null,
            HashMap(),
            true
        )
    }

}
