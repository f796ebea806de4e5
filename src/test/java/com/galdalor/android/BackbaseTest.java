/*
 * Initializes the framework from the config.json asset, then checks through requireInstance that
 * the loaded configuration has the expected API root and identity base URL and that an auth client
 * was created.
 */
package com.galdalor.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.galdalor.android.configurations.BBConfiguration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.device.AndroidKeyStoreProvider;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackbaseTest {

    @BeforeClass
    public static void device() {
        // Runs once before the test, so the provider is already registered when initialize is
        // called.
        AndroidKeyStoreProvider.install();
    }

    @Test
    public void initializeReadsTheShippedEncryptedConfiguration() {
        Backbase.initialize(ApplicationProvider.getApplicationContext(), "backbase/config.json", true);

        BBConfiguration configuration = Backbase.requireInstance().getConfiguration();
        assertEquals("https://127.0.0.1:18443/api", configuration.getExperienceConfiguration().getApiRoot());
        assertEquals("https://127.0.0.1:18443/auth", configuration.getExperienceConfiguration().getIdentityConfig().getBaseURL());
        // The auth client is only checked for null, so any client that initialize sets will pass.
        assertNotNull(Backbase.requireInstance().getAuthClient());
    }
}
