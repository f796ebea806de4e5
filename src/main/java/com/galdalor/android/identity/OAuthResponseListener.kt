/*
 * Routes each network Response to a BBAppAuthOAuthService through handleResponse or notifyFailure.
 * When the filter matches a required-action response, that response is handled directly. With
 * parseRedirect, a non-302 response is split by its error status, and a 302 is checked for an
 * error query parameter in its Location. Otherwise the response first goes through
 * mapRedirectError with the given failure code.
 */
package com.galdalor.android.identity

import android.net.Uri
import com.galdalor.android.identity.fido.challenge.authentication.AuthenticationResponseUtils
import com.galdalor.android.identity.reauth.appauth.AuthRequestSender
import com.galdalor.android.identity.reauth.appauth.BBAppAuthOAuthService
import com.galdalor.android.utils.net.request.RequestListener
import com.galdalor.android.utils.net.response.Response
import com.google.gson.Gson
import com.google.gson.JsonObject

internal class OAuthResponseListener(
    private val listener: AuthRequestSender.AuthRequestCallback,
    private val failureResponseCode: Int,
    private val responseFilter: PasscodeAuthenticatorExtras?,
    private val parseRedirect: Boolean
) : RequestListener<Response> {
    /**
     * Every branch casts listener to BBAppAuthOAuthService, so any other AuthRequestCallback
     * throws ClassCastException.
     */
    override fun onRequestDone(response: Response) {
        if (responseFilter != null && responseFilter.isRequiredActionResponse(response)) {
            (listener as BBAppAuthOAuthService).handleResponse(response)
        } else if (parseRedirect) {
            if (response.responseCode != 302) {
                if (response.isErrorResponse()) {
                    (listener as BBAppAuthOAuthService).notifyFailure(response)
                    return
                }
                (listener as BBAppAuthOAuthService).handleResponse(response)
                return
            }
            val locationHeader = AuthenticationResponseUtils.getLocationHeader(response)
            // A 302 without a Location header is reported as a failure.
            if (locationHeader == null) {
                (listener as BBAppAuthOAuthService).notifyFailure(response)
                return
            }
            val uri = Uri.parse(locationHeader)
            if (!uri.queryParameterNames.contains("error")) {
                (listener as BBAppAuthOAuthService).handleResponse(response)
                return
            }
            val fullResponseCode = response.responseCode
            // Each query parameter becomes a quoted JSON pair, e.g. ?error=access_denied&state=x
            // yields { "error":"access_denied", "state":"x" }.
            val fullResponseContent = uri.queryParameterNames.map { property ->
                "\"${property}\":\"${uri.getQueryParameter(property)}\""
            }.joinToString { it }

            // If the assembled text does not parse, error is null and the failure response carries
            // only the status code, with no body.
            val error = runCatching {
                Gson().fromJson("{ $fullResponseContent }", JsonObject::class.java)
            }.getOrNull()

            val errorResponse = Response().apply {
                responseCode = fullResponseCode
                error?.let { byteResponse = it.toString().toByteArray() }
            }

            (listener as BBAppAuthOAuthService).notifyFailure(errorResponse)
        } else {
            val mappedResponse = AuthenticationResponseUtils.mapRedirectError(response, failureResponseCode)
            if (mappedResponse.isErrorResponse()) {
                (listener as BBAppAuthOAuthService).notifyFailure(mappedResponse)
            } else {
                (listener as BBAppAuthOAuthService).handleResponse(mappedResponse)
            }
        }
    }
}
