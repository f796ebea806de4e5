package com.galdalor.android.identity.fido;

import com.galdalor.android.identity.BBAuthenticatorContract;
import com.galdalor.android.identity.fido.flow.registration.dto.AuthenticatorSignAssertion;
import com.galdalor.android.utils.net.response.Response;

/**
 * Receives the outcome of one authenticator run, keyed by AAID; failures arrive through
 * onAuthenticatorFailed, including aborts with code 3005.
 */
@SuppressWarnings("unused")
public interface BBFidoAuthenticatorListener extends BBAuthenticatorContract.BBAuthenticatorListener {
    /**
     * After successful execution, every authenticator which was signed, and its signature checked,
     * will return the signed text and its hash, as well as it's signature.
     *
     * @param aaid            The authenticator's fully qualified type + subtype identifier
     * @param authenticatorSignAssertion The signature(s) built by the authenticator for the authentication or registration.
     *     Includes the text which was signed along with a hash of that text
     */
    void onAuthenticatorCompleted(String aaid, AuthenticatorSignAssertion authenticatorSignAssertion);

    /**
     * In the case of an error, the callback to this method will return an error describing the cause.
     * @param aaid the fully qualified type + subtype identifier
     * @param response Response
     */
    void onAuthenticatorFailed(String aaid, Response response);
}
