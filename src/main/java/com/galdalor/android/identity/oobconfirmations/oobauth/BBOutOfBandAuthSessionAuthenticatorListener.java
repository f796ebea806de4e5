package com.galdalor.android.identity.oobconfirmations.oobauth;

import com.galdalor.android.identity.BBAuthenticatorContract;
import com.galdalor.android.utils.net.response.Response;

/**
 * @hide
 * <p>
 * Event listener for out-of-band auth session authenticator events.
 */
public interface BBOutOfBandAuthSessionAuthenticatorListener extends BBAuthenticatorContract.BBAuthenticatorListener {

    /**
     * Callback method to be invoked when OOB authentication session is approved by the user.
     */
    void onSessionDecisionApproved();

    /**
     * Callback method to be invoked when OOB authentication session is declined by the user.
     */
    void onSessionDecisionDeclined();

    /**
     * Callback method to be invoked when OOB authentication session is failed.
     *
     * @param response   - response which can be used to better understand the error
     */
    void onSessionDecisionFailed(Response response);
}
