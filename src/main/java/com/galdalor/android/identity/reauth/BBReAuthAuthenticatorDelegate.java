/*
 * Supplies the re-auth challenge that startSilently reads; returning null makes that start throw
 * NullPointerException.
 */
package com.galdalor.android.identity.reauth;

import com.galdalor.android.identity.BBAuthenticatorContract;
import com.galdalor.android.identity.reauth.challenge.dto.BBReAuthChallenge;

public interface BBReAuthAuthenticatorDelegate extends BBAuthenticatorContract.BBAuthenticatorDelegate{
    BBReAuthChallenge getData();
}
