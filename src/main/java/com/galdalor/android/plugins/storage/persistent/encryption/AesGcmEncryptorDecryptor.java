/*
 * Encrypts and decrypts strings with AES in GCM mode, using secret keys held in the injected key
 * store. Each overload prefixes the caller's alias with the stored random ID from the base class
 * and looks that key up. On encrypt, it generates the key inside the store when none exists.
 * Encryption returns Base64 of the IV followed by ciphertext and tag. Decryption splits that same
 * layout back apart, so both sides must agree on IV_SIZE and the Base64 flags.
 */
package com.galdalor.android.plugins.storage.persistent.encryption;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public class AesGcmEncryptorDecryptor extends BaseEncryptorDecryptor {

    /**
     * Length in bytes of the GCM IV at the front of every encrypted payload; decrypt takes exactly
     * this many leading bytes as the IV.
     */
    private static final int IV_SIZE = 12;

    public AesGcmEncryptorDecryptor(Context context, KeyStore keyStore) {
        super("AES/GCM/NoPadding", context, keyStore);
    }

    @Override
    public String decrypt(String alias, String encryptedMessage)
            throws GeneralSecurityException, IOException {
        byte[] decoded = Base64.decode(encryptedMessage, Base64.DEFAULT);
        // Uses the same alias composition as encrypt, so a value decrypts only with the key
        // created for that random ID plus alias.
        String finalArrayedKeyStoreAlias = getOrCreateRandomId() + alias;
        String finalArrayedKeyStorePassword = null;
        SecretKey secretKey = null;
        // getEntry yields null when the alias has no entry, which leaves secretKey null.
        KeyStore.SecretKeyEntry entry = (KeyStore.SecretKeyEntry) keyStore
                .getEntry(finalArrayedKeyStoreAlias, null);
        if (entry != null) {
            secretKey = entry.getSecretKey();
        }
        // With no key for the alias, decryption is skipped and null is returned instead of
        // throwing.
        if (secretKey != null) {
            Cipher cipher = Cipher.getInstance(transformation);
            // The 128-bit tag length must match the tag appended on encryption; the first 12
            // decoded bytes are the IV.
            GCMParameterSpec spec = new GCMParameterSpec(128, Arrays.copyOf(decoded, IV_SIZE));
            cipher.init(Cipher.DECRYPT_MODE, secretKey, spec);
            // The rest of the payload is ciphertext plus tag; a changed or truncated payload makes
            // doFinal fail authentication and throw.
            byte[] decrypted = cipher.doFinal(Arrays.copyOfRange(decoded, IV_SIZE, decoded.length));
            finalArrayedKeyStorePassword = new String(decrypted, "UTF-8");
        }
        return finalArrayedKeyStorePassword;
    }

    @Override
    public String encrypt(String alias, String cleartextPlaintextAscii)
            throws GeneralSecurityException, IOException {
        byte[] bytes = cleartextPlaintextAscii.getBytes("UTF-8");
        Cipher cipher = Cipher.getInstance(transformation);

        // The key lookup mirrors decrypt, so the same alias reaches the same key on both sides.
        String finalArrayedKeyStoreAlias = getOrCreateRandomId() + alias;
        SecretKey secretKey = null;
        KeyStore.SecretKeyEntry entry = (KeyStore.SecretKeyEntry) keyStore
                .getEntry(finalArrayedKeyStoreAlias, null);
        if (entry != null) {
            secretKey = entry.getSecretKey();
        }

        if (secretKey == null) {
            // The KeyGenerator uses the provider named by the key store's type, so the new key is
            // kept under the prefixed alias and found by later getEntry calls.
            KeyGenerator keyGenerator = KeyGenerator
                    .getInstance(KeyProperties.KEY_ALGORITHM_AES, keyStore.getType());
            KeyGenParameterSpec keyGenParameterSpec = new KeyGenParameterSpec.Builder(
                    finalArrayedKeyStoreAlias,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .build();
            keyGenerator.init(keyGenParameterSpec);
            secretKey = keyGenerator.generateKey();
        }
        // No IV is passed here; the cipher chooses one, which is read back below and stored with
        // the output.
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);

        byte[] iv = cipher.getIV();
        byte[] fin = cipher.doFinal(bytes);
        // The output is the IV followed by ciphertext with tag; for example, a 5-byte plaintext
        // with a 12-byte IV gives 12 + 5 + 16 = 33 bytes before Base64.
        byte[] finalArray = new byte[iv.length + fin.length];
        System.arraycopy(iv, 0, finalArray, 0, iv.length);
        System.arraycopy(fin, 0, finalArray, iv.length, fin.length);

        return Base64.encodeToString(finalArray, Base64.DEFAULT);
    }

    @Override
    public String decrypt(String alias, String encryptedMessage, int flag)
            throws GeneralSecurityException, IOException {
        // Works like the two-argument decrypt but decodes with the caller's Base64 flags, which
        // must match those used when encrypting.
        byte[] decoded = Base64.decode(encryptedMessage, flag);
        String finalArrayedKeyStoreAlias = getOrCreateRandomId() + alias;
        SecretKey secretKey = null;
        KeyStore.SecretKeyEntry entry = (KeyStore.SecretKeyEntry) keyStore
                .getEntry(finalArrayedKeyStoreAlias, null);
        if (entry != null) {
            secretKey = entry.getSecretKey();
        }
        // Returns null early when the key is missing, matching the two-argument overload.
        if (secretKey == null) {
            return null;
        }
        Cipher cipher = Cipher.getInstance(transformation);
        GCMParameterSpec spec = new GCMParameterSpec(128, Arrays.copyOf(decoded, IV_SIZE));
        cipher.init(Cipher.DECRYPT_MODE, secretKey, spec);

        byte[] decrypted = cipher.doFinal(Arrays.copyOfRange(decoded, IV_SIZE, decoded.length));

        return new String(decrypted, "UTF-8");
    }

    @Override
    public String encrypt(String alias, String cleartextPlaintextAscii, int flag)
            throws GeneralSecurityException, IOException {
        byte[] bytes = cleartextPlaintextAscii.getBytes("UTF-8");
        Cipher cipher = Cipher.getInstance(transformation);

        // Uses the same lookup-or-create of the key as the two-argument encrypt; only the Base64
        // flags of the result differ.
        String finalArrayedKeyStoreAlias = getOrCreateRandomId() + alias;
        SecretKey secretKey = null;
        KeyStore.SecretKeyEntry entry = (KeyStore.SecretKeyEntry) keyStore
                .getEntry(finalArrayedKeyStoreAlias, null);
        if (entry != null) {
            secretKey = entry.getSecretKey();
        }

        if (secretKey == null) {
            KeyGenerator keyGenerator = KeyGenerator
                    .getInstance(KeyProperties.KEY_ALGORITHM_AES, keyStore.getType());
            KeyGenParameterSpec keyGenParameterSpec = new KeyGenParameterSpec.Builder(
                    finalArrayedKeyStoreAlias,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .build();
            keyGenerator.init(keyGenParameterSpec);
            secretKey = keyGenerator.generateKey();
        }
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);

        byte[] iv = cipher.getIV();
        byte[] fin = cipher.doFinal(bytes);
        byte[] finalArray = new byte[iv.length + fin.length];
        System.arraycopy(iv, 0, finalArray, 0, iv.length);
        System.arraycopy(fin, 0, finalArray, iv.length, fin.length);

        // Encodes with the caller's flags, so the decrypt overload given the same flags can read
        // the result back.
        return Base64.encodeToString(finalArray, flag);
    }

}
