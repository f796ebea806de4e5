/*
 * Shows the fingerprint dialog for the older fingerprint API and passes it the stored prompt texts
 * and the caller's callback. authenticate hands the work to the main thread, where the dialog
 * fragment is built and shown; the fragment runs the scan and reports the result.
 */
package com.galdalor.android.plugins.storage.biometric;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Implementation of the old fingerprint api
 * to handle dialog.
 */
public class FingerprintBiometricAuthenticator implements BiometricAuthenticator {
    protected static final String TAG = "d";

    private FingerprintManager fingerprintManager;
    private Context context;
    private String title;
    private String description;
    private String subtitle;
    private String negativeButtonText;

    public FingerprintBiometricAuthenticator(Context context, String title, String subtitle, String description, String negativeButtonText) {
        this.context = context;
        this.fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        this.title = title;
        this.description = description;
        this.subtitle = subtitle;
        this.negativeButtonText = negativeButtonText;
    }

    @Override
    public void authenticate(final BiometricCallback callback) {
        // Posting to the main looper means the fragment is built and shown on the main thread,
        // whichever thread calls authenticate.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                FingerprintDialogFragment dialogFragment = new FingerprintDialogFragment(fingerprintManager, callback,
                    title, subtitle, description, negativeButtonText);
                // Keeps the fragment instance when the activity is recreated, for example on
                // rotation.
                dialogFragment.setRetainInstance(true);

                // The context given to the constructor must be an AppCompatActivity, or this cast
                // throws ClassCastException on the main thread.
                AppCompatActivity activity = (AppCompatActivity) context;
                dialogFragment.show(activity.getSupportFragmentManager(), TAG);
            }
        });
    }
}
