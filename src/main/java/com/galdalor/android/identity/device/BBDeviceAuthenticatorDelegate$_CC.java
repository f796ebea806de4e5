/*
 * Static form of the delegate's default getActionUrl; it takes the delegate and always throws
 * NotImplementedException.
 */
package com.galdalor.android.identity.device;

import org.apache.commons.lang3.NotImplementedException;

public final class BBDeviceAuthenticatorDelegate$_CC {
    public static String $default$getActionUrl(BBDeviceAuthenticatorDelegate delegate) {
        throw new NotImplementedException("The method 'getActionUrl' is not implemented.");
    }
}
