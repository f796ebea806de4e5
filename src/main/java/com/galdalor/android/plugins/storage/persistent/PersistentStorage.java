package com.galdalor.android.plugins.storage.persistent;

import android.content.Context;

import com.galdalor.android.plugins.storage.BBStorage;

/**
 * Provides a persistent solution for storing data.
 * No encryption done to the data so beware while using it.
 */
public class PersistentStorage extends BBStorage {
    /**
     * Values are stored in plain form in the shared preferences file, and changes send
     * notifications.
     */
    public PersistentStorage(Context context) {
        super(new PersistentStorageComponent(context));
    }
}
