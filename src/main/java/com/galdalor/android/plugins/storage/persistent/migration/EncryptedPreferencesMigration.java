/*
 * A version 2 migration that moves values still held in the old encrypted preferences into the
 * encrypted storage component, one key at a time.
 */
package com.galdalor.android.plugins.storage.persistent.migration;

import android.content.SharedPreferences;

import com.galdalor.android.plugins.storage.persistent.EncryptedStorageComponent;
import com.galdalor.android.plugins.storage.persistent.KeysStorage;

import java.util.Set;

class EncryptedPreferencesMigration extends VersionedMigration {

  public EncryptedPreferencesMigration() {
    super(2);
  }

  @Override
  protected void migrateData(EncryptedStorageComponent encryptedStorageComponent,
                             SharedPreferences encryptedSharedPreferences) {
    KeysStorage keysStorage = encryptedStorageComponent.getKeysStorage();
    Set<String> keys = encryptedSharedPreferences.getAll().keySet();
    // Keys already present in the keys storage are dropped from the set, so only the remaining
    // preference keys are migrated.
    keys.removeAll(keysStorage.getAll().keySet());

    for (String key : keys) {
      String encodedValue = encryptedSharedPreferences.getString(key, null);
      String decryptedValue = null;
      // Values are decrypted with the storage component's class name as alias and the default
      // Base64 flags; any failure leaves decryptedValue null.
      try {
        decryptedValue = encryptedStorageComponent.getEncryptorDecryptor()
            .decrypt(EncryptedStorageComponent.class.getCanonicalName(), encodedValue);
      } catch (Exception ignored) {
      }

      // Only a value that decrypted successfully is removed from the preferences and written
      // through setItem; entries that cannot be decrypted stay where they are.
      if (decryptedValue != null) {
        encryptedSharedPreferences.edit().remove(key).apply();
        encryptedStorageComponent.setItem(key, decryptedValue);
      }
    }

  }

}
