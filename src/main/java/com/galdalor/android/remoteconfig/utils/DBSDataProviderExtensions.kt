package com.galdalor.android.remoteconfig.utils

import com.galdalor.android.dbs.DBSDataProvider
import com.galdalor.android.dbs.DBSDataProviderListener
import com.galdalor.android.utils.net.request.Request
import com.galdalor.android.utils.net.response.Response
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Allows configure and execute [DBSDataProvider] requests with suspend functions.
 */
internal object DBSDataProviderExtensions {

    /**
     * A suspending function that enables configuring and executing [DBSDataProvider] requests. In case the
     * the [CoroutineScope] that is executing the request is cancelled, it will cancel the request under
     * the hood.
     */
    suspend fun DBSDataProvider.executeRequest(block: RequestBuilder.() -> Unit): Response {
        val requestBuilder = RequestBuilder()
        requestBuilder.apply(block)
        return execute(requestBuilder.build())
    }

    /**
     * A suspending function that enables creating and executing a [DBSDataProvider] request. In case the
     * the [CoroutineScope] that is executing the request is canceled, it will cancel the request under
     * the hood.
     */
    private suspend inline fun DBSDataProvider.execute(request: Request): Response =
        suspendCancellableCoroutine { continuation ->
            execute(request, object : DBSDataProviderListener {
                override fun onSuccess(response: Response) {
                    // An error response resumes normally rather than throwing, so callers must
                    // inspect the returned Response themselves.
                    continuation.resume(response)
                }

                override fun onError(errorResponse: Response) {
                    continuation.resume(errorResponse)
                }
            })
            // Cancelling the coroutine forwards to the provider so the in-flight request is
            // dropped instead of later resuming a cancelled continuation.
            continuation.invokeOnCancellation {
                cancel(request)
            }
        }
}
