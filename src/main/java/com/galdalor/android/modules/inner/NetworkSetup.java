/*
 * Configures process-wide HTTP networking: TLS socket factories for NetworkConnectorBuilder, an
 * on-disk response cache and the default cookie handler. The SSL algorithm is only held in a field
 * until initNetworking reads it, so setSslAlgorithm has to be called first for it to reach the
 * certificate manager and the socket factory holder. initNetworking also creates the certificate
 * manager that setCertificateValidator uses, so the validator can only be set after
 * initialization.
 */
package com.galdalor.android.modules.inner;

import android.content.Context;
import android.net.http.HttpResponseCache;

import com.galdalor.android.core.security.certificates.BBCertificateManager;
import com.galdalor.android.core.security.certificates.SecurityCertificateValidator;
import com.galdalor.android.core.security.certificates.SslSocketFactoryHolder;
import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.modules.NetworkModule;
import com.galdalor.android.utils.net.NetworkConnectorBuilder;
import com.galdalor.android.utils.net.utils.SslAlgName;

import java.io.File;
import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;

public class NetworkSetup implements NetworkModule {

    private static final String TAG = "h";
    /**
     * Only initNetworking reads this, so setting it afterwards does not change factories already
     * installed.
     */
    private SslAlgName sslAlgName;
    /**
     * Stays null until initNetworking runs, so calling setCertificateValidator before that throws
     * NullPointerException.
     */
    private BBCertificateManager certificateManager;

    public NetworkSetup() {
    }

    /**
     * Creates the certificate manager and installs its socket factory together with the
     * default socket factory.
     *
     * @param context application's context.
     */
    @Override
    public void initNetworking(Context context) {
        //init BB certificate manager
        certificateManager = new BBCertificateManager(context, sslAlgName);
        SslSocketFactoryHolder secureSocketFactoryHolder =
                SslSocketFactoryHolder.getInstance(context, sslAlgName);

        // Both factories are set in one try block, so if getting the manager's factory fails, the
        // default factory is not set either; the exception is only logged and the method returns
        // normally.
        try {
            NetworkConnectorBuilder.Configurations.setSocketFactory(certificateManager.getSSLSocketFactory());
            NetworkConnectorBuilder.Configurations.setDefaultSocketFactory(secureSocketFactoryHolder.getSocketFactory());
        } catch (Exception e) {
            BBLogger.error(TAG, e);
        }
    }

    @Override
    public void resetNetworking(Context context) {
        try {
            File httpCacheDirectory = new File(context.getCacheDir(), "http");
            // 10 * 1024 * 1024 = 10,485,760 bytes, kept a long by the L suffix.
            long httpCacheSize = 10 * 1024 * 1024L;
            HttpResponseCache.install(httpCacheDirectory, httpCacheSize);
        } catch (IOException e) {
            BBLogger.error(TAG, e, "HTTP response cache installation failed");
        }
    }

    @Override
    public void setSslAlgorithm(SslAlgName sslAlgName) {
        this.sslAlgName = sslAlgName;
    }

    /**
     * The null store makes CookieManager use its default in-memory cookie store, and the manager
     * becomes the process-wide default handler.
     */
    @Override
    public void setCookiePolicy(CookiePolicy policy) {
        //setting default cookie manager
        CookieHandler.setDefault(new CookieManager(null, policy));
    }

    /**
     * Sets the certificate validator on the certificate manager and installs the manager's
     * socket factory again.
     *
     * @param certificateValidator SSL certificate validator instance to be used
     * @see SecurityCertificateValidator
     */
    @Override
    public void setCertificateValidator(SecurityCertificateValidator certificateValidator) {
        certificateManager.setCertificateValidator(certificateValidator);
        // Fetches the factory again so connections built afterwards use the manager with the new
        // validator; a failure is logged while the validator stays set on the manager.
        try {
            NetworkConnectorBuilder.Configurations.setSocketFactory(certificateManager.getSSLSocketFactory());
        } catch (Exception e) {
            BBLogger.error(TAG, e);
        }
    }
}
