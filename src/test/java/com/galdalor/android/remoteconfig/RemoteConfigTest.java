/*
 * Fetches a project's release status through RemoteConfig from StandInServer over TLS with
 * public-key pinning, and expects SUPPORTED. The RemoteConfig base URI is the configured API root
 * with /remote-config appended. The listener writes either the Status or the error's cause trace
 * into one reference, so a failed fetch shows its trace in the assertion output instead of a bare
 * null.
 */
package com.galdalor.android.remoteconfig;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.galdalor.android.Backbase;
import com.galdalor.android.core.security.certificates.PublicKeyPinningManager;
import com.galdalor.android.utils.net.response.Response;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import java.net.URI;
import java.util.concurrent.atomic.AtomicReference;

import standin.StandInServer;
import standin.device.AndroidKeyStoreProvider;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
// With Conscrypt as first provider the JDK's TLS (which the stand-in server uses) fails to initialise.
@ConscryptMode(ConscryptMode.Mode.OFF)
public class RemoteConfigTest {

    /** Test classes run in their own sandboxes: the next one can only bind the port once this one's server is stopped. */
    @After
    public void stopServer() {
        StandInServer.start().stop();
    }

    @Test
    public void releaseStatusComesFromTheServerThroughTheDataProvider() throws Exception {
        AndroidKeyStoreProvider.install();
        StandInServer.start();
        Context context = ApplicationProvider.getApplicationContext();
        Backbase.initialize(context, "backbase/config.json", true);
        // The validator is set on the singleton before RemoteConfig is created and before
        // fetchStatus runs.
        Backbase.requireInstance().setSecurityCertificateValidator(new PublicKeyPinningManager());
        RemoteConfig remoteConfig = new RemoteConfig(context,
                URI.create(Backbase.requireInstance().getConfiguration().getExperienceConfiguration().getApiRoot() + "/remote-config"),
                "smart-approve-android");

        AtomicReference<Object> result = new AtomicReference<>();
        remoteConfig.fetchStatus(new StatusFetchListener() {
            @Override
            public void onSuccess(Status status) {
                result.set(status);
            }

            @Override
            public void onError(Response errorResponse) {
                // The cause trace, not the Response, is stored, so on failure assertEquals prints
                // the trace as the actual value.
                result.set(errorResponse.getCauseTrace());
            }
        });
        // Up to 100 rounds of running the main looper and sleeping 50 ms, about 5 s in all,
        // stopping as soon as a result is set. If nothing arrives, the assertion compares
        // SUPPORTED with null.
        for (int i = 0; i < 100 && result.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        assertEquals(Status.SUPPORTED, result.get());
    }
}
