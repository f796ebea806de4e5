package com.galdalor.android.identity;

import com.galdalor.android.identity.common.steps.IdentityStep;

/**
 * The data store for all required input for an authentication operation
 */
public interface AuthenticationDataDelegate extends IdentityStep.IdentityStepDelegate {

    /**
     * Returns the user's password
     *
     * @return The user's password
     */
    String getPassword();

    /**
     * Returns the clientId for the authentication step
     *
     * @return - The clientId to authenticate
     */
    String getClientId();

    /**
     * Returns the deviceId for the authentication step
     *
     * @return - The deviceId to authenticate
     */
    String getDeviceId();

    /**
     * Returns the username for the authentication step
     *
     * @return - The username to authenticate
     */
    String getUsername();

    /**
     * Returns the PIN value
     *
     * @return The PIN value
     */
    String getPin();

    /**
     * Returns the session token value
     *
     * @return The session token value
     */
    String getSessionToken();

    /**
     * Returns the refresh token value
     *
     * @return The refresh token value
     */
    String getRefreshToken();

    /**
     * Returns the OTP value
     *
     * @return The OTP value
     */
    String getOtp();

    /**
     * Returns the auth token value
     *
     * @return The auth token value
     */
    String getAuthToken();
}
