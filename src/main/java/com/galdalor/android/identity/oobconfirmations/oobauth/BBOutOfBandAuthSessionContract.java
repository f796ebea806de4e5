package com.galdalor.android.identity.oobconfirmations.oobauth;

import com.galdalor.android.identity.BBAuthenticatorContract;
import com.galdalor.android.identity.BBDismissableAuthenticator;

/**
 * @hide
 * <p>
 * @see BBOutOfBandAuthSessionAuthenticator
 */
public interface BBOutOfBandAuthSessionContract extends BBAuthenticatorContract, BBDismissableAuthenticator {

    /**
     * OOB authentication session approved by the user.
     */
    void approve();

    /**
     * OOB authentication session declined by the user.
     */
    void decline();

    /**
     * Triggered when the user cancels the OOB authentication session.
     */
    void cancel();

}
