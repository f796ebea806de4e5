/*
 * Obtains the device's push token from Firebase or Huawei services and registers it with the
 * device-management API. sendToServer fetches the token via getTokenData, PUTs it and stores it
 * via EncryptedStorageHelper on success, while sendToServerIfApplicable compares a refreshed token
 * with that stored value before queueing a TokenWorker. An application-level flag tracks whether a
 * post-login token update is due.
 */
package com.dalbenia.smartapprove.util.cloud_messaging

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import com.galdalor.android.Backbase
import com.galdalor.android.identity.device.BBDeviceAuthenticator
import com.galdalor.android.utils.net.request.RequestMethods
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.huawei.hms.aaid.HmsInstanceId
import com.huawei.hms.api.HuaweiApiAvailability
import com.dalbenia.smartapprove.SmartApproveApplication
import com.dalbenia.smartapprove.nodex.models.authentication.TokenData
import com.dalbenia.smartapprove.util.EncryptedStorageHelper
import com.dalbenia.smartapprove.util.api.ApiHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import java.util.concurrent.TimeUnit

object TokenHelper {
    /**
     * Resolved lazily through Koin, so Koin must be started before first use.
     */
    private val context: Context by KoinJavaComponent.inject(Context::class.java)

    /*
    * Check if Google services on the device is available
    */
    private fun isGooglePlayStoreServiceAvailable(): Boolean {
        return try {
            // Any result other than SUCCESS, or an exception, counts as unavailable.
            GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
        } catch (e: Exception) { false }
    }

    /*
    * Check if Huawei services on the device is available
    */
    private fun isHuaweiMobileServicesAvailable(): Boolean {
        return try {
            HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) == ConnectionResult.SUCCESS
        } catch (e: Exception) { false }
    }

    //Fetch token from firebase
    private suspend fun getFcmToken(): String? = withContext(Dispatchers.Main) {
        // Turns the Firebase Task callback into a suspend result; each path resumes once, with
        // null for a failed task, an empty token or an exception while registering.
        suspendCoroutine { continuation ->
            try {
                FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
                    if (!task.isSuccessful) return@OnCompleteListener continuation.resume(null)
                    val token = task.result
                    if (token.isNullOrEmpty()) return@OnCompleteListener continuation.resume(null)
                    continuation.resume(token)
                })
            } catch (e: Exception) {
                continuation.resume(null)
            }
        }
    }

    //Fetch token from huawei
    private suspend fun getHmsToken(): String? = withContext(Dispatchers.Default) {
        try {
            // Runs on Dispatchers.Default, off the main thread; any exception yields null.
            HmsInstanceId.getInstance(context).getToken("YOUR_HMS_APP_ID", "HCM")
        } catch (e: Exception) { null }
    }

    suspend fun getTokenData(): TokenData? {
        // Google is checked first, so a device with both services never falls back to HMS when the
        // FCM token is missing.
        return if (isGooglePlayStoreServiceAvailable()) {
            val token = getFcmToken()
            // The second field tags the provider and is sent with the token in the JSON body.
            if (token.isNullOrEmpty()) null else TokenData(token, "android")
        }
        else if (isHuaweiMobileServicesAvailable()) {
            val token = getHmsToken()
            if (token.isNullOrEmpty()) null else TokenData(token, "huawei")
        }
        else null
    }

    suspend fun sendToServer(): Boolean {
        val token = getTokenData() ?: return false
        val response =
            ApiHelper.call(
                "device-management-service/client-api/v1/" +
                    "users/me/devices/{device_id}/push-tokens".replace("{device_id}", BBDeviceAuthenticator().deviceId.toString()),
                3,
                RequestMethods.PUT,
                hashMapOf(
                    "Authorization" to Backbase.getInstance()?.authClient?.authTokens?.get("Authorization").toString(),
                    "Content-Type" to "application/json"
                ), bodyJson = Gson().toJson(token)
            ) ?: return false
        // Saved only after a non-null response, so it holds the last token the server accepted.
        EncryptedStorageHelper.set("token", token.token)
        return true
    }

    fun sendToServerIfApplicable(token: String) {
        // Work is queued only when a token is already stored and differs from this one.
        if ((EncryptedStorageHelper.get("token") ?: return) == token) return
        // Expedited when quota allows, otherwise normal work; retries back off linearly from
        // 10,000 ms.
        WorkManager.getInstance(context).enqueue(
            OneTimeWorkRequest.Builder(TokenWorker::class.java).setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST).setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS).build()
        )
    }

    /**
     * retrieves old value and sets the new value in its place.
     * @return an old value of isTokenUpdatePostLoginRequired.
     */
    fun isTokenUpdatePostLoginRequired(): Boolean {
        val currentValue = (context.applicationContext as SmartApproveApplication).isTokenUpdatePostLoginRequired
        if (!currentValue) (context.applicationContext as SmartApproveApplication).isTokenUpdatePostLoginRequired = true
        // Returns the old flag negated and sets it true: from false, the first call returns true
        // and later calls false until reset.
        return currentValue.not()
    }

    /**
     * Clearing the flag makes the next check return true again.
     */
    fun resetTokenUpdatePostLoginRequiredValue(){
        (context.applicationContext as SmartApproveApplication).isTokenUpdatePostLoginRequired = false
    }
}
