/*
 * Routes identity challenge responses to registered challenge handlers and reports each outcome
 * back to the request that is waiting. canHandleResponse checks the response body and the
 * "challenge_types" auth header to decide whether to take a response. handleResponse stores the
 * caller's listener and starts the ChallengeDispatcher, which was built at construction with this
 * object as its callback. When the dispatcher reports completion or failure, the post-challenge
 * actions run first. Then the most recently stored listener is removed and told the result.
 * buildChain puts a new instance ahead of any custom resolvers in a BBChainErrorResponseResolver.
 */
package com.galdalor.android.identity.resolver;

import android.content.Context;

import com.galdalor.android.clients.auth.AuthHeadersUtils;
import com.galdalor.android.core.networking.error.BBChainErrorResponseResolver;
import com.galdalor.android.core.networking.error.ErrorResponseListener;
import com.galdalor.android.core.networking.error.ErrorResponseResolver;
import com.galdalor.android.identity.BBIdentityAuthenticatorsProvider;
import com.galdalor.android.identity.ChallengeDispatcher;
import com.galdalor.android.identity.device.challenge.registration.DeviceKeyRegistrationChallengeHandler;
import com.galdalor.android.identity.device.challenge.verification.DeviceKeyVerificationChallengeHandler;
import com.galdalor.android.identity.deviceuser.challenge.BBDeviceUserChallengeHandler;
import com.galdalor.android.identity.fido.challenge.authentication.FidoUafAuthenticationChallengeHandler;
import com.galdalor.android.identity.fido.challenge.initialization.BBFidoInitializationChallengeHandler;
import com.galdalor.android.identity.fido.challenge.key_rotation.FidoTokenChallengeHandler;
import com.galdalor.android.identity.fido.challenge.key_rotation.KeyAdoptionChallengeHandler;
import com.galdalor.android.identity.fido.challenge.key_rotation.KeyRotationChallengeHandler;
import com.galdalor.android.identity.fido.challenge.registration.FidoUafRegistrationChallengeHandler;
import com.galdalor.android.identity.forgot_passcode.challenge.BBForgotPasscodeCaptureChallengeHandler;
import com.galdalor.android.identity.forgot_passcode.challenge.BBForgotPasscodeInitChallengeHandler;
import com.galdalor.android.identity.forgot_passcode.challenge.BBForgotPasscodeReEntryAckChallengeHandler;
import com.galdalor.android.identity.inputrequired.challenge.BBInputRequiredChallengeHandler;
import com.galdalor.android.identity.oobconfirmations.oobauth.challenge.BBOutOfBandAuthSecretChallengeHandler;
import com.galdalor.android.identity.oobconfirmations.oobauth.challenge.BBOutOfBandAuthSessionChallengeHandler;
import com.galdalor.android.identity.otp.challenge.authentication.OtpChoiceChallengeHandler;
import com.galdalor.android.identity.otp.challenge.authentication.OtpVerifyChallengeHandler;
import com.galdalor.android.identity.reauth.challenge.BBReAuthChallengeHandler;
import com.galdalor.android.identity.requiredactions.challenge.BBTermsAndConditionsChallengeHandler;
import com.galdalor.android.identity.requiredactions.challenge.BBUpdatePasswordChallengeHandler;
import com.galdalor.android.utils.net.request.Request;
import com.galdalor.android.utils.net.response.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Set of android identity specific ErrorResponseResolvers
 */

public class BBIdentityChallengesResolver implements ErrorResponseResolver, ChallengeDispatcher.ChallengeDispatcherCallback {
    /**
     * Used as a stack: handleResponse pushes a listener and each dispatcher callback pops the last
     * one, so overlapping challenges are answered last-in, first-out. If a callback arrives while
     * the list is empty, remove(-1) throws IndexOutOfBoundsException. A null listener can be
     * stored, and the callbacks then skip notifying it.
     */
    private final List<ErrorResponseListener> errorResponseListeners = new ArrayList<>();
    /**
     * Called before the listener is notified, so device-ID side effects are done by the time the
     * waiting request hears the result.
     */
    private final BBIdentityPostChallengesActions challengesActions;
    /**
     * Package-private and not final; it is assigned in registerChallengeHandlers during
     * construction.
     */
    ChallengeDispatcher challengeHandlersProcessor;
    private final Context context;
    private final BBIdentityAuthenticatorsProvider authenticatorProvider;

    public BBIdentityChallengesResolver(Context context, BBIdentityAuthenticatorsProvider authenticatorProvider, BBIdentityPostChallengesActions identityPostChallengesActions) {
        // Only the application context is kept, so the resolver holds no shorter-lived context;
        // the dispatcher is created from this field.
        this.context = context.getApplicationContext();
        this.challengesActions = identityPostChallengesActions;
        this.authenticatorProvider = authenticatorProvider;
        // Must follow the context assignment above, because registerChallengeHandlers builds the
        // dispatcher from the field, not from the constructor parameter.
        registerChallengeHandlers(authenticatorProvider);
    }

    private void registerChallengeHandlers(BBIdentityAuthenticatorsProvider authenticatorProvider) {
        // The dispatcher receives this resolver as its ChallengeDispatcherCallback, which is how
        // onIdentityChallengeCompleted and onIdentityChallengeFailed below get called.
        challengeHandlersProcessor = new ChallengeDispatcher(context, authenticatorProvider, this);
        // Each challenge-type string is paired with a handler class.
        // BBIdentityPostChallengesActions reacts only to a challengeType equal to "device-key",
        // the same literal registered here for DeviceKeyRegistrationChallengeHandler, so the two
        // spellings must stay in step.
        challengeHandlersProcessor.registerHandler("uaf-reg", FidoUafRegistrationChallengeHandler.class);
        challengeHandlersProcessor.registerHandler("uaf-auth", FidoUafAuthenticationChallengeHandler.class);
        challengeHandlersProcessor.registerHandler("key-rotation", KeyRotationChallengeHandler.class);
        challengeHandlersProcessor.registerHandler("key-adoption", KeyAdoptionChallengeHandler.class);
        challengeHandlersProcessor.registerHandler("fido-action-token", FidoTokenChallengeHandler.class);
        challengeHandlersProcessor.registerHandler("otp-choice", OtpChoiceChallengeHandler.class);
        challengeHandlersProcessor.registerHandler("otp-verify", OtpVerifyChallengeHandler.class);
        challengeHandlersProcessor.registerHandler("device-key", DeviceKeyRegistrationChallengeHandler.class);
        challengeHandlersProcessor.registerHandler("device-signature", DeviceKeyVerificationChallengeHandler.class);
        challengeHandlersProcessor.registerHandler("terms-and-conditions", BBTermsAndConditionsChallengeHandler.class);
        challengeHandlersProcessor.registerHandler("update-password", BBUpdatePasswordChallengeHandler.class);
        challengeHandlersProcessor.registerHandler("input-required", BBInputRequiredChallengeHandler.class);
        challengeHandlersProcessor.registerHandler("reauth", BBReAuthChallengeHandler.class);
        challengeHandlersProcessor.registerHandler("oob-authn-secret", BBOutOfBandAuthSecretChallengeHandler.class);
        challengeHandlersProcessor.registerHandler("oob-authn-session", BBOutOfBandAuthSessionChallengeHandler.class);
        challengeHandlersProcessor.registerHandler("device-user", BBDeviceUserChallengeHandler.class);
        challengeHandlersProcessor.registerHandler("fido-initialization", BBFidoInitializationChallengeHandler.class);
        challengeHandlersProcessor.registerHandler("forgotten-passcode-init", BBForgotPasscodeInitChallengeHandler.class);
        challengeHandlersProcessor.registerHandler("forgotten-passcode-capture", BBForgotPasscodeCaptureChallengeHandler.class);
        challengeHandlersProcessor.registerHandler("forgotten-passcode-re-entry-ack", BBForgotPasscodeReEntryAckChallengeHandler.class);

    }

    /**
     * Creates a combined ErrorResponseResolver with the given
     * authenticator methods and chains identity's resolvers and custom resolvers.
     *
     * @param context           - Android Context
     * @param authenticatorsProvider the authenticator provider.
     * @param customResolvers   Custom error response resolvers
     * @return - The resulting error response resolver
     */
    public static BBChainErrorResponseResolver buildChain(Context context, BBIdentityAuthenticatorsProvider authenticatorsProvider,
                                                          ErrorResponseResolver... customResolvers) {
        // Each call creates its own post-challenge actions object and resolver, so every chain has
        // a separate listener stack and dispatcher.
        BBIdentityPostChallengesActions identityPostChallengesActions = new BBIdentityPostChallengesActions(authenticatorsProvider);
        BBIdentityChallengesResolver identityChallengesResolver = new BBIdentityChallengesResolver(context.getApplicationContext(), authenticatorsProvider, identityPostChallengesActions);

        Collection<ErrorResponseResolver> resolvers = new ArrayList<>();
        // The identity resolver is placed first, followed by the custom resolvers in the order
        // given; with no custom resolvers the chain holds only the identity resolver.
        resolvers.add(identityChallengesResolver);
        resolvers.addAll(Arrays.asList(customResolvers));

        // The array is pre-sized to the collection, so toArray fills it; the result is reassigned
        // to keep the returned reference.
        ErrorResponseResolver[] array = new ErrorResponseResolver[resolvers.size()];
        array = resolvers.toArray(array);
        return new BBChainErrorResponseResolver(array);
    }



    @Override
    public boolean canHandleResponse(Response response, Request request) {
        // The body check is a plain substring search, so any body text containing
        // "challenge_types" qualifies, without parsing.
        String stringResponse = response.getStringResponse();
        // An in-band signing challenge is left to the caller when no re-auth authenticator is registered to answer it.
        String challengeTypes = AuthHeadersUtils.getAuthHeader("challenge_types", response);
        // The early exit applies only when the parsed header list equals exactly ["reauth"]. For
        // example, ["reauth", "otp-verify"] is not equal, so it falls through and is then accepted
        // because the header is present.
        if (challengeTypes != null && AuthHeadersUtils.getChallengeTypesFromAuthHeader(challengeTypes).equals(List.of("reauth"))
                && authenticatorProvider.getReAuthAuthenticator() == null) return false;
        // Either signal is enough: a body mentioning challenge_types with no header, or the header
        // with any body, including a null one.
        return (stringResponse != null && stringResponse.contains("challenge_types"))
                || AuthHeadersUtils.getAuthHeader("challenge_types", response) != null;
    }

    @Override
    public void handleResponse(Response response, Request request, ErrorResponseListener listener) {
        // The listener is pushed before the dispatcher starts, so it is already on the stack even
        // if a callback fires during startChallenges.
        errorResponseListeners.add(listener);
        challengeHandlersProcessor.startChallenges(request, response);
    }

    @Override
    public void onIdentityChallengeCompleted(String challengeType, Response response, boolean challengeHandled) {
        // challengeHandled only reaches the post-challenge actions; the listener is told of
        // success whether it is true or false.
        challengesActions.onIdentityChallengeCompleted(challengeType, response, challengeHandled);
        // Pops the newest listener, pairing this outcome with the latest handleResponse call.
        ErrorResponseListener errorResponseListener = errorResponseListeners.remove(errorResponseListeners.size() - 1);
        if (errorResponseListener != null)
            errorResponseListener.requestDidSucceed(response);
    }

    @Override
    public void onIdentityChallengeFailed(String challengeType, Response response) {
        // Mirrors the completion path: post-challenge actions first, then the newest listener is
        // popped and given requestDidFailWithResponse.
        challengesActions.onIdentityChallengeFailed(challengeType, response);
        ErrorResponseListener errorResponseListener = errorResponseListeners.remove(errorResponseListeners.size() - 1);
        if (errorResponseListener != null)
            errorResponseListener.requestDidFailWithResponse(response);
    }
}
