/*
 * Runs as a WorkManager job that sends the messaging token to the server. No valid session ends
 * the work as failed, a failed send asks for a retry, and a successful send marks it done.
 */
package com.dalbenia.smartapprove.util.cloud_messaging

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.dalbenia.smartapprove.authentication.usecase.AuthenticationUseCase
import com.dalbenia.smartapprove.util.NotificationHelper
import org.koin.java.KoinJavaComponent

class TokenWorker(val context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    private val authenticationUseCase: AuthenticationUseCase by KoinJavaComponent.inject(AuthenticationUseCase::class.java)

    override suspend fun doWork(): Result {
        return if (authenticationUseCase.isValidSession()) {
            if (TokenHelper.sendToServer()) {
                return Result.success()
            }
            return Result.retry()
        } else Result.failure()
    }

    /**
     * Supplies the notification shown when WorkManager runs this work in the foreground.
     */
    override suspend fun getForegroundInfo(): ForegroundInfo =
        ForegroundInfo(12345, NotificationHelper.getForBgWork())
}
