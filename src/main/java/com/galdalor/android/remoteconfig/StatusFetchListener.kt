package com.galdalor.android.remoteconfig

import com.galdalor.android.utils.net.response.Response

/**
 * Interface definition for a callback to be invoked when the fetching is complete.
 */
interface StatusFetchListener {

    /**
     * Called when the fetch succeeds, with the status parsed from the server response.
     */
    fun onSuccess(status: Status)

    /**
     * Called when the fetching was failed.
     * @param errorResponse - the Response object which holds the error details
     */
    fun onError(errorResponse: Response)
}
