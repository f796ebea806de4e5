/*
 * Wraps encrypted key-value storage so that getItem and setItem first run a biometric check and
 * block the calling thread until that check reports back. The constructor picks an authenticator
 * by platform version. Both operations clear the ready flag and call authenticate, which starts
 * the check and waits on a shared lock until a callback sets ready through signalReady. The authed
 * flag then decides whether the inherited operation runs.
 */
package com.galdalor.android.plugins.storage.persistent;

import android.content.Context;
import android.content.pm.PackageManager;

import com.galdalor.android.core.errorhandling.EncryptionException;
import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.core.utils.DeviceUtils;
import com.galdalor.android.plugins.storage.biometric.BiometricAuthenticator;
import com.galdalor.android.plugins.storage.biometric.BiometricCallback;
import com.galdalor.android.plugins.storage.biometric.FingerprintBiometricAuthenticator;
import com.galdalor.android.plugins.storage.biometric.PromptBiometricAuthenticator;

/**
 * This is an extension of {@link EncryptedStorageComponent}, it adds an extra layer of security by asking
 * for biometrics authentication before every get/set operation. Your sensitive data is wrapped in a secure layer and persisted.
 */
public class BiometricStorageComponent extends EncryptedStorageComponent {
    private static final String LOGTAG = BiometricStorageComponent.class.getSimpleName();
    private final Object lock = new Object();
    /**
     * Set true only by signalReady and cleared before each check; the wait loop in authenticate
     * ends only once it is true.
     */
    private boolean ready = false;
    /**
     * True only when the latest check ended in onSuccess; reset at the start of every authenticate
     * call.
     */
    private boolean authed = false;
    private BiometricAuthenticator biometricManager;

    public BiometricStorageComponent(Context context) {
        // Uses empty strings for the title, subtitle, description and negative button text.
        this(context, "", "", "", "");
    }

    /**
     * Create Biometric storage instance, to do that you need the following,
     *
     * @param context The context of the Activity or Application that is using the plugin
     */
    public BiometricStorageComponent(Context context, String title, String subtitle, String description, String negativeButtonText) {
        super(context);
        this.context = context;
        // Fails before any authenticator is built when the device reports no fingerprint hardware.
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {
            throw new UnsupportedOperationException("Biometrics are not supported");
        }

        // Android 9 and up gets the prompt-based authenticator; older versions get the fingerprint
        // one.
        if (DeviceUtils.isVersionPiOrUp()) {
            this.biometricManager = new PromptBiometricAuthenticator(this.context, title, subtitle, description,
                negativeButtonText);
        } else {
            this.biometricManager = new FingerprintBiometricAuthenticator(this.context, title, subtitle, description,
                negativeButtonText);
        }
    }

    void authenticate() {
        this.authed = false;
        biometricManager.authenticate(new BiometricCallback() {
            @Override
            public void onSuccess() {
                authed = true;
                // authed is set before signalReady so that the woken caller reads true.
                signalReady(BiometricStorageComponent.this);
            }

            @Override
            public void onError(final int code, final CharSequence errorString) {
                // An error ends the wait with authed still false.
                signalReady(BiometricStorageComponent.this);
            }

            @Override
            public void onFailed() {
                // On Android 9 and up a rejected attempt does not end the wait, so the user can
                // try again. On older versions one rejected match ends it with authed false.
                if (DeviceUtils.isVersionPiOrUp()) {
                    // ignored on android 9+
                    return;
                }
                signalReady(BiometricStorageComponent.this);
            }

            @Override
            public void onHelp(final int code, final CharSequence helpString) {
                // A hint only: the dialog or prompt stays and reports the result later.
            }
        });

        // Re-checks ready after every wake-up, so the method returns only after a callback has
        // called signalReady.
        synchronized (this.lock) {
            while (!this.ready) {
                try {
                    this.lock.wait();
                } catch (InterruptedException ie) {
                    BBLogger.error(LOGTAG, ie);
                    Thread.currentThread().interrupt();
                }
            }
        }
    }

    @Override
    public String getItem(final String key) throws EncryptionException {
        try {
            // Clearing ready first keeps a true left over from an earlier call from ending the
            // wait at once.
            this.ready = false;
            authenticate();
            if (this.authed) {
                return super.getItem(key);
            } else {
                return null;
            }
        } catch (Exception e) {
            BBLogger.error(LOGTAG, e);
            // Any exception, including one from the inherited getItem, is rethrown as
            // EncryptionException with its message.
            throw new EncryptionException(e.getLocalizedMessage());
        }
    }

    @Override
    public void setItem(final String key, final String value) throws EncryptionException {
        try {
            this.ready = false;
            authenticate();

            if (this.authed) {
                super.setItem(key, value);
            } else {
                // Unlike getItem, a refusal here is an exception, which the catch below rewraps
                // with the same message.
                throw new EncryptionException("Biometric authentication failed");
            }
        } catch (Exception e) {
            BBLogger.error(LOGTAG, e);
            throw new EncryptionException(e.getLocalizedMessage());
        }
    }

    /**
     * Takes the component as a parameter and sets its ready flag under the same lock that
     * authenticate waits on, then wakes all waiters.
     */
    static void signalReady(BiometricStorageComponent biometricManager) {
        synchronized (biometricManager.lock) {
            biometricManager.ready = true;
            // now that we are presumably done, notify!
            biometricManager.lock.notifyAll();
        }
    }
}
