/*
 * Encrypting layer over the shared preferences store. Each caller key is SHA-256 hashed and Base64
 * encoded to form the stored key. The value is encrypted by an EncryptorDecryptor built from the
 * Android key store, and the encrypted original key is kept in KeysStorage under the same hash so
 * that prefix clears can recover it. The constructor loads the keystore, builds the encryptor and
 * then runs the migrations over the preferences. Base notifications are off, and failures in the
 * public operations are logged and rethrown as EncryptionException.
 */
package com.galdalor.android.plugins.storage.persistent;

import android.content.Context;

import com.galdalor.android.core.errorhandling.EncryptionException;
import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.plugins.storage.persistent.encryption.AesGcmEncryptorDecryptor;
import com.galdalor.android.plugins.storage.persistent.encryption.EncryptorDecryptor;
import com.galdalor.android.plugins.storage.persistent.migration.MigrationRunner;
import com.galdalor.android.identity.HashUtils;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Map;

/**
 * This is an extension of {@link PersistentStorageComponent}, it adds an extra layer of security since your data is wrapped in a secure layer and persisted.
 * Keys are stored hashed, values and original keys are encrypted with a key from the Android key store.
 */
public class EncryptedStorageComponent extends BasePersistentStorageComponent {
    private static final int VERSION = 2;
    private static final String ANDROID_KEY_STORE = "AndroidKeyStore";
    private static final String TAG = EncryptedStorageComponent.class.getSimpleName();
    private KeysStorage keysStorage;
    private EncryptorDecryptor encryptorDecryptor;

    /**
     * Creates encrypted storage instance.
     *
     * @param context context
     */
    EncryptedStorageComponent(Context context) {
        this(context, new KeysStorage(context), new MigrationRunner());
    }

    EncryptedStorageComponent(Context context, KeysStorage keysStorage, MigrationRunner migrationRunner) {
        // false turns off change notifications for the base writes this layer makes.
        super(context, false);

        this.keysStorage = keysStorage;

        KeyStore keyStore;
        try {
            keyStore = loadKeyStore();
            // If the keystore cannot be loaded, construction returns early, leaving
            // encryptorDecryptor null and skipping the migration.
            if (keyStore == null) {
                BBLogger.error(TAG, "Cannot retrieve keyStore!");
                return;
            }

            this.encryptorDecryptor = new AesGcmEncryptorDecryptor(context, keyStore);
        } catch (Exception e) {
            BBLogger.error(TAG, e);
            throw new EncryptionException(e.getLocalizedMessage(), e);
        }

        // The migration runs after the encryptor exists and receives this fully built component
        // together with the raw preferences.
        migrationRunner.migrate(this, preferences);
    }

    private KeyStore loadKeyStore() {
        // This locks on the same monitor as getItem and setItem.
        synchronized (this) {
            try {
                KeyStore keyStore = KeyStore.getInstance(ANDROID_KEY_STORE);
                // load(null) opens the Android key store, which takes no stream or password.
                keyStore.load(null);
                return keyStore;
            } catch (GeneralSecurityException | IOException e) {
                BBLogger.error(TAG, e);
            }

            return null;
        }
    }


    @Override
    public void clear() {
        // Entries are removed by their stored hash through removeEntry, not through removeItem,
        // which would hash the already hashed key again. Each removal also drops the matching
        // KeysStorage entry.
        final Map<String, ?> keys = preferences.getAll();

        for (String key : keys.keySet()) {
            removeEntry(key);
        }
    }

    @Override
    public void clearAllWithKeyPrefix(String prefix) throws EncryptionException {
        // The prefix applies to caller keys, which exist only in encrypted form in KeysStorage.
        // Each one is decrypted and compared, and matches are removed by their hash.
        final Map<String, String> keysMap = this.keysStorage.getAll();

        try {
            for (Map.Entry<String, String> entry : keysMap.entrySet()) {
                String dencrypted = this.encryptorDecryptor.decrypt(getClass().getCanonicalName(), entry.getValue());
                if (dencrypted != null && dencrypted.startsWith(prefix)) {
                    removeEntry(entry.getKey());
                }
            }
        } catch (Exception e) {
            BBLogger.error(TAG, e);
            throw new EncryptionException(e.getLocalizedMessage(), e);
        }
    }

    public EncryptorDecryptor getEncryptorDecryptor() {
        return encryptorDecryptor;
    }

    @Override
    public String getItem(final String key) throws EncryptionException {
        synchronized (this) {
            try {
                // For example, the key "token" is stored under the Base64 form of its 32-byte
                // SHA-256 digest, not under "token" itself.
                String keyHash = HashUtils.base64EncodeBytes(HashUtils.sha256(key));

                String enValue = super.getItem(keyHash);
                // A missing entry returns null without using the encryptor.
                if (enValue == null) {
                    return null;
                }

                return this.encryptorDecryptor.decrypt(getClass().getCanonicalName(), enValue);
            } catch (Exception e) {
                BBLogger.error(TAG, e);
                throw new EncryptionException(e.getLocalizedMessage(), e);
            }
        }
    }

    public KeysStorage getKeysStorage() {
        return keysStorage;
    }

    @Override
    public void removeItem(final String key) throws EncryptionException {
        try {
            String keyHash = HashUtils.base64EncodeBytes(HashUtils.sha256(key));
            // The hashing matches setItem, so callers pass their plain key.
            removeEntry(keyHash);
        } catch (Exception e) {
            BBLogger.error(TAG, e);
            throw new EncryptionException(e.getLocalizedMessage(), e);
        }
    }

    @Override
    public void setItem(final String key, final String value) throws EncryptionException {
        synchronized (this) {
            try {
                String keyHash = HashUtils.base64EncodeBytes(HashUtils.sha256(key));
                // Value and key are both encrypted before anything is written, so a failed
                // encryption leaves both files unchanged. KeysStorage is then written before the
                // value.
                String enValue = this.encryptorDecryptor.encrypt(getClass().getCanonicalName(), value);
                String enKey = this.encryptorDecryptor.encrypt(getClass().getCanonicalName(), key);

                this.keysStorage.put(keyHash, enKey);
                super.setItem(keyHash, enValue);
            } catch (Exception e) {
                BBLogger.error(TAG, e);
                throw new EncryptionException(e.getLocalizedMessage(), e);
            }
        }
    }

    /**
     * This takes a key that is already hashed and removes it from both files, keeping them paired.
     */
    private void removeEntry(String keyHash) {
        super.removeItem(keyHash);
        this.keysStorage.remove(keyHash);
    }

    public int version() {
        return VERSION;
    }
}
