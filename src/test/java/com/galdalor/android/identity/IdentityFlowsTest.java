/*
 * Drives a device through its identity flows against an IdentityStandIn mounted on StandInServer:
 * registration with password, OTP and passcode; a login with the right passcode and one with a
 * wrong passcode; then out-of-band signing of a Bank approval. setUp makes the app's signing
 * certificate one the identity server trusts, initializes the framework with public-key pinning,
 * and registers one client holding device, passcode and OTP authenticators. The nested views
 * answer each prompt by posting a task that enters the static passcode or a code the identity
 * server recorded. await pumps the main looper until a listener fills its AtomicReference.
 */
package com.galdalor.android.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.test.core.app.ApplicationProvider;

import com.galdalor.android.Backbase;
import com.galdalor.android.clients.auth.PasswordAuthListener;
import com.galdalor.android.core.security.certificates.PublicKeyPinningManager;
import com.galdalor.android.identity.client.BBIdentityAuthClient;
import com.galdalor.android.identity.client.BBDeviceAuthClient;
import com.galdalor.android.identity.device.BBDeviceAuthenticator;
import com.galdalor.android.identity.fido.FidoUafFacetUtils;
import com.galdalor.android.identity.fido.challenge.authentication.dto.BBIdentityAuthenticationContext;
import com.galdalor.android.identity.fido.challenge.registration.dto.BBIdentityRegistrationContext;
import com.galdalor.android.identity.fido.passcode.BBPasscodeAuthenticator;
import com.galdalor.android.identity.fido.passcode.BBPasscodeAuthenticatorContract;
import com.galdalor.android.identity.fido.passcode.BBPasscodeAuthenticatorView;
import com.galdalor.android.identity.oobconfirmations.BBOutOfBandTransactionSigningManager;
import com.galdalor.android.identity.otp.BBOtpAuthenticator;
import com.galdalor.android.identity.otp.BBOtpAuthenticatorContract;
import com.galdalor.android.identity.otp.BBOtpAuthenticatorView;
import com.galdalor.android.identity.otp.challenge.authentication.dto.OtpChoice;
import com.galdalor.android.identity.otp.challenge.authentication.dto.BBIdentityOtpContext;
import com.galdalor.android.utils.net.response.Response;

import com.galdalor.android.core.networking.error.ErrorResponseResolverRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import standin.Bank;
import standin.IdentityStandIn;
import standin.StandInServer;
import standin.device.AndroidKeyStoreProvider;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class IdentityFlowsTest {

    private static final String USER = "priya.ramsamy";
    /**
     * Set anew by trustApp. OtpView reads the codes it sent, and the test reads the passcode it
     * stored.
     */
    public static IdentityStandIn identity;
    /**
     * What PasscodeView enters at every prompt, read when its posted answer runs. register and
     * logIn set it first, and the signing step resets it after the wrong-passcode login.
     */
    public static String passcode;

    private Context context;
    private BBIdentityAuthClient client;
    private BBPasscodeAuthenticator<PasscodeView> passcodeAuthenticator;
    private BBOtpAuthenticator<OtpView> otpAuthenticator;

    /** The client's challenge resolvers and the server are process-wide: other test classes start without them. */
    @After
    public void tearDown() {
        ErrorResponseResolverRegistry.getInstance().unregister(401);
        ErrorResponseResolverRegistry.getInstance().unregister(403);
        // The bank lookup in the test body relies on start() returning the server that is already
        // running, so this call stops the one setUp started.
        StandInServer.start().stop();
    }

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        context = ApplicationProvider.getApplicationContext();
        // trustApp also starts the server and mounts the identity server, so both exist before the
        // framework is initialized and the client is created.
        trustApp(context);
        Backbase.initialize(context, "backbase/config.json", true);
        // The pinning validator is set on the framework singleton before the client is created and
        // before any flow runs.
        Backbase.requireInstance().setSecurityCertificateValidator(new PublicKeyPinningManager());
        client = new BBIdentityAuthClient(context, "");
        passcodeAuthenticator = new BBPasscodeAuthenticator<>(PasscodeView.class);
        otpAuthenticator = new BBOtpAuthenticator<>(OtpView.class);
        client.addAuthenticator(new BBDeviceAuthenticator());
        client.addAuthenticator(passcodeAuthenticator);
        client.addAuthenticator(otpAuthenticator);
        Backbase.requireInstance().registerAuthClient(client);
        // These receivers are what start an authenticator on its test view when a BB_NAVIGATION
        // broadcast names it, so they are registered before any flow begins.
        showOnRequest(context, passcodeAuthenticator, PasscodeView.class);
        showOnRequest(context, otpAuthenticator, OtpView.class);
    }

    /** Serves a new identity stand-in that trusts this app, signed with the stand-in's certificate. */
    public static void trustApp(Context context) throws Exception {
        StandInServer server = StandInServer.start();
        identity = new IdentityStandIn(server.bank());
        server.mount("/auth/", identity);
        // The keystore path is relative to the working directory, so the tests must run from the
        // folder that holds stubs.
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Path.of("stubs", "server", "standin", "standin.p12"))) {
            keys.load(in, "standin-pass".toCharArray());
        }
        PackageInfo app = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        // The app is made to appear signed with the keystore's first certificate. A FIDO UAF
        // Android facet ID is derived from the signing certificate, so getFacetID must run after
        // this line.
        app.signatures = new Signature[]{new Signature(keys.getCertificate(keys.aliases().nextElement()).getEncoded())};
        identity.trustedFacets.add(FidoUafFacetUtils.getFacetID(context));
    }

    /** What the app's screens do on the framework's show broadcast: load the authenticator's view (this class's test views). */
    public static void showOnRequest(Context context, BBAuthenticator<?, ?, ?> authenticator, Class<?> view) {
        // The test views are nested classes, named as the view factory resolves them.
        BBLeanAuthRenderable renderable = (BBLeanAuthRenderable) authenticator.getRenderable();
        // For PasscodeView the two preferences become IdentityFlowsTest$PasscodeView and
        // com.galdalor.android.identity, which together give the nested class's binary name.
        renderable.setPreference(BBAuthenticator.PREF_NATIVE_VIEW, "IdentityFlowsTest$" + view.getSimpleName());
        renderable.setPreference(BBAuthenticator.PREF_NATIVE_PACKAGE, view.getPackage().getName());
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // Every receiver sees every BB_NAVIGATION broadcast. Only the one whose
                // authenticator's simple class name (for example BBPasscodeAuthenticator) equals
                // the TARGET_RESOURCE extra acts on it.
                if (authenticator.getClass().getSimpleName().equals(intent.getStringExtra("TARGET_RESOURCE"))) {
                    // The context captured by showOnRequest is used, not the receiver's c. A new,
                    // detached FrameLayout serves as the insert point, and the test views ignore
                    // it.
                    authenticator.setContext(context);
                    authenticator.start(authenticator.getRenderable(), new FrameLayout(context));
                }
            }
        }, new IntentFilter("BB_NAVIGATION"));
    }

    /** Registers this device for the user: username and password, OTP, passcode. Returns the tokens or the error Response. */
    public static Object register(BBIdentityAuthClient client) {
        passcode = "246810";
        AtomicReference<Object> result = new AtomicReference<>();
        // Success stores the response map and an error stores the Response, so callers tell the
        // two apart with instanceof.
        client.authenticate(USER.toCharArray(), "Approve#2024".toCharArray(), null, null, new PasswordAuthListener() {
            @Override
            public void onAuthSuccess(Map<String, List<String>> response) {
                result.set(response);
            }

            @Override
            public boolean onAuthRequiresAction(Response response) {
                return false;
            }

            @Override
            public void onAuthError(Response response) {
                result.set(response);
            }
        });
        return await(result);
    }

    /**
     * Each round runs the tasks queued on Robolectric's main looper, where the views' posted
     * answers wait, then sleeps 20 ms. It ends once the reference is set or 30 s have passed,
     * which is at most about 1500 rounds.
     */
    private static <T> T await(AtomicReference<T> result) {
        for (long end = System.currentTimeMillis() + 30_000; result.get() == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertNotNull("no answer in 30 s", result.get());
        return result.get();
    }

    private Object logIn(String entered) {
        passcode = entered;
        AtomicReference<Object> result = new AtomicReference<>();
        client.authenticateRegisteredDevice(context, USER, null, new BBDeviceAuthClient.BBDeviceAuthClientAuthenticationListener() {
            @Override
            public void onDeviceAuthenticationSuccess(Map<String, List<String>> params) {
                result.set(params);
            }

            @Override
            public boolean onAuthRequiresAction(Response response) {
                return false;
            }

            @Override
            public void onDeviceAuthenticationFailure(Response response) {
                result.set(response);
            }
        });
        return await(result);
    }

    // One run: the framework keeps its authenticators' state in statics across tests.
    @Test
    public void newDeviceRegistersLogsInWithItsPasscodeRefusesAWrongOneAndSignsATransaction() {
        Object registered = register(client);
        if (registered instanceof Response) throw new AssertionError(((Response) registered).getResponseCode() + " " + ((Response) registered).getErrorMessage());
        assertNotNull(client.getDeviceAuthenticator().getDeviceId());
        // The identity server must have stored the passcode entered at registration under the new
        // device ID.
        assertEquals("246810", identity.passcode(client.getDeviceAuthenticator().getDeviceId()));

        Object loggedIn = logIn("246810");
        if (loggedIn instanceof Response) throw new AssertionError(((Response) loggedIn).getResponseCode() + " " + ((Response) loggedIn).getErrorMessage());

        // A different passcode must end in onDeviceAuthenticationFailure. It also leaves passcode
        // set to that wrong value.
        assertTrue(logIn("135799") instanceof Response);

        // An approval over the bank's signing limit waits for the device to sign it with its passcode.
        Bank bank = StandInServer.start().bank();
        // The same bearer string is used to fetch order PO-1017 and to approve it. The returned
        // Confirmation's status is only checked after signing.
        Bank.Confirmation confirmation = bank.decide("Bearer signing", "approve-payment",
                List.of(bank.order("Bearer signing", "PO-1017")), "APPROVED", null);
        // Reset because the wrong-passcode login left the wrong value here, and signing prompts
        // for the passcode again.
        passcode = "246810";
        AtomicReference<Object> signed = new AtomicReference<>();
        // All four callbacks feed one reference: errors store a Response, and both kinds of
        // success store the ID string.
        BBOutOfBandTransactionSigningManager.approveTransaction(context, confirmation.id, Bank.SIGNING_ACR,
                new BBOutOfBandTransactionSigningManager.BBOutOfBandTransactionSigningListener() {
                    public void onApproveTransactionSuccess(String id) { signed.set(id); }
                    public void onApproveTransactionError(String id, Response response) { signed.set(response); }
                    public void onDeclineTransactionSuccess(String id) { signed.set(id); }
                    public void onDeclineTransactionError(String id, Response response) { signed.set(response); }
                });
        Object answer = await(signed);
        if (answer instanceof Response) throw new AssertionError(((Response) answer).getResponseCode() + " " + ((Response) answer).getErrorMessage());
        // The status is read from the Confirmation object itself, so the Bank must update that
        // same instance once the signed approval arrives.
        assertEquals("APPROVED", confirmation.status);
        assertTrue(bank.approvals("Bearer signing").stream().noneMatch(o -> o.id.equals("PO-1017")));
    }

    /** The user answers a prompt after it is shown. */
    static void later(Runnable answer) {
        // Posting queues the answer on the main looper, so it runs on a later idle() in await,
        // after the prompt call has returned.
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public static class PasscodeView implements BBPasscodeAuthenticatorView {
        private BBPasscodeAuthenticatorContract contract;

        public PasscodeView(Context context) {
        }

        @Override
        public void init(BBPasscodeAuthenticatorContract contract, ViewGroup insertPoint) {
            this.contract = contract;
        }

        @Override
        public void promptForPasscodeAuthentication(BBIdentityAuthenticationContext authenticationContext) {
            // The static passcode is read when the posted task runs, not when it is posted.
            later(() -> contract.passcodeEntered(passcode));
        }

        @Override
        public void promptForPasscodeRegistration(BBIdentityRegistrationContext registrationContext) {
            later(() -> contract.passcodeEntered(passcode));
        }

        @Override
        public void promptForPasscodeChange() {
        }

        @Override
        public void onAuthenticatorCompleted() {
            contract.finish();
        }

        @Override
        public void onAuthenticatorFailed(Response errorResponse) {
            contract.finish();
        }
    }

    public static class OtpView implements BBOtpAuthenticatorView<BBOtpAuthenticatorContract> {
        private BBOtpAuthenticatorContract contract;

        public OtpView(Context context) {
        }

        @Override
        public void init(BBOtpAuthenticatorContract contract, ViewGroup insertPoint) {
            this.contract = contract;
        }

        @Override
        public void promptForOtpChoice(List<OtpChoice> choices, BBIdentityOtpContext otpContext) {
            // Always takes the first offered choice. An empty list would throw inside the posted
            // task on the main looper.
            later(() -> contract.onOtpChoiceSelected(choices.get(0)));
        }

        @Override
        public void promptForOtpValue(OtpChoice choice, BBIdentityOtpContext otpContext) {
            // Enters element 1 of the array the identity server recorded for this user. The array
            // is read when the task runs, so it must hold at least two entries by then.
            later(() -> contract.onOtpValueEntered(identity.sentOtps.get(USER)[1]));
        }

        @Override
        public void onAuthenticatorCompleted() {
            contract.finish();
        }

        @Override
        public void onAuthenticatorFailed(Response errorResponse) {
            contract.finish();
        }
    }
}
