// Stand-in for CommonsWare cwac-netsecurity's TrustManagerBuilder (not served by any registry): the members the framework calls.
package com.commonsware.cwac.security.trust;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Builds one X509TrustManager out of several, joined by or() (any may accept) and and() (all must accept).
 */
public class TrustManagerBuilder {

    private final Context context;
    private Composite root = new Composite(false);

    public TrustManagerBuilder(Context context) {
        this.context = context;
    }

    /** Adds the platform's default trust. */
    public TrustManagerBuilder useDefault() throws GeneralSecurityException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        return addAll(factory.getTrustManagers());
    }

    public TrustManagerBuilder addAll(TrustManager[] managers) {
        for (TrustManager manager : managers) {
            if (manager instanceof X509TrustManager) {
                root.members.add((X509TrustManager) manager);
            }
        }
        return this;
    }

    /** Trusts the CA certificate in the given asset. */
    public TrustManagerBuilder allowCA(String assetName) throws GeneralSecurityException, IOException {
        try (InputStream in = context.getAssets().open(assetName)) {
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", CertificateFactory.getInstance("X.509").generateCertificate(in));
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init(keyStore);
            return addAll(factory.getTrustManagers());
        }
    }

    public TrustManagerBuilder or() {
        if (root.matchAll) {
            root = new Composite(false, root);
        }
        return this;
    }

    public TrustManagerBuilder and() {
        if (!root.matchAll) {
            root = new Composite(true, root);
        }
        return this;
    }

    public TrustManager[] buildArray() {
        return new TrustManager[]{root};
    }

    static class Composite implements X509TrustManager {
        final boolean matchAll;
        final List<X509TrustManager> members = new ArrayList<>();

        Composite(boolean matchAll, X509TrustManager... first) {
            this.matchAll = matchAll;
            for (X509TrustManager manager : first) {
                members.add(manager);
            }
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            for (X509TrustManager manager : members) {
                manager.checkClientTrusted(chain, authType);
            }
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            CertificateException failure = null;
            for (X509TrustManager manager : members) {
                try {
                    manager.checkServerTrusted(chain, authType);
                    if (!matchAll) {
                        return;
                    }
                } catch (CertificateException e) {
                    if (matchAll) {
                        throw e;
                    }
                    failure = e;
                }
            }
            if (!matchAll) {
                throw failure != null ? failure : new CertificateException("No trust manager accepted the chain");
            }
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            List<X509Certificate> issuers = new ArrayList<>();
            for (X509TrustManager manager : members) {
                for (X509Certificate certificate : manager.getAcceptedIssuers()) {
                    issuers.add(certificate);
                }
            }
            return issuers.toArray(new X509Certificate[0]);
        }
    }
}
