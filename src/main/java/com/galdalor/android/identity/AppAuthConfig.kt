/*
 * Holds the parameters for an authorization request: prompt type, scope, ACR values, an optional
 * device id, login hint bytes, extra headers and a flag that defaults to false. Equality, hashing
 * and text output are written by hand so the byte-array login hint is compared, hashed and printed
 * by content rather than by array identity. The secondary six-argument constructor passes false
 * for the flag, giving Java callers, who cannot use Kotlin default arguments, a form without it.
 */
package com.galdalor.android.identity

import com.galdalor.android.identity.reauth.appauth.PromptType

class AppAuthConfig(
    val promptType: PromptType,
    val scope: String,
    val acrValues: String,
    val deviceId: String?,
    val loginHint: ByteArray?,
    val headers: Map<String, String>?,
    val doNotModifyResponse: Boolean = false
) {
    constructor(
        promptType: PromptType,
        scope: String,
        acrValues: String,
        deviceId: String?,
        loginHint: ByteArray?,
        headers: Map<String, String>?
    ) : this(promptType, scope, acrValues, deviceId, loginHint, headers, false)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AppAuthConfig

        if (promptType != other.promptType) return false
        if (scope != other.scope) return false
        if (acrValues != other.acrValues) return false
        if (deviceId != other.deviceId) return false
        // Two null hints are equal, a null and a non-null hint are not, and two non-null hints
        // must hold the same bytes.
        if (loginHint != null) {
            if (other.loginHint == null) return false
            if (!loginHint.contentEquals(other.loginHint)) return false
        } else if (other.loginHint != null) return false
        if (headers != other.headers) return false
        if (doNotModifyResponse != other.doNotModifyResponse) return false

        return true
    }

    override fun hashCode(): Int {
        var result = promptType.hashCode()
        result = 31 * result + scope.hashCode()
        result = 31 * result + acrValues.hashCode()
        result = 31 * result + (deviceId?.hashCode() ?: 0)
        // contentHashCode pairs with the contentEquals check in equals, so configs with equal hint
        // bytes also hash alike.
        result = 31 * result + (loginHint?.contentHashCode() ?: 0)
        result = 31 * result + (headers?.hashCode() ?: 0)
        result = 31 * result + doNotModifyResponse.hashCode()
        return result
    }

    override fun toString(): String {
        // contentToString prints the hint bytes, for example [1, 2], instead of the array
        // reference.
        return "AuthServiceData(promptType=$promptType, scope=$scope, acrValues=$acrValues, deviceId=$deviceId, loginHint=${loginHint?.contentToString()}, headers=$headers, doNotModifyResponse=$doNotModifyResponse)"
    }
}
