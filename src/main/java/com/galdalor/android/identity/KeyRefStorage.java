package com.galdalor.android.identity;

import com.galdalor.android.Backbase;
import com.galdalor.android.plugins.storage.StorageComponent;
import com.galdalor.android.plugins.storage.persistent.EncryptedStorage;

import java.util.Locale;
import java.util.UUID;

/**
 * Per-pid key references, salt and counters in encrypted storage. All keys are hashed, so raw pids
 * are never used as storage keys.
 */
public final class KeyRefStorage {

    /**
     * Creates a new key ref for the requested person ID and places it in persistence.
     *
     * @param pid key reference.
     * @return The new key ref that was generated
     */
    public static String createNextKeyRef(String pid) {
        final String storageKey = storageKey(pid, "keyref.next");
        final String nextKeyRef = UUID.randomUUID().toString();

        storage().setItem(storageKey, nextKeyRef);

        return nextKeyRef;
    }

    /**
     * Returns the "next" key ref last set for the requested pid, or an empty string if none is stored.
     */
    public static String getNextKeyRef(String pid) {
        String nextKeyRef = storage().getItem(storageKey(pid, "keyref.next"));

        return nextKeyRef == null ? "" : nextKeyRef;
    }

    /**
     * Returns the current key reference stored against the pid passed. If none is stored the
     * method will return an empty string.
     *
     * @param pid for which the key ref is requested
     * @return key reference against the pid passed.
     */
    public static String getCurrentKeyRef(String pid) {
        String currentKeyRef = storage().getItem(storageKey(pid, "keyref.current"));

        return currentKeyRef == null ? "" : currentKeyRef;
    }

    /**
     * Returns the salt stored against the pid passed. If none is stored a new salt value will
     * be generated and stored.
     *
     * @param pid for which the salt is requested.
     * @return salt against the pid passed.
     */
    public static String getOrCreateSalt(String pid) {
        final String storageKey = storageKey(pid, "salt");
        String salt = storage().getItem(storageKey);

        // Salt is derived from pid and current time and stays fixed until clearKeyData removes it.
        if (salt == null) {
            salt = HashUtils.base64EncodeBytes(HashUtils.sha256(String.format(Locale.getDefault(), "%s-%d", pid, System.currentTimeMillis())));
            storage().setItem(storageKey, salt);
        }

        return salt;
    }

    /**
     * Promotes the next key ref to current.
     *
     * This will not generate a new "next" keyRef.
     */
    public static void promoteNextKeyRef(String pid) {
        String storageKey = storageKey(pid, "keyref.current");
        String storageNextKeyRefKey = storageKey(pid, "keyref.next");
        // If no next ref exists, current is set to null.
        storage().setItem(storageKey, storage().getItem(storageNextKeyRefKey));
        storage().removeItem(storageNextKeyRefKey);
    }

    /**
     * Returns the registration counter stored for the pid, or 0 if none can be read.
     */
    public static int getRegCounter(String pid) {
        String storageKey = storageKey(pid, "regCounter");
        int cnt = 0;

        // A missing value throws NumberFormatException and yields 0.
        try {
            cnt = Integer.parseInt(storage().getItem(storageKey));
        } catch (NumberFormatException ignored) { }

        return cnt;
    }

    /**
     * Returns the signing counter for the pid, or 0 if none can be read.
     */
    public static int getSignCounter(String pid) {
        String storageKey = storageKey(pid, "signCounter");
        int cnt = 0;

        try {
            cnt = Integer.parseInt(storage().getItem(storageKey));
        } catch (NumberFormatException ignored) { }

        return cnt;
    }

    // removes KeyRefs, salt and maybe the counters from the EncryptedStorage
    public static void clearKeyData(String pid, boolean resetCounters) {
        if (resetCounters) {
            storage().removeItem(storageKey(pid, "regCounter"));
            storage().removeItem(storageKey(pid, "signCounter"));
        }

        storage().removeItem(storageKey(pid, "salt"));
        storage().removeItem(storageKey(pid, "keyref.current"));
        storage().removeItem(storageKey(pid, "keyref.next"));
    }

    /**
     * Storage key is base64url of SHA-256 over "pid.key", e.g. "alice.salt".
     */
    private static String storageKey(String pid, String key) {
        return HashUtils.base64EncodeBytes(HashUtils.sha256(String.format(Locale.getDefault(), "%s.%s", pid, key)));
    }

    private static StorageComponent storage() {
        return Backbase.getInstance().getRegisteredPlugin(EncryptedStorage.class).getStorageComponent();
    }
}
