/*
 * Keeps one process-wide holder that builds SSL socket factories trusting the device's default
 * certificates. The first getInstance call fixes the context and protocol, and later arguments are
 * ignored. getSocketFactory builds a fresh SSLContext on each call and wraps it in a
 * TlsSocketFactory for the stored protocol.
 */
package com.galdalor.android.core.security.certificates;

import android.content.Context;

import com.galdalor.android.utils.net.utils.TlsSocketFactory;
import com.galdalor.android.utils.net.utils.SslAlgName;
import com.commonsware.cwac.security.trust.TrustManagerBuilder;

import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

public class SslSocketFactoryHolder {

    private final Context context;
    private SslAlgName protocol = SslAlgName.TLSv12;
    private static SslSocketFactoryHolder instance;

    private SslSocketFactoryHolder(Context context, SslAlgName protocol) {
        this.context = context;
        if (protocol != null) {
            this.protocol = protocol;
        }
    }

    public static SslSocketFactoryHolder getInstance(Context context, SslAlgName protocol) {
        if (instance == null) {
            instance = new SslSocketFactoryHolder(context, protocol);
        }
        return instance;
    }


    public SSLSocketFactory getSocketFactory() throws GeneralSecurityException {
        SSLContext sslContext = SSLContext.getInstance(protocol.getValue());
        TrustManagerBuilder trustManagerBuilder = new TrustManagerBuilder(this.context);
        // A builder with only useDefault yields the device's default trust; null key managers
        // offer no client certificate.
        sslContext.init(null, trustManagerBuilder.useDefault().buildArray(), null);
        return new TlsSocketFactory(sslContext.getSocketFactory(), protocol);
    }

}
