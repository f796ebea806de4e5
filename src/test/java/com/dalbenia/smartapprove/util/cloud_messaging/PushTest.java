/*
 * Checks the app's Firebase messaging service from end to end. A refreshed token is uploaded for
 * this device and stored, a data-only push shows no notification, and a push with a notification
 * part opens the pending authorisation when its intent is delivered. Robolectric does not run the
 * manifest's providers or report Play services, so the test shadows GoogleApiAvailabilityLight,
 * sets the process name, sets up the Firebase and startup providers, and writes tokens into
 * Firebase's own store by reflection before calling FCMService directly. Results are read from
 * StandInServer's bank and from the shadow NotificationManager.
 */
package com.dalbenia.smartapprove.util.cloud_messaging;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import androidx.startup.InitializationProvider;
import androidx.test.core.app.ApplicationProvider;

import com.dalbenia.smartapprove.AppRun;
import com.dalbenia.smartapprove.util.EncryptedStorageHelper;
import com.galdalor.android.identity.client.BBIdentityAuthClient;
import com.galdalor.android.identity.fido.passcode.BBPasscodeAuthenticator;
import com.galdalor.android.identity.otp.BBOtpAuthenticator;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import standin.Bank;
import standin.StandInServer;

/**
 * Robolectric applies shadows only to instrumented classes, so the Play services package is
 * instrumented in order for PlayServices to take effect.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(instrumentedPackages = "com.google.android.gms.common", shadows = PushTest.PlayServices.class)
public class PushTest {

    @After
    public void tearDown() {
        AppRun.stop();
    }

    /** The device has Google Play services. */
    @Implements(GoogleApiAvailabilityLight.class)
    public static class PlayServices {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            // Every availability check gets SUCCESS, so code that needs Play services goes ahead.
            return ConnectionResult.SUCCESS;
        }
    }

    /** What Play services and Firebase do before onNewToken: the new token goes into Firebase's token store. */
    private static void issueToken(String token) throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // Firebase's token store is reached by class name through reflection, and its constructor
        // and saveToken are made accessible before use.
        Class<?> store = Class.forName("com.google.firebase.messaging.Store");
        Constructor<?> create = store.getDeclaredConstructor(Context.class);
        Method save = store.getDeclaredMethod("saveToken", String.class, String.class, String.class, String.class);
        create.setAccessible(true);
        save.setAccessible(true);
        // The token is saved under the app's sender id and its version code as a string, so a
        // later read for this app finds it.
        save.invoke(create.newInstance(context), "", FirebaseApp.getInstance().getOptions().getGcmSenderId(), token,
                String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode));
    }

    // One run: the framework keeps its authenticators' state in statics across tests.
    @Test
    public void aNewTokenIsUploadedAndAPushedConfirmationOpensFromItsNotification() throws Exception {
        AppRun app = AppRun.start();
        // What the device has and runs at start and Robolectric leaves out: the app's process name (WorkManager runs
        // work at once only in it) and the manifest's providers (Firebase, WorkManager).
        Context context = ApplicationProvider.getApplicationContext();
        context.getApplicationInfo().processName = context.getPackageName();
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.dalbenia.smartapprove.firebaseinitprovider");
        Robolectric.setupContentProvider(InitializationProvider.class, "com.dalbenia.smartapprove.androidx-startup");
        // Firebase already holds fcm-token-1 when the app registers.
        issueToken("fcm-token-1");
        app.registerAndLogIn();
        // The identity client comes from Koin and supplies the device id that the uploaded token
        // is kept under.
        BBIdentityAuthClient client = KoinJavaComponent.get(BBIdentityAuthClient.class);
        // The app's stored token starts as the old value; the check after the upload shows it
        // replaced by fcm-token-2.
        EncryptedStorageHelper.INSTANCE.set("token", "fcm-token-1");
        // Firebase's store now holds the same token that is passed to onNewToken below.
        issueToken("fcm-token-2");
        FCMService service = Robolectric.setupService(FCMService.class);

        service.onNewToken("fcm-token-2");
        Map<String, String[]> tokens = StandInServer.start().bank().pushTokens;
        String device = client.getDeviceAuthenticator().getDeviceId();
        // The upload finishes later, so the test waits until the server's entry for this device
        // holds the new token. The entry is the token followed by the platform.
        app.until("new token uploaded", () -> tokens.containsKey(device) && "fcm-token-2".equals(tokens.get(device)[0]));
        assertArrayEquals(new String[]{"fcm-token-2", "android"}, tokens.get(device));
        assertEquals("fcm-token-2", EncryptedStorageHelper.INSTANCE.get("token"));

        Bank bank = StandInServer.start().bank();
        // Creates a pending approve-payment confirmation for order PO-1017 on the server, so the
        // push has something to open.
        Bank.Confirmation pending = bank.decide("push", "approve-payment", List.of(bank.order("push", "PO-1017")), "APPROVED", null);
        Bundle data = new Bundle();
        data.putString("confirmationId", pending.id);
        data.putString("confirmationType", pending.type);
        data.putString("status", pending.status);
        data.putString("acrValues", Bank.SIGNING_ACR);
        data.putString("payment-order-id", "PO-1017");
        NotificationManager notifications = app.activity().getSystemService(NotificationManager.class);
        service.onMessageReceived(new RemoteMessage(data));
        // Notification id 1 is where the notification is found below; a message with data only
        // leaves that slot empty.
        assertNull("a data-only message shows nothing", shadowOf(notifications).getNotification(1));

        // The notification keys are added to the same bundle, so the second message carries the
        // same data plus a title and body.
        data.putString("gcm.n.e", "1");
        data.putString("gcm.n.title", "Payment to approve");
        data.putString("gcm.n.body", "PO-1017 waits for your signature");
        service.onMessageReceived(new RemoteMessage(data));
        Notification shown = shadowOf(notifications).getNotification(1);
        assertEquals("Payment to approve", shadowOf(shown).getContentTitle());

        // The notification's saved intent is delivered to the running activity, as tapping it with
        // the app open would do.
        app.controller.newIntent(shadowOf(shown.contentIntent).getSavedIntent());
        app.until("pending authorisation", () -> app.screen().equals("paymentsDetailAuthorise"));
    }
}
