/*
 * Presents an out-of-band auth session to the user and relays the user's decision. load stores the
 * context and calls start, which builds the view and prompts it with the delegate's session
 * details. The view's approve, decline and cancel calls go to the listener as approved, declined
 * or failed events. The owner later reports the result back through sessionDecisionCompleted or
 * sessionDecisionFailed, which forward it to the view. The delegate must be set before start runs.
 */
package com.galdalor.android.identity.oobconfirmations.oobauth;

import android.content.Context;
import android.view.ViewGroup;

import com.galdalor.android.identity.BBAuthenticator;
import com.galdalor.android.identity.BBShowableAuthenticator;
import com.galdalor.android.model.Renderable;
import com.galdalor.android.rendering.android.NativeView;
import com.galdalor.android.utils.crypto.BBPKIUtils;
import com.galdalor.android.utils.net.response.Response;

/**
 * @hide
 * <p>
 * This service provides implementation for the out-of-band auth session authenticator.
 * <p>
 * Use {@code BBIdentityAuthenticatorsProvider#getOutOfBandAuthSessionAuthenticator()} to retrieve
 * BBOutOfBandAuthSessionAuthenticator.
 */
public class BBOutOfBandAuthSessionAuthenticator<T extends BBOutOfBandAuthSessionView>
        extends BBAuthenticator<T, BBOutOfBandAuthSessionAuthenticatorDelegate,
        BBOutOfBandAuthSessionAuthenticatorListener> implements BBOutOfBandAuthSessionContract,
        BBShowableAuthenticator {

    public BBOutOfBandAuthSessionAuthenticator(Class<? extends NativeView> defaultViewClass) {
        super(defaultViewClass);
    }

    /**
     * Internal use only
     *
     * @return always {@code null}
     */
    @Override
    public BBPKIUtils getPKIUtils() {
        // Not supported
        return null;
    }

    @Override
    public void load(Context context, Renderable authenticatorPresenter, ViewGroup rootView) {
        // The context is stored first because start passes this.context to initializeView.
        this.context = context;
        start(authenticatorPresenter, rootView);
    }

    @Override
    public void start(Renderable authenticatorPresenter, ViewGroup rootView) {
        super.start(authenticatorPresenter, rootView);

        view = initializeView(context, authenticatorPresenter, rootView, this);

        view.promptUserForDecision(getDelegate().getSessionDetails());
    }

    @Override
    public void approve() {
        getListener().onSessionDecisionApproved();
    }

    @Override
    public void decline() {
        getListener().onSessionDecisionDeclined();
    }

    @Override
    public void cancel() {
        // The failure response goes to the listener before finish(), so the listener already holds
        // it when the authenticator finishes.
        Response response = new Response(3001, "User Cancelled");
        getListener().onSessionDecisionFailed(response);
        finish();
    }

    /**
     * This and sessionDecisionFailed need start to have run first, because they use the view that
     * start creates.
     */
    public void sessionDecisionCompleted() {
        view.onAuthenticatorCompleted();
    }

    public void sessionDecisionFailed(Response response) {
        view.onAuthenticatorFailed(response);
    }

}
