/*
 * Runs the OTP step in two stages on one layout: first a list of channels to choose from, then an
 * entry field for the code that was sent. promptForOtpChoice shows the selection panel and keeps
 * the choices, so a tapped row can be mapped back to its OtpChoice and handed to the contract.
 * promptForOtpValue then swaps to the entry panel and wires its buttons. The Done button stays
 * disabled until the entry field holds text, and both completion and failure simply finish through
 * the contract.
 */
package com.galdalor.android.identity.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galdalor.android.identity.R;
import com.galdalor.android.identity.otp.BBOtpAuthenticatorContract;
import com.galdalor.android.identity.otp.BBOtpAuthenticatorView;
import com.galdalor.android.identity.otp.challenge.authentication.dto.BBIdentityOtpContext;
import com.galdalor.android.identity.otp.challenge.authentication.dto.OtpChoice;
import com.galdalor.android.utils.net.response.Response;

import java.util.ArrayList;
import java.util.List;

public class DefaultBBOtpAuthenticatorView<T extends BBOtpAuthenticatorContract> extends LinearLayout
        implements BBOtpAuthenticatorView<T>, AdapterView.OnItemClickListener, View.OnClickListener {

    private BBOtpAuthenticatorContract contract;
    /**
     * Set by promptForOtpChoice; its order matches the list rows, so a row position indexes it
     * directly.
     */
    private List<OtpChoice> otpChoices;

    private LinearLayout llLayoutVerification, llLayoutSelection;
    private ListView listOtpTypes;
    private EditText etEnterOtp;
    private Button btResendOtp, btDone, btCancelOtp;
    private TextView tvOtpContextInOtpChoice, tvOtpContextInEnterOtp;

    public DefaultBBOtpAuthenticatorView(Context context) {
        super(context);
    }

    @Override
    public void init(BBOtpAuthenticatorContract contract, ViewGroup rootLayout) {

        this.contract = contract;
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.default_otp_choice_authenticator_view, rootLayout);

        this.llLayoutVerification = view.findViewById(R.id.llLayoutVerification);
        this.llLayoutSelection = view.findViewById(R.id.llLayoutSelection);
        this.listOtpTypes = view.findViewById(R.id.listOtpTypes);
        this.etEnterOtp = view.findViewById(R.id.etEnterOtp);
        this.btResendOtp = view.findViewById(R.id.btResendOtp);
        this.btDone = view.findViewById(R.id.btDone);
        this.btCancelOtp = view.findViewById(R.id.btCancelOtp);
        this.tvOtpContextInOtpChoice = view.findViewById(R.id.tvOtpContextInOtpChoice);
        this.tvOtpContextInEnterOtp = view.findViewById(R.id.tvOtpContextInEnterOtp);

        // The watcher is attached after btDone is assigned, and disabling Done here means an empty
        // field cannot be submitted.
        etEnterOtp.addTextChangedListener(otpTextWatcher);
        btDone.setEnabled(false);
    }

    @Override
    public void promptForOtpChoice(List<OtpChoice> otpChoices, BBIdentityOtpContext authenticationContext) {
        llLayoutVerification.setVisibility(View.GONE);
        llLayoutSelection.setVisibility(View.VISIBLE);
        this.otpChoices = otpChoices;
        List<String> options = new ArrayList<>();

        for (OtpChoice otpChoice : otpChoices) {
            // A choice with channel SMS and address abc appears as "SMS - abc".
            String choice = String.format("%s - %s", otpChoice.getChannel(), otpChoice.getAddress());
            options.add(choice);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, options);
        listOtpTypes.setAdapter(adapter);
        listOtpTypes.setOnItemClickListener(this);
        tvOtpContextInOtpChoice.setText(authenticationContext.getOtpAuthenticationReason().toString());
    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, View view, int position, long l) {
        // The position indexes the stored choices because the adapter rows were built from them in
        // the same order.
        this.contract.onOtpChoiceSelected(otpChoices.get(position));
    }

    @Override
    public void promptForOtpValue(final OtpChoice otpChoice, final BBIdentityOtpContext authenticationContext) {

        llLayoutVerification.setVisibility(View.VISIBLE);
        llLayoutSelection.setVisibility(View.GONE);

        // The entry panel's buttons get their listener only here, so they do nothing before the
        // first call.
        btDone.setOnClickListener(this);
        btResendOtp.setOnClickListener(this);
        btCancelOtp.setOnClickListener(this);
        etEnterOtp.setHint("Enter OTP sent to " + otpChoice.getAddress());
        tvOtpContextInEnterOtp.setText(authenticationContext.getOtpAuthenticationReason().toString());
    }

    @Override
    public void onAuthenticatorCompleted() {
        this.contract.finish();
    }

    @Override
    public void onAuthenticatorFailed(Response response) {
        // Any failure ends the flow at once; nothing here shows an error or offers a retry.
        this.contract.finish();
    }

    @Override
    public void onClick(View v) {
        if (v == btResendOtp) {
            contract.onOtpResendRequested();
        } else if (v == btDone) {
            contract.onOtpValueEntered(etEnterOtp.getText().toString());
        } else if (v == btCancelOtp) {
            // The contract is told about the cancel before the flow is finished.
            contract.onUserCancelled();
            contract.finish();
        }
    }

    /**
     * Created by a field initializer, so it already exists when init attaches it.
     */
    private TextWatcher otpTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Done is enabled exactly when the field is non-empty: typing one digit enables it,
            // and clearing the field disables it again.
            if (btDone != null) {
                btDone.setEnabled(editable.length() > 0);
            }
        }
    };
}
