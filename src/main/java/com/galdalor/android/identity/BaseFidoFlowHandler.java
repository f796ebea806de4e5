/*
 * Runs a FIDO UAF registration as a queue of steps, where each step's listener polls and runs the
 * next one when it succeeds. startFlow checks the username and device id, then runs
 * FidoRegistrationStep to obtain a RegRequestEntry. FetchTrustedFacetsStep then resolves the local
 * facet, which completes finalChallengeParams before the policy is narrowed and handed to a
 * SequentialAuthenticatorRunner. FidoRegistrationStep2 sends the collected assertions, and on
 * success each authenticator that produced one is recorded as registered. The anonymous delegates
 * read the handler's mutable fields, so those fields must be filled in step order before any step
 * asks for them.
 */
package com.galdalor.android.identity;

import android.content.Context;

import com.galdalor.android.identity.common.flow.BBIdentityFlowHandler;
import com.galdalor.android.identity.common.flow.BBIdentityFlowHandlerListener;
import com.galdalor.android.identity.device.BBDeviceAuthenticator;
import com.galdalor.android.identity.fido.AuthenticatorSelector;
import com.galdalor.android.identity.fido.BBFidoAuthenticator;
import com.galdalor.android.identity.fido.BBFidoAuthenticatorDelegate;
import com.galdalor.android.identity.fido.BBFidoAuthenticatorType;
import com.galdalor.android.identity.fido.BBIdentityAuthenticationReason;
import com.galdalor.android.identity.fido.FidoUafFacetUtils;
import com.galdalor.android.identity.fido.flow.registration.dto.AuthenticatorSignAssertion;
import com.galdalor.android.identity.fido.flow.registration.dto.FinalChallengeParams;
import com.galdalor.android.identity.fido.flow.registration.dto.Header;
import com.galdalor.android.identity.fido.flow.registration.dto.Policy;
import com.galdalor.android.identity.fido.flow.registration.dto.RegRequestEntry;
import com.galdalor.android.identity.fido.flow.registration.dto.TrustedFacetsList;
import com.galdalor.android.identity.fido.steps.FetchTrustedFacetsStep;
import com.galdalor.android.identity.fido.steps.FidoUafStep;
import com.galdalor.android.utils.net.response.Response;
import com.galdalor.android.identity.common.BBIdentityErrorCodes;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;

public class BaseFidoFlowHandler<T extends BBIdentityFlowHandlerListener> extends BBIdentityFlowHandler<T> {

    /**
     * Assertions keyed by AAID. The runner's success callback sets them, or proceedWithResponse
     * replaces them with an empty map so the last step still runs.
     */
    protected Map<String, AuthenticatorSignAssertion> authenticatorAssertions;
    protected FinalChallengeParams finalChallengeParams;
    protected Queue<FidoUafStep> stepQueue;
    protected String username;
    protected Response lastResponse = null;
    protected String deviceId;
    /**
     * Set by startFlow. It is sent as the X-Registration-Token header when non-null and is also
     * returned by the registration delegate.
     */
    private String registrationToken;
    /**
     * Filled by regCallback after the first step. getAppId, getChallenge, getPolicy and the final
     * step's header all dereference it, so none of them may run earlier.
     */
    private RegRequestEntry regRequestEntry;
    private final FidoRegistrationDelegate requestContext = new FidoRegistrationDelegate() {
        @Override
        public String getUsername() {
            return username;
        }

        @Override
        public String getDeviceId() {
            return deviceId;
        }

        @Override
        public Map<String, String> getExtraHeaders() {
            Map<String, String> solution = new HashMap<>();
            String token = registrationToken;
            if (token != null) {
                solution.put("X-Registration-Token", token);
            }
            return solution;
        }
    };
    private final FidoRegistrationListener regCallback = new FidoRegistrationListener() {
        @Override
        public void onRegRequest(RegRequestEntry regRequestEntry) {
            BaseFidoFlowHandler.this.regRequestEntry = regRequestEntry;
            executeStep(stepQueue.poll());
        }

        @Override
        public void onError(Response response) {
            Response error = new Response(1003, response.getErrorMessage());
            getListener().onIdentityFlowError(error);
        }
    };
    /**
     * Calls getAppId on each use, so a subclass override, such as one that reads an authentication
     * request instead, is what the facet step receives.
     */
    protected final TermsLinkDelegate appIdSupplier = () -> getAppId();
    protected final TrustedFacetsListener facetCallback = new TrustedFacetsListener() {
        @Override
        public void onTrustedFacets(TrustedFacetsList trustedFacetList) {
            // Without a matching facet the flow ends with code 1000. Otherwise
            // finalChallengeParams is built before selection starts, because isRegistered reads
            // its app id.
            String facetId = FidoUafFacetUtils.matchLocalFacetId(context, trustedFacetList);
            if (facetId == null) {
                Response error = BaseFidoFlowHandler.this.errorResponse(1000, "Cannot find a match for facet ID");
                getListener().onIdentityFlowError(error);
            } else {
                String appId = getAppId();
                String challenge = getChallenge();
                finalChallengeParams = new FinalChallengeParams(appId, challenge, facetId);
                runAuthenticatorSelection();
            }
        }

        @Override
        public void onError(Response error) {
            error = new Response(1000, error.getErrorMessage());
            getListener().onIdentityFlowError(error);
        }
    };
    /**
     * Feeds the last registration step: the header from the request entry, the same extra headers
     * as the first step, and the assertions gathered by the runner.
     */
    private final FinalChallengeDelegate finalStepDelegate = new FinalChallengeDelegate() {
        @Override
        public Header getChallengeHeader() {
            return regRequestEntry.getHeader();
        }

        @Override
        public FinalChallengeParams getFinalChallengeParams() {
            return finalChallengeParams;
        }

        @Override
        public Map<String, String> getChallengeHeaders() {
            return requestContext.getExtraHeaders();
        }

        @Override
        public Map<String, AuthenticatorSignAssertion> getAuthenticatorAssertions() {
            return authenticatorAssertions;
        }
    };

    /**
     * The authenticators are marked as registered before the listener hears of completion.
     */
    private final ActionResultListener registrationCompletion = new ActionResultListener() {
        @Override
        public void onResult(Response response) {
            registerAuthenticators();
            getListener().onIdentityFlowCompleted(response);
        }

        @Override
        public void onError(Response response) {
            Response error = new Response(1003, response.getErrorMessage());
            getListener().onIdentityFlowError(error);
        }
    };
    /**
     * Connects the runner back to the step queue. Success stores the assertions and runs the next
     * step; failure goes through handleError, which subclasses override.
     */
    private final SequentialAuthenticatorRunner.AuthenticationCallback authCallback = new SequentialAuthenticatorRunner.AuthenticationCallback() {
        @Override
        public void onSuccess(Map<String, AuthenticatorSignAssertion> assertions) {
            BaseFidoFlowHandler.this.authenticatorAssertions = assertions;
            executeStep(stepQueue.poll());
            BBIdentityAuthenticationReason.getInstance().removeAuthenticationReason();
        }

        @Override
        public void onFailure(Response error) {
            handleError(error);
        }
    };
    /**
     * Handed to each authenticator during registration. It fixes the mode to REGISTRATION, gives
     * no extra auth request fields, and keeps the fallback type that the runner sets before each
     * authenticator runs.
     */
    private final BBFidoAuthenticatorDelegate authenticatorDelegate = new BBFidoAuthenticatorDelegate() {
        private BBFidoAuthenticatorType fallbackAuthenticator;

        @Override
        public String registrationToken() {
            return registrationToken;
        }

        @Override
        public String getAppId() {
            return regRequestEntry.getHeader().getAppId();
        }

        @Override
        public Map<String, String> getAuthRequestExtraFields() {
            return null;
        }

        @Override
        public BBFidoAuthenticator.AuthenticatorMode getAuthenticatorMode() {
            return BBFidoAuthenticator.AuthenticatorMode.REGISTRATION;
        }

        @Override
        public String getUsername() {
            return username;
        }

        @Override
        public FinalChallengeParams getFinalChallengeParams() {
            return finalChallengeParams;
        }

        @Override
        public BBFidoAuthenticatorType getFallbackAuthenticator() {
            return fallbackAuthenticator;
        }

        @Override
        public void setFallbackAuthenticator(BBFidoAuthenticatorType authenticatorType) {
            fallbackAuthenticator = authenticatorType;
        }
    };

    public BaseFidoFlowHandler(Context context, BBIdentityAuthenticatorsProvider authenticatorProvider) {
        super(context, authenticatorProvider);
    }

    /**
     * Narrows the policy group to usable authenticators, then starts the runner, which begins
     * inside setCallback. Example: if the group holds A, B and C, the device offers A and B, and A
     * is already registered, then C is dropped because nothing offers it and A is dropped by
     * isRegistered, which leaves B.
     */
    private void runAuthenticatorSelection() {
        Policy policy = getPolicy();

        PolicyAaidConverter builder = new PolicyAaidConverter();
        AuthenticatorGroup policyGroup = builder.toAaidFilter(policy);
        Set<String> required = policyGroup.getAuthenticatorIdSet();

        // Each offered AAID is struck from required, so after this loop required holds only the
        // AAIDs that no authenticator offers.
        for (BBFidoAuthenticator auth : authenticatorProvider.getFidoAuthenticators()) {
            required.remove(auth.getAAID());
            if (isRegistered(auth)) {
                policyGroup.removeAuthenticator(auth.getAAID());
            }
        }

        // AAIDs required by the policy that no available authenticator provides
        for (String aaid : required) {
            policyGroup.removeAuthenticator(aaid);
        }

        BBFidoAuthenticatorDelegate delegate = getAuthenticatorDelegate();
        AuthenticatorSelector selector = new AuthenticatorSelector(policyGroup, authenticatorProvider);

        // The runner keeps this group and removes authenticators from it as they fail.
        SequentialAuthenticatorRunner runner = new SequentialAuthenticatorRunner(context, authenticatorProvider, policyGroup, delegate, selector);
        runner.setCallback(authCallback);
    }

    protected String getAppId() {
        return regRequestEntry.getHeader().getAppId();
    }

    protected String getChallenge() {
        return regRequestEntry.getChallenge();
    }

    /**
     * For each AAID with a non-null assertion, every offered authenticator with that AAID is
     * registered both for the username and for the username with the app id. An AAID with no
     * matching authenticator is skipped.
     */
    private void registerAuthenticators() {
        for (Map.Entry<String, AuthenticatorSignAssertion> entry : authenticatorAssertions.entrySet()) {
            if (entry.getValue() != null) {
                for (BBFidoAuthenticator authenticator : authenticatorProvider.getFidoAuthenticators()) {
                    if (authenticator.getAAID().equals(entry.getKey())) {
                        authenticator.registerForUsername(username);
                        authenticator.registerForUsernameAndAppId(username, finalChallengeParams.getAppID());
                    }
                }
            }
        }
    }

    protected BBFidoAuthenticatorDelegate getAuthenticatorDelegate() {
        return authenticatorDelegate;
    }

    protected Policy getPolicy() {
        return regRequestEntry.getPolicy();
    }

    /**
     * Continues to the next step despite a failure. The response is kept for later steps, and the
     * assertions are reset to an empty map so that the final step sends none instead of stale
     * ones.
     */
    protected void proceedWithResponse(Response response) {
        lastResponse = response;
        authenticatorAssertions = new HashMap<>();
        executeStep(stepQueue.poll());
    }

    /**
     * Only a user abort ends the flow here. Any other failure, including a null response, still
     * runs the final step through proceedWithResponse.
     */
    protected void handleError(Response response) {
        if (response != null && response.getResponseCode() == BBIdentityErrorCodes.AUTHENTICATOR_ABORTED_BY_USER) {
            getListener().onIdentityFlowError(response);
        } else {
            proceedWithResponse(response);
        }
    }

    /**
     * Order matters: each step's listener polls the next entry, and each later step reads state
     * that the earlier one filled.
     */
    protected Queue<FidoUafStep> createStepQueue() {
        ArrayDeque<FidoUafStep> deque = new ArrayDeque<>();
        deque.add(new FidoRegistrationStep(requestContext, regCallback));
        deque.add(new FetchTrustedFacetsStep(appIdSupplier, facetCallback));
        deque.add(new FidoRegistrationStep2(finalStepDelegate, registrationCompletion));
        return deque;
    }

    /**
     * Starts the FIDO flow.
     *
     * @param username The name of the user.
     */
    public void startFlow(String username, String registrationToken) {
        // An empty username fails with code 1003 before any field is set; a null username throws
        // NullPointerException from length().
        if (username.length() == 0) {
            getListener().onIdentityFlowError(errorResponse(1003, "Username is empty"));
        } else {
            this.username = username;
            this.registrationToken = registrationToken;

            // A missing device authenticator or device id ends the flow before any step is queued,
            // although the username and token have already been stored.
            BBDeviceAuthenticator deviceAuthenticator = authenticatorProvider.getDeviceAuthenticator();
            if (deviceAuthenticator == null) {
                getListener().onIdentityFlowError(errorResponse(3003, "deviceAuthenticator must be valid and must provide a valid deviceId"));
                return;
            }
            this.deviceId = deviceAuthenticator.getDeviceId();
            if (this.deviceId == null) {
                getListener().onIdentityFlowError(errorResponse(1003, "Device Id was not found"));
                return;
            }

            stepQueue = createStepQueue();
            executeStep(stepQueue.poll());
        }
    }

    /**
     * True when the authenticator is already registered for this username and app id, in which
     * case selection removes it from the policy group.
     */
    protected boolean isRegistered(BBFidoAuthenticator authenticator) {
        return authenticator.isRegisteredForUsernameAndAppId(username, finalChallengeParams.getAppID());
    }
}
