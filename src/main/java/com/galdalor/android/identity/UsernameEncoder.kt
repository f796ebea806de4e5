/*
 * URL-encodes usernames and finds the passcode authenticator among the provided FIDO
 * authenticators.
 */
@file:JvmName("UsernameEncoder")

package com.galdalor.android.identity

import com.galdalor.android.core.utils.BBLogger
import com.galdalor.android.identity.fido.passcode.BBPasscodeAuthenticator
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

@JvmName("encode")
fun urlEncode(username: String): String {
    // Encodes the username as UTF-8 form data, so spaces become +. On failure the error is logged
    // and the username is returned unchanged.
    return runCatching {
        URLEncoder.encode(username, StandardCharsets.UTF_8.name())
    }.onFailure {
        BBLogger.error("CommonUtils", it.message.toString())
    }.getOrDefault(username)
}

internal fun findPasscodeAuthenticator(identityAuthenticators: BBIdentityAuthenticatorsProvider?): BBPasscodeAuthenticator<*>? {
    // A null provider or no matching authenticator yields null.
    return (identityAuthenticators
        ?.getFidoAuthenticators()
        ?.filterIsInstance<BBPasscodeAuthenticator<*>>()
        ?.firstOrNull())
}
