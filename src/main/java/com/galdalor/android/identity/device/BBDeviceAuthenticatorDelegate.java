/*
 * Inputs the device authenticator reads: a challenge, whose presence selects signing over key
 * creation, and the device id. getActionUrl throws unless overridden.
 */
package com.galdalor.android.identity.device;

import com.galdalor.android.identity.BBAuthenticatorContract;

import org.apache.commons.lang3.NotImplementedException;

public interface BBDeviceAuthenticatorDelegate extends BBAuthenticatorContract.BBAuthenticatorDelegate {

    default String getActionUrl() {
        throw new NotImplementedException("The method 'getActionUrl' is not implemented.");
    }

    String getChallenge();

    String getDeviceId();
}
