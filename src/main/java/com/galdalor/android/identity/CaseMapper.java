/*
 * Records which character positions of a string are upper case, then reapplies that pattern to a
 * character array later. saveUppercaseIndices writes a comma-separated list of indices to the
 * injected storage under a fixed key. applyCaseMapping reads that same entry back, so a mapping
 * must be saved before it can be applied; when no entry is stored, it returns null.
 */
package com.galdalor.android.identity;

import com.galdalor.android.Backbase;
import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.plugins.storage.StorageComponent;
import com.galdalor.android.plugins.storage.persistent.EncryptedStorage;
import com.galdalor.android.plugins.storage.persistent.EncryptedStorageComponent;

public class CaseMapper {

    private final StorageComponent storage;

    private final EmptyHolder mapper;

    public CaseMapper(StorageComponent storage, EmptyHolder mapper) {
        this.storage = storage;
        this.mapper = mapper;
    }

    /**
     * Indices are zero-based positions in the char array, so "aBcD" yields "1,3". A string with no
     * upper-case letters stores an empty string rather than nothing.
     */
    public void saveUppercaseIndices(final String data) {
        StringBuilder indices = new StringBuilder();

        char [] array = data.toCharArray();

        for(int i = 0; i < array.length; i++) {
            if(Character.isUpperCase(array[i])) {
                indices.append(i);
                indices.append(",");
            }
        }

        String mapping = indices.toString();

        // Drops the separator left after the last index, so "1,3," becomes "1,3".
        if(mapping.endsWith(",")) {
            mapping = mapping.substring(0, mapping.length() - 1);
        }

        storage.setItem("com.galdalor.android.identity.fido.USR_MAPPING_KEY", mapping);
    }

    public char[] applyCaseMapping(final char[] data) {
        char[] transformed = null;
        final String mapper = storage.getItem("com.galdalor.android.identity.fido.USR_MAPPING_KEY");

        // Returns null both when nothing was saved and when the stored list holds a non-numeric
        // entry. Otherwise the input array itself is rewritten in place and returned.
        if(mapper != null) {
            transformed = data;
            try {
                final String [] indices = mapper.split(",");

                for(int i = 0; i < data.length; i++) {
                    boolean upper = false;

                    for(String index : indices) {
                        // An empty stored mapping splits into one empty entry, which is skipped
                        // here, so every character ends up lower case.
                        if (!index.isEmpty()) {
                            try {
                                int j = Integer.parseInt(index);
                                if (i == j) {
                                    upper = true;
                                    break;
                                }
                            } catch (NumberFormatException numberFormatException) {
                                throw new IllegalArgumentException("Invalid mapping provided.");
                            }
                        }
                    }

                    // With mapping "1,3", the array "ABCD" becomes "aBcD": positions 1 and 3 are
                    // raised and all others lowered.
                    if(upper) {
                        data[i] = Character.toUpperCase(data[i]);
                    } else {
                        data[i] = Character.toLowerCase(data[i]);
                    }
                }
            } catch (IllegalArgumentException iae) {
                BBLogger.warning("U0", "Unable to map. " + iae.getMessage());
                transformed = null;
            }
        }

        return transformed;
    }

    public static CaseMapper create() {
        EncryptedStorageComponent encryptedStorage = (EncryptedStorageComponent) Backbase.requireInstance()
                .getRegisteredPlugin(EncryptedStorage.class).getStorageComponent();
        return new CaseMapper(encryptedStorage, new EmptyHolder());
    }
}
