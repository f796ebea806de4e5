package com.galdalor.android.remoteconfig.serialization

/**
 * Extension function for types. Calls [Serializer.stringify]
 */
public inline fun <reified T : Any> Serializer.stringify(obj: T): String {
    // Reified T supplies the runtime class, so callers write stringify(obj) without passing a
    // Class.
    return stringify(obj, T::class.java)
}

/**
 * Extension function for types. Calls [Serializer.parse]
 */
public inline fun <reified T : Any> Serializer.parse(json: String): T {
    return parse(json, T::class.java)
}
