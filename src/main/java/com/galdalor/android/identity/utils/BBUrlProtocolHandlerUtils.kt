/*
 * Installs a process-wide URL stream handler factory at most once and recognises one custom
 * protocol. The install acts only while overrideUrlStreamHandlerFactory is true, and isSet stops a
 * second call from reaching the JVM, which accepts one factory per process.
 */
package com.galdalor.android.identity.utils

import com.galdalor.android.core.utils.DoNotObfuscate
import java.net.URL
import java.net.URLStreamHandler

@DoNotObfuscate
object BBUrlProtocolHandlerUtils {

    private var isSet = false
    private const val DEFAULT_PROTOCOL = "imsdk"

    @JvmStatic
    var overrideUrlStreamHandlerFactory = true
    private val streamHandlerFactory: NoOpUrlStreamHandlerFactory by lazy {
        NoOpUrlStreamHandlerFactory()
    }

    @JvmStatic
    val noOpUrlStreamHandler: URLStreamHandler by lazy { NoOpUrlStreamHandler() }

    @JvmStatic
    fun canHandle(protocol: String?): Boolean {
        // Exact, case-sensitive match; null gives false.
        return protocol == DEFAULT_PROTOCOL
    }

    @JvmStatic
    fun setUrlStreamHandlerFactory() {
        if (overrideUrlStreamHandlerFactory && !isSet) {
            URL.setURLStreamHandlerFactory(streamHandlerFactory)
            isSet = true
        }
    }
}
