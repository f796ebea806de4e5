/*
 * Declares the view the session authenticator drives, which receives the delegate's session
 * details through promptUserForDecision when the authenticator starts.
 */
package com.galdalor.android.identity.oobconfirmations.oobauth;

import com.galdalor.android.identity.BBAuthenticatorView;
import com.galdalor.android.identity.oobconfirmations.oobauth.dto.BBOutOfBandAuthSessionDetails;

/**
 * @hide
 * <p>
 * @see BBOutOfBandAuthSessionAuthenticator
 */
public interface BBOutOfBandAuthSessionView<T extends BBOutOfBandAuthSessionContract> extends BBAuthenticatorView<T> {

    void promptUserForDecision(BBOutOfBandAuthSessionDetails sessionDetails);

}
