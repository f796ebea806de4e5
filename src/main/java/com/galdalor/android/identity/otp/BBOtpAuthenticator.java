/*
 * Drives an OTP screen in two modes, chosen by the delegate's isOtpChoiceSelection: asking the
 * user to pick an OTP method, or asking for an OTP value for the chosen method. start builds the
 * view and then prompts. User actions coming back from the view (choice, value, resend, cancel)
 * are forwarded unchanged to the listener. The challenge handler then reports outcomes through
 * onCorrectOtpEntered, onWrongOtpEntered, onOtpChoiceSuccess and onOtpChoiceError. Each of these
 * updates the view while the authenticator is started and calls finish otherwise. A prompt needs
 * both a view and a delegate, so it is issued by whichever of start and setDelegate runs second.
 */
package com.galdalor.android.identity.otp;

import android.content.Context;
import android.view.ViewGroup;

import com.galdalor.android.identity.BBAuthenticator;
import com.galdalor.android.identity.BBShowableAuthenticator;
import com.galdalor.android.identity.otp.challenge.authentication.dto.BBIdentityOtpContext;
import com.galdalor.android.identity.otp.challenge.authentication.dto.OtpChoice;
import com.galdalor.android.model.Renderable;
import com.galdalor.android.rendering.android.NativeView;
import com.galdalor.android.utils.crypto.BBPKIUtils;
import com.galdalor.android.utils.net.response.Response;

public class BBOtpAuthenticator<T extends BBOtpAuthenticatorView> extends BBAuthenticator<T, BBOtpAuthenticatorDelegate, BBOtpAuthenticatorListener> implements BBOtpAuthenticatorContract, BBShowableAuthenticator {

    /**
     * The method passed to promptForOtpValue. It is set by setOtpChoice or onOtpChoiceSelected and
     * stays null if neither has run.
     */
    private OtpChoice otpChoice;

    public BBOtpAuthenticator(Class<? extends NativeView> viewClass) {
        super(viewClass);
    }

    /**
     * Without a delegate this returns silently; setDelegate calls it again once a delegate
     * arrives. With a delegate, the call reads the view field, so it must not run before start has
     * built the view.
     */
    private void promptForOtpInput() {
        if (getDelegate() == null) {
            return;
        }
        BBIdentityOtpAuthenticationReason bbIdentityOtpAuthenticationReason = BBIdentityOtpAuthenticationReason.INSTANCE;
        BBIdentityOtpContext bbIdentityOtpContext = new BBIdentityOtpContext(bbIdentityOtpAuthenticationReason.getOtpAuthenticationReason());

        if (getDelegate().isOtpChoiceSelection()) {
            view.promptForOtpChoice(getDelegate().getAvailableOtpChoices(), bbIdentityOtpContext);
        } else {
            view.promptForOtpValue(otpChoice, bbIdentityOtpContext);
        }
    }

    @Override
    public void load(Context context, Renderable renderable, ViewGroup parentView) {
        // The context must be stored before start, because start passes this.context to
        // initializeView.
        this.context = context;
        start(renderable, parentView);
    }

    public void onCorrectOtpEntered() {
        if (isStarted()) {
            view.onAuthenticatorCompleted();
        } else {
            finish();
        }
    }

    public void onOtpChoiceError(Response response) {
        if (isStarted()) {
            this.view.onAuthenticatorFailed(response);
        } else {
            finish();
        }
    }

    @Override
    public void onOtpChoiceSelected(OtpChoice otpChoice) {
        // The choice is kept here before the listener is told, so a later value prompt has a
        // method to show.
        this.otpChoice = otpChoice;
        getListener().onOtpChoiceSelected(otpChoice);
    }

    public void onOtpChoiceSuccess() {
        if (isStarted()) {
            this.view.onAuthenticatorCompleted();
        } else {
            finish();
        }
    }

    @Override
    public void onOtpResendRequested() {
        getListener().onOtpResendRequested();
    }

    @Override
    public void onOtpValueEntered(String enteredOtpValue) {
        getListener().onOtpValueEntered(enteredOtpValue);
    }

    @Override
    public void onUserCancelled() {
        getListener().onOtpCancelledByUser();
    }

    public void onWrongOtpEntered(Response errorResponse) {
        if (isStarted()) {
            this.view.onAuthenticatorFailed(errorResponse);
        } else {
            finish();
        }
    }

    public void setOtpChoice(OtpChoice otpChoice) {
        this.otpChoice = otpChoice;
    }

    @Override
    public void start(Renderable cxsResponse, ViewGroup parentView) {
        // The base start runs first, and only then is the view built. promptForOtpInput must come
        // last because it needs the view.
        super.start(cxsResponse, parentView);
        this.view = initializeView(this.context, cxsResponse, parentView, this);

        promptForOtpInput();
    }

    @Override
    public void setDelegate(BBOtpAuthenticatorDelegate delegate) {
        super.setDelegate(delegate);

        // Before start there is no view to prompt. In that case start issues the prompt itself
        // once it has built the view.
        if (this.view != null) {
            promptForOtpInput();
        }
    }

    @Override
    public BBPKIUtils getPKIUtils() {
        return null;
    }
}
