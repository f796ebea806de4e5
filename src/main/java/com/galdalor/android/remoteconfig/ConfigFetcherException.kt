/*
 * Unchecked exception pairing a fetch failure message with the Response that caused it.
 */
package com.galdalor.android.remoteconfig

import com.galdalor.android.utils.net.response.Response

class ConfigFetcherException(override val message: String?, val response: Response) : RuntimeException()
