package com.galdalor.android.identity.common.steps;

import com.galdalor.android.utils.net.request.Request;

import java.util.Map;

/**
 * Supplies the request to replay and optional hooks to rewrite it before sending.
 */
public interface ReplayRequestDelegate extends IdentityStep.IdentityStepDelegate {

    /**
     * Get a {@link Request} with the parameters to build a
     * {@link com.galdalor.android.utils.net.NetworkConnector} to resend such request to server.
     *
     * @return {@link Request}
     */
    Request getRequest();

    /**
     * Transform headers hook
     *
     * @param headers headers of the request to replay
     * @return transformed headers if necessary
     */
    default Map<String, String> transformHeaders(Map<String, String> headers) {
        // Default keeps headers unchanged; the map passed in is never null.
        return headers;
    }

    /**
     * Transform body hook
     *
     * @param body body of the request to replay
     * @return transformed body if necessary
     */
    default String transformBody(String body) {
        // Default keeps the body unchanged; a missing body arrives as an empty string.
        return body;
    }
}
