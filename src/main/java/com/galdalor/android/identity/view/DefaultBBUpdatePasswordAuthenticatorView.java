/*
 * Collects a new password twice and passes it to the contract only when both entries are equal.
 * init inflates the layout, wires both buttons to onClick and disables OK. promptForNewPassword
 * must run after init, since it attaches the watcher that enables OK once the field holds text.
 * The passwords list is shared by onClick, promptForNewPassword and onAuthenticatorFailed, and
 * each of them clears it to restart entry. Cancel reports to the contract and finishes it, and
 * completion only finishes it.
 */
package com.galdalor.android.identity.view;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdalor.android.identity.R;
import com.galdalor.android.identity.requiredactions.BBUpdatePasswordAuthenticatorContract;
import com.galdalor.android.identity.requiredactions.BBUpdatePasswordAuthenticatorView;
import com.galdalor.android.utils.net.response.Response;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class DefaultBBUpdatePasswordAuthenticatorView<T extends BBUpdatePasswordAuthenticatorContract> extends LinearLayout implements BBUpdatePasswordAuthenticatorView<T>, View.OnClickListener {

    private Button btOk, btCancel;
    private EditText etNewPassword;
    private TextView tvError;
    private BBUpdatePasswordAuthenticatorContract contract;
    /**
     * Entries typed in the current attempt: empty before the first OK, one entry while waiting for
     * the confirmation.
     */
    private final List<String> passwords = new ArrayList<>();

    public DefaultBBUpdatePasswordAuthenticatorView(Context context) {
        super(context);
    }

    @Override
    public void init(BBUpdatePasswordAuthenticatorContract contract, ViewGroup viewGroup) {
        this.contract = contract;
        // A non-null root attaches the inflated layout to viewGroup and returns it, so the lookups
        // below search that group.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.default_change_password_authenticator_view, viewGroup);

        btOk = view.findViewById(R.id.btOk);
        btCancel = view.findViewById(R.id.btCancel);
        tvError = view.findViewById(R.id.tvError);
        etNewPassword = view.findViewById(R.id.etNewPassword);

        btOk.setOnClickListener(this);
        btCancel.setOnClickListener(this);

        // OK stays disabled until the watcher added in promptForNewPassword sees non-empty text.
        btOk.setEnabled(false);
    }

    @Override
    public void onClick(View view) {
        if (view == btOk) {
            tvError.setText("");
            String newPassword = etNewPassword.getText().toString();
            passwords.add(newPassword);
            // After the first entry, the field is cleared and the hint asks for confirmation
            // instead of submitting.
            if (passwords.size() == 1) {
                etNewPassword.setText("");
                etNewPassword.setHint(R.string.confirm_new_password);
            } else {
                // The set collapses equal entries. "abc" then "abc" gives size 1 and confirms the
                // first entry. "abc" then "abd" gives size 2, so the list resets and entry starts
                // over.
                HashSet<String> set = new HashSet<>(passwords);
                if (set.size() == 1) {
                    contract.newPasswordConfirmed(passwords.get(0));
                } else {
                    passwords.clear();
                    tvError.setText(R.string.passwords_do_not_match);
                    etNewPassword.setText("");
                    etNewPassword.setHint(R.string.enter_new_password);
                }
            }
        } else if (view == btCancel) {
            contract.userCancelled();
            contract.finish();
        }
    }

    @Override
    public void promptForNewPassword() {
        etNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // OK is enabled only for non-empty text, so each setText("") elsewhere disables it
                // again.
                btOk.setEnabled(charSequence.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });

        // Each prompt restarts entry from scratch, so the check below always picks the enter-new
        // hint.
        passwords.clear();
        if (passwords.isEmpty()) {
            etNewPassword.setHint(R.string.enter_new_password);
        } else {
            etNewPassword.setHint(R.string.confirm_new_password);
        }
    }

    @Override
    public void onAuthenticatorFailed(Response response) {
        passwords.clear();
        etNewPassword.setText("");
        etNewPassword.setHint(R.string.enter_new_password);

        // The root cause's message is shown when there is one, and otherwise the response's own
        // message.
        Response rootCause = response.getRootCause();
        tvError.setText(rootCause != null ? rootCause.getErrorMessage() : response.getErrorMessage());
    }

    @Override
    public void onAuthenticatorCompleted() {
        contract.finish();
    }

    @Override
    public void onDestroy() {
        // These lifecycle and state hooks all defer to the interface's default implementations.
        BBUpdatePasswordAuthenticatorView.super.onDestroy();
    }

    @Override
    public void onPause() {
        BBUpdatePasswordAuthenticatorView.super.onPause();
    }

    @Override
    public void onResume() {
        BBUpdatePasswordAuthenticatorView.super.onResume();
    }

    @Override
    public void onStop() {
        BBUpdatePasswordAuthenticatorView.super.onStop();
    }

    @Override
    public void restoreInstanceState(Bundle bundle) {
        BBUpdatePasswordAuthenticatorView.super.restoreInstanceState(bundle);
    }

    @Override
    public Bundle saveInstanceState(Bundle bundle) {
        return BBUpdatePasswordAuthenticatorView.super.saveInstanceState(bundle);
    }
}
