package com.galdalor.android.identity;

import com.galdalor.android.identity.common.steps.IdentityStep;

/**
 * The data store for all required input for an authentication operation
 */
public interface AuthenticationDataDelegate extends IdentityStep.IdentityStepDelegate {

    /**
     * Returns the credential id for the passcode verification step
     *
     * @return The credential id segment of the request URL
     */
    String getCredentialId();

    /**
     * Returns the passcode for the passcode verification step
     *
     * @return The passcode to verify
     */
    String getPasscode();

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
     * Returns the passcode key reference for the passcode verification step
     *
     * @return The passcode key reference, sent only when not empty
     */
    String getPasscodeKeyRef();

    /**
     * Returns the passcode challenge for the passcode verification step
     *
     * @return The passcode challenge
     */
    String getPasscodeChallenge();

    /**
     * Returns the signature algorithm for the passcode verification step
     *
     * @return The signature algorithm
     */
    String getSignatureAlgorithm();

    /**
     * Returns the challenge for the passcode verification step
     *
     * @return The challenge
     */
    String getChallenge();

    /**
     * Returns the signature for the passcode verification step
     *
     * @return The signature
     */
    String getSignature();
}
