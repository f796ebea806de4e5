/*
 * Decrypts a blob whose first 32 bytes are a seed. SHA-512 of the seed gives 64 bytes: bytes 0-31
 * become the AES-256 key and bytes 32-47 the IV. Decryption tries AES-GCM first and, on any
 * failure, retries with AES-CBC and PKCS5 padding, logging a warning. The derived arrays are
 * zeroed on both paths.
 */
package com.galdalor.android.core.utils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherUtils {
    private static final String LOGTAG = CipherUtils.class.getSimpleName();

    private static final String AES_CBC_TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final String AES_GCM_TRANSFORMATION = "AES/GCM/NoPadding";
    /**
     * With a 128-bit tag, the last 16 bytes of the ciphertext are the GCM tag, not plaintext.
     */
    private static final int TAG_BIT_LENGTH = 128;

    private String decryptGcm(EncryptedPayload encryptedPayload) throws GeneralSecurityException {
        SecretKeySpec key = new SecretKeySpec(encryptedPayload.key, "AES");
        Cipher cipher = Cipher.getInstance(AES_GCM_TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(TAG_BIT_LENGTH, encryptedPayload.iv));
        return new String(cipher.doFinal(encryptedPayload.ciphertext), StandardCharsets.UTF_8);
    }

    /**
     * Any exception on the GCM path, including a tag mismatch, triggers the CBC retry. If CBC also
     * fails, its exception reaches the caller, and the finally block still wipes the payload
     * first.
     */
    public String decrypt(byte[] data) throws GeneralSecurityException {
        String result;
        EncryptedPayload encryptedPayload = new EncryptedPayload(data);
        try {
            // Try decrypting the data with GCM first
            result = decryptGcm(encryptedPayload);
        } catch (Exception e) {
            // Keep the option of using CBC for backwards compatibility and put a warning in the logs
            SecretKeySpec key = new SecretKeySpec(encryptedPayload.key, "AES");
            Cipher cipher = Cipher.getInstance(AES_CBC_TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(encryptedPayload.iv));
            result = new String(cipher.doFinal(encryptedPayload.ciphertext), StandardCharsets.UTF_8);
            BBLogger.warning(LOGTAG, "Warning..............");
            BBLogger.warning(LOGTAG, "Old encryption is being used. please migrate to the new encryption");
            BBLogger.warning(LOGTAG, "Warning..............");
        } finally {
            // Zeroes the payload's own arrays on both success and failure. The caller's input
            // array is left as is, because the fields are copies made with Arrays.copyOfRange.
            encryptedPayload.wipe();
        }
        return result;
    }

    static class EncryptedPayload {
        final byte[] seed;
        final byte[] ciphertext;
        final byte[] digest;
        final byte[] key;
        final byte[] iv;

        public EncryptedPayload(byte[] data) throws NoSuchAlgorithmException {
            super();
            // Input shorter than 32 bytes makes copyOfRange throw IllegalArgumentException, and
            // exactly 32 bytes gives an empty ciphertext. An 80-byte input yields a 32-byte seed
            // and a 48-byte ciphertext.
            this.ciphertext = Arrays.copyOfRange(data, 32, data.length);
            this.seed = Arrays.copyOfRange(data, 0, 32);
            this.digest = sha512(seed);
            this.key = Arrays.copyOf(digest, 32);
            // The SHA-512 digest is 64 bytes long, so bytes 48-63 are not used.
            this.iv = Arrays.copyOfRange(digest, 32, 48);
        }

        /**
         * Zeroing is done in place, so the payload holds only zeros afterwards and must not be
         * decrypted again.
         */
        void wipe() {
            Arrays.fill(this.ciphertext, (byte) 0);
            Arrays.fill(this.seed, (byte) 0);
            Arrays.fill(this.digest, (byte) 0);
            Arrays.fill(this.key, (byte) 0);
            Arrays.fill(this.iv, (byte) 0);
        }

        private byte[] sha512(byte[] data) throws NoSuchAlgorithmException {
            return MessageDigest.getInstance("SHA-512").digest(data);
        }
    }
}
