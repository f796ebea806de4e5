package com.galdalor.android.core.security.certificates;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.galdalor.android.Backbase;
import com.galdalor.android.configurations.inner.BBConfigurationManager;
import com.galdalor.android.utils.net.NetworkConnectorBuilder;
import com.galdalor.android.utils.net.response.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import java.util.Collections;

import standin.StandInServer;
import standin.device.AndroidKeyStoreProvider;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
// With Conscrypt as first provider the JDK's TLS (which the stand-in server uses) fails to initialise.
@ConscryptMode(ConscryptMode.Mode.OFF)
public class PublicKeyPinningTest {

    /** Test classes run in their own sandboxes: the next one can only bind the port once this one's server is stopped. */
    @After
    public void stopServer() {
        StandInServer.start().stop();
    }

    /**
     * Release status on the configured host and port. The tests check only the response code.
     */
    private static final String STATUS = "https://127.0.0.1:18443/api/remote-config/client-api/v1/projects/smart-approve-android"
            + "/applications/com.dalbenia.smartapprove/releases/1.4.0/status";

    private Context context;

    @Before
    public void setUp() {
        // The key store provider must be in place before initialize reads the configuration.
        AndroidKeyStoreProvider.install();
        StandInServer.start();
        context = ApplicationProvider.getApplicationContext();
        Backbase.initialize(context, "backbase/config.json", true);
    }

    private Response get() throws Exception {
        // Each request builds its own socket factory with the pinning validator, so the current
        // pin list is what gets checked.
        BBCertificateManager manager = new BBCertificateManager(context);
        manager.setCertificateValidator(new PublicKeyPinningManager());
        return new NetworkConnectorBuilder(STATUS).addSslSocketFactory(manager.getSSLSocketFactory()).buildConnection().connect();
    }

    @Test
    public void acceptsTheServerWithThePinnedKey() throws Exception {
        assertEquals(200, get().getResponseCode());
    }

    @Test
    public void refusesAServerWhoseKeyIsNotPinned() throws Exception {
        // A pin file whose content is not the stand-in's key hash.
        BBConfigurationManager.getConfiguration().getSecurity().getSslPinning().certificates = Collections.singletonList("backbase/config.json");

        // The refused pin comes back as response code 495, not as an exception.
        assertEquals(495, get().getResponseCode());
    }
}
