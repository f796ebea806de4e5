package com.galdalor.android.identity.device;

import com.galdalor.android.identity.BBAuthenticatorContract;
import com.galdalor.android.utils.net.response.Response;

/**
 * Results of device key operations; failures carry code 2000 or 2001 in the Response.
 */
public interface BBDeviceAuthenticatorListener extends BBAuthenticatorContract.BBAuthenticatorListener {

    void onAuthenticatorFailed(Response response);

    /**
     * challenge was signed successfully
     *
     * @param signature {@link String} - result of the signature
     */
    void onChallengeSigned(String signature, String algorithm);

    /**
     * device key pair created and public key was exported to {@link String}
     */
    void onDeviceKeyCreated(String publicKey, String algorithm);

}
