/*
 * Supplies remote-config values keyed by RemoteConfigKeys, with each key's own value as the
 * default. init registers those defaults and starts a fetch; the getters then read by key name and
 * fall back to the key's value when the library returns null.
 */
package com.dalbenia.smartapprove.util

import com.galdalor.android.remoteconfig.FetchListener
import com.galdalor.android.remoteconfig.RemoteConfig
import com.galdalor.android.utils.net.response.Response
import com.dalbenia.smartapprove.nodex.enums.remote_config.RemoteConfigKeys
import org.koin.java.KoinJavaComponent

internal object RemoteConfigHelper {
    private val remoteConfig: RemoteConfig by KoinJavaComponent.inject(RemoteConfig::class.java)

    const val PROJECT_NAME = "smart-approve-android"
    const val URL_ENDPOINT = "api/remote-config"

    fun init() {
        setDefaults(remoteConfig)

        fetchLatestAndActivate(remoteConfig)
    }

    private fun setDefaults(remoteConfig: RemoteConfig) {
        val defaultMap = hashMapOf<String, Any>()
        // Uses each enum constant's name as the config key, matching the name lookups in the
        // getters.
        RemoteConfigKeys.values().onEach {
            defaultMap[it.name] = it.value
        }
        remoteConfig.setDefaultConfiguration(defaultMap)
    }

    private fun fetchLatestAndActivate(remoteConfig: RemoteConfig) {
        // Both listener methods are empty, so the fetch result, success or error, is not reported
        // to callers.
        remoteConfig.fetchAndActivate(object : FetchListener {
            override fun onError(errorResponse: Response) {
            }

            override fun onSuccess() {
            }
        })
    }

    /**
     * The key's value must be a String when the config has no entry, or the cast throws
     * ClassCastException.
     */
    fun getString(key: RemoteConfigKeys): String = (remoteConfig.getString(key.name) ?: key.value) as String

    fun getBoolean(key: RemoteConfigKeys): Boolean = remoteConfig.getBoolean(key.name) ?: (key.value as Boolean)

    fun getDouble(key: RemoteConfigKeys): Double = remoteConfig.getDouble(key.name)?.toDouble() ?: (key.value as Double)
}
