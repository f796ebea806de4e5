/*
 * Generates a fresh key pair under an alias and prepares it to leave the device. createKeyPair
 * returns the raw key bytes wrapped in EncodedKeyPair, and encryptPrivateKey encrypts the base64
 * private key from that pair under a given key name. The two calls run in that order, because
 * encryption works only on a pair that createKeyPair returned.
 */
package com.galdalor.android.identity.fido.passcode

import com.galdalor.android.core.utils.BBLogger
import com.galdalor.android.identity.HashUtils
import com.galdalor.android.core.errorhandling.EncryptionException
import com.galdalor.android.plugins.storage.persistent.encryption.EncryptorDecryptor
import com.galdalor.android.utils.crypto.BBPKIUtils

public class PasscodeKeyManager(
    private val pkiUtils: BBPKIUtils,
    private val encryptorDecryptor: EncryptorDecryptor,
) {
    /**
     * Falls back to a fixed name only if the class has no simple name.
     */
    private val logTag: String = PasscodeKeyManager::class.simpleName ?: "PasscodeKeyHandler"

    public fun createKeyPair(keyAlias: String): EncodedKeyPair? {
        // An old pair under the alias is removed, so generation starts from an empty slot.
        if (pkiUtils.hasKeyPair(keyAlias)) {
            pkiUtils.deleteKeyPair(keyAlias)
        }

        val isKeyPairGenerated: Boolean = pkiUtils.generateKeyPair(keyAlias, false)
        if (!isKeyPairGenerated) {
            return null
        }

        val privateKey: ByteArray? = pkiUtils.getPrivateKey(keyAlias)
        val publicKey: ByteArray? = pkiUtils.getPublicKey(keyAlias)

        // Both byte arrays must be readable; if either is null, the caller gets null.
        return if (publicKey != null && privateKey != null) {
            EncodedKeyPair(publicKey, privateKey)
        } else {
            null
        }
    }

    @Throws(EncryptionException::class)
    public fun encryptPrivateKey(encryptionKey: String, keyPair: EncodedKeyPair): String {
        // A null encoding becomes an EncryptionException rather than a null result, so callers
        // only need to catch that one type.
        val encodedKey = keyPair.getPrivateKeyEncoded() ?:
            throw EncryptionException("Unable to get encoded key from KeyPair")

        // Flags 10 must match the first decrypt attempt in the verification listener. Any
        // encryption failure is logged and rethrown as EncryptionException, and a null result
        // is also turned into that exception.
        return runCatching { encryptorDecryptor.encrypt(encryptionKey, encodedKey, 10) }.getOrElse {
            BBLogger.error(logTag, it.message.toString())
            throw EncryptionException(it.message.toString())
        } ?: throw EncryptionException("Unable to get encoded key from KeyPair")
    }

    // Holds the raw key pair bytes and exposes them base64-encoded.
    public class EncodedKeyPair(private val publicKey: ByteArray, private val privateKey: ByteArray) {
        public fun getPrivateKeyEncoded(): String? = HashUtils.base64EncodeBytes(privateKey)
        public fun getPublicKeyEncoded(): String? = HashUtils.base64EncodeBytes(publicKey)
    }

}
