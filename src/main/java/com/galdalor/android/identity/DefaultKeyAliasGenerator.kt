/*
 * Derives key aliases by hashing the app id, username, alias base, a per-base salt and a key
 * reference from KeyRefStorage. Rotation first advances the reference so the alias changes, while
 * generate reuses the current one.
 */
package com.galdalor.android.identity

import com.galdalor.android.identity.fido.BBFidoAuthenticator

internal class DefaultKeyAliasGenerator : BBFidoAuthenticator.BBAuthenticatorKeyAliasGenerator {

    fun generateForRotation(appId: String, username: String, keyAliasBase: String): String? {
        val keyRef = KeyRefStorage.createNextKeyRef(keyAliasBase)
        return hashKeyAlias(appId, username, keyAliasBase, keyRef)
    }

    override fun generate(appId: String, username: String, keyAliasBase: String): String? {
        val keyRef = KeyRefStorage.getCurrentKeyRef(keyAliasBase)
        return hashKeyAlias(appId, username, keyAliasBase, keyRef)
    }

    /**
     * A null from sha256 is passed on as a null alias.
     */
    private fun hashKeyAlias(appId: String, username: String, keyAliasBase: String, keyRef: String): String? {
        val salt = KeyRefStorage.getOrCreateSalt(keyAliasBase)
        return HashUtils.sha256("${appId}${username}${keyAliasBase}${salt}${keyRef}")
            ?.let(HashUtils::base64EncodeBytes)
    }
}
