/*
 * Reads a parameter as T, giving null when absent or of another type.
 */
package com.galdalor.android.remoteconfig

internal inline fun <reified T> Config.getTypedParameter(key: String): T? {
    return parameters[key] as? T
}
