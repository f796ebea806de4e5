/*
 * Builds SSL socket factories whose trust comes from certificate asset files listed in the global
 * configuration's SSL pinning section. getSSLSocketFactory picks a validator and asks it for trust
 * managers. The validator is a trust-all one when both development flags are set, otherwise the
 * one given to setCertificateValidator, otherwise this class itself. It then wraps the resulting
 * context's factory in a TlsSocketFactory for the chosen protocol. As its own validator, the class
 * loads each asset into a one-certificate key store and combines the results with a
 * TrustManagerBuilder.
 */
package com.galdalor.android.core.security.certificates;

import android.content.Context;

import com.galdalor.android.configurations.Development;
import com.galdalor.android.configurations.inner.BBConfigurationManager;
import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.utils.net.utils.TlsSocketFactory;
import com.galdalor.android.utils.net.utils.SslAlgName;
import com.commonsware.cwac.security.trust.TrustManagerBuilder;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public class BBCertificateManager implements SecurityCertificateValidator {

    private static final String TAG = "BBCertificateManager";

    private final Context context;
    /**
     * Used for both SSLContext.getInstance and the TlsSocketFactory wrapper; defaults to TLSv12
     * and keeps that value when the second constructor receives null.
     */
    private SslAlgName protocol = SslAlgName.TLSv12;
    /**
     * When null, getSSLSocketFactory falls back to this instance as the validator.
     */
    private SecurityCertificateValidator certificateValidator;

    /**
     * @param context The Android context manager
     */
    public BBCertificateManager(Context context) {
        this.context = context;
    }

    /**
     * @param context  The Android context manager
     * @param protocol The ssl protocol that should be used
     */
    public BBCertificateManager(Context context, SslAlgName protocol) {
        this.context = context;
        if (protocol != null) {
            this.protocol = protocol;
        }
    }

    /**
     * Load the trust manager for a given certificates in the asset folder.
     *
     * @param trustCertificate The asset file name including relative path
     * @return the trust manager to validate certificate
     */
    private TrustManager[] loadTrustManagers(String trustCertificate) {
        // Declared outside the try so the finally block can close the stream whichever step fails.
        InputStream caInput = null;
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");

            caInput = context.getAssets().open(trustCertificate);
            Certificate ca = cf.generateCertificate(caInput);

            // Create a KeyStore containing our trusted CAs
            String keyStoreType = KeyStore.getDefaultType();
            KeyStore keyStore = KeyStore.getInstance(keyStoreType);
            // Loading with a null stream creates an empty key store, so it trusts only the one
            // certificate added next; the fixed alias never clashes because each call makes a new
            // store.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", ca);

            // Create a TrustManager that trusts the CAs in our KeyStore
            String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
            tmf.init(keyStore);
            return tmf.getTrustManagers();
        } catch (FileNotFoundException e) {
            BBLogger.error(TAG, "Certificate not found: " + e.getMessage());
        } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | IOException e) {
            BBLogger.error(TAG, e);
        } finally {
            if (null != caInput) {
                try {
                    caInput.close();
                } catch (IOException e) {
                    BBLogger.error(TAG, e);
                }
            }
        }

        // Any failure ends here, so the caller adds no trust managers for that asset instead of
        // getting an exception.
        return new TrustManager[0];
    }

    /**
     * Returns SSLSocketFactory configured to use preconfigured CA certificate
     *
     * @return SSLSocketFactory
     * @throws GeneralSecurityException
     * @throws IOException
     */
    public SSLSocketFactory getSSLSocketFactory() throws GeneralSecurityException, IOException {
        List<String> certificates = BBConfigurationManager.getConfiguration().getSecurity().
                getSslPinning().getCertificates();

        Development devConfig = BBConfigurationManager.getConfiguration().getDevelopment();
        // Both development flags are needed; either one alone keeps normal validation.
        boolean trustAllCerts = devConfig.isAllowUntrustedCertificates() && devConfig.isDebugEnabled();

        SecurityCertificateValidator certificateValidator =
                trustAllCerts ? new TrustAllCertificateValidator() : this.certificateValidator;

        if (certificateValidator == null) {
            certificateValidator = this;
        }

        TrustManager[] trustManagers =
                certificateValidator.getTrustedManager(this.context, certificates);

        SSLContext sslContext = SSLContext.getInstance(protocol.getValue());
        // Null key managers mean no client certificate is offered; null randomness leaves the
        // provider's default source.
        sslContext.init(null, trustManagers, null);
        return new TlsSocketFactory(sslContext.getSocketFactory(), protocol);
    }

    @Override
    public TrustManager[] getTrustedManager(Context context,
            List<String> trustCertificates) throws GeneralSecurityException {
        // Entries are joined with or() except after the last: for three certificates cnt is 1 and
        // 2 at the first two checks and 3 at the last, so or() runs twice. A certificate that
        // fails to load is logged and skipped, but or() is still added after it.
        TrustManagerBuilder trustManagerBuilder = new TrustManagerBuilder(this.context);
        int cnt = 1;
        for (String certificate : trustCertificates) {
            try {
                trustManagerBuilder.addAll(loadTrustManagers(certificate));
                trustManagerBuilder.allowCA(certificate);
            } catch (Exception e) {
                BBLogger.error(TAG, e, "Cannot add " + certificate);
            }

            if (cnt != trustCertificates.size()) {
                trustManagerBuilder.or();
            }
            cnt++;
        }

        // With no configured certificates only the device default trust is used; otherwise the
        // default is added through and() only when the configuration asks for the device chain to
        // be checked too.
        if (trustCertificates.isEmpty()) {
            trustManagerBuilder.useDefault();
        } else if (BBConfigurationManager.getConfiguration()
                .getSecurity().getSslPinning().isDeviceChainChecked()) {
            trustManagerBuilder.and()
                    .useDefault();
        }

        return trustManagerBuilder.buildArray();
    }

    /**
     * Allows substituting the default certificate validator.
     */
    public void setCertificateValidator(SecurityCertificateValidator certificateValidator) {
        this.certificateValidator = certificateValidator;
    }

}
