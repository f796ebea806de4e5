package com.galdalor.android.plugins.storage.memory;

import android.content.Context;

import com.galdalor.android.plugins.storage.BBStorage;

/**
 * Implementation of the {@link BBStorage}. Provides an in-memory solution for storing data.
 */
public class InMemoryStorage extends BBStorage {
    /**
     * Each instance has its own map; the data lives only as long as the instance.
     */
    public InMemoryStorage(Context context) {
        super(new InMemoryStorageComponent(context));
    }
}
