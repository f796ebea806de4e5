/*
 * Gathers a URL and header values, then turns them into a GET Request; build drops blank-valued
 * headers before attaching the map.
 */
package com.galdalor.android.remoteconfig.utils

import com.galdalor.android.utils.net.request.Request
import com.galdalor.android.utils.net.request.RequestMethods
import java.net.URI

internal class RequestBuilder {

    var url: String = ""

    private val _headers: MutableMap<String, String> = mutableMapOf()

    val headers: Map<String, String>
        get() = _headers

    fun putHeader(key: String, value: String) {
        _headers[key] = value
    }

    fun build(): Request {
        val request = Request()

        request.requestMethod = RequestMethods.GET.name
        request.uri = URI(url)
        // Removing through the values view deletes whole entries, so a header put with "  " is not
        // sent.
        _headers.values.removeAll { it.isBlank() }
        request.headers = _headers

        return request
    }
}
