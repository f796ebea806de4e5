/*
 * Connects the device authenticator to an identity challenge. It hands a delegate and listener to
 * the authenticator and starts it silently, and it can replay a request through a replay step. An
 * authenticator failure and both replay outcomes store the response as the challenge response and
 * then finish the authenticator. AuthenticatorListener ends the challenge once it is told that the
 * authenticator finished. Subclasses supply the concrete listener callbacks for signed challenges
 * and created keys.
 */
package com.galdalor.android.identity.device.challenge;

import android.content.Context;

import com.galdalor.android.identity.BBIdentityAuthenticatorsProvider;
import com.galdalor.android.identity.common.challenge.BBIdentityChallengeHandler;
import com.galdalor.android.identity.common.steps.ReplayRequestDelegate;
import com.galdalor.android.identity.common.steps.ReplayRequestListener;
import com.galdalor.android.identity.common.steps.ReplayRequestStep;
import com.galdalor.android.identity.device.BBDeviceAuthenticator;
import com.galdalor.android.identity.device.BBDeviceAuthenticatorDelegate;
import com.galdalor.android.identity.device.BBDeviceAuthenticatorListener;
import com.galdalor.android.utils.net.response.Response;

public abstract class DeviceChallengeHandler extends BBIdentityChallengeHandler {

    /**
     * Must be assigned before startAuthenticator or any response path runs, since those use it
     * without a null check.
     */
    public BBDeviceAuthenticator deviceAuthenticator;

    public abstract class AuthenticatorListener implements BBDeviceAuthenticatorListener {

        @Override
        public void onAuthenticatorFailed(Response response) {
            setChallengeResponseAndFinishAuthenticator(response);
        }

        @Override
        public void onAuthenticatorFinish() {
            finishChallenge();
        }
    }

    /**
     * Success and error are handled the same way, so only the stored response shows which outcome
     * occurred.
     */
    public final ReplayRequestListener replayRequestListener = new ReplayRequestListener() {

        @Override
        public void onReplayResponse(Response response) {
            setChallengeResponseAndFinishAuthenticator(response);
        }

        @Override
        public void onError(Response response) {
            setChallengeResponseAndFinishAuthenticator(response);
        }
    };

    public DeviceChallengeHandler(Context context, BBIdentityAuthenticatorsProvider authenticatorProvider) {
        super(context, authenticatorProvider);
    }

    /**
     * Replay a {@link com.galdalor.android.utils.net.request.Request} to a server defined by
     * {@link ReplayRequestDelegate} parameters
     *
     * @param delegate {@link ReplayRequestDelegate}
     * @param listener {@link ReplayRequestListener}
     */
    public void replayRequest(ReplayRequestDelegate delegate, ReplayRequestListener listener) {
        // The step's result reaches the given listener through the step's onRequestDone.
        ReplayRequestStep replayRequestStep = new ReplayRequestStep(delegate, listener);
        executeStep(replayRequestStep);
    }

    public void setChallengeResponseAndFinishAuthenticator(Response response) {
        setChallengeResponse(response);
        deviceAuthenticator.finish();
    }

    /**
     * The delegate and listener must be set before startSilently, because it reads both at once.
     */
    public void startAuthenticator(BBDeviceAuthenticatorDelegate delegate,
            BBDeviceAuthenticatorListener listener) {
        deviceAuthenticator.setDelegate(delegate);
        deviceAuthenticator.setListener(listener);
        deviceAuthenticator.startSilently();
    }
}
