/*
 * Holds the device id, username and action path for the device-user request step, with value
 * equality so two delegates match when all three fields match.
 */
package com.galdalor.android.identity

import com.galdalor.android.identity.common.steps.IdentityStep

internal class DeviceUserRequestDelegate(
    val deviceId: String,
    val username: CharArray,
    val actionUrl: String
) : IdentityStep.IdentityStepDelegate {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DeviceUserRequestDelegate

        if (deviceId != other.deviceId) return false
        // contentEquals compares the username characters, where an array's own equals would
        // compare only references.
        if (!username.contentEquals(other.username)) return false
        if (actionUrl != other.actionUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = deviceId.hashCode()
        // contentHashCode keeps hashCode consistent with the content-based equals.
        result = 31 * result + username.contentHashCode()
        result = 31 * result + actionUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeviceUserRequestDelegate(deviceId=$deviceId, username=$username, actionUrl=$actionUrl)"
    }

}
