package com.galdalor.android.updater.usecase

import com.galdalor.android.remoteconfig.Status
import com.galdalor.android.utils.net.response.Response

/**
 * Outcome of an app version status call.
 */
sealed class CallState {
    /**
     * Error holds the server response, not an exception.
     */
    data class Success(val data: Status) : CallState()
    data class Error(val response: Response) : CallState()
}
