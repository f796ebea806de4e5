/*
 * Runs a confirmation authentication whose request, challenge and transaction text are already
 * known, so its queue skips fetching a request. It starts with the trusted facets step, and
 * FidoAuthStep then answers the given challenge. startConfirmationFlow fills every field before
 * startWithUsername builds the queue, and handleError decides whether a failure still reaches the
 * final step.
 */
package com.galdalor.android.identity;

import android.content.Context;

import com.galdalor.android.identity.fido.BBIdentityAuthenticationReason;
import com.galdalor.android.identity.fido.challenge.authentication.dto.BBUafAuthChallenge;
import com.galdalor.android.identity.fido.flow.authentication.dto.AuthRequestEntry;
import com.galdalor.android.identity.fido.steps.FetchTrustedFacetsStep;
import com.galdalor.android.identity.fido.steps.FidoUafStep;
import com.galdalor.android.utils.net.response.Response;

import java.util.ArrayDeque;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;

public class ConfirmationFidoFlowHandler extends FidoAuthenticationFlowHandler {

    private BBUafAuthChallenge authChallenge;

    public ConfirmationFidoFlowHandler(Context context, BBIdentityAuthenticatorsProvider authenticatorProvider) {
        super(context, authenticatorProvider);
    }

    /**
     * authChallenge is set first because startWithUsername calls createStepQueue, which requires
     * it to be non-null.
     */
    public void startConfirmationFlow(String username, AuthRequestEntry authRequest, Map<String, String> authRequestExtraFields, BBUafAuthChallenge challenge, String tx, Response errorResponse) {
        authChallenge = challenge;

        setTransactionText(tx);
        setAuthRequest(authRequest);
        setAuthRequestExtraFields(authRequestExtraFields);
        setErrorResponse(errorResponse);

        startWithUsername(username);
    }

    @Override
    protected Queue<FidoUafStep> createStepQueue() {
        ArrayDeque<FidoUafStep> deque = new ArrayDeque<>();
        deque.add(new FetchTrustedFacetsStep(appIdSupplier, facetCallback));
        deque.add(new FidoAuthStep(Objects.requireNonNull(authChallenge), stepDelegate, completionCallback));
        return deque;
    }

    @Override
    protected void handleError(Response response) {
        // When the shared authentication reason marks a confirmation flow, a failure still goes on
        // to FidoAuthStep, with an empty assertion map and the failure as the last response.
        // Otherwise it ends the flow, and a null response becomes a 3000 "Unknown authentication
        // error".
        if (BBIdentityAuthenticationReason.getInstance().isConfirmationFlow()) {
            proceedWithResponse(response);
        } else {
            response = OrElseGetBackport.orElseGet(response, () -> new Response(3000, "Unknown authentication error"));
            getListener().onIdentityFlowError(response);
        }
    }
}
