/*
 * Builds the GET request that lists the user's service agreements. It carries the current
 * Authorization token and fixed query parameters for the device resource and the edit privilege.
 * Only the page size varies, read from remote config on each call.
 */
package com.dalbenia.smartapprove.nodex.apis.company_selection

import com.galdalor.android.Backbase
import com.galdalor.android.core.utils.DoNotObfuscate
import com.galdalor.android.utils.net.request.RequestMethods
import com.dalbenia.smartapprove.nodex.enums.remote_config.RemoteConfigKeys
import com.dalbenia.smartapprove.nodex.models.api.ApiRequestBuilder
import com.dalbenia.smartapprove.util.RemoteConfigHelper

@DoNotObfuscate
object ApiRequestBuilderCompanies {
    fun getCompaniesRequest(requestType: Int): ApiRequestBuilder {
        //define the method type
        val methods = RequestMethods.GET

        //define the API header
        val headerMap = HashMap<String,String>()

        // The token is read from the Backbase auth client on every call. If the instance, the
        // client, the tokens or the entry is null, the string template writes the text null into
        // the header.
        val httpDataStoreAuthToken = Backbase.getInstance()?.authClient?.authTokens?.get("Authorization")
        headerMap["Authorization"] = "${httpDataStoreAuthToken}"
        headerMap["Content-Type"] = "application/json"

        //define the api params
        val paramsMap = HashMap<String, String>()
        paramsMap["resource"] = "Device"
        paramsMap["function"] = "MCB Smart Approve"
        paramsMap["privileges"] = "edit"
        // Remote config gives a double, which is truncated to a whole number: 20.0 and 20.9 both
        // send size=20.
        paramsMap["size"] = RemoteConfigHelper.getDouble(RemoteConfigKeys.company_list_size).toInt().toString()

        //Construct and return route.
        return ApiRequestBuilder(
            "user-integration-outbound-service/client-api/v1/users/serviceagreements",
            requestType,
            methods,
            headerMap,
            null,
            paramsMap,
            null
        )
    }

}
