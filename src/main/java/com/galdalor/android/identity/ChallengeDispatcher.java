/*
 * Runs the authentication challenges named in a response header one after another, building a
 * fresh handler for each type by reflection and listening to it. startChallenges stores the
 * request and response and queues the types. processNextChallenge takes the head of the queue, and
 * each handler's completion calls back here to report and move on. A failure reports once and
 * empties the queue, so no further handler runs. The queue only exists once startChallenges has
 * found the header, so the listener methods depend on that call coming first.
 */
package com.galdalor.android.identity;

import android.content.Context;

import com.galdalor.android.clients.auth.AuthHeadersUtils;
import com.galdalor.android.identity.common.challenge.BBIdentityChallengeHandler;
import com.galdalor.android.identity.common.challenge.BBIdentityChallengeHandlerListener;
import com.galdalor.android.utils.net.request.Request;
import com.galdalor.android.utils.net.response.Response;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ChallengeDispatcher implements BBIdentityChallengeHandlerListener {

    public interface ChallengeDispatcherCallback {
        /**
         * Called when individual challenge is completed
         *
         * @param challengeType type of the finished challenge
         */
        void onIdentityChallengeCompleted(String challengeType, Response response, boolean finished);

        /**
         * Called if error occurred during handling challenge
         *
         * @param response response which contains error message
         */
        void onIdentityChallengeFailed(String challengeType, Response response);
    }

    private final ChallengeDispatcherCallback callback;
    private final Context context;
    private final BBIdentityAuthenticatorsProvider authenticatorsProvider;
    private List<String> pendingChallenges;
    /**
     * Maps each challenge type to the handler class to instantiate. A later registration for the
     * same type replaces the earlier one.
     */
    private Map<String, Class<? extends BBIdentityChallengeHandler>> handlerClasses = new HashMap<>();
    private Request request;
    private Response response;

    public ChallengeDispatcher(Context context, BBIdentityAuthenticatorsProvider provider, ChallengeDispatcherCallback callback) {
        this.context = context;
        this.authenticatorsProvider = provider;
        this.callback = callback;
    }

    /**
     * Registers handlerClass for specific challenge type
     *
     * @param challengeType to be handled
     * @param handlerClass to be used to handle specified type of challenge
     */
    public void registerHandler(String challengeType, Class<? extends BBIdentityChallengeHandler> handlerClass) {
        handlerClasses.put(challengeType, handlerClass);
    }

    /**
     * Called when individual challenge is completed
     *
     * @param challengeType type of the finished challenge
     */
    @Override
    public void onIdentityChallengeCompleted(String challengeType, Response response) {
        // The finished challenge was already removed from the queue. An empty queue here therefore
        // means it was the last one, and the flag tells the caller the whole set is done.
        callback.onIdentityChallengeCompleted(challengeType, response, pendingChallenges.isEmpty());
        processNextChallenge();
    }

    /**
     * Called if error occurred during handling challenge
     *
     * @param response response which contains error message
     */
    @Override
    public void onIdentityChallengeFailed(String challengeType, Response response) {
        callback.onIdentityChallengeFailed(challengeType, response);
        // Clearing the queue ends the chain, because processNextChallenge is not called after a
        // failure.
        pendingChallenges.clear();
    }

    public void startChallenges(Request request, Response response) {
        this.request = request;
        this.response = response;

        String challengeTypesHeader = AuthHeadersUtils.getAuthHeader("challenge_types", response);
        if (challengeTypesHeader == null) {
            // Reported under the type "all", since no single challenge can be named.
            callback.onIdentityChallengeFailed("all", new Response(10000, "Response does not contain challenge types"));
            return;
        }

        if (pendingChallenges == null) {
            this.pendingChallenges = new LinkedList<>();
        }
        // Types are appended, so any still queued from an earlier call stay ahead of the new ones.
        this.pendingChallenges.addAll(AuthHeadersUtils.getChallengeTypesFromAuthHeader(challengeTypesHeader));
        processNextChallenge();
    }

    private void processNextChallenge() {
        if (!pendingChallenges.isEmpty()) {
            String challenge = pendingChallenges.remove(0);

            BBIdentityChallengeHandler handler = createHandler(challenge);
            if (handler == null) {
                // An unregistered type goes through the same failure path as a handler error, so
                // the caller gets one failure callback and the queue is emptied.
                onIdentityChallengeFailed(challenge, new Response(4000, String.format("Challenge handler for %s not registered", challenge)));
                return;
            }

            // The listener is set before handleChallenge so that completion or failure comes back
            // to this dispatcher.
            handler.setListener(this);
            handler.handleChallenge(request, response);
        }
    }

    private BBIdentityChallengeHandler createHandler(String challenge) {
        try {
            Class<? extends BBIdentityChallengeHandler> handlerClass = handlerClasses.get(challenge);
            if (handlerClass == null) {
                return null;
            }

            // Each handler class needs a public constructor taking exactly Context and
            // BBIdentityAuthenticatorsProvider. If none exists or construction throws, null is
            // returned and treated like an unregistered type.
            return handlerClass
                    .getConstructor(Context.class, BBIdentityAuthenticatorsProvider.class)
                    .newInstance(context, authenticatorsProvider);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
