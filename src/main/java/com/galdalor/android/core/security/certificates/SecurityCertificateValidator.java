package com.galdalor.android.core.security.certificates;

import android.content.Context;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.List;

import javax.net.ssl.TrustManager;

/**
 * Lets callers supply their own trust strategy to the certificate manager.
 */
public interface SecurityCertificateValidator {
    /**
     * Return trusted manager based on trusted certificates in the assets folder
     *
     * @param context        The Android context
     * @param certificates   Certificates loaded from the assets folder
     * @return Trusted manager to be used for SSL connections
     */
    TrustManager[] getTrustedManager(Context context, List<String> certificates)
            throws GeneralSecurityException, IOException;
}
