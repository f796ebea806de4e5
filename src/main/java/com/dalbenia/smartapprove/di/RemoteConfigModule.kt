/*
 * Registers a lazily created RemoteConfig singleton pointed at the configured API root plus
 * /remote-config.
 */
package com.dalbenia.smartapprove.di

import android.content.Context
import com.galdalor.android.Backbase
import com.galdalor.android.remoteconfig.RemoteConfig
import java.net.URI
import org.koin.dsl.module

val remoteConfigModule = module {
    single {
        val context: Context = get()
        // Backbase must be initialized before this is first resolved, or the double-bang throws.
        val uri = URI.create(Backbase.getInstance()!!.configuration.experienceConfiguration.apiRoot + "/remote-config")

        RemoteConfig(context, uri, "smart-approve-android")
    }
}
