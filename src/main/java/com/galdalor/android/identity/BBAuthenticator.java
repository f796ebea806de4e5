/*
 * Base for authenticators shown as native views: it builds the Renderable describing the
 * authenticator and keeps stacks of delegates and listeners so nested uses can each supply their
 * own. start marks it started after the renderer starts, and finish undoes one level: it clears
 * the started flag, pops one delegate, asks BBAuthenticatorPresenter to dismiss it when it is
 * dismissable, then pops one listener and tells it the authenticator finished.
 */
package com.galdalor.android.identity;

import android.view.ViewGroup;

import com.galdalor.android.model.Renderable;
import com.galdalor.android.rendering.android.NativeRenderer;
import com.galdalor.android.rendering.android.NativeView;
import com.galdalor.android.utils.crypto.BBPKIUtils;
import com.galdalor.android.utils.net.response.Response;
import com.galdalor.android.identity.common.BBIdentityErrorCodes;

import java.util.ArrayDeque;
import java.util.Deque;

public abstract class BBAuthenticator<V extends NativeView, D extends BBAuthenticatorContract.BBAuthenticatorDelegate, L extends BBAuthenticatorContract.BBAuthenticatorListener> extends NativeRenderer<V> implements BBAuthenticatorContract {

    public static final String PREF_NATIVE = "native";
    public static final String PREF_NATIVE_PACKAGE = "native.package";
    public static final String PREF_NATIVE_VIEW = "native.view";

    private boolean isStarted = false;
    /**
     * ArrayDeque rejects null, so pushing a null delegate or listener throws NullPointerException.
     */
    private Deque<D> delegateStack = new ArrayDeque<>();
    private Deque<L> listenerStack = new ArrayDeque<>();

    private final BBLeanAuthRenderable authRenderable;

    /**
     * The view's simple and package names are recorded only when a view class is given; the id is
     * the fully qualified class name, so each subclass gets its own id.
     */
    public BBAuthenticator(Class<? extends NativeView> nativeView) {
        this.authRenderable = new BBLeanAuthRenderable();
        if (nativeView != null) {
            authRenderable.setPreference(PREF_NATIVE_VIEW, nativeView.getSimpleName());
            authRenderable.setPreference(PREF_NATIVE_PACKAGE, nativeView.getPackage().getName());
        }
        authRenderable.setPreference(PREF_NATIVE, getClass().getSimpleName());
        authRenderable.setId(getClass().getName());
    }

    /**
     * Returns the PKI helper used by this authenticator.
     *
     * @return A {@link BBPKIUtils} helper
     */
    public abstract BBPKIUtils getPKIUtils();

    /**
     * Check if error response represents that flow was cancelled by user's action.
     */
    public static boolean errorIsCausedByUserCancellation(Response errorResponse){
        // 3001 is the response code of a flow cancelled by the user
        return errorResponse.getResponseCode() == BBIdentityErrorCodes.AUTHENTICATOR_CANCELLED_BY_USER
                || (errorResponse.getRootCause() != null
                    && errorResponse.getRootCause().getResponseCode() == BBIdentityErrorCodes.AUTHENTICATOR_CANCELLED_BY_USER);

    }

    @Override
    public void finish() {
        setStarted(false);
        if (!delegateStack.isEmpty()) {
            delegateStack.pop();
        }
        if (this instanceof BBDismissableAuthenticator) {
            BBAuthenticatorPresenter.dismiss(context, (BBDismissableAuthenticator) this);
        }
        if (!listenerStack.isEmpty()) {
            // The listener is popped before onAuthenticatorFinish runs, so getListener inside that
            // callback returns the previous listener or null.
            listenerStack.pop().onAuthenticatorFinish();
        }
    }

    /**
     * Get the delegate at the top of the stack.
     */
    public D getDelegate() {
        // Null when no delegate was pushed or finish has popped them all.
        return delegateStack.isEmpty() ? null : delegateStack.peek();
    }

    /**
     * Get the listener at the top of the stack.
     */
    public L getListener() {
        return listenerStack.isEmpty() ? null : listenerStack.peek();
    }

    @Override
    public Renderable getRenderable() {
        return getRenderableItem();
    }

    @Override
    public Renderable getRenderableItem() {
        return authRenderable;
    }

    public boolean isStarted() {
        return isStarted;
    }

    /**
     * Push the delegate to the authenticator. Stack operation.
     */
    public void setDelegate(D delegate) {
        this.delegateStack.push(delegate);
    }

    /**
     * Push the listener for the authenticator. Stack operation.
     */
    public void setListener(L listener) {
        this.listenerStack.push(listener);
    }

    public void setStarted(boolean started) {
        isStarted = started;
    }

    @Override
    public void start(final Renderable renderable, final ViewGroup rootView) {
        super.start(renderable, rootView);
        // Set only after super.start returns, so isStarted stays false if starting the renderer
        // throws.
        setStarted(true);
    }
}
