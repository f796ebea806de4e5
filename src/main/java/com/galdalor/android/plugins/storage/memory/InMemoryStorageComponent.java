/*
 * Keeps string entries in a concurrent map that lasts only as long as this object. Every write and
 * removal is reported through sendNotification with the old and new value.
 */
package com.galdalor.android.plugins.storage.memory;

import android.content.Context;

import com.galdalor.android.plugins.storage.AbstractStorageComponent;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Storage component backing {@link InMemoryStorage}. Provides an in-memory
 * solution for storing data and sends a notification on every change.
 */
public class InMemoryStorageComponent extends AbstractStorageComponent {
    private Context context;
    private Map<String, String> storageMap = new ConcurrentHashMap<>();

    public InMemoryStorageComponent(Context context) {
        this.context = context;
    }

    @Override
    public void clear() {
        // Going through removeItem sends one notification per key. ConcurrentHashMap's key set can
        // be iterated while entries are removed.
        for (String key : storageMap.keySet()) {
            removeItem(key);
        }
    }

    @Override
    public String getItem(String key) {
        return storageMap.get(key);
    }

    @Override
    public void removeItem(String key) {
        // prev is null for an absent key, and the notification is still sent, with null as both
        // the old and the new value.
        String prev = storageMap.get(key);
        storageMap.remove(key);
        sendNotification(context, key, prev, null);
    }

    @Override
    public void setItem(String key, String value) {
        String prev = storageMap.get(key);
        // A null value counts as a removal, since ConcurrentHashMap rejects null values; the
        // notification then comes from removeItem.
        if (value == null) {
            removeItem(key);
            return;
        }

        storageMap.put(key, value);
        sendNotification(context, key, prev, value);
    }

}
