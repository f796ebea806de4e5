/*
 * Maps hashed storage keys to their encrypted original keys in a private SharedPreferences file
 * kept apart from the values. Writes use apply, and getAll never returns null.
 */
package com.galdalor.android.plugins.storage.persistent;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

public class KeysStorage {
    private static final String SHARED_FILE_NAME = "cxp.mobile.library.KEY_STORAGE";
    private final SharedPreferences sharedPreferences;

    public KeysStorage(Context context) {
        sharedPreferences = context.getSharedPreferences(SHARED_FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The method declares checked security exceptions even though it only writes the given string,
     * so callers must handle them.
     */
    public void put(String key, String value) throws IOException, GeneralSecurityException {
        sharedPreferences.edit()
                .putString(key, value)
                .apply();
    }

    public void remove(String key) {
        sharedPreferences.edit()
                .remove(key)
                .apply();
    }

    @SuppressWarnings("unchecked")
    public Map<String, String> getAll() {
        final Map<String, String> allEntries = (Map<String, String>) sharedPreferences.getAll();
        // A null result becomes an empty map, so callers can iterate without a null check.
        return allEntries == null ? new HashMap<>() : allEntries;
    }
}
