package com.dalbenia.smartapprove.api

import com.galdalor.android.dbs.DBSDataProviderListener
import com.galdalor.android.utils.net.response.Response
import com.dalbenia.smartapprove.nodex.models.util.EventFlow

/**
 * requestType is passed back unchanged so that one listener can tell apart the responses to
 * several concurrent requests.
 */
class ApiResponseDBSProvider(private val requestType: Int, val listener: ApiResponseInterface)
    : DBSDataProviderListener {

    override fun onSuccess(response: Response) {
        listener.onApiResponseSuccess(response, requestType)
    }

    override fun onError(response: Response) {
        when (response.responseCode) {
            // Unauthorized
            401 -> {
                    val header = response.headers?.get("WWW-Authenticate")
                    // Only this exact first WWW-Authenticate value counts as an expired session;
                    // other 401 responses fall through to the generic error.
                    val isValidTokenExpired = header?.get(0).equals("Bearer error=\"invalid_token\"")
                    if (isValidTokenExpired) {
                        // Broadcast session timeout
                        EventFlow.publishEvent("event.session.timeout", true)
                        listener.onApiResponseError(response, requestType, 1) // 1 marks a session timeout
                        return
                    }
            }
            // Gateway timeout
            504 -> {
                // This currently reports the same default error as the generic path.
                listener.onApiResponseError(response, requestType)
                return
            }
            else -> {}
        }

        listener.onApiResponseError(response, requestType)
    }
}
