/*
 * Base for migrations tied to one target version, which run only when the stored migration version
 * is behind the storage component's version.
 */
package com.galdalor.android.plugins.storage.persistent.migration;

import android.content.SharedPreferences;

import com.galdalor.android.plugins.storage.persistent.EncryptedStorageComponent;

import java.util.Objects;

abstract class VersionedMigration {

  private final int version;

  public VersionedMigration(int version) {
    this.version = version;
  }

  public final void migrate(EncryptedStorageComponent encryptedStorageComponent,
                            SharedPreferences encryptedSharedPreferences) {
    int newVersion = encryptedStorageComponent.version();
    // A missing or non-numeric stored version falls back to 1.
    int currentVersion = 1;
    try {
      currentVersion = Integer.parseInt(
          Objects.requireNonNull(
              encryptedStorageComponent.getItem("bb.encrypted.storage.migration.version")
          )
      );
    } catch (Exception ignored) {

    }

    // Runs only when the stored version is lower and the component version equals this
    // migration's. For example, with stored 1, component 2 and migration 2, it runs and stores
    // "2"; with component 3 it is skipped.
    boolean shouldRunMigration = currentVersion < newVersion && newVersion == version;
    if (shouldRunMigration) {
      migrateData(encryptedStorageComponent, encryptedSharedPreferences);
      // Recording the version after migrateData means a later call, now with stored 2, no longer
      // runs it.
      encryptedStorageComponent.setItem("bb.encrypted.storage.migration.version", Integer.toString(version));
    }

  }

  protected abstract void migrateData(
      EncryptedStorageComponent encryptedStorageComponent, SharedPreferences encryptedSharedPreferences);

}
