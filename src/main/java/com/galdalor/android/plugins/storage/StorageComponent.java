package com.galdalor.android.plugins.storage;

import android.content.BroadcastReceiver;
import android.content.Context;

/**
 * Interface for storage component
 */
public interface StorageComponent {

    /**
     * Defines string key-value storage used by BBStorage, with change subscriptions through
     * broadcast receivers; prefix clearing throws UnsupportedOperationException unless an
     * implementation overrides it.
     */
    void clear();

    default void clearAllWithKeyPrefix(String keyPrefix) {
        throw new UnsupportedOperationException();
    }

    String getItem(String key);

    void removeItem(String key);

    void setItem(String key, String value);

    void subscribe(Context context, BroadcastReceiver receiver);

    void unsubscribe(Context context, BroadcastReceiver receiver);

}
