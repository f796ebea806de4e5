package com.galdalor.android.identity.fido;

import android.annotation.SuppressLint;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Process-wide stack of authentication reasons; nested flows push their reason and pop it when
 * done, so the innermost reason is reported.
 */
@SuppressWarnings("unused")
public class BBIdentityAuthenticationReason {
    public static final int NONE = -1;
    public static final int FIDO_REGISTRATION = 1;
    public static final int FIDO_AUTHENTICATION = 2;
    public static final int INBAND_TRANSACTION_SIGNING = 3;
    public static final int OUT_OF_BAND_TRANSACTION_SIGNING = 4;
    public static final int OUT_OF_BAND_AUTHENTICATION = 5;
    public static final int STEP_UP_AUTHENTICATION = 6;

    private final Deque<Integer> authenticationReasonStack = new ArrayDeque<>();

    /**
     * The lazy singleton is not synchronised; creation from several threads at once could yield
     * separate instances.
     */
    @SuppressLint("StaticFieldLeak")
    private static BBIdentityAuthenticationReason instance;

    /**
     * Open so other ints may be passed; NONE is left out because it only signals an empty stack.
     */
    @IntDef(value = {
            FIDO_REGISTRATION,
            FIDO_AUTHENTICATION,
            INBAND_TRANSACTION_SIGNING,
            OUT_OF_BAND_TRANSACTION_SIGNING,
            OUT_OF_BAND_AUTHENTICATION,
            STEP_UP_AUTHENTICATION
    }, open = true)
    @Retention(RetentionPolicy.SOURCE)
    public @interface AuthenticationReason { }

    private BBIdentityAuthenticationReason() {}

    public static BBIdentityAuthenticationReason getInstance() {
        if (instance == null) {
            instance = new BBIdentityAuthenticationReason();
        }
        return instance;
    }

    /**
     * Returns authentication reason from the stack of reasons
     * @return an int based on the following rules:
     *      1. if nothing is pushed on the stack returns -1
     *      2. Default it returns the {@link #NONE}
     *      3. Otherwise returns the last pushed authentication reason
     * @see AuthenticationReason
     */
    public int getAuthenticationReason() {
        // peekFirst returns the most recently pushed reason, since push() adds at the head; an
        // empty stack gives NONE.
        Integer reason = authenticationReasonStack.peekFirst();
        return reason == null ? NONE : reason;
    }

    /**
     * Check if authentication reason is set to be {@link #INBAND_TRANSACTION_SIGNING},
     * or {@link #OUT_OF_BAND_TRANSACTION_SIGNING} <br>
     * or {@link #OUT_OF_BAND_AUTHENTICATION}
     * @return boolean result depending on latest pushed reason on the stack
     */
    public boolean isConfirmationFlow() {
        @AuthenticationReason int reason = getAuthenticationReason();
        return reason == INBAND_TRANSACTION_SIGNING
                || reason == OUT_OF_BAND_TRANSACTION_SIGNING
                || reason == OUT_OF_BAND_AUTHENTICATION;
    }

    /**
     * Remove latest reason from the top of the stack
     */
    public void removeAuthenticationReason() {
        // Popping an empty stack is ignored instead of throwing, so unmatched removals are
        // harmless.
        if (!authenticationReasonStack.isEmpty()) {
            authenticationReasonStack.removeFirst();
        }
    }

    /**
     * Add reason to the top of the stack
     * @param reason should be one of the authentication reasons defined in BBIdentityAuthenticationReason
     * @see AuthenticationReason
     */
    public void setAuthenticationReason(@AuthenticationReason int reason) {
        // NONE is rejected so it can keep meaning an empty stack.
        if (reason == NONE) {
            throw new IllegalArgumentException("Should not be called with NONE");
        }

        authenticationReasonStack.push(reason);
    }
}
