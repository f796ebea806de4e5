/*
 * Builds a form of text fields from a list of field names and passes the entered values to the
 * contract as a map. init inflates the layout and wires Submit and Cancel; promptUserForInput then
 * replaces any earlier fields with one EditText per name, each tagged with that name. On Submit
 * the tags become map keys, and a failure only shows the error text, leaving the form in place for
 * another try.
 */
package com.galdalor.android.identity.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdalor.android.identity.R;
import com.galdalor.android.identity.inputrequired.BBInputRequiredAuthenticatorContract;
import com.galdalor.android.identity.inputrequired.BBInputRequiredAuthenticatorView;
import com.galdalor.android.utils.net.response.Response;

import java.util.HashMap;
import java.util.List;

public class DefaultBBInputRequiredAuthenticatorView<T extends BBInputRequiredAuthenticatorContract> extends LinearLayout
        implements BBInputRequiredAuthenticatorView<T>, View.OnClickListener {

    private LinearLayout llFields;
    private TextView tvError;

    private BBInputRequiredAuthenticatorContract contract;

    public DefaultBBInputRequiredAuthenticatorView(Context context) {
        super(context);
    }

    @Override
    public void init(BBInputRequiredAuthenticatorContract contract, ViewGroup rootLayout) {

        this.contract = contract;
        final View view = LayoutInflater.from(getContext())
                .inflate(R.layout.default_input_required_authenticator_view, rootLayout);
        llFields = view.findViewById(R.id.llFields);
        Button btSubmit = view.findViewById(R.id.btSubmit);
        Button btCancel = view.findViewById(R.id.btCancel);
        tvError = view.findViewById(R.id.tvError);

        btSubmit.setOnClickListener(this);
        btCancel.setOnClickListener(this);

        tvError.setVisibility(GONE);
    }

    @Override
    public void promptUserForInput(List<String> inputs) {

        // One params object, with the same margin on all four sides, is shared by every field
        // created below.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.input_required_fields_margin);
        layoutParams.topMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.input_required_fields_margin);
        layoutParams.leftMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.input_required_fields_margin);
        layoutParams.rightMargin = getContext().getResources().getDimensionPixelOffset(R.dimen.input_required_fields_margin);

        // Clean fields
        llFields.removeAllViews();
        for (String input : inputs) {
            EditText etInput = new EditText(getContext());
            etInput.setHint(input);
            etInput.setLayoutParams(layoutParams);
            // The tag carries the field name back to onClick as the map key; duplicate names
            // collapse, so inputs ["pin", "pin"] submit one entry holding the second field's text.
            etInput.setTag(input);
            etInput.setFocusable(true);
            etInput.setFocusableInTouchMode(true);
            llFields.addView(etInput);
        }
    }

    @Override
    public void onAuthenticatorCompleted() {
        contract.finish();
    }

    @Override
    public void onAuthenticatorFailed(Response response) {

        // The form stays in place, so the user can correct the values and submit again.
        tvError.setVisibility(VISIBLE);
        tvError.setText(response.getErrorMessage());
    }

    @Override
    public void onClick(View view) {

        // The two buttons are told apart by their view ids from the inflated layout.
        if (view.getId() == R.id.btSubmit) {
            HashMap<String, String> fieldValues = new HashMap<String, String>();
            for (int i = 0; i < llFields.getChildCount(); i++) {
                // Every child is an EditText added by promptUserForInput, so the cast to TextView
                // holds; an empty form submits an empty map.
                TextView textView = (TextView) llFields.getChildAt(i);
                fieldValues.put((String) textView.getTag(), textView.getText().toString());
            }
            contract.submit(fieldValues);
        } else if (view.getId() == R.id.btCancel) {
            // The contract is told about the cancel before the flow is finished.
            contract.cancel();
            contract.finish();
        }
    }
}
