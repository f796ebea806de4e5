/*
 * Shows the FIDO biometric step for both registration and authentication and passes the user's
 * choices to the contract given to init. init inflates the layout into the given root and wires
 * each button to onClick, which maps each button to one contract call. waitingForAuthentication
 * either opens the system BiometricPrompt at once or first shows an in-layout approval panel,
 * keeping the callback, signature and context in fields until Approve is tapped. Failure codes
 * turn the registration panel into an error state with Retry or OK, and OK behaves differently
 * once showFailureWithOkButton has run.
 */
package com.galdalor.android.identity.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.identity.R;
import com.galdalor.android.identity.fido.BBFidoAuthenticatorType;
import com.galdalor.android.identity.fido.biometric.BBBiometricAuthenticatorContract;
import com.galdalor.android.identity.fido.biometric.BBBiometricPromptAuthenticatorView;
import com.galdalor.android.identity.fido.challenge.authentication.dto.BBIdentityAuthenticationContext;
import com.galdalor.android.identity.fido.challenge.registration.dto.BBIdentityRegistrationContext;
import com.galdalor.android.utils.net.response.Response;
import com.galdalor.android.identity.common.BBIdentityErrorCodes;

import java.security.Signature;
import java.util.Locale;
import java.util.concurrent.Executor;

public class DefaultBBBiometricPromptAuthenticatorView extends LinearLayout implements BBBiometricPromptAuthenticatorView, View.OnClickListener {

    /**
     * Set by init and receives every user decision and completion signal.
     */
    private BBBiometricAuthenticatorContract contract;

    private LinearLayout llRegistrationPrompt, llUpNext;
    private Button btnRegisterUserBiometrics, btnDenyBiometrics, btnRetry, btnOk;
    private TextView tvInfoText, tvRegNextFidoType, tvAuthNextFidoType;
    /**
     * Built by the first startAuthentication call and then reused, so the title, subtitle and
     * description keep the values from that first context.
     */
    private BiometricPrompt.PromptInfo promptInfo;

    private LinearLayout llAuthenticationPrompt;
    private TextView tvAuthTitle;
    private TextView tvAuthTransactionText;
    private Button btnAuthApprove;
    private Button btnAuthCancel;
    private Button btnRegAbort;
    private Button btnAuthAbort;
    /**
     * These three are set only on the deferred path of waitingForAuthentication, so the Approve
     * button can start the prompt later; they stay null if that path never ran.
     */
    private Signature signature;
    private BiometricPrompt.AuthenticationCallback authenticationCallback;
    private BBIdentityAuthenticationContext authenticationContext;

    public DefaultBBBiometricPromptAuthenticatorView(Context context) {
        super(context);
    }

    /**
     * Must run before any other method, because every view field stays null until it is looked up
     * here.
     */
    @Override
    public void init(BBBiometricAuthenticatorContract contract, ViewGroup rootLayout) {

        this.contract = contract;
        // Inflating with rootLayout as parent attaches the layout to it and returns the root, so
        // the lookups below search the whole root.
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.default_biometric_prompt_authenticator_view, rootLayout);

        this.llRegistrationPrompt =  view.findViewById(R.id.llRegistrationPrompt);
        this.btnRegisterUserBiometrics =  view.findViewById(R.id.btnRegisterUserBiometrics);
        this.btnRetry =  view.findViewById(R.id.btnRetry);
        this.btnOk =  view.findViewById(R.id.btnOk);
        this.tvInfoText = view.findViewById(R.id.tvInfo);
        this.llUpNext = view.findViewById(R.id.llUpNext);
        this.tvRegNextFidoType = view.findViewById(R.id.tvRegNextFidoType);
        this.tvAuthNextFidoType = view.findViewById(R.id.tvAuthNextFidoType);

        btnRegisterUserBiometrics.setOnClickListener(this);
        btnDenyBiometrics = view.findViewById(R.id.btnDenyBiometrics);
        btnDenyBiometrics.setOnClickListener(this);
        btnRetry.setOnClickListener(this);
        btnOk.setOnClickListener(this);

        btnRegAbort = view.findViewById(R.id.btnRegAbort);
        btnRegAbort.setOnClickListener(this);

        llAuthenticationPrompt = view.findViewById(R.id.llAuthenticationPrompt);
        tvAuthTitle = view.findViewById(R.id.tvAuthTitle);
        tvAuthTransactionText = view.findViewById(R.id.tvAuthTransactionText);
        btnAuthApprove = view.findViewById(R.id.btnAuthApprove);
        btnAuthCancel = view.findViewById(R.id.btnAuthCancel);
        btnAuthAbort = view.findViewById(R.id.btnAuthAbort);
        btnAuthApprove.setOnClickListener(this);
        btnAuthCancel.setOnClickListener(this);
        btnAuthAbort.setOnClickListener(this);
    }

    @Override
    public void promptForBiometricRegistration(final BBIdentityRegistrationContext context) {
        tvRegNextFidoType.setText(nameOf(context.getFallbackAuthenticator()));
        llRegistrationPrompt.setVisibility(VISIBLE);
    }

    @Override
    public void waitingForAuthentication(final BiometricPrompt.AuthenticationCallback authenticationCallback,
            final Signature signature,
            final BBIdentityAuthenticationContext authenticationContext) {

        // Reason 1 skips the in-layout panel and opens the system prompt right away; any other
        // value waits for the Approve button.
        switch (authenticationContext.getAuthenticationReason()) {
            case 1:
                startAuthentication(authenticationCallback, signature, authenticationContext);
                break;
            default:
                this.authenticationCallback = authenticationCallback;
                this.signature = signature;
                this.authenticationContext = authenticationContext;

                final int titleRes;
                final String text;
                // Null or empty transaction text falls back to the generic verify-identity title
                // and body; otherwise the transaction text becomes the body under the approval
                // title.
                if (TextUtils.isEmpty(authenticationContext.getTransactionText())) {
                    titleRes = R.string.verify_your_identity;
                    text = getContext().getString(R.string.use_your_biometric_to_verify_your_identity);
                } else {
                    titleRes = R.string.biometric_approval;
                    text = authenticationContext.getTransactionText();
                }

                // The reason is passed as a format argument to the chosen title string.
                tvAuthTitle.setText(String.format(getContext().getString(titleRes, authenticationContext.getAuthenticationReason())));
                tvAuthTransactionText.setText(text);
                tvAuthTransactionText.setVisibility(VISIBLE);
                llAuthenticationPrompt.setVisibility(VISIBLE);
                tvAuthNextFidoType.setText(nameOf(authenticationContext.getFallbackAuthenticator()));
        }
    }

    private void startAuthentication(final BiometricPrompt.AuthenticationCallback authenticationCallback,
            final Signature signature,
            final BBIdentityAuthenticationContext authenticationContext) {

        // Prompt callbacks are delivered on the main thread, so the callback may touch views
        // directly.
        final Executor executor = ContextCompat.getMainExecutor(getContext());

        // The view's context must be a FragmentActivity; any other context throws
        // ClassCastException here.
        final BiometricPrompt biometricPrompt = new BiometricPrompt((FragmentActivity) getContext(), executor,
                authenticationCallback);

        // Wrapping the signature in a CryptoObject hands it to the prompt, which returns it in the
        // authentication result for signing.
        final BiometricPrompt.CryptoObject cryptoObject = new BiometricPrompt.CryptoObject(signature);

        final int titleRes;
        final String text;
        if (TextUtils.isEmpty(authenticationContext.getTransactionText())) {
            titleRes = R.string.verify_your_identity;
            text = getContext().getString(R.string.use_your_biometric_to_verify_your_identity);
        } else {
            titleRes = R.string.biometric_approval;
            text = authenticationContext.getTransactionText();
        }

        // Example: a first call with transaction text caches the approval title, and a later call
        // with empty text still shows that approval title because the cached prompt is reused.
        if (promptInfo == null) {
            // The description names the fallback authenticator that comes next
            final String fallbackTitle = String
                    .format("%s %s", getContext().getString(R.string.up_next), nameOf(authenticationContext.getFallbackAuthenticator()));

            // The builder requires negative button text when device credential is not allowed, so
            // the Cancel label is always set.
            promptInfo = new BiometricPrompt.PromptInfo.Builder()
                    .setTitle(String.format(getContext().getString(titleRes, authenticationContext.getAuthenticationReason())))
                    .setSubtitle(text)
                    .setDescription(fallbackTitle)
                    .setNegativeButtonText(getContext().getString(R.string.cancel))
                    .build();
        }
        // A new BiometricPrompt is created on every call, but all of them share the one cached
        // promptInfo.
        biometricPrompt.authenticate(promptInfo, cryptoObject);
    }

    @Override
    public void biometricsInvalidated() {
        // Reuses the error panel with OK labelled Cancel; through onClick it cancels the
        // operation, unless showFailureWithOkButton has already replaced its listener with finish.
        showErrorPrompt(getContext().getString(R.string.biometric_key_invalidated),
                getContext().getString(R.string.cancel));
    }

    @Override
    public void onAuthenticatorCompleted() {
        contract.finish();
    }

    @Override
    public void onAuthenticatorFailed(Response response) {
        int code = response.getResponseCode();
        String message = response.getErrorMessage();

        // User dismissals cancel the operation, the SDK's own cancel code finishes, an
        // unrecognised biometric is only logged, and the remaining codes show an error panel.
        switch (code) {
            case BiometricPrompt.ERROR_NEGATIVE_BUTTON:
            case BiometricPrompt.ERROR_USER_CANCELED:
                contract.biometricOperationCancelled();
                break;
            case BBIdentityErrorCodes.AUTHENTICATOR_CANCELLED_BY_USER:
                contract.finish();
                break;
            case BBIdentityErrorCodes.BIOMETRIC_NOT_RECOGNISED:
                BBLogger.debug(DefaultBBBiometricPromptAuthenticatorView.class.getSimpleName(), message);
                break;
            case BiometricPrompt.ERROR_CANCELED:
            case BiometricPrompt.ERROR_LOCKOUT:
            case BiometricPrompt.ERROR_LOCKOUT_PERMANENT:
                // Cancelled and lockout errors reuse the registration panel: the up-next row and
                // register button hide, the message turns red and Retry appears, which calls
                // contract.retry.
                llRegistrationPrompt.setVisibility(VISIBLE);
                llUpNext.setVisibility(View.GONE);
                tvInfoText.setTextColor(Color.RED);
                tvInfoText.setText(response.getErrorMessage());
                btnRetry.setVisibility(VISIBLE);
                btnRegisterUserBiometrics.setVisibility(View.GONE);
                break;
            default:
                // Example: code 99 with message "Key error" is logged as "Biometric Auth Failed:
                // 99 , Key error".
                String errorMessage = String.format(Locale.getDefault(), "Biometric Auth Failed: %d , %s", response.getResponseCode(),
                        response.getErrorMessage());
                BBLogger.debug(DefaultBBBiometricPromptAuthenticatorView.class.getSimpleName(), errorMessage);
                // Every other code ends with an OK panel whose button finishes the flow.
                showFailureWithOkButton(response.getErrorMessage());
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Buttons are matched by identity, so each must be the instance init looked up.
        if (view == btnRegisterUserBiometrics) {
            contract.biometricUsageGranted();
        } else if (view == btnDenyBiometrics || view == btnOk) {
            contract.biometricOperationCancelled();
        } else if (view == btnRetry) {
            contract.retry();
        } else if (view == btnAuthApprove) {
            // Relies on the callback, signature and context stored by the deferred path of
            // waitingForAuthentication.
            startAuthentication(authenticationCallback, signature, authenticationContext);
        } else if (view == btnAuthCancel) {
            contract.biometricOperationCancelled();
        } else if (view == btnRegAbort || view == btnAuthAbort) {
            // The abort buttons of both panels lead to the same abortFlow call.
            contract.abortFlow();
        }
    }

    // A context with no fallback authenticator names none.
    private static String nameOf(BBFidoAuthenticatorType fallback) {
        return fallback == null ? "" : fallback.name();
    }

    private void showFailureWithOkButton(String errorMessage) {
        showErrorPrompt(errorMessage, getContext().getString(R.string.ok));
        llUpNext.setVisibility(View.GONE);
        // Replacing the listener makes OK call finish instead of going through onClick, and the
        // replacement stays for the rest of this view's life.
        btnOk.setOnClickListener(view -> contract.finish());
    }

    /**
     * Turns the registration panel into an error panel: a red message, one OK button with the
     * given label, and every other action hidden.
     */
    private void showErrorPrompt(String message, String buttonText) {
        llRegistrationPrompt.setVisibility(VISIBLE);
        llUpNext.setVisibility(View.GONE);
        tvInfoText.setText(message);
        tvInfoText.setTextColor(Color.RED);
        btnOk.setVisibility(VISIBLE);
        btnOk.setText(buttonText);
        btnRegisterUserBiometrics.setVisibility(View.GONE);
        btnDenyBiometrics.setVisibility(View.GONE);
        btnRetry.setVisibility(View.GONE);
    }
}
