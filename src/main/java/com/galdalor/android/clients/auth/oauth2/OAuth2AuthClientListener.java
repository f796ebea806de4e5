package com.galdalor.android.clients.auth.oauth2;

import com.galdalor.android.utils.net.response.Response;

import java.util.List;
import java.util.Map;

public interface OAuth2AuthClientListener {

    /**
     * @param headers Response headers of the successful token refresh call
     */
    void oAuth2AuthClientAccessTokenRefreshed(Map<String, List<String>> headers);

    /**
     * Resource request triggered to refresh the access token failed
     *
     * @param response Response describing the failure
     */
    void oAuth2AuthClientAccessTokenRefreshFailed(Response response);

    /**
     * Called once stored tokens and auth headers have been cleared.
     */
    void oAuth2AuthClientTokenInvalidated();
}
