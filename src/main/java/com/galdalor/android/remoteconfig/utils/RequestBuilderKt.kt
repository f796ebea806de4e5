package com.galdalor.android.remoteconfig.utils

/**
 * Sets the Application-Name header.
 */
internal fun RequestBuilder.setApplicationNameHeader(value: String) {
    // A blank value here is later dropped by build, so no empty header is sent.
    putHeader("Application-Name", value)
}

/**
 * Sets the Application-Version header.
 */
internal fun RequestBuilder.setApplicationVersionHeader(value: String) {
    putHeader("Application-Version", value)
}
