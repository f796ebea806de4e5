/*
 * Contract for a holder of one current Config, null when empty.
 */
package com.galdalor.android.remoteconfig

interface ConfigCache {
    var config: Config?
}
