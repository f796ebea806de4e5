/*
 * Stream handler whose openConnection yields null, so opening a URL it serves returns no
 * connection.
 */
package com.galdalor.android.identity.utils

import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler

class NoOpUrlStreamHandler internal constructor() : URLStreamHandler() {

    public override fun openConnection(url: URL): URLConnection? {
        return null
    }
}
