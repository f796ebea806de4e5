/*
 * Builds an AppAuth ConnectionBuilder whose connections carry Firebase Performance
 * instrumentation, the app's SSL socket factory and the settings that ConnectionConfigurator
 * applies. createConnectionBuilder captures the Backbase instance and one configurator, and every
 * later call through the returned lambda reuses them in openConnection for the given Uri. When
 * debug is enabled, any URL scheme is opened, and untrusted-certificate mode installs a
 * NullHostnameVerifier on https connections. Otherwise only https URIs are accepted.
 */
package com.galdalor.android.identity.fido.challenge.authentication;

import android.net.Uri;

import com.galdalor.android.Backbase;
import com.galdalor.android.configurations.BBConfiguration;
import com.galdalor.android.configurations.inner.BBConfigurationManager;
import com.galdalor.android.identity.ConnectionConfigurator;
import com.galdalor.android.identity.NullHostnameVerifier;
import com.galdalor.android.utils.net.NetworkConnectorBuilder;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Objects;

import javax.net.ssl.HttpsURLConnection;

import net.openid.appauth.Preconditions;
import net.openid.appauth.connectivity.ConnectionBuilder;

public class ConnectionBuilderFactory {

    /**
     * Requires Backbase to be initialized, because requireNonNull throws NullPointerException when
     * getInstance returns null. The configuration and headers are fetched once here and given to
     * the configurator that every connection from this builder shares.
     */
    public static ConnectionBuilder createConnectionBuilder() {
        final Backbase backbase = Objects.requireNonNull(Backbase.getInstance());
        final BBConfiguration backbaseConfiguration = BBConfigurationManager.getConfiguration();
        final ConnectionConfigurator connectionConfigurator = new ConnectionConfigurator(
                backbase, backbaseConfiguration, NetworkConnectorBuilder.Configurations.getHeaders());
        return uri -> openConnection(backbase, connectionConfigurator, uri);
    }

    private static HttpURLConnection openConnection(Backbase backbase, ConnectionConfigurator connectionConfigurator,
                                                    Uri uri) throws IOException {
        String url = uri.toString();

        // On the debug path the URL may be http or https. Only an https connection gets the socket
        // factory, and its hostname verifier is replaced only when untrusted certificates are
        // allowed.
        if (backbase.getConfiguration().getDevelopment().isDebugEnabled()) {
            HttpURLConnection connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(
                    new URL(url).openConnection());

            if (connection instanceof HttpsURLConnection) {
                HttpsURLConnection httpsURLConnection = (HttpsURLConnection) connection;
                httpsURLConnection.setSSLSocketFactory(NetworkConnectorBuilder.Configurations.getSocketFactory());

                // This check reads the configuration from BBConfigurationManager, not from the
                // backbase instance used for the debug check above.
                if (BBConfigurationManager.getConfiguration().getDevelopment().isAllowUntrustedCertificates()) {
                    httpsURLConnection.setHostnameVerifier(new NullHostnameVerifier());
                }
            }

            connectionConfigurator.configure(connection);
            return connection;
        } else {
            // On the release path, a null uri or a non-https scheme makes AppAuth's Preconditions
            // throw before any connection is opened. This also guarantees that the
            // HttpsURLConnection cast below holds.
            Preconditions.checkNotNull(uri, "url must not be null");
            Preconditions.checkArgument("https".equals(uri.getScheme()), "only https connections are permitted");

            HttpsURLConnection connection = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(
                    new URL(url).openConnection());

            connection.setSSLSocketFactory(NetworkConnectorBuilder.Configurations.getSocketFactory());

            connectionConfigurator.configure(connection);
            return connection;
        }
    }
}
