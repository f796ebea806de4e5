/*
 * Checks that both storage components round-trip a value. The encrypted one must read back through
 * the same instance and through a new one, keep no plaintext copy in its preferences, and return
 * null after removal. The persistent one must read back through a new instance.
 */
package com.galdalor.android.plugins.storage.persistent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.device.AndroidKeyStoreProvider;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StorageComponentsTest {

    @BeforeClass
    public static void device() {
        AndroidKeyStoreProvider.install();
    }

    @Test
    public void encryptedStorageStoresEncryptedAndReadsBack() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        EncryptedStorageComponent storage = new EncryptedStorageComponent(context);

        storage.setItem("token", "s3cret");

        assertEquals("s3cret", storage.getItem("token"));
        assertEquals("s3cret", new EncryptedStorageComponent(context).getItem("token"));
        // Reads the package-visible preferences field and checks that no stored value equals the
        // plaintext, so the value is never written as is.
        assertFalse(storage.preferences.getAll().containsValue("s3cret"));
        storage.removeItem("token");
        assertNull(storage.getItem("token"));
    }

    @Test
    public void persistentStorageReadsBack() {
        Context context = ApplicationProvider.getApplicationContext();
        new PersistentStorageComponent(context).setItem("company", "ACME");

        assertEquals("ACME", new PersistentStorageComponent(context).getItem("company"));
    }
}
