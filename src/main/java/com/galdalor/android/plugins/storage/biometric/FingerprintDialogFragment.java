/*
 * Bottom-sheet dialog that shows the prompt texts and a cancel button while it runs a fingerprint
 * scan through FingerprintManager. setupDialog builds the view, sizes it to half the screen height
 * and starts the scan with a cancellation signal. Scan callbacks arrive on a dedicated handler
 * thread. Success, error and a failed attempt dismiss the dialog before they reach the callback,
 * while help messages pass through and leave the dialog open. Destroying the view cancels the
 * signal, so dismissing the dialog by any path, including the cancel button, stops the sensor.
 */
package com.galdalor.android.plugins.storage.biometric;

import android.app.Activity;
import android.app.Dialog;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galdalor.android.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Fingerprint dialog used below API 28.
 */
public class FingerprintDialogFragment extends BottomSheetDialogFragment {
    private Button cancelButton;
    private BiometricCallback callback;
    /**
     * setupDialog hands this signal to the scan and onDestroyView cancels it. It is replaced when
     * it has already been cancelled.
     */
    private CancellationSignal cancellationSignal;
    private FingerprintManager fingerprintManager;
    private String title;
    private String description;
    private String subtitle;
    private String cancelButtonText;

    public FingerprintDialogFragment(FingerprintManager manager, BiometricCallback callback, String title, String subtitle,
        String description, String
        cancelButtonText) {

        this.fingerprintManager = manager;
        this.callback = callback;
        this.title = title;
        this.description = description;
        this.subtitle = subtitle;
        this.cancelButtonText = cancelButtonText;
        this.cancellationSignal = new CancellationSignal();
    }

    @Override
    public void onDestroyView() {
        // Cancelling before the view goes away stops the sensor listening once the dialog is gone.
        cancellationSignal.cancel();
        super.onDestroyView();
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View v = View.inflate(getContext(), R.layout.fingerprint_dialog_container, null);
        dialog.setContentView(v);
        // The scan callbacks run on this thread's looper, so the methods of the BiometricCallback
        // are called off the UI thread.
        HandlerThread handlerThread = new HandlerThread("FingerprintPromptHandler");
        handlerThread.start();
        // The material library's bottom-sheet container gets the custom drawable as its
        // background.
        FrameLayout bs = dialog.findViewById(R.id.design_bottom_sheet);
        bs.setBackgroundResource(R.drawable.dialog_bg);

        // getContext() must be an Activity for the cast below; the metrics supply the display
        // height.
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The height is half the display height in pixels, for example 960 on a screen 1920 pixels
        // tall, and the width fills the sheet.
        v.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, metrics.heightPixels / 2));

        cancelButton = v.findViewById(R.id.cancel_button);
        cancelButton.setText(this.cancelButtonText);

        ((TextView) v.findViewById(R.id.fingerprint_title)).setText(this.title);
        ((TextView) v.findViewById(R.id.fingerprint_subtitle)).setText(this.subtitle);
        ((TextView) v.findViewById(R.id.fingerprint_description)).setText(this.description);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FingerprintDialogFragment.this.dismiss();
            }
        });

        // A cancelled signal cannot be reused, so a new one is made when an earlier onDestroyView
        // has already cancelled it.
        if (cancellationSignal.isCanceled()) {
            cancellationSignal = new CancellationSignal();
        }
        // A null crypto object means the scan only confirms a fingerprint and unlocks no key.
        // Flags are 0, and the callbacks go to the handler thread.
        fingerprintManager.authenticate(null, cancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                FingerprintDialogFragment.this.dismiss();
                super.onAuthenticationError(errorCode, errString);
                callback.onError(errorCode, errString);
            }

            @Override
            public void onAuthenticationFailed() {
                // A single unrecognised finger closes the dialog, so the caller gets one attempt
                // per prompt.
                FingerprintDialogFragment.this.dismiss();
                super.onAuthenticationFailed();
                callback.onFailed();
            }

            @Override
            public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
                // Help messages leave the dialog open and the scan running.
                super.onAuthenticationHelp(helpCode, helpString);
                callback.onHelp(helpCode, helpString);

            }

            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                FingerprintDialogFragment.this.dismiss();
                super.onAuthenticationSucceeded(result);
                callback.onSuccess();
            }
        }, new Handler(handlerThread.getLooper()));
    }
}
