/*
 * Exposes metadata for one FIDO authenticator, by default the passcode authenticator, and
 * classifies server redirects. The counters are read from KeyRefStorage on each access instead of
 * being cached, and the version is fixed at 1. isRequiredActionResponse inspects the Location
 * header to decide whether the server wants a required action.
 */
package com.galdalor.android.identity

import com.galdalor.android.core.utils.StringUtils
import com.galdalor.android.identity.fido.FidoAuthenticatorAAID
import com.galdalor.android.identity.fido.challenge.authentication.AuthenticationResponseUtils
import com.galdalor.android.utils.net.response.Response

class PasscodeAuthenticatorExtras(private val aaid: String = FidoAuthenticatorAAID.PASSCODE.aaid) {

    val registrationCounter: Int
        get() = KeyRefStorage.getRegCounter(aaid)

    val signCounter: Int
        get() = KeyRefStorage.getSignCounter(aaid)

    val authenticatorVersion: Short = 1

    /**
     * Returns true only when a Location header exists and its error_description query value
     * contains passcode_change_success in any letter case. A missing header or parameter yields
     * false.
     */
    private fun Response.isPasscodeChangeSuccess(): Boolean {
        val location = AuthenticationResponseUtils.getLocationHeader(this)
        return location?.let {
            StringUtils.getQueryFromUrlAsMap(it)["error_description"]?.contains(
                "passcode_change_success",
                ignoreCase = true
            ) == true
        } == true
    }

    fun isRequiredActionResponse(response: Response): Boolean {
        // True for a 302 that carries the success marker, or, with any code, when the Location URL
        // without its query contains /required-action. For example, .../required-action?x=1
        // matches.
        return (response.responseCode == 302 && response.isPasscodeChangeSuccess()) ||
            StringUtils.getUrlWithoutQuery(AuthenticationResponseUtils.getLocationHeader(response))
                .contains("/required-action")
    }
}
