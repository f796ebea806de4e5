package com.galdalor.android.identity.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdalor.android.identity.R;
import com.galdalor.android.identity.requiredactions.BBTermsAndConditionsAuthenticatorContract;
import com.galdalor.android.identity.requiredactions.BBTermsAndConditionsAuthenticatorView;
import com.galdalor.android.utils.net.response.Response;
import com.galdalor.android.identity.common.BBIdentityErrorCodes;

/**
 * Terms and conditions screen. All four buttons start disabled, and each server callback enables
 * only the pair that fits the next step.
 */
public class DefaultBBTermsAndConditionsAuthenticatorView<T extends BBTermsAndConditionsAuthenticatorContract> extends LinearLayout implements BBTermsAndConditionsAuthenticatorView<T>, View.OnClickListener {

    private Button btYes, btNo, btRetry, btCancel;
    private TextView tvError;
    private WebView webView;
    private BBTermsAndConditionsAuthenticatorContract contract;

    public DefaultBBTermsAndConditionsAuthenticatorView(Context context) {
        super(context);
    }

    @Override
    public void init(BBTermsAndConditionsAuthenticatorContract contract, ViewGroup viewGroup) {
        this.contract = contract;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.default_terms_and_conditions_authenticator_view, viewGroup);

        btYes = view.findViewById(R.id.btYes);
        btNo = view.findViewById(R.id.btNo);
        btRetry = view.findViewById(R.id.btRetry);
        btCancel = view.findViewById(R.id.btCancel);
        tvError = view.findViewById(R.id.tvError);
        webView = view.findViewById(R.id.webView);

        btYes.setOnClickListener(this);
        btNo.setOnClickListener(this);
        btRetry.setOnClickListener(this);
        btCancel.setOnClickListener(this);

        // Nothing can be clicked until the terms arrive or a failure enables a button pair.
        disableButtons();
    }

    @Override
    public void onClick(View view) {
        // Disabling first stops a double tap from sending a second answer while the first is in
        // progress.
        disableButtons();
        if (view == btYes) {
            contract.termsAndConditionsAccepted();
        } else if (view == btNo) {
            contract.termsAndConditionsDeclined();
            // Declining ends the flow straight away, without waiting for a callback.
            contract.finish();
        } else if (view == btRetry) {
            // The old fetch error is cleared so a new failure message replaces it.
            tvError.setText("");
            contract.retry();
        } else if (view == btCancel) {
            contract.userCancelled();
            contract.finish();
        }
    }

    @Override
    public void displayTermsAndConditionHtml(String html) {
        // Accept and decline become available only once there is text to answer.
        btYes.setEnabled(true);
        btNo.setEnabled(true);
        webView.loadData(html, "text/html", "UTF-8");
    }

    @Override
    public void onAuthenticatorFailed(Response response) {
        // 8001: fetching the terms failed, 8002: saving the answer failed
        if (response.getResponseCode() == BBIdentityErrorCodes.REQUIRED_ACTIONS_COULD_NOT_FETCH_TERMS_AND_CONDITIONS) {
            // A failed fetch offers retry or cancel, because there is nothing to accept yet.
            btRetry.setEnabled(true);
            btCancel.setEnabled(true);
            tvError.setText(String.format("%s: %s", getContext().getString(R.string.terms_and_conditions_fetch_error), response.getErrorMessage()));
        } else if (response.getResponseCode() == BBIdentityErrorCodes.REQUIRED_ACTIONS_COULD_NOT_SAVE_TERMS_AND_CONDITIONS) {
            // A failed save re-enables the answer buttons so the user can answer again without a
            // fresh fetch.
            btYes.setEnabled(true);
            btNo.setEnabled(true);
            tvError.setText(String.format("%s: %s", getContext().getString(R.string.terms_and_conditions_save_error), response.getErrorMessage()));
        } else {
            // Any other failure code closes the screen.
            contract.finish();
        }
    }

    @Override
    public void onAuthenticatorCompleted() {
        contract.finish();
    }

    private void disableButtons() {
        btYes.setEnabled(false);
        btNo.setEnabled(false);
        btRetry.setEnabled(false);
        btCancel.setEnabled(false);
    }

    @Override
    public void onDestroy() {
        BBTermsAndConditionsAuthenticatorView.super.onDestroy();
    }

    @Override
    public void onPause() {
        BBTermsAndConditionsAuthenticatorView.super.onPause();
    }

    @Override
    public void onResume() {
        BBTermsAndConditionsAuthenticatorView.super.onResume();
    }

    @Override
    public void onStop() {
        BBTermsAndConditionsAuthenticatorView.super.onStop();
    }

    @Override
    public void restoreInstanceState(Bundle bundle) {
        BBTermsAndConditionsAuthenticatorView.super.restoreInstanceState(bundle);
    }

    @Override
    public Bundle saveInstanceState(Bundle bundle) {
        return BBTermsAndConditionsAuthenticatorView.super.saveInstanceState(bundle);
    }

}
