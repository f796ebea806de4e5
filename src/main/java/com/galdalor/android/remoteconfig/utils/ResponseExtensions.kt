package com.galdalor.android.remoteconfig.utils

import com.galdalor.android.remoteconfig.serialization.Serializer
import com.galdalor.android.remoteconfig.serialization.parse
import com.galdalor.android.utils.net.response.Response

/**
 * Allows to parse Response to object.
 */
internal object ResponseExtensions {
    /**
     * Parses Response to object using Serializer provided. Throws if the response body is missing or cannot be parsed.
     */
    inline fun <reified T : Any> Response.parseOrThrow(serializer: Serializer): T {
        // A missing body throws NullPointerException here, before the serializer is reached.
        val stringResponse = getStringResponse()!!
        // Blank or malformed bodies surface as SerializationException from the serializer.
        return serializer.parse(stringResponse)
    }
}
