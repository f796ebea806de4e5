package com.galdalor.android.identity.device;

import com.galdalor.android.identity.BBAuthenticatorContract;

/**
 * Input for the device authenticator; a null challenge selects registration.
 */
public interface BBDeviceAuthenticatorDelegate extends BBAuthenticatorContract.BBAuthenticatorDelegate {

    String getActionUrl();

    String getChallenge();

    String getDeviceId();
}
