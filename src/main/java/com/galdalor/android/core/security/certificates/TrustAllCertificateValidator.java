/*
 * Supplies one X509TrustManager whose client and server checks return without throwing, so no
 * chain is rejected. The context and certificates arguments are not read.
 */
package com.galdalor.android.core.security.certificates;

import android.annotation.SuppressLint;
import android.content.Context;

import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * Accepts every server certificate. Only used when the configuration allows untrusted certificates in debug mode.
 */
public class TrustAllCertificateValidator implements SecurityCertificateValidator {

    @Override
    public TrustManager[] getTrustedManager(Context context, List<String> certificates) {
        return new TrustManager[]{new X509TrustManager() {
            @SuppressLint("TrustAllX509TrustManager")
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) {
            }

            @SuppressLint("TrustAllX509TrustManager")
            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) {
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                // An empty array, so no issuer is advertised as accepted.
                return new X509Certificate[0];
            }
        }};
    }
}
