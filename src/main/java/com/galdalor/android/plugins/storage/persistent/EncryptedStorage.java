/*
 * Storage that encrypts through EncryptedStorageComponent by default. The second constructor lets
 * subclasses such as BiometricStorage supply their own component.
 */
package com.galdalor.android.plugins.storage.persistent;

import android.content.Context;

import com.galdalor.android.plugins.storage.BBStorage;
import com.galdalor.android.plugins.storage.StorageComponent;

/**
 * Encryption will be performed using {@link EncryptedStorageComponent}.
 */
public class EncryptedStorage extends BBStorage {
    public EncryptedStorage(Context context) {
        super(new EncryptedStorageComponent(context));
    }

    public EncryptedStorage(StorageComponent storageComponent) {
        super(storageComponent);
    }
}
