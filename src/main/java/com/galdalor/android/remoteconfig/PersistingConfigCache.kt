/*
 * Mirrors the current Config to a file in the app cache directory and loads it at construction,
 * where a missing file or a SerializationException gives null.
 */
package com.galdalor.android.remoteconfig

import android.content.Context
import com.galdalor.android.remoteconfig.serialization.Serializer
import java.io.File

class PersistingConfigCache(
    private val context: Context,
    private val serializer: Serializer
) : ConfigCache {

    companion object {
        const val filename = "bb-remote-config-last-fetched"
    }

    private val cacheFile = File(context.cacheDir, filename)

    override var config: Config? = try {
        if (cacheFile.exists()) serializer.parse(cacheFile.readText(), Config::class.java) else null
    } catch (e: Serializer.SerializationException) {
        null
    }
        set(value) {
            // Writing comes first, so a failed write keeps the old value in memory.
            @Suppress("UNCHECKED_CAST")
            cacheFile.writeText(serializer.stringify(value, Config::class.java as Class<Config?>))
            field = value
        }

}
