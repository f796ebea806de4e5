package com.galdalor.android.identity.oobconfirmations.oobauth;

import com.galdalor.android.identity.BBAuthenticatorContract;
import com.galdalor.android.identity.oobconfirmations.oobauth.dto.BBOutOfBandAuthSessionDetails;

/**
 * @hide
 * <p>
 * Provides necessary details for out-of-band auth session authenticator.
 */
public interface BBOutOfBandAuthSessionAuthenticatorDelegate extends BBAuthenticatorContract.BBAuthenticatorDelegate {

    /**
     * URL that the session decision is posted to.
     */
    String getActionUrl();

    /**
     * Details that the authenticator passes to the view when prompting the user.
     */
    BBOutOfBandAuthSessionDetails getSessionDetails();
}
