/*
 * Drives an update-password screen. load stores the context and calls start, which builds the view
 * and prompts for a new password. A confirmed password or a cancellation goes to the listener. A
 * save result comes back through newPasswordSaved or errorSavingPassword and is forwarded to the
 * view, which is only set once start has run.
 */
package com.galdalor.android.identity.requiredactions;

import android.content.Context;
import android.view.ViewGroup;

import com.galdalor.android.identity.BBAuthenticator;
import com.galdalor.android.identity.BBShowableAuthenticator;
import com.galdalor.android.model.Renderable;
import com.galdalor.android.rendering.android.NativeView;
import com.galdalor.android.utils.crypto.BBPKIUtils;
import com.galdalor.android.utils.net.response.Response;

public class BBUpdatePasswordAuthenticator<T extends BBUpdatePasswordAuthenticatorView>
        extends BBAuthenticator<T, BBUpdatePasswordAuthenticatorDelegate, BBUpdatePasswordAuthenticatorListener>
        implements BBUpdatePasswordAuthenticatorContract, BBShowableAuthenticator {

    public BBUpdatePasswordAuthenticator(Class<? extends NativeView> viewClassType) {
        super(viewClassType);
    }

    public void errorSavingPassword(Response response) {
        view.onAuthenticatorFailed(response);
    }

    @Override
    public void load(Context context, Renderable renderable, ViewGroup decorView) {
        // The context has to be stored before start, because start passes this.context to
        // initializeView.
        this.context = context;
        this.start(renderable, decorView);
    }

    @Override
    public void newPasswordConfirmed(final String password) {
        // The password is passed to the listener unchanged; nothing here checks or stores it.
        getListener().onNewPasswordConfirmed(password);
    }

    public void newPasswordSaved() {
        view.onAuthenticatorCompleted();
    }

    @Override
    public void start(Renderable renderable, ViewGroup decorView) {
        super.start(renderable, decorView);
        view = initializeView(context, renderable, decorView, this);
        // The prompt can only be shown after initializeView has assigned the view.
        view.promptForNewPassword();
    }

    @Override
    public void userCancelled() {
        getListener().onUserCancelled();
    }

    @Override
    public BBPKIUtils getPKIUtils() {
        // Returns null, so no PKI utilities are available from this authenticator.
        return null;
    }
}
