/*
 * Collects per-request settings through chained setters, each of which returns the same builder,
 * and turns them into a NetworkConnector in buildConnection. There, the parameters are joined into
 * a query string. That string becomes a form body for methods other than GET, HEAD and DELETE when
 * no body is left; otherwise it is appended to the URL. The Request constructor seeds the builder
 * from an existing Request. Configurations keeps process-wide static settings: two SSL socket
 * factories, connection and read timeouts that start at 15000, and a synchronized header map that
 * is handed out only as copies.
 */
package com.galdalor.android.utils.net;

import com.galdalor.android.utils.net.request.Request;
import com.galdalor.android.utils.net.request.RequestMethods;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

/**
 * Fluent builder of a {@link NetworkConnector}. Settings shared by every request (timeouts, socket
 * factories, headers such as session tokens) are in {@link Configurations}.
 */
public class NetworkConnectorBuilder {

    private final String url;
    private RequestMethods requestMethod = RequestMethods.GET;
    /**
     * A HashMap, so header order is not kept and a later header with the same key replaces the
     * earlier one.
     */
    private final Map<String, String> headers = new HashMap<>();
    /**
     * A LinkedHashMap keeps the order in which parameters were added, so the query string lists
     * them in that order. A repeated key keeps its first position but takes the last value.
     */
    private final Map<String, String> parameters = new LinkedHashMap<>();
    private byte[] body;
    private boolean nullifyBody;
    private HostnameVerifier hostnameVerifier;
    private SSLSocketFactory sslSocketFactory;
    private boolean useCache;
    private boolean followRedirects;
    private int timeout;

    public NetworkConnectorBuilder(String url) {
        this.url = url;
    }

    /**
     * Starts from an existing request: its target, method, headers and body.
     */
    public NetworkConnectorBuilder(Request request) {
        // A Request whose URI is null fails here with a NullPointerException.
        this(request.getUri().toString());
        if (request.getRequestMethod() != null) {
            // When the request has no method name, the GET default of the field stays.
            addRequestMethod(RequestMethods.getRequestMethod(request.getRequestMethod()));
        }
        // Merged into any headers already set; a null map from the request adds nothing.
        addHeaders(request.getHeaders());
        // A null body from the request leaves the body null.
        addBody(request.getBody());
    }

    public NetworkConnectorBuilder addRequestMethod(RequestMethods requestMethod) {
        this.requestMethod = requestMethod;
        return this;
    }

    public NetworkConnectorBuilder addHeaders(Map<String, String> headers) {
        if (headers != null) {
            // Merges into the existing headers, so calling this more than once accumulates
            // entries.
            this.headers.putAll(headers);
        }
        return this;
    }

    public NetworkConnectorBuilder addBody(String body) {
        // The text is stored as UTF-8 bytes; null clears any body set before.
        this.body = body != null ? body.getBytes(StandardCharsets.UTF_8) : null;
        return this;
    }

    public NetworkConnectorBuilder addBodyAsByteArray(byte[] body) {
        // The caller's array is stored as it is, so later changes to that array show in the body.
        this.body = body;
        return this;
    }

    /**
     * Form parameters, already encoded by the caller. They are sent as the body when there is no
     * other body, otherwise in the query.
     */
    public NetworkConnectorBuilder addParameters(Map<String, String> parameters) {
        if (parameters != null) {
            // Merges into earlier parameters; null is ignored.
            this.parameters.putAll(parameters);
        }
        return this;
    }

    /**
     * Drops any body set so far, so that only the parameters are sent.
     */
    public NetworkConnectorBuilder nullifyBody(boolean nullifyBody) {
        // Only the flag is stored, and the body is kept. It takes effect in buildConnection, so
        // passing false again restores the body.
        this.nullifyBody = nullifyBody;
        return this;
    }

    public NetworkConnectorBuilder addHostNameVerifier(HostnameVerifier hostnameVerifier) {
        this.hostnameVerifier = hostnameVerifier;
        return this;
    }

    public NetworkConnectorBuilder addSslSocketFactory(SSLSocketFactory sslSocketFactory) {
        this.sslSocketFactory = sslSocketFactory;
        return this;
    }

    public NetworkConnectorBuilder enableCache(boolean useCache) {
        this.useCache = useCache;
        return this;
    }

    public NetworkConnectorBuilder followRedirects() {
        // Once set, this cannot be turned off again on this builder.
        this.followRedirects = true;
        return this;
    }

    /**
     * Connection and read timeout of this request in milliseconds; 0 keeps the global ones.
     */
    public NetworkConnectorBuilder setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public NetworkConnector buildConnection() {
        String target = url;
        // The nullifyBody flag is applied here, so any body set earlier is dropped only at build
        // time.
        byte[] requestBody = nullifyBody ? null : body;
        // With no parameters, the URL and body pass through unchanged.
        if (!parameters.isEmpty()) {
            StringBuilder query = new StringBuilder();
            for (Map.Entry<String, String> parameter : parameters.entrySet()) {
                if (query.length() > 0) {
                    query.append('&');
                }
                // Keys and values are appended without encoding, and a null value gives "key=".
                query.append(parameter.getKey()).append('=').append(parameter.getValue() != null ? parameter.getValue() : "");
            }
            // These three methods never get the parameters as a body.
            boolean noBodyMethod = requestMethod == RequestMethods.GET || requestMethod == RequestMethods.HEAD
                    || requestMethod == RequestMethods.DELETE;
            if (requestBody == null && !noBodyMethod) {
                requestBody = query.toString().getBytes(StandardCharsets.UTF_8);
                // The key is matched case-sensitively. The header is put into the builder's own
                // map, so it stays there for later builds.
                if (!headers.containsKey("Content-Type")) {
                    headers.put("Content-Type", "application/x-www-form-urlencoded");
                }
            } else {
                target = target + (target.contains("?") ? "&" : "?") + query;
            }
        }
        // The headers are copied, so later changes to this builder do not reach the connector.
        return new NetworkConnector(target, requestMethod, new HashMap<>(headers), requestBody, hostnameVerifier,
                sslSocketFactory, useCache, followRedirects, timeout);
    }

    /**
     * Settings used by every connection.
     */
    public static class Configurations {

        private static SSLSocketFactory socketFactory;
        private static SSLSocketFactory defaultSocketFactory;
        /**
         * Both timeouts start at 15000 and change only through their setters.
         */
        private static int connectionTimeout = 15000;
        private static int readTimeout = 15000;
        private static final Map<String, String> headers = new HashMap<>();

        private Configurations() {
        }

        /**
         * @return the socket factory of the certificate manager (pinning), used when a request sets none.
         */
        public static SSLSocketFactory getSocketFactory() {
            return socketFactory;
        }

        public static void setSocketFactory(SSLSocketFactory factory) {
            socketFactory = factory;
        }

        /**
         * @return the platform-trust socket factory, for hosts exempt from pinning.
         */
        public static SSLSocketFactory getDefaultSocketFactory() {
            return defaultSocketFactory;
        }

        public static void setDefaultSocketFactory(SSLSocketFactory factory) {
            defaultSocketFactory = factory;
        }

        public static int getConnectionTimeout() {
            return connectionTimeout;
        }

        public static void setConnectionTimeout(int timeout) {
            connectionTimeout = timeout;
        }

        public static int getReadTimeout() {
            return readTimeout;
        }

        public static void setReadTimeout(int timeout) {
            readTimeout = timeout;
        }

        /**
         * @return the headers sent with every request.
         */
        public static synchronized Map<String, String> getHeaders() {
            // Returns a copy, so callers cannot change the shared map and can iterate it while
            // other threads append.
            return new HashMap<>(headers);
        }

        public static synchronized void appendHeaders(Map<String, String> newHeaders) {
            if (newHeaders != null) {
                // A key that is already present takes the new value.
                headers.putAll(newHeaders);
            }
        }

        public static synchronized void removeHeaders(Map<String, String> oldHeaders) {
            if (oldHeaders != null) {
                // Only the keys of the given map count; its values are ignored.
                headers.keySet().removeAll(oldHeaders.keySet());
            }
        }
    }
}
