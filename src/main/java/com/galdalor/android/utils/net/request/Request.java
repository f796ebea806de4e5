/*
 * Holds the target URI, the method name, the headers and the text body of a request as plain
 * mutable fields. Each field is set on its own and may stay null. The getters return the very
 * objects that were set, so a headers map passed in stays shared with the caller.
 */
package com.galdalor.android.utils.net.request;

import java.net.URI;
import java.util.Map;

/**
 * A request to be executed by a data provider: target, method name, headers and body.
 */
public class Request {

    private URI uri;
    private String requestMethod;
    private Map<String, String> headers;
    private String body;

    public URI getUri() {
        return uri;
    }

    public void setUri(URI uri) {
        this.uri = uri;
    }

    public String getRequestMethod() {
        return requestMethod;
    }

    public void setRequestMethod(String requestMethod) {
        this.requestMethod = requestMethod;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
