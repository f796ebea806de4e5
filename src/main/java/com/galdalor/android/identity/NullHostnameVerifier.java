/*
 * Logs each hostname being checked, then leaves the decision to the platform's default HTTPS
 * hostname verifier and returns its result unchanged.
 */
package com.galdalor.android.identity;

import com.galdalor.android.core.utils.BBLogger;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class NullHostnameVerifier implements HostnameVerifier {

    /**
     * Captured once at class initialisation, so a default installed later through
     * HttpsURLConnection.setDefaultHostnameVerifier is not seen here.
     */
    private static final HostnameVerifier PLATFORM_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    @Override
    public boolean verify(String hostname, SSLSession session) {
        BBLogger.info("NullHostNameVerifier", "Verifying certificate for " + hostname);
        return PLATFORM_VERIFIER.verify(hostname, session);
    }
}
