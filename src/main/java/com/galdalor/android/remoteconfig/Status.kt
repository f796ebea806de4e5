package com.galdalor.android.remoteconfig

/**
 * Release status of the running application version, as the status endpoint reports it.
 */
enum class Status {
    /** The version is current. */
    SUPPORTED,
    /** A newer version exists; this one still works. */
    DEPRECATED,
    /** This version may no longer be used. */
    OBSOLETE
}
