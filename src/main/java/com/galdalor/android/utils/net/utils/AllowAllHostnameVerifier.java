/*
 * Logs each hostname check, then returns whatever the platform's default HTTPS hostname verifier
 * decides for that host and session.
 */
package com.galdalor.android.utils.net.utils;

import com.galdalor.android.core.utils.BBLogger;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class AllowAllHostnameVerifier implements HostnameVerifier {
    /**
     * Read once at class load, so a default verifier set on HttpsURLConnection afterwards is not
     * used.
     */
    private static final HostnameVerifier PLATFORM_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    @Override
    public boolean verify(String hostname, SSLSession session) {
        BBLogger.info("NullHostNameVerifier", "Verifying certificate for " + hostname);
        return PLATFORM_VERIFIER.verify(hostname, session);
    }
}
