/*
 * Shows the platform BiometricPrompt, built once in the constructor with the given texts, and
 * passes its results to a BiometricCallback. authenticate records the callback in a volatile field
 * that the negative-button listener reads, then starts the prompt from the main thread. Prompt
 * results and button clicks are delivered on the AsyncTask thread pool, not on the main thread.
 */
package com.galdalor.android.plugins.storage.biometric;

import android.content.Context;
import android.content.DialogInterface;
import android.hardware.biometrics.BiometricPrompt;
import android.os.AsyncTask;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

/**
 * Implementation for biometric prompt api.
 */
public class PromptBiometricAuthenticator implements BiometricAuthenticator {

    private BiometricPrompt prompt;
    private Context context;
    private String title;
    private String description;
    private String subtitle;
    private String negativeButtonText;
    /**
     * Each authenticate call sets this, so the button listener, which is fixed when the prompt is
     * built, reports to the latest caller. It is volatile because the listener runs on a pool
     * thread.
     */
    private volatile BiometricCallback currentCallback;

    public PromptBiometricAuthenticator(Context context, String title, String subtitle, String description, String negativeButtonText) {
        this.title = title;
        this.description = description;
        this.subtitle = subtitle;
        this.negativeButtonText = negativeButtonText;
        this.context = context;
        // The builder requires a title and a negative button, so build fails if either is missing.
        this.prompt = new BiometricPrompt.Builder(this.context)
                .setTitle(this.title)
                .setDescription(this.description)
                .setSubtitle(this.subtitle)
                .setNegativeButton(this.negativeButtonText, AsyncTask.THREAD_POOL_EXECUTOR, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The value is read once into a local so that a concurrent authenticate
                        // cannot change it between the null check and the call. It is null only if
                        // authenticate was never called.
                        BiometricCallback cb = currentCallback;
                        if (cb != null) {
                            // A button press is reported as a user-cancel error, with the button
                            // text as the message.
                            cb.onError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, PromptBiometricAuthenticator.this.negativeButtonText);
                        }
                    }
                })
                .build();
    }

    @Override
    public void authenticate(final BiometricCallback callback) {
        currentCallback = callback;
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Each call passes a new CancellationSignal that is not kept. Results go to the
                // callback passed to this call, whereas the negative button uses currentCallback.
                prompt.authenticate(new CancellationSignal(), AsyncTask.THREAD_POOL_EXECUTOR, new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errorCode, final CharSequence errString) {
                        super.onAuthenticationError(errorCode, errString);
                        callback.onError(errorCode, errString);
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        // A rejected attempt leaves the system prompt showing, so this can fire
                        // several times before a success or an error.
                        super.onAuthenticationFailed();
                        callback.onFailed();
                    }

                    @Override
                    public void onAuthenticationHelp(int helpCode, final CharSequence helpString) {
                        super.onAuthenticationHelp(helpCode, helpString);
                        callback.onHelp(helpCode, helpString);
                    }

                    @Override
                    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                        super.onAuthenticationSucceeded(result);
                        callback.onSuccess();
                    }
                });
            }
        });
    }
}
