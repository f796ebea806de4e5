/*
 * Callback pair for a fetch outcome: success, or error with the failing Response.
 */
package com.galdalor.android.remoteconfig

import com.galdalor.android.utils.net.response.Response

interface FetchListener {
    fun onSuccess()
    fun onError(errorResponse: Response)
}
