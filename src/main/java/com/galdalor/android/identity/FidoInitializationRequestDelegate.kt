/*
 * Carries the device id, username, action URL and application key for a FIDO initialization step.
 * equals and hashCode are overridden because a data class would compare the CharArray username by
 * reference, so two delegates with equal contents would otherwise be unequal.
 */
package com.galdalor.android.identity

import com.galdalor.android.identity.common.steps.IdentityStep
import java.util.Arrays

data class FidoInitializationRequestDelegate(
    val deviceId: String,
    val username: CharArray,
    val actionUrl: String,
    val applicationKey: String,
) : IdentityStep.IdentityStepDelegate {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as FidoInitializationRequestDelegate
        if (deviceId != other.deviceId) return false
        // Arrays.equals compares the username characters element by element.
        if (!Arrays.equals(username, other.username)) return false
        if (actionUrl != other.actionUrl) return false
        return applicationKey == other.applicationKey
    }

    override fun hashCode(): Int {
        var result = deviceId.hashCode()
        result = 31 * result + Arrays.hashCode(username)
        result = 31 * result + actionUrl.hashCode()
        result = 31 * result + applicationKey.hashCode()
        return result
    }

    /**
     * The username is interpolated as a CharArray, which prints the array's type and identity hash
     * rather than its characters.
     */
    override fun toString(): String =
        "FidoInitializationRequestDelegate(deviceId=$deviceId, username=$username, actionUrl=$actionUrl, applicationKey=$applicationKey)"
}
