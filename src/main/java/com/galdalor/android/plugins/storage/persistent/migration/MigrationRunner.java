/*
 * Runs a fixed list of versioned migrations in order against the same storage component and
 * preferences; each migration decides for itself whether to run.
 */
package com.galdalor.android.plugins.storage.persistent.migration;

import android.content.SharedPreferences;

import com.galdalor.android.plugins.storage.persistent.EncryptedStorageComponent;

import java.util.Arrays;
import java.util.List;

public class MigrationRunner {

  final List<VersionedMigration> migrations;

  /**
   * The public default list holds only EncryptedPreferencesMigration.
   */
  public MigrationRunner() {
    this(
        new EncryptedPreferencesMigration()
    );
  }

  public void migrate(EncryptedStorageComponent encryptedStorageComponent,
                      SharedPreferences encryptedSharedPreferences) {
    for (VersionedMigration versionedMigration : migrations) {
      versionedMigration.migrate(encryptedStorageComponent, encryptedSharedPreferences);
    }
  }

  /**
   * Package-private way to supply any migrations; Arrays.asList gives a fixed-size list backed by
   * the array.
   */
  MigrationRunner(VersionedMigration... versionedMigrations) {
    migrations = Arrays.asList(versionedMigrations);
  }

}
