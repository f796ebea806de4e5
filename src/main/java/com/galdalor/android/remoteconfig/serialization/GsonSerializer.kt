/*
 * Converts objects to and from JSON with the supplied Gson instance; parse rejects blank text and
 * rewraps Gson syntax errors as SerializationException.
 */
package com.galdalor.android.remoteconfig.serialization

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

/**
 * An implementation of [Serializer] backed by Gson.
 */
public class GsonSerializer(private val gson: Gson = Gson()) : Serializer {

    @Throws(Serializer.SerializationException::class)
    override fun <T> stringify(obj: T, classOfT: Class<T>): String {
        return gson.toJson(obj)
    }

    @Throws(Serializer.SerializationException::class)
    override fun <T> parse(objString: String, classOfT: Class<T>): T {
        // Whitespace-only input fails here, before Gson sees it.
        if (objString.isBlank()) {
            throw Serializer.SerializationException("The 'objString' String cannot be empty")
        }
        try {
            return gson.fromJson(objString, classOfT)
        } catch (e: JsonSyntaxException) {
            throw Serializer.SerializationException(e)
        }
    }
}
