/*
 * Adapts DBS provider callbacks to ApiResponseInterface and passes along the requestType given at
 * construction, so one listener can tell its calls apart. Errors are forwarded unchanged, except a
 * 401 caused by an expired bearer token, which is also broadcast as a session timeout and tagged
 * SESSION_TIMEOUT.
 */
package com.dalbenia.smartapprove.api

import com.galdalor.android.dbs.DBSDataProviderListener
import com.galdalor.android.utils.net.response.Response
import com.dalbenia.smartapprove.nodex.models.util.EventFlow
import com.dalbenia.smartapprove.nodex.models.api.ApiGenericResponseCodes
import java.net.HttpURLConnection

class ApiResponseDBSProvider(private val requestType: Int, val listener: ApiResponseInterface)
    : DBSDataProviderListener {

    override fun onSuccess(response: Response) {
        listener.onApiResponseSuccess(response, requestType)
    }

    override fun onError(response: Response) {
        when (response.responseCode) {
            // Unauthorized
            HttpURLConnection.HTTP_UNAUTHORIZED -> {
                    val header = response.headers?.get("WWW-Authenticate")
                    // Matches only when the first WWW-Authenticate value equals this exact string.
                    // A missing header yields null, whose equals returns false, so the 401 falls
                    // through to the generic error call.
                    val isValidTokenExpired = header?.get(0).equals("Bearer error=\"invalid_token\"")
                    if (isValidTokenExpired) {
                        // Broadcast session timeout
                        EventFlow.publishEvent("event.session.timeout", true)
                        listener.onApiResponseError(response, requestType, ApiGenericResponseCodes.SESSION_TIMEOUT)
                        return
                    }
            }
            // Gateway timeout
            HttpURLConnection.HTTP_GATEWAY_TIMEOUT -> {
                listener.onApiResponseError(response, requestType)
                return
            }
            else -> {}
        }

        listener.onApiResponseError(response, requestType)
    }
}
