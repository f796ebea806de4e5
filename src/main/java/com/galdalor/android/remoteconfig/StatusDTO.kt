/*
 * Holds the release status, the shape the status response body is parsed into.
 */
package com.galdalor.android.remoteconfig

internal data class StatusDTO(val status: Status)
