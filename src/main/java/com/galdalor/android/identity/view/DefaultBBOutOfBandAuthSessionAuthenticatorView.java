/*
 * Shows an out-of-band auth session to the user and passes their choice to a contract. init must
 * run first: it stores the contract, inflates the layout, hides the authentication ID row and the
 * error text, and makes this object the click listener of the approve, decline and cancel buttons.
 * promptUserForDecision then fills the location, ID and time fields. Each button click calls the
 * matching contract method. The completion and failure callbacks either finish through the
 * contract or show an error in place.
 */
package com.galdalor.android.identity.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdalor.android.identity.R;
import com.galdalor.android.identity.oobconfirmations.oobauth.BBOutOfBandAuthSessionContract;
import com.galdalor.android.identity.oobconfirmations.oobauth.BBOutOfBandAuthSessionView;
import com.galdalor.android.identity.oobconfirmations.oobauth.dto.BBOutOfBandAuthSessionDetails;
import com.galdalor.android.utils.net.response.Response;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Default view to prompt user for a decision on an out-of-band auth session.
 */
public class DefaultBBOutOfBandAuthSessionAuthenticatorView<T extends BBOutOfBandAuthSessionContract> extends LinearLayout implements
    BBOutOfBandAuthSessionView<T>, View.OnClickListener {

    /**
     * Set only in init; every callback and click handler uses it, so none of them may run before
     * init.
     */
    private BBOutOfBandAuthSessionContract contract;

    private TextView tvError;
    private TextView tvLocation;
    private TextView tvDate;
    private TextView tvAuthenticationId;

    private LinearLayout llAuthenticationId;

    /**
     * Initialises the view.
     *
     * @param context the context.
     */
    public DefaultBBOutOfBandAuthSessionAuthenticatorView(Context context) {
        super(context);
    }

    /**
     * {@inheritDoc}
     */
    public void onAuthenticatorCompleted() {
        // Completion needs no view change; the contract alone decides what finishing means.
        contract.finish();
    }

    /**
     * {@inheritDoc}
     */
    public void onAuthenticatorFailed(Response response) {
        // The root cause's message is preferred when present, so a wrapped failure shows the
        // underlying reason rather than the outer one.
        Response rootCause = response.getRootCause();

        // Falls back to the outer message when there is no root cause or the root cause has no
        // message of its own.
        String errorMessage = (rootCause != null && rootCause.getErrorMessage() != null)
                ? rootCause.getErrorMessage()
                : response.getErrorMessage();

        // The error view starts hidden (see init), so it must be made visible before the text
        // shows.
        tvError.setVisibility(VISIBLE);
        tvError.setText(errorMessage);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onClick(View v) {
        // Any click from a view other than these three buttons is ignored.
        if (v.getId() == R.id.btApprove) {
            contract.approve();
        }
        else if (v.getId() == R.id.btDecline) {
            contract.decline();
        }
        else if (v.getId() == R.id.btCancel) {
            contract.cancel();
        }
    }

    /**
     * {@inheritDoc}
     */
    public void promptUserForDecision(BBOutOfBandAuthSessionDetails details) {
        tvLocation.setText(details.getLocation());

        // The ID row stays hidden from init unless the ID is non-null and non-empty.
        if (!TextUtils.isEmpty(details.getAuthenticationId())) {
            llAuthenticationId.setVisibility(VISIBLE);
            tvAuthenticationId.setText(details.getAuthenticationId());
        }

        // With no timestamp the date field keeps its layout default text.
        Date timestamp = details.getTimestampAsDate();
        if (timestamp != null) {
            // Day, month and two-digit year, then 24-hour time, in the device's default locale.
            DateFormat df = new SimpleDateFormat("dd-MM-yy HH:mm", Locale.getDefault());
            tvDate.setText(df.format(timestamp));
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void init(T contract, ViewGroup parent) {
        this.contract = contract;

        // With a non-null parent, inflate attaches the layout to parent and returns parent, so the
        // lookups below search the whole parent.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.default_out_of_band_auth_session_authenticator_view, parent);

        tvLocation = view.findViewById(R.id.tvLocation);
        tvDate = view.findViewById(R.id.tvDate);

        llAuthenticationId = view.findViewById(R.id.llAuthenticationId);
        llAuthenticationId.setVisibility(GONE);

        tvAuthenticationId = view.findViewById(R.id.tvAuthenticationId);

        tvError = view.findViewById(R.id.tvError);
        tvError.setVisibility(GONE);


        Button btApproveButton = view.findViewById(R.id.btApprove);
        btApproveButton.setOnClickListener(this);

        Button btDeclineButton = view.findViewById(R.id.btDecline);
        btDeclineButton.setOnClickListener(this);

        Button btCancelButton = view.findViewById(R.id.btCancel);
        btCancelButton.setOnClickListener(this);
    }
}
