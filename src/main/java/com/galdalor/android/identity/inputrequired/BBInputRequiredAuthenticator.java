/*
 * Shows a view that asks the user for the fields the delegate names, and passes the user's answers
 * or a cancellation to the listener. load stores the context and calls start, which builds the
 * view and prompts at once. The owner later calls requiredInputSaved or errorSavingRequiredInput
 * to tell the view how saving went.
 */
package com.galdalor.android.identity.inputrequired;

import android.content.Context;
import android.view.ViewGroup;

import com.galdalor.android.identity.BBAuthenticator;
import com.galdalor.android.identity.BBShowableAuthenticator;
import com.galdalor.android.model.Renderable;
import com.galdalor.android.rendering.android.NativeView;
import com.galdalor.android.utils.crypto.BBPKIUtils;
import com.galdalor.android.utils.net.response.Response;

import java.util.Map;

/**
 * Authenticator that prompts the user for the fields required by the delegate.
 */
public class BBInputRequiredAuthenticator<T extends BBInputRequiredAuthenticatorView>
    extends BBAuthenticator<T, BBInputRequiredAuthenticatorDelegate, BBInputRequiredAuthenticatorListener>
    implements BBInputRequiredAuthenticatorContract, BBShowableAuthenticator {

    public BBInputRequiredAuthenticator(Class<? extends NativeView> viewClass) {
        super(viewClass);
    }

    @Override
    public void start(Renderable component, ViewGroup container) {
        super.start(component, container);
        view = initializeView(context, component, container, this);
        promptUserForInput();
    }

    @Override
    public void load(Context context, Renderable component, ViewGroup toParentView) {
        // The context must be set first because start passes it to initializeView.
        this.context = context;
        this.start(component, toParentView);
    }

    public void errorSavingRequiredInput(Response response) {
        // If the authenticator is no longer started, or the user cancelled, it finishes instead of
        // showing the error on the view.
        if (!isStarted() || BBAuthenticator.errorIsCausedByUserCancellation(response)) {
            finish();
        } else {
            view.onAuthenticatorFailed(response);
        }
    }

    public void promptUserForInput() {
        view.promptUserForInput(getDelegate().getFields());
    }

    public void requiredInputSaved() {
        view.onAuthenticatorCompleted();
    }

    @Override
    public BBPKIUtils getPKIUtils() {
        return null;
    }

    @Override
    public void submit(Map<String, String> fieldValues) {
        getListener().onInputProvided(fieldValues);
    }

    @Override
    public void cancel() {
        // Cancellation is reported as a failure Response with code 3001, not through a separate
        // callback.
        Response response = new Response(3001, "User Cancelled");
        getListener().onInputRequiredFailed(response);
    }
}
