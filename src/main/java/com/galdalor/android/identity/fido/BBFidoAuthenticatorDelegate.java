package com.galdalor.android.identity.fido;

import com.galdalor.android.identity.BBAuthenticatorContract;
import com.galdalor.android.identity.fido.flow.registration.dto.FinalChallengeParams;
import com.galdalor.android.utils.net.response.Response;

import java.util.Map;

/**
 * Supplies the per-operation inputs the authenticator needs: identity for the key alias, mode and
 * challenge params to sign.
 */
@SuppressWarnings("unused")
public interface BBFidoAuthenticatorDelegate extends BBAuthenticatorContract.BBAuthenticatorDelegate {
    /**
     * Provides the app ID to use when generating the authentication key and the key alias.
     * @return String defining the app ID used for identifying the key needed for authentication
     */
    String getAppId();

    /**
     * Username
     * @return the username for which the operation should be performed
     */
    String getUsername();

    /**
     * Provides the authenticator's mode i.e. registration, authentication
     * @return authenticator's mode
     */
    BBFidoAuthenticator.AuthenticatorMode getAuthenticatorMode();

    /**
     * In order to build the final signature the delegate must provide the final challenge params. These are received
     * by processing the auth request or generated based on the auth request received earlier.
     * @return fully constructed final challnge params
     */
    FinalChallengeParams getFinalChallengeParams();

    /**
     * Supply the map of extras which were provided along with the original auth request
     * @return auth request extras
     */
    Map<String, String> getAuthRequestExtraFields();

    /**
     * If a token for authenticator registration was provided, should then peform the registration flow
     * @return the token used to perform the registration flow
     */
    String registrationToken();

    /**
     * An optional text which the authenticator will need to sign, as well as the hash of its content
     * @return the content of the text to sign.
     */
    default String transactionText() {
        // Null means nothing to sign; the assertion then carries an empty transaction content
        // hash.
        return null;
    }

    /**
     * An optional response required for signalling to the delegate that an error occurred
     * @return the error response to be passed to the delegate
     */
    default Response errorResponse() {
        // Default null means no error response is supplied.
        return null;
    }

    /**
     * The fallback authenticator that should be used in case the current one is not available
     * @param type the fallback type to use
     */
    default void setFallbackAuthenticator(BBFidoAuthenticatorType type) { }

    /**
     * Get the fallback authenticator which should be used in case the current one is not available
     * If the method is not overriden the fallback authenticator is NONE by default
     * @return the fallback authenticator type
     */
    default BBFidoAuthenticatorType getFallbackAuthenticator() {
        // Paired with setFallbackAuthenticator; override both to make a fallback stick.
        return BBFidoAuthenticatorType.NONE;
    }
}
