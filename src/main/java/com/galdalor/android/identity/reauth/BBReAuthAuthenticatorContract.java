/*
 * Joins the general authenticator contract with the silent-start contract, adding no members of
 * its own.
 */
package com.galdalor.android.identity.reauth;

import com.galdalor.android.identity.BBAuthenticatorContract;
import com.galdalor.android.identity.BBSilentAuthenticator;

public interface BBReAuthAuthenticatorContract extends BBAuthenticatorContract, BBSilentAuthenticator {
}
