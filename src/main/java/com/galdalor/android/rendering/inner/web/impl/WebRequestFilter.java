/*
 * Decides whether a web view request may load, and runs certificate handshakes for the web view
 * client. shouldAllowRequest checks three things in order: the global block flag, the
 * allowed-domain list, and, for https URLs when pinned certificates are configured and no debug
 * bypass is on, a blocking HEAD request whose failure denies the URL. Every denial is reported
 * through the SecurityReporter given at construction. requestHandshake makes the same kind of HEAD
 * request on a ServerRequestWorker and gives the Response to a listener.
 */
package com.galdalor.android.rendering.inner.web.impl;

import com.galdalor.android.configurations.Security;
import com.galdalor.android.configurations.inner.BBConfigurationManager;
import com.galdalor.android.core.errorhandling.ErrorCodes;
import com.galdalor.android.core.security.SecurityReporter;
import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.core.utils.StringUtils;
import com.galdalor.android.utils.net.NetworkConnector;
import com.galdalor.android.utils.net.NetworkConnectorBuilder;
import com.galdalor.android.utils.net.ServerRequestWorker;
import com.galdalor.android.utils.net.request.RequestListener;
import com.galdalor.android.utils.net.request.RequestMethods;
import com.galdalor.android.utils.net.response.Response;
import com.galdalor.android.utils.net.utils.UrlPatternMatcher;

import java.io.IOException;
import java.net.URL;
import java.security.cert.CertificateException;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

@Deprecated
public class WebRequestFilter {

    private SecurityReporter securityReporter;
    private static final String logTag = "e";

    public WebRequestFilter(SecurityReporter securityReporter) {
        this.securityReporter = securityReporter;
    }

    /**
     * The pinning check makes a network round trip on the calling thread before each https request
     * it covers.
     */
    protected boolean shouldAllowRequest(String url) {
        Security security = BBConfigurationManager.getConfiguration().getSecurity();
        List<String> securityDomains = security.getAllowedDomains();
        final boolean isWebViewBlocked = security.isBlockWebViewRequests();
        // The block flag comes before the allowed list: when it is set, every request is denied
        // and reported, even one for an allowed domain.
        if (isWebViewBlocked) {
            securityReporter.report(new Response("Request denied from Webview due to blockWebViewRequest configuration flag : " + url, ErrorCodes.WEBVIEW_REQUEST_BLOCKED));
            return false;
        }
        boolean isAllowed = UrlPatternMatcher.isUrlAllowed(url, securityDomains);
        if (isAllowed) {
            // Allowed plain-http URLs pass without any certificate check; the "https" prefix test
            // is case-sensitive.
            if (url.startsWith("https")) {
                // An empty list of pinned certificates turns off the handshake check for all https
                // URLs.
                if (!BBConfigurationManager.getConfiguration().getSecurity().getSslPinning().getCertificates().isEmpty()) {
                    if (!isSslPinningBypassed()) {
                        List<String> urls = BBConfigurationManager.getConfiguration()
                                .getSecurity().getSslPinning().getDomainExceptions();
                        try {
                            Response response;
                            // A URL in the domain exceptions is fetched in full with the default
                            // socket factory, so it gets the platform's standard trust check; any
                            // other host gets a HEAD request to the handshake host built from the
                            // URL.
                            if (UrlPatternMatcher.isUrlAllowed(url, urls)) {
                                NetworkConnectorBuilder builder = new NetworkConnectorBuilder(url);
                                builder.addHostNameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
                                builder.addRequestMethod(RequestMethods.HEAD);
                                builder.addSslSocketFactory(NetworkConnectorBuilder.Configurations.getDefaultSocketFactory());
                                response = builder.buildConnection().connect();
                            } else {
                                NetworkConnectorBuilder builder = new NetworkConnectorBuilder(StringUtils.getHandshakeHost(new URL(url)));
                                builder.addHostNameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
                                builder.addRequestMethod(RequestMethods.HEAD);
                                response = builder.buildConnection().connect();
                            }
                            // A 495 status counts as a certificate failure: it is thrown and
                            // caught below, so it takes the same report-and-deny path as a failed
                            // connection.
                            if (response.getResponseCode() == 495) {
                                throw new CertificateException(response.getErrorMessage());
                            }
                        } catch (Exception e) {
                            BBLogger.error(logTag, e);
                            securityReporter.report(new Response("SSL Certificate violation: " + e.getLocalizedMessage(), ErrorCodes.SSL_CERTIFICATE_VIOLATION));
                            return false;
                        }
                    }
                }
            }
        } else {
            // URLs outside the allowed list are logged and reported, and isAllowed stays false for
            // the return below.
            String errorMessage = "URL blocked by whitelist: " + url;
            BBLogger.error(logTag, errorMessage);
            Response errorResponse = new Response(errorMessage, ErrorCodes.URL_NOT_IN_WHITELIST);
            securityReporter.report(errorResponse);
        }
        return isAllowed;
    }

    /**
     * A URL that can't be parsed throws here, before any network work; otherwise the result
     * reaches the listener from the worker, not from this call.
     */
    public void requestHandshake(String url, RequestListener requestListener) throws IOException {
        URL requestUrl = new URL(url);
        String handshakeUrl = StringUtils.getHandshakeHost(requestUrl);
        NetworkConnectorBuilder builder = new NetworkConnectorBuilder(handshakeUrl);
        builder.addHostNameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
        builder.addRequestMethod(RequestMethods.HEAD);
        NetworkConnector connector = builder.buildConnection();
        ServerRequestWorker requestWorker = new ServerRequestWorker(connector, requestListener);
        requestWorker.start();
    }

    /**
     * Both flags must be on; if either is off, pinning stays in force.
     */
    protected boolean isSslPinningBypassed() {
        return BBConfigurationManager.getConfiguration().getDevelopment().isDebugEnabled()
                && BBConfigurationManager.getConfiguration().getDevelopment().isAllowUntrustedCertificates();
    }
}
