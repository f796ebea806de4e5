/*
 * Turns the callback-based status fetch of RemoteConfig into a suspending call that returns a
 * CallState.
 */
package com.galdalor.android.updater.usecase

import com.galdalor.android.remoteconfig.RemoteConfig
import com.galdalor.android.remoteconfig.Status
import com.galdalor.android.remoteconfig.StatusFetchListener
import com.galdalor.android.utils.net.response.Response
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Asks the remote config service whether the installed release is still supported.
 */
class AppUpdaterUseCase(private val remoteConfig: RemoteConfig) {

    /**
     * Suspends until the listener fires: a status resumes with Success and an error response with
     * Error, so failures arrive as values. Cancelling the caller ends the wait, but nothing here
     * stops the fetch.
     */
    suspend fun fetchAppVersionStatus(): CallState = suspendCancellableCoroutine { continuation ->
        remoteConfig.fetchStatus(object : StatusFetchListener {
            override fun onSuccess(status: Status) {
                continuation.resume(CallState.Success(status))
            }

            override fun onError(errorResponse: Response) {
                continuation.resume(CallState.Error(errorResponse))
            }
        })
    }
}
