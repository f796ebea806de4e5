/*
 * Holds the settings of one HTTP request and executes it synchronously with HttpURLConnection,
 * turning every outcome into a Response. A per-request socket factory and timeout win over the
 * global ones in NetworkConnectorBuilder.Configurations, and per-request headers are applied after
 * the global headers. The cache flag and the headers map's contents can still change after
 * construction, and each connect() call opens a new connection.
 */
package com.galdalor.android.utils.net;

import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.utils.net.request.RequestMethods;
import com.galdalor.android.utils.net.response.Response;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.TreeMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSocketFactory;

/**
 * One HTTP request, made by {@link NetworkConnectorBuilder} and executed by {@link #connect()}.
 */
public class NetworkConnector {

    private static final String TAG = NetworkConnector.class.getSimpleName();
    /**
     * Response code given when the TLS handshake or certificate check fails.
     */
    public static final int SSL_CERTIFICATE_ERROR = 495;

    private final String url;
    private final RequestMethods requestMethod;
    private final Map<String, String> headers;
    private final byte[] body;
    private final HostnameVerifier hostnameVerifier;
    private final SSLSocketFactory sslSocketFactory;
    private final boolean followRedirects;
    private final int timeout;
    /**
     * This is not final so that enableCache can change it; the value is read only when connect()
     * runs.
     */
    private boolean useCache;

    /**
     * The constructor is package-private, so requests are built through the builder. The headers
     * map and body array are kept as given, not copied.
     */
    NetworkConnector(String url, RequestMethods requestMethod, Map<String, String> headers, byte[] body,
                     HostnameVerifier hostnameVerifier, SSLSocketFactory sslSocketFactory, boolean useCache,
                     boolean followRedirects, int timeout) {
        this.url = url;
        this.requestMethod = requestMethod;
        this.headers = headers;
        this.body = body;
        this.hostnameVerifier = hostnameVerifier;
        this.sslSocketFactory = sslSocketFactory;
        this.useCache = useCache;
        this.followRedirects = followRedirects;
        this.timeout = timeout;
    }

    public String getUrl() {
        return url;
    }

    public RequestMethods getRequestMethod() {
        return requestMethod;
    }

    /**
     * @return the request's own headers (the global ones from {@link NetworkConnectorBuilder.Configurations}
     * are added when connecting); the map may be changed before {@link #connect()}.
     */
    public Map<String, String> getHeaders() {
        return headers;
    }

    public byte[] getBody() {
        return body;
    }

    public void enableCache(boolean useCache) {
        this.useCache = useCache;
    }

    /**
     * Executes the request on the calling thread. Failures come back as an error response: a TLS
     * failure with code {@link #SSL_CERTIFICATE_ERROR}, any other with code 0.
     */
    public Response connect() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection instanceof HttpsURLConnection) {
                HttpsURLConnection https = (HttpsURLConnection) connection;
                // A per-request socket factory overrides the global one. If both are null, the
                // connection keeps its platform default.
                SSLSocketFactory factory = sslSocketFactory != null ? sslSocketFactory
                        : NetworkConnectorBuilder.Configurations.getSocketFactory();
                if (factory != null) {
                    https.setSSLSocketFactory(factory);
                }
                if (hostnameVerifier != null) {
                    https.setHostnameVerifier(hostnameVerifier);
                }
            }
            connection.setRequestMethod(requestMethod.name());
            // A positive timeout is used for both the connect and read timeouts, so 5000 gives
            // 5000 ms for each. A value of 0 or less falls back to the two global values
            // separately.
            connection.setConnectTimeout(timeout > 0 ? timeout : NetworkConnectorBuilder.Configurations.getConnectionTimeout());
            connection.setReadTimeout(timeout > 0 ? timeout : NetworkConnectorBuilder.Configurations.getReadTimeout());
            connection.setInstanceFollowRedirects(followRedirects);
            connection.setUseCaches(useCache);
            // Global headers are set first and request headers after. setRequestProperty replaces
            // an existing value, so a request header with the same name as a global one wins.
            // Entries with a null key or value are skipped.
            for (Map.Entry<String, String> header : NetworkConnectorBuilder.Configurations.getHeaders().entrySet()) {
                if (header.getKey() != null && header.getValue() != null) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    if (header.getKey() != null && header.getValue() != null) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                }
            }
            // A body is written only for methods other than GET and HEAD. It must be written
            // before getResponseCode(), which sends the request, and setDoOutput(true) is needed
            // before getOutputStream().
            if (body != null && requestMethod != RequestMethods.GET && requestMethod != RequestMethods.HEAD) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }

            int code = connection.getResponseCode();
            // Codes of 400 and above read the error stream, because getInputStream() throws for
            // them. That stream can be null, which leaves bytes null.
            InputStream stream = code >= HttpURLConnection.HTTP_BAD_REQUEST ? connection.getErrorStream() : connection.getInputStream();
            byte[] bytes = null;
            if (stream != null) {
                try (InputStream in = stream) {
                    bytes = in.readAllBytes();
                }
            }
            // header names are case-insensitive, as on Android's own connection
            Map<String, List<String>> responseHeaders = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                // HttpURLConnection reports the status line under a null key, which the
                // case-insensitive TreeMap would reject with an exception.
                if (header.getKey() != null) {
                    responseHeaders.put(header.getKey(), header.getValue());
                }
            }
            String message = connection.getResponseMessage();
            // An error answer's message is the status text followed by the server's reply, which callers read
            String error = code >= HttpURLConnection.HTTP_BAD_REQUEST && bytes != null && bytes.length > 0
                    ? message + " " + new String(bytes, StandardCharsets.UTF_8) : message;
            return new Response(code, 0, error, responseHeaders, bytes, message);
        } catch (SSLException e) {
            BBLogger.error(TAG, e, "TLS failure for " + url);
            return new Response(SSL_CERTIFICATE_ERROR, e.getLocalizedMessage());
        } catch (IOException | RuntimeException e) {
            BBLogger.error(TAG, e, "Request failed for " + url);
            return new Response(e);
        } finally {
            // This runs on every path, including after the returns above, so each connection
            // opened here is disconnected.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
