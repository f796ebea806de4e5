/*
 * Keeps the config only in memory, starting null and lost with the instance.
 */
package com.galdalor.android.remoteconfig

class InMemoryConfigCache : ConfigCache {
    override var config: Config? = null
}
