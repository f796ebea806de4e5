/*
 * Stores string entries in one private SharedPreferences file whose name is the same for every
 * instance. Reads are synchronous, and writes use apply, which updates memory at once and writes
 * to disk in the background. clear and clearAllWithKeyPrefix both go through removeItem, so a
 * subclass that overrides removeItem changes how clearing works. Changes are reported through
 * sendNotification only when the constructor's toNotify flag is set.
 */
package com.galdalor.android.plugins.storage.persistent;

import android.content.Context;
import android.content.SharedPreferences;

import com.galdalor.android.plugins.storage.AbstractStorageComponent;

/**
 * Implementation of the persistent storage.
 */
public abstract class BasePersistentStorageComponent extends AbstractStorageComponent {
    protected SharedPreferences preferences;
    protected Context context;
    private static final String SHARED_FILE_NAME = "cxp.mobile.library.LOCAL_STORAGE";
    private final boolean toNotify;

    protected BasePersistentStorageComponent(Context context, boolean toNotify) {
        this.context = context;
        this.preferences = context.getSharedPreferences(SHARED_FILE_NAME, Context.MODE_PRIVATE);
        this.toNotify = toNotify;
    }

    @Override
    public void clear() {
        // Removing keys one by one rather than with Editor.clear lets each removal send its own
        // notification.
        for (String k : preferences.getAll().keySet()) {
            removeItem(k);
        }
    }

    @Override
    public void clearAllWithKeyPrefix(String prefix) {
        for (String key : preferences.getAll().keySet()) {
            // The match is case-sensitive: for example, prefix "user." removes "user.name" but not
            // "User.name".
            if (key.startsWith(prefix)) {
                removeItem(key);
            }
        }
    }

    @Override
    public String getItem(String key) {
        return preferences.getString(key, null);
    }

    /**
     * This protected hook supplies the editor, so a subclass can provide a different one.
     */
    protected SharedPreferences.Editor getSharedPreferenceEditor(SharedPreferences prefs) {
        return prefs.edit();
    }

    @Override
    public void removeItem(String key) {
        // The old value is read before the edit so the notification can carry it; it is null if
        // the key was absent.
        final String oldValue = preferences.getString(key, null);
        SharedPreferences.Editor prefsEditor = getSharedPreferenceEditor(preferences);
        prefsEditor.remove(key);
        prefsEditor.apply();
        if (toNotify) {
            sendNotification(context, key, oldValue, null);
        }
    }

    @Override
    public void setItem(String key, String value) {
        final String oldValue = preferences.getString(key, null);

        SharedPreferences.Editor prefsEditor = getSharedPreferenceEditor(preferences);
        // SharedPreferences treats putString with a null value as a removal, so a null value
        // deletes the key and the notification reports null as the new value.
        prefsEditor.putString(key, value);
        prefsEditor.apply();
        if (toNotify) {
            sendNotification(context, key, oldValue, value);
        }
    }
}
