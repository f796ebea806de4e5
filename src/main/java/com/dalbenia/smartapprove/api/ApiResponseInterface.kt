package com.dalbenia.smartapprove.api

import com.galdalor.android.utils.net.response.Response

interface ApiResponseInterface {

    /**
     * Receives API response in case of success
     * @param apiResponse API Response received. Confirms that API request was success but may not always contain non-null body.
     * @param requestType to identify which requested response is this
     */
    fun onApiResponseSuccess(apiResponse: Response, requestType: Int)

    /**
     * Receives API response in case of an Error
     * @param errorResponse the error response received from the API call
     * @param requestType to identify which requested response is error
     * @param genericResponseType  to identify a generic api response error
     */
    fun onApiResponseError(errorResponse: Response, requestType: Int, genericResponseType: Int = 0)
}
