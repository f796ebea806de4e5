/*
 * Supplies each kind of authenticator the identity flow uses; FIDO ones come as a list searched by
 * AAID, and the re-authentication and out-of-band session getters throw NotImplementedException
 * unless an implementation overrides them.
 */
package com.galdalor.android.identity;

import com.galdalor.android.identity.device.BBDeviceAuthenticator;
import com.galdalor.android.identity.fido.BBFidoAuthenticator;
import com.galdalor.android.identity.inputrequired.BBInputRequiredAuthenticator;
import com.galdalor.android.identity.oobconfirmations.oobauth.BBOutOfBandAuthSessionAuthenticator;
import com.galdalor.android.identity.otp.BBOtpAuthenticator;
import com.galdalor.android.identity.reauth.BBReAuthAuthenticator;
import com.galdalor.android.identity.requiredactions.BBTermsAndConditionsAuthenticator;
import com.galdalor.android.identity.requiredactions.BBUpdatePasswordAuthenticator;

import java.util.List;

import org.apache.commons.lang3.NotImplementedException;

public interface BBIdentityAuthenticatorsProvider {

    BBInputRequiredAuthenticator getInputRequiredAuthenticator();

    List<BBFidoAuthenticator> getFidoAuthenticators();

    BBDeviceAuthenticator getDeviceAuthenticator();

    BBOtpAuthenticator getOtpAuthenticator();

    BBTermsAndConditionsAuthenticator getTermsAndConditionsAuthenticator();

    BBUpdatePasswordAuthenticator getUpdatePasswordAuthenticator();

    /**
     * Linear scan returning the first authenticator whose AAID equals the argument, or null when
     * none matches or the list is empty.
     */
    default BBFidoAuthenticator findFidoAuthenticatorByAAID(String aaid) {
        BBFidoAuthenticator result = null;
        for (BBFidoAuthenticator authenticator : getFidoAuthenticators()) {
            if (authenticator.getAAID().equals(aaid)) {
                result = authenticator;
                break;
            }
        }
        return result;
    }

    /**
     * Callers need an implementation that overrides this; the default always throws.
     */
    default BBReAuthAuthenticator getReAuthAuthenticator() {
        throw new NotImplementedException("The method 'getReAuthAuthenticator' is not implemented.");
    }

    default BBOutOfBandAuthSessionAuthenticator getOutOfBandAuthSessionAuthenticator() {
        throw new NotImplementedException("The method 'getOutOfBandAuthSessionAuthenticator' is not implemented.");
    }

}
