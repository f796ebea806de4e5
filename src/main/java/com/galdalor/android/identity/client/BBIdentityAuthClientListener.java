package com.galdalor.android.identity.client;

import com.galdalor.android.clients.auth.oauth2.OAuth2AuthClientListener;
import com.galdalor.android.utils.net.response.Response;

/**
 * Listener for authentication responses.
 *
 * @see Response
 */
public interface BBIdentityAuthClientListener extends OAuth2AuthClientListener {

    /**
     * Invoked when an error has occurred while invalidating a token.
     *
     * @param error describes the error response.
     */
    void oAuth2AuthClientTokenInvalidateFailed(Response error);
}
