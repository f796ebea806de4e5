/*
 * Keeps the failing Response, which RemoteConfig passes to StatusFetchListener.onError.
 */
package com.galdalor.android.remoteconfig

import com.galdalor.android.utils.net.response.Response

internal class StatusFetcherException(override val message: String?, val response: Response) : RuntimeException()
