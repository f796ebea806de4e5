/*
 * Holds the cipher transformation, key store and a persistent storage component shared by
 * encryptor subclasses. It also supplies one random ID per key store type, which subclasses prefix
 * to every key alias.
 */
package com.galdalor.android.plugins.storage.persistent.encryption;

import android.content.Context;

import com.galdalor.android.plugins.storage.persistent.PersistentStorageComponent;

import java.security.KeyStore;
import java.util.UUID;

public abstract class BaseEncryptorDecryptor implements EncryptorDecryptor {

    protected String transformation;
    KeyStore keyStore;

    PersistentStorageComponent storageComponent;

    public BaseEncryptorDecryptor(final String transformation, Context context,
            KeyStore keyStore) {
        this.transformation = transformation;
        this.keyStore = keyStore;
        storageComponent = new PersistentStorageComponent(context);
    }

    /**
     * @return Stored random ID used to prefix KeyStore aliases, created on first use
     */
    protected String getOrCreateRandomId() {
        // The ID is stored under the key store type plus "Random", so each store type gets its own
        // ID.
        String id = storageComponent.getItem(keyStore.getType() + "Random");
        // A missing or empty value counts as absent: a new UUID is created and saved, and later
        // calls return it.
        if (id == null || id.isEmpty()) {
            id = UUID.randomUUID().toString();
            storageComponent.setItem(keyStore.getType() + "Random", id);
        }
        return id;
    }
}
