/*
 * Builds the PUT request that registers this device's push token with the device-management
 * service. The device id comes from a new BBDeviceAuthenticator and replaces the {device_id}
 * placeholder in the endpoint template. Headers and the CSRF flag follow the same pattern as the
 * payment builders, and no body is attached here.
 */
package com.dalbenia.smartapprove.nodex.apis.username

import com.galdalor.android.Backbase
import com.galdalor.android.core.utils.DoNotObfuscate
import com.galdalor.android.identity.device.BBDeviceAuthenticator
import com.galdalor.android.utils.net.request.RequestMethods
import com.dalbenia.smartapprove.nodex.constants.ConstantsNetwork
import com.dalbenia.smartapprove.nodex.models.api.ApiRequestBuilder

@DoNotObfuscate
object ApiRequestBuilderPushToken {

    fun getPushTokenRequest():ApiRequestBuilder{
        val serviceUrl = ConstantsNetwork.SERVICE_DEVICE_MANAGEMENT
        // For device id "d1" the template becomes users/me/devices/d1/push-tokens, placed after
        // device-management-service/client-api/v1/.
        val apiEndpoint = ConstantsNetwork.ENDPOINT_USER_PUSH_TOKEN.replace(
            oldValue = ConstantsNetwork.QUERY_PARAM_DEVICE_ID,
            newValue = BBDeviceAuthenticator().deviceId.toString()
        )
        val url = serviceUrl + ConstantsNetwork.CLIENT_API + ConstantsNetwork.VERSION_V1 + apiEndpoint
        val method = RequestMethods.PUT
        val headerMap = hashMapOf(
            ConstantsNetwork.HEADER_AUTHORISATION to Backbase.getInstance()?.authClient?.authTokens?.get("Authorization").toString(),
            ConstantsNetwork.HEADER_CONTENT_TYPE to ConstantsNetwork.HEADER_VALUE_APPLICATION_JSON)

        val csrf : Boolean = true
        return ApiRequestBuilder(
            endPoint = url,
            requestType = 3,
            methodType = method,
            headerParam = headerMap,
            hasCSRF = csrf
        )
    }

}
