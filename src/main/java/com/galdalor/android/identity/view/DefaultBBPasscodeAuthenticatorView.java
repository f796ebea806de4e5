/*
 * Shows a numeric keypad screen for passcode authentication, registration, change and the two
 * forgot-passcode steps, and reports what the user enters through the contract given to init. Each
 * prompt method stores what a retry would need, sets a flow flag or forgotPasscodeType, and
 * replaces the controller with an inner PasscodeController whose setupViews binds the keypad in
 * the inflated layout. Keypad clicks edit the passcode text, and Ok calls submit, which hands the
 * value to onPasscodeSubmitted. A failure shows an error, disables the buttons for two seconds,
 * then re-runs the prompt picked from the stored flags, so init must come before any prompt.
 */
package com.galdalor.android.identity.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdalor.android.identity.R;
import com.galdalor.android.identity.fido.BBFidoAuthenticatorType;
import com.galdalor.android.identity.fido.challenge.authentication.dto.BBIdentityAuthenticationContext;
import com.galdalor.android.identity.fido.challenge.registration.dto.BBIdentityRegistrationContext;
import com.galdalor.android.identity.fido.passcode.BBPasscodeAuthenticatorContract;
import com.galdalor.android.identity.fido.passcode.BBPasscodeAuthenticatorView;
import com.galdalor.android.utils.net.response.Response;
import com.galdalor.android.identity.common.BBIdentityErrorCodes;

import java.util.ArrayList;
import java.util.List;

/**
 * Default view to prompt user to enter passcode.
 */
public class DefaultBBPasscodeAuthenticatorView extends LinearLayout implements BBPasscodeAuthenticatorView {

    /**
     * Contract that allows the view to communicate with the hosting activity.
     */
    BBPasscodeAuthenticatorContract contract;

    /**
     * Inflated view.
     */
    protected View view;

    /**
     * Controller for the current passcode flow.
     */
    PasscodeController controller;

    /**
     * Kept so restartPrompt can re-run the registration prompt with the same context.
     */
    private BBIdentityRegistrationContext regContext;

    /**
     * Kept so restartPrompt can re-run the authentication prompt with the same context.
     */
    private BBIdentityAuthenticationContext authenticationContext;
    /**
     * Non-null marks a forgot-passcode step; only promptForNewPasscode and
     * promptForReEnterNewPasscode assign it, and nothing here sets it back to null.
     */
    private ForgotPasscodeType forgotPasscodeType;
    /**
     * Flow flags checked by restartPrompt in a fixed order; entering a forgot-passcode step
     * clears them so that step is retried.
     */
    private boolean isPasscodeEnter;
    private boolean isPasscodeSelection;
    private boolean isPasscodeChange;

    /**
     * Initialises the view.
     *
     * @param context the context.
     */
    public DefaultBBPasscodeAuthenticatorView(Context context) {
        super(context);
    }

    /**
     * {@inheritDoc}
     */
    public void onAuthenticatorCompleted() {
        contract.finish();
    }

    /**
     * {@inheritDoc}
     */
    public void onAuthenticatorFailed(Response response) {
        // In a forgot passcode flow, a failure with response code 3001 is ignored.
        if (this.forgotPasscodeType != null && response.getResponseCode() == BBIdentityErrorCodes.AUTHENTICATOR_CANCELLED_BY_USER) {
            // Returning early leaves the current controller and its screen as they are, with no
            // error shown and no restart scheduled.
            return;
        }

        // A failure can arrive before any prompt has made a controller; a retry controller is then
        // built so showFailure has bound views to write to.
        if (this.controller == null) {
            this.controller = new RetryPasscodeController(this);
            this.controller.setupViews();
        }
        // Only the outer response message is shown; showFailure adds its own prefix and schedules
        // the restart.
        this.controller.showFailure(response.getErrorMessage());
    }

    /**
     * {@inheritDoc}
     */
    public void promptForNewPasscode() {
        // Set before the controller is built, so a failure in this step makes restartPrompt return
        // here.
        forgotPasscodeType = ForgotPasscodeType.ENTER_NEW_PASSCODE;
        // Clearing the flags matters because restartPrompt checks them before forgotPasscodeType;
        // a leftover flag would send a retry back to the earlier flow.
        clearFlowFlags();
        this.controller = new NewPasscodeEntryController(this);
        this.controller.setupViews();

    }

    /**
     * {@inheritDoc}
     */
    public void promptForPasscodeAuthentication(BBIdentityAuthenticationContext authenticationContext) {
        // The flag is set before the controller is built so that a later failure restarts this
        // same prompt.
        this.authenticationContext = authenticationContext;
        this.isPasscodeEnter = true;

        this.controller = new AuthenticationPasscodeController(this);
        // setupViews sets the generic title, so the transaction, reason and fallback display must
        // come after it.
        this.controller.setupViews();

        String text = authenticationContext.getTransactionText();
        // Without transaction text the generic enter-passcode title and a hidden transaction field
        // remain.
        if (text != null) {
            this.controller.showTransaction(text);
        }

        int reason = authenticationContext.getAuthenticationReason();
        // Unlike the transaction text, the reason line is always shown, whatever its value.
        this.controller.showAuthReason(reason);

        BBFidoAuthenticatorType next = authenticationContext.getFallbackAuthenticator();
        // A null fallback hides the up-next row.
        this.controller.showNextFallback(next);
    }

    /**
     * {@inheritDoc}
     */
    public void promptForPasscodeChange() {
        this.isPasscodeChange = true;
        this.controller = new PasscodeChangeController(this);
        this.controller.setupViews();
    }

    /**
     * {@inheritDoc}
     */
    public void promptForPasscodeRegistration(BBIdentityRegistrationContext registrationContext) {
        // Flag and context are stored first so that a mismatch or failure can restart registration
        // with the same context.
        this.isPasscodeSelection = true;
        this.regContext = registrationContext;
        this.controller = new RegistrationPasscodeController(this);
        this.controller.setupViews();

        BBFidoAuthenticatorType next = registrationContext.getFallbackAuthenticator();
        this.controller.showNextFallback(next);
    }

    /**
     * {@inheritDoc}
     */
    public void promptForReEnterNewPasscode() {
        forgotPasscodeType = ForgotPasscodeType.CONFIRM_PASSCODE;
        // Leaves forgotPasscodeType as the only marker, so a retry comes back to the confirm step.
        clearFlowFlags();
        this.controller = new ConfirmPasscodeController(this);
        this.controller.setupViews();
    }

    /**
     * Clears all three flags.
     */
    private void clearFlowFlags() {
        this.isPasscodeEnter = false;
        this.isPasscodeSelection = false;
        this.isPasscodeChange = false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void init(BBPasscodeAuthenticatorContract contract, ViewGroup parent) {
        this.contract = contract;
        // With a non-null parent, inflate returns parent itself, so view is a ViewGroup;
        // showFailure and restartPrompt rely on that when they cast it.
        this.view = LayoutInflater.from(this.getContext()).inflate(R.layout.default_passcode_authenticator_view, parent);
    }



    // INNER CLASSES

    enum ForgotPasscodeType {
        /**
         * Tells restartPrompt which forgot-passcode step to repeat.
         */
        ENTER_NEW_PASSCODE,
        CONFIRM_PASSCODE
    }

    /**
     * Base class to handle and control the passcode flows.
     */
    abstract class PasscodeController<T> implements View.OnClickListener {

        /**
         * Bound by setupViews; none of these may be used before it runs.
         */
        protected TextView titleText;
        protected LinearLayout upNextLayout;
        protected TextView nextFidoTypeText;
        protected Button abortButton;
        protected TextView transactionText;
        protected TextView authReasonText;
        protected TextView errorText;
        protected TextView passcodeText;

        /**
         * Walks the tree depth first and toggles only Button instances; other views, including
         * nested groups themselves, keep their enabled state.
         */
        void setChildrenEnabled(ViewGroup viewGroup, boolean enabled) {
            for (
                int idx = 0;
                idx < viewGroup.getChildCount();
                idx++
            ) {
                if (viewGroup.getChildAt(idx) instanceof Button) {
                    viewGroup.getChildAt(idx).setEnabled(enabled);
                }
                else if (viewGroup.getChildAt(idx) instanceof ViewGroup) {
                    setChildrenEnabled((ViewGroup) viewGroup.getChildAt(idx), enabled);
                }

            }
        }

        /**
         * Receives the final value once submit decides the entry is complete.
         */
        abstract void onPasscodeSubmitted(T value);

        abstract void submit();

        /**
         * Example: an error message "X" is shown as "Authenticator failed: X".
         */
        void showFailure(String errorMessage) {

            String message = "Authenticator failed: " + errorMessage;
            showError(message);
            // Disabling the buttons stops keypad input while the error is on screen.
            setChildrenEnabled((ViewGroup) view, false);
            // Posts to the main looper so the restart runs on the UI thread 2000 ms later,
            // whatever thread reported the failure.
            new Handler(Looper.getMainLooper()).postDelayed(this::restartPrompt, 2000);
        }

        /**
         * Buttons are re-enabled first, because each prompt builds a new controller and rebinds
         * the views but does not enable them again.
         */
        private void restartPrompt() {
            setChildrenEnabled((ViewGroup) view, true);

            // The order sets the priority: authentication first, then registration, then change,
            // then the forgot steps. Only the forgot steps clear the flags, so an earlier flag
            // that is still set wins.
            if (isPasscodeEnter) {
                promptForPasscodeAuthentication(authenticationContext);
            }
            else if (isPasscodeSelection) {
                promptForPasscodeRegistration(regContext);
            }
            else if (isPasscodeChange) {
                promptForPasscodeChange();
            }
            else if (forgotPasscodeType != null) {
                if (forgotPasscodeType == ForgotPasscodeType.ENTER_NEW_PASSCODE) {
                    promptForNewPasscode();
                }
                else {
                    promptForReEnterNewPasscode();
                }
            }

        }

        /**
         * Overwrites the title set by setupViews, so it has to be called after setupViews.
         */
        protected void showTransaction(String txt) {
            titleText.setText(R.string.enter_passcode_approval);
            transactionText.setText(txt);
            transactionText.setVisibility(VISIBLE);
        }

        protected void showNextFallback(BBFidoAuthenticatorType next) {
            if (next == null) {
                upNextLayout.setVisibility(GONE);
                return;
            }
            upNextLayout.setVisibility(VISIBLE);
            // Shows the enum constant's name as it is, with no localisation.
            nextFidoTypeText.setText(next.name());
        }

        protected void showAuthReason(int authReason) {
            // The reason number is passed as a format argument to the string resource.
            authReasonText.setText(getContext().getString(R.string.com_galdalor_identity_sdk_auth_reason_passcode, authReason));
            authReasonText.setVisibility(VISIBLE);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void onClick(View v) {

            // The checks are independent ifs rather than else-ifs, but a view has one id, so one
            // action runs per click.
            if (v.getId() == R.id.btZero) {
                updatePasscode("0");
            }
            if (v.getId() == R.id.btOne) {
                updatePasscode("1");
            }
            if (v.getId() == R.id.btTwo) {
                updatePasscode("2");
            }
            if (v.getId() == R.id.btThree) {
                updatePasscode("3");
            }
            if (v.getId() == R.id.btFour) {
                updatePasscode("4");
            }
            if (v.getId() == R.id.btFive) {
                updatePasscode("5");
            }
            if (v.getId() == R.id.btSix) {
                updatePasscode("6");
            }
            if (v.getId() == R.id.btSeven) {
                updatePasscode("7");
            }
            if (v.getId() == R.id.btEight) {
                updatePasscode("8");
            }
            if (v.getId() == R.id.btNine) {
                updatePasscode("9");
            }
            // A null argument means delete one digit.
            if (v.getId() == R.id.btUndo) {
                this.updatePasscode(null);
            }
            if (v.getId() == R.id.btCancel) {
                contract.cancel();
            }
            if (v.getId() == R.id.btOk) {
                this.submit();
            }
            if (v.getId() == R.id.btAbort) {
                contract.abortFlow();
            }
        }

        void showError(String error) {

            if (error == null) {
                errorText.setVisibility(GONE);

            }
            else {
                errorText.setVisibility(VISIBLE);
                errorText.setText(error);

            }
        }

        private void updatePasscode(String val) {
            if (val != null) {
                passcodeText.setText(passcodeText.getText().toString() + val);
            }
            else {
                // Drops the last character, so "123" becomes "12"; one or zero characters give an
                // empty string.
                if (passcodeText.getText().length() > 1) {
                    passcodeText.setText(passcodeText.getText().subSequence(0, passcodeText.getText().length() - 1));
                }
                else {
                    passcodeText.setText("");
                }
            }
        }

        /**
         * Rebinds every listener to this controller, so the newest controller handles all keypad
         * clicks on the shared layout.
         */
        void setupViews() {
            view.findViewById(R.id.btZero).setOnClickListener(this);
            view.findViewById(R.id.btOne).setOnClickListener(this);
            view.findViewById(R.id.btTwo).setOnClickListener(this);
            view.findViewById(R.id.btThree).setOnClickListener(this);
            view.findViewById(R.id.btFour).setOnClickListener(this);
            view.findViewById(R.id.btFive).setOnClickListener(this);
            view.findViewById(R.id.btSix).setOnClickListener(this);
            view.findViewById(R.id.btSeven).setOnClickListener(this);
            view.findViewById(R.id.btEight).setOnClickListener(this);
            view.findViewById(R.id.btNine).setOnClickListener(this);
            view.findViewById(R.id.btOk).setOnClickListener(this);
            view.findViewById(R.id.btUndo).setOnClickListener(this);
            view.findViewById(R.id.btCancel).setOnClickListener(this);
            this.errorText = view.findViewById(R.id.tvError);
            this.titleText = view.findViewById(R.id.tvTitle);
            this.transactionText = view.findViewById(R.id.tvTransactionText);
            this.authReasonText = view.findViewById(R.id.tvAuthReason);
            this.passcodeText = view.findViewById(R.id.tvPasscode);
            this.nextFidoTypeText = view.findViewById(R.id.tvNextFidoType);
            this.upNextLayout = view.findViewById(R.id.llUpNext);
            // Looked up separately and kept so subclasses can hide the abort button.
            this.abortButton = view.findViewById(R.id.btAbort);
            this.abortButton.setOnClickListener(this);
            // Clears any error left on screen by the previous controller.
            showError(null);
        }
    }

    /**
     * Controls the flow of enter passcode.
     */
    abstract class EnterPasscodeController extends PasscodeController<String> {

        /**
         * {@inheritDoc}
         */
        @Override
        public void submit() {
            // Passes the text exactly as shown, empty if nothing was typed.
            this.onPasscodeSubmitted(this.passcodeText.getText().toString());
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void setupViews() {
            super.setupViews();
            this.titleText.setText(R.string.enter_passcode);
            // Clears digits left over from a previous controller on the same layout.
            this.passcodeText.setText("");
        }
    }

    /**
     * Controls the new passcode flow.
     * This entails the user having to enter and confirm the new passcode.
     */
    abstract class NewPasscodeController extends PasscodeController<String> {
        /**
         * Number of matching entries needed; setupViews sets it to 2.
         */
        private int requiredCount;
        private List<String> enteredPasscodes;

        /**
         * {@inheritDoc}
         */
        @Override
        public void submit() {
            // Each press of Ok adds one entry, whatever its length.
            String passcode = this.passcodeText.getText().toString();
            this.enteredPasscodes.add(passcode);
            if (this.enteredPasscodes.size() == this.requiredCount) {

                boolean correct = true;
                // Compares the latest entry with every stored one, itself included. Example:
                // "1234" then "1243" gives size 2, the check against "1234" fails, and showFailure
                // reports the mismatch.
                for (int idx = 0; idx < this.enteredPasscodes.size(); idx++) {
                    if (!passcode.equals(enteredPasscodes.get(idx))) {
                        correct = false;
                        break;
                    }
                }

                if (correct) {
                    // All entries are equal here, so the first one stands for them all.
                    this.onPasscodeSubmitted(this.enteredPasscodes.get(0));
                }
                else {
                    // The list is not cleared here; the restart builds a new controller whose
                    // setupViews starts with an empty list.
                    showFailure("Passcodes do not match");
                }
            }
            else {
                // Not enough entries yet: ask the user to repeat and clear the field.
                titleText.setText(R.string.confirm_new_passcode);
                this.passcodeText.setText("");
            }

        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void setupViews() {
            super.setupViews();
            // Resetting here means each setupViews call starts the enter-and-confirm cycle again.
            this.enteredPasscodes = new ArrayList<>();
            this.requiredCount = 2;
            this.titleText.setText(R.string.enter_new_passcode);
            this.passcodeText.setText("");
        }
    }
}
