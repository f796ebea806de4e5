/*
 * Runs a FIDO UAF authentication on the registration handler's machinery, replacing the step
 * queue, the request source, the authenticator delegate and the error handling.
 * FidoAuthenticationStep2 first fetches an authentication request, FetchTrustedFacetsStep follows,
 * and FidoAuthenticationStep sends the assertions. Between those steps the inherited facet
 * callback and runner read the app id, challenge and policy from the stored AuthRequestEntry
 * through the overridden getters. isRegistered is inverted, so selection keeps only the
 * authenticators already registered for the user and app. The protected setters let a subclass
 * preset the request, extra fields, transaction text and a pending error before startWithUsername.
 */
package com.galdalor.android.identity;

import android.content.Context;

import com.galdalor.android.identity.common.flow.BBIdentityFlowHandlerListener;
import com.galdalor.android.identity.device.BBDeviceAuthenticator;
import com.galdalor.android.identity.fido.BBFidoAuthenticator;
import com.galdalor.android.identity.fido.BBFidoAuthenticatorDelegate;
import com.galdalor.android.identity.fido.BBFidoAuthenticatorType;
import com.galdalor.android.identity.fido.flow.authentication.dto.AuthRequestEntry;
import com.galdalor.android.identity.fido.flow.registration.dto.AuthenticatorSignAssertion;
import com.galdalor.android.identity.fido.flow.registration.dto.FinalChallengeParams;
import com.galdalor.android.identity.fido.flow.registration.dto.Header;
import com.galdalor.android.identity.fido.flow.registration.dto.Policy;
import com.galdalor.android.identity.fido.steps.FetchTrustedFacetsStep;
import com.galdalor.android.identity.fido.steps.FidoUafStep;
import com.galdalor.android.utils.net.response.Response;

import java.util.ArrayDeque;
import java.util.Map;
import java.util.Queue;

/**
 * A {@link BBIdentityFlowHandler} subclass that is responsible for handling the FIDO Authentication flow.
 */
public class FidoAuthenticationFlowHandler extends BaseFidoFlowHandler<BBIdentityFlowHandlerListener> {

    /**
     * Identity that the first step sends to fetch the authentication request.
     */
    private final FidoAuthDelegate identityDetails = new FidoAuthDelegate() {
        @Override
        public String getDeviceId() {
            return deviceId;
        }

        @Override
        public String getUsername() {
            return username;
        }
    };
    private AuthRequestEntry authRequestEntry;
    private Map<String, String> authRequestExtraFields;
    private String transactionText;
    /**
     * Stores the fetched request and its extra fields, then runs the facet step. A failure is
     * reported with code 1002 and the server's message.
     */
    private final FidoAuthenticationListener authRequestCallback = new FidoAuthenticationListener() {
        @Override
        public void onAuthRequest(AuthRequestEntry authRequestEntry, Map<String, String> authRequestExtraFields) {
            FidoAuthenticationFlowHandler.this.authRequestEntry = authRequestEntry;
            FidoAuthenticationFlowHandler.this.authRequestExtraFields = authRequestExtraFields;
            executeStep(stepQueue.poll());
        }

        @Override
        public void onError(Response response) {
            getListener().onIdentityFlowError(FidoAuthenticationFlowHandler.this.errorResponse(1002, response.getErrorMessage()));
        }
    };
    /**
     * Given to each authenticator. It uses AUTHENTICATION mode and no registration token, and
     * supplies the request's extra fields, the transaction text, and the error preset through
     * setErrorResponse.
     */
    private final BBFidoAuthenticatorDelegate fidoDelegate = new BBFidoAuthenticatorDelegate() {
        private BBFidoAuthenticatorType fallbackAuthenticator;

        // Null unless setErrorResponse was called.
        @Override
        public Response errorResponse() {
            return pendingError;
        }

        @Override
        public String registrationToken() {
            return null;
        }

        @Override
        public String getAppId() {
            return authRequestEntry.getHeader().getAppId();
        }

        @Override
        public Map<String, String> getAuthRequestExtraFields() {
            return authRequestExtraFields;
        }

        @Override
        public BBFidoAuthenticator.AuthenticatorMode getAuthenticatorMode() {
            return BBFidoAuthenticator.AuthenticatorMode.AUTHENTICATION;
        }

        @Override
        public BBFidoAuthenticatorType getFallbackAuthenticator() {
            return fallbackAuthenticator;
        }

        @Override
        public FinalChallengeParams getFinalChallengeParams() {
            return finalChallengeParams;
        }

        @Override
        public String getUsername() {
            return username;
        }

        @Override
        public void setFallbackAuthenticator(BBFidoAuthenticatorType authenticatorType) {
            fallbackAuthenticator = authenticatorType;
        }

        @Override
        public String transactionText() {
            return transactionText;
        }
    };
    /**
     * Read by the final step: the header from the request entry, plus the assertions and last
     * response left by the runner or by proceedWithResponse.
     */
    protected final FidoStepDelegate stepDelegate = new FidoStepDelegate() {
        @Override
        public String getUsername() {
            return username;
        }

        @Override
        public FinalChallengeParams getFinalChallengeParams() {
            return finalChallengeParams;
        }

        @Override
        public Header getHeader() {
            return authRequestEntry.getHeader();
        }

        @Override
        public Response getLastResponse() {
            return lastResponse;
        }

        @Override
        public Map<String, AuthenticatorSignAssertion> getAssertions() {
            return authenticatorAssertions;
        }
    };
    protected final AuthResponseListener completionCallback = new AuthResponseListener() {
        @Override
        public void onResponse(Response response) {
            getListener().onIdentityFlowCompleted(response);
        }

        @Override
        public void onError(Response response) {
            // Keeps the message and byte body but replaces the code with 1002, and attaches the
            // original response as the cause.
            Response errorResponse = new Response(1002, response.getErrorMessage(), response.getByteResponse());
            errorResponse.setCause(response);
            getListener().onIdentityFlowError(errorResponse);
        }
    };
    private Response pendingError;

    /**
     * Constructor for <code>FidoAuthenticationFlowHandler</code>.
     *
     * @param authenticatorProvider the group of {@link BBAuthenticator}s that this flow can use to authenticate.
     */
    public FidoAuthenticationFlowHandler(Context context, BBIdentityAuthenticatorsProvider authenticatorProvider) {
        super(context, authenticatorProvider);
    }

    @Override
    protected String getAppId() {
        return authRequestEntry.getHeader().getAppId();
    }

    @Override
    protected String getChallenge() {
        return authRequestEntry.getChallenge();
    }

    /**
     * The username is not checked for emptiness here, but both a null and an empty device id are
     * rejected. The queue comes from createStepQueue, so a subclass queue replaces the three steps
     * below.
     */
    public void startWithUsername(String username) {
        this.username = username;

        BBDeviceAuthenticator deviceAuthenticator = authenticatorProvider.getDeviceAuthenticator();
        if (deviceAuthenticator == null) {
            getListener().onIdentityFlowError(errorResponse(3003, "deviceAuthenticator must be valid and must provide a valid deviceId"));
            return;
        }
        this.deviceId = deviceAuthenticator.getDeviceId();
        if (this.deviceId == null || this.deviceId.isEmpty()) {
            getListener().onIdentityFlowError(errorResponse(1002, "Device Id was not found"));
            return;
        }

        stepQueue = createStepQueue();
        executeStep(stepQueue.poll());
    }

    @Override
    public BBFidoAuthenticatorDelegate getAuthenticatorDelegate() {
        return fidoDelegate;
    }

    @Override
    protected Policy getPolicy() {
        // Read from the authentication request, whether it was fetched by the first step or preset
        // with setAuthRequest.
        return authRequestEntry.getPolicy();
    }

    protected void setErrorResponse(Response error) {
        pendingError = error;
    }

    /**
     * Every failure ends the flow, so proceedWithResponse is never reached from here. A null
     * response becomes 1001 "No policies were satisfied".
     */
    @Override
    protected void handleError(Response response) {
        if (response != null) {
            getListener().onIdentityFlowError(response);
        } else {
            getListener().onIdentityFlowError(
                    new Response(1001, "No policies were satisfied"));
        }
    }

    /**
     * The registration token is ignored, and fidoDelegate reports none.
     */
    @Override
    public void startFlow(String username, String registrationToken) {
        startWithUsername(username);
    }

    @Override
    protected boolean isRegistered(BBFidoAuthenticator authenticator) {
        // Returns true for authenticators that are not registered for this user and app id, so
        // selection drops those. Example: with A registered and B not, B is removed from the
        // policy group.
        return !authenticator.isRegisteredForUsernameAndAppId(username, finalChallengeParams.getAppID());
    }

    /**
     * Lets a subclass supply the request without fetching it. If the fetch step runs, its callback
     * overwrites this value.
     */
    protected void setAuthRequest(AuthRequestEntry request) {
        authRequestEntry = request;
    }

    protected void setAuthRequestExtraFields(Map<String, String> extraFields) {
        authRequestExtraFields = extraFields;
    }

    protected void setTransactionText(String transactionText) {
        this.transactionText = transactionText;
    }

    /**
     * The request is fetched first, then the facets, then the final authentication call. Local
     * authentication runs between the last two steps, through facetCallback and authCallback.
     */
    @Override
    protected Queue<FidoUafStep> createStepQueue() {
        ArrayDeque<FidoUafStep> deque = new ArrayDeque<>();
        deque.add(new FidoAuthenticationStep2(identityDetails, authRequestCallback));
        deque.add(new FetchTrustedFacetsStep(appIdSupplier, facetCallback));
        deque.add(new FidoAuthenticationStep(stepDelegate, completionCallback));
        return deque;
    }
}
