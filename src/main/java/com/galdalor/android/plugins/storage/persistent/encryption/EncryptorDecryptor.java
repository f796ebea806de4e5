package com.galdalor.android.plugins.storage.persistent.encryption;

import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * Contract for string encryption keyed by a KeyStore alias. The output of encrypt is meant to be
 * passed back to decrypt with the same alias and matching Base64 flags, or decoding fails.
 */
public interface EncryptorDecryptor {

    /**
     * Decrypts the base64 encoded encrypted {@link String} using Flag value @Base64.DEFAULT
     * @param alias An alias for the KeyStore key
     * @param encryptedMessage an encrypted and base64 encoded string
     * @return The decrypted plaintext
     * @throws GeneralSecurityException If the KeyStore or the cipher fails
     * @throws IOException If the KeyStore or the text encoding fails
     */
    String decrypt(final String alias, final String encryptedMessage) throws GeneralSecurityException, IOException;

    /**
     * Decrypts the base64 encoded encrypted {@link String} using the given Base64 flags
     * @param alias An alias for the KeyStore key
     * @param encryptedMessage an encrypted and base64 encoded string
     * @param flag Base64 decode flags. See {@link android.util.Base64#decode(String, int)}
     * @return The decrypted plaintext
     * @throws GeneralSecurityException If the KeyStore or the cipher fails
     * @throws IOException If the KeyStore or the text encoding fails
     */
    String decrypt(final String alias, final String encryptedMessage, final int flag) throws GeneralSecurityException, IOException;

    /**
     * Encrypts the {@link String} and encodes it using Flag value @Base64.DEFAULT
     * @param alias An alias for the KeyStore key
     * @param cleartextPlaintextAscii cleartext plaintext
     * @return An encrypted and base64 encoded string
     * @throws GeneralSecurityException If the KeyStore or the cipher fails
     * @throws IOException If the KeyStore or the text encoding fails
     */
    String encrypt(final String alias, final String cleartextPlaintextAscii) throws GeneralSecurityException, IOException;

    /**
     * Encrypts the {@link String} and encodes it using the given Base64 flags
     * @param alias An alias for the KeyStore key
     * @param cleartextPlaintextAscii cleartext plaintext
     * @param flag Base64 encode flags. See {@link android.util.Base64#encodeToString(byte[], int)}
     * @return An encrypted and base64 encoded string
     * @throws GeneralSecurityException If the KeyStore or the cipher fails
     * @throws IOException If the KeyStore or the text encoding fails
     */
    String encrypt(final String alias, final String cleartextPlaintextAscii, final int flag) throws GeneralSecurityException, IOException;

}
