/*
 * Drives a terms-and-conditions screen. load stores the context and calls start, which builds the
 * view and asks the delegate to fetch the terms. The delegate's results come back through the
 * public callbacks: the HTML or a fetch error, and later a save result or a save error, each
 * forwarded to the view. The user's accept, decline or cancel choices go to the listener. The view
 * field is only set in start, so the view-forwarding methods need start to have run first.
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

public class BBTermsAndConditionsAuthenticator<T extends BBTermsAndConditionsAuthenticatorView> extends BBAuthenticator<T, BBTermsAndConditionsAuthenticatorDelegate, BBTermsAndConditionsAuthenticatorListener> implements BBTermsAndConditionsAuthenticatorContract, BBShowableAuthenticator {
    public BBTermsAndConditionsAuthenticator(Class<? extends NativeView> viewClassType) {
        super(viewClassType);
    }

    public void errorFetchingTermsAndConditionsHtml(Response response) {
        view.onAuthenticatorFailed(response);
    }

    public void errorSavingTermsAndConditions(Response response) {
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
    public void retry() {
        // retry and start trigger the same delegate fetch, so a retry repeats the first load's
        // request.
        getDelegate().retryFetchingTermsAndConditions();
    }

    @Override
    public void start(Renderable renderable, ViewGroup decorView) {
        super.start(renderable, decorView);
        // A new view is built on each start, and the delegate is asked for the terms only once the
        // view exists to receive them.
        view = initializeView(context, renderable, decorView, this);
        getDelegate().retryFetchingTermsAndConditions();
    }

    @Override
    public void termsAndConditionsAccepted() {
        getListener().onTermsAndConditionsAccepted();
    }

    @Override
    public void termsAndConditionsDeclined() {
        getListener().onTermsAndConditionsDeclined();
    }

    public void termsAndConditionsHtmlAvailable(String termsAndConditionsHtml) {
        view.displayTermsAndConditionHtml(termsAndConditionsHtml);
    }

    public void termsAndConditionsSaved() {
        view.onAuthenticatorCompleted();
    }

    @Override
    public void userCancelled() {
        getListener().onUserCancelled();
    }

    @Override
    public BBPKIUtils getPKIUtils() {
        // This authenticator supplies no PKI utilities, so callers receive null.
        return null;
    }
}
