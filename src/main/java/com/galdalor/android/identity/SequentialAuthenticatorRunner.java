/*
 * Runs the authenticators that a policy group requires one after another, and evaluates the group
 * again whenever one fails. setCallback starts the run: startAuthenticators asks the group for its
 * current AAID list, reuses assertions collected earlier and queues the rest. runNextAuthenticator
 * then wires and shows one authenticator at a time. Each authenticator reports back through this
 * listener, and onAuthenticatorFinish either moves to the next queued AAID or, when a failure
 * cleared the queue, evaluates the group again. The run ends with onSuccess when the queue
 * empties, or with onFailure when the group yields nothing or a user abort was seen.
 */
package com.galdalor.android.identity;

import android.content.Context;

import com.galdalor.android.identity.fido.AuthenticatorSelector;
import com.galdalor.android.identity.fido.BBFidoAuthenticatorDelegate;
import com.galdalor.android.identity.fido.BBFidoAuthenticatorListener;
import com.galdalor.android.identity.fido.BBFidoAuthenticatorType;
import com.galdalor.android.identity.fido.BBIdentityAuthenticationReason;
import com.galdalor.android.identity.fido.flow.registration.dto.AuthenticatorSignAssertion;
import com.galdalor.android.utils.net.response.Response;
import com.galdalor.android.identity.common.BBIdentityErrorCodes;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;

public class SequentialAuthenticatorRunner implements BBFidoAuthenticatorListener {

    private final BBIdentityAuthenticatorsProvider authenticatorProvider;
    private final Context context;
    private final AuthenticatorGroup policyGroup;
    private final AuthenticatorSelector selector;
    private BBFidoAuthenticatorDelegate delegate;
    /**
     * Null after a failure, which tells onAuthenticatorFinish to evaluate the policy again instead
     * of continuing.
     */
    private Queue<String> pendingQueue;
    private boolean aborted = false;
    private Response lastFailure = null;
    /**
     * Assertions for the current attempt. It is cleared after each failure and is the map passed
     * to onSuccess.
     */
    private final Map<String, AuthenticatorSignAssertion> completedAssertions = new HashMap<>();
    /**
     * Every assertion gathered in this run. It is kept across failures, so a re-evaluated policy
     * does not ask the same authenticator again.
     */
    private final Map<String, AuthenticatorSignAssertion> allAssertions = new HashMap<>();
    private AuthenticationCallback callback;

    public SequentialAuthenticatorRunner(Context context, BBIdentityAuthenticatorsProvider authenticatorProvider, AuthenticatorGroup policyGroup, BBFidoAuthenticatorDelegate delegate, AuthenticatorSelector selector) {
        this.context = context;
        this.delegate = delegate;
        this.authenticatorProvider = authenticatorProvider;
        this.policyGroup = policyGroup;
        this.selector = selector;
    }

    private void runNextAuthenticator() {
        if (pendingQueue.isEmpty()) {
            // The queue is empty, so the run succeeds with the current attempt's assertions.
            callback.onSuccess(completedAssertions);
            BBIdentityAuthenticationReason.getInstance().removeAuthenticationReason();
        } else {
            String authenticatorId = pendingQueue.poll();
            BBAuthenticator authenticator = authenticatorProvider.findFidoAuthenticatorByAAID(authenticatorId);
            // Unknown AAIDs are removed from the policy and the policy is evaluated again, as for
            // a failed authenticator.
            if (authenticator != null) {
                // The selector's type for this AAID is put on the shared delegate before the
                // authenticator receives it.
                BBFidoAuthenticatorType fallback = selector.nextAuthenticatorType(authenticatorId);

                delegate.setFallbackAuthenticator(fallback);
                authenticator.setDelegate(delegate);
                authenticator.setListener(this);

                if (authenticator instanceof BBShowableAuthenticator) {
                    BBAuthenticatorPresenter.show(context, (BBShowableAuthenticator) authenticator);
                }
            } else {
                policyGroup.removeAuthenticator(authenticatorId);
                completedAssertions.clear();
                pendingQueue = null;
                startAuthenticators();
            }
        }
    }

    private void startAuthenticators() {
        List<String> requiredIds = policyGroup.getAuthenticatorIds();

        // A user abort also takes this branch, so the abort error is what onFailure receives.
        if (requiredIds == null || requiredIds.isEmpty() || aborted) {
            // With no recorded failure, for example when the policy was empty from the start, code
            // 1001 is reported.
            if (lastFailure == null) {
                lastFailure = new Response(1001, "No policies were satisfied");
            }
            callback.onFailure(lastFailure);
            BBIdentityAuthenticationReason.getInstance().removeAuthenticationReason();

        } else {
            // Example: the group held FirstMatch(A and B, A and C), A succeeded and B failed, so
            // the group now asks for [A, C]. A's earlier assertion is reused and only C is queued.
            // The returned list is changed in place.
            Iterator<String> iterator = requiredIds.iterator();
            while (iterator.hasNext()) {
                String id = iterator.next();
                AuthenticatorSignAssertion assertion = allAssertions.get(id);
                if (assertion != null) {
                    completedAssertions.put(id, assertion);
                    iterator.remove();
                }
            }

            pendingQueue = new ArrayDeque<>();
            pendingQueue.addAll(requiredIds);

            runNextAuthenticator();
        }

    }

    public void setCallback(AuthenticationCallback callback) {
        this.callback = callback;

        completedAssertions.clear();
        allAssertions.clear();

        startAuthenticators();
    }

    @Override
    public void onAuthenticatorCompleted(String aaid, AuthenticatorSignAssertion signResponse) {
        // Recorded in both maps. The next authenticator runs only when onAuthenticatorFinish is
        // called.
        allAssertions.put(aaid, signResponse);
        completedAssertions.put(aaid, signResponse);
    }

    @Override
    public void onAuthenticatorFailed(String aaid, Response error) {
        // A failure only changes state here; the next move happens in onAuthenticatorFinish.
        if (error.getResponseCode() == BBIdentityErrorCodes.AUTHENTICATOR_ABORTED_BY_USER) {
            // This failure ends the whole flow.
            lastFailure = error;
            pendingQueue = null;
            aborted = true;

        } else {

            // The failed authenticator is removed from the policy and the collected assertions are dropped;
            // the policy is evaluated again with the remaining authenticators.
            policyGroup.removeAuthenticator(aaid);
            completedAssertions.clear();
            pendingQueue = null;
            lastFailure = error;
        }
    }

    @Override
    public void onAuthenticatorFinish() {
        // A non-null queue means no failure has happened since the queue was built.
        if (pendingQueue != null) {
            runNextAuthenticator();
        } else {
            startAuthenticators();
        }
    }

    /**
     * Reports the outcome of a run: onSuccess with the assertions keyed by AAID, or onFailure with
     * the last failure.
     */
    public static interface AuthenticationCallback {

        void onSuccess(Map<String, AuthenticatorSignAssertion> assertions);

        void onFailure(Response error);
    }
}
