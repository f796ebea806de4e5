/*
 * Starts single sign-on from a deep link against the configured identity server and reports the
 * resulting redirect. handleSso checks that the identity resolvers are registered and that
 * shouldHandleSsoRequest accepts the URI. It then appends the application key and device ID and
 * sends a GET through a ServerRequestWorker. SsoRequestListener reads the response's Location
 * header: a redirect without an error goes to onSsoSuccess. An expired-token error starts the
 * optional TokenRefresher, whose onTokenRefresh callback resends the request; the other failures
 * end in onSsoFailure with a coded Response.
 */
package com.galdalor.android.identity.sso;

import android.net.Uri;

import com.galdalor.android.Backbase;
import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.identity.IdentityErrors;
import com.galdalor.android.identity.TokenRefresher;
import com.galdalor.android.identity.client.BBIdentityAuthClient;
import com.galdalor.android.identity.device.BBDeviceAuthenticator;
import com.galdalor.android.utils.net.NetworkConnectorBuilder;
import com.galdalor.android.utils.net.ServerRequestWorker;
import com.galdalor.android.utils.net.request.RequestListener;
import com.galdalor.android.utils.net.request.RequestMethods;
import com.galdalor.android.utils.net.response.Response;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class BBIdentitySingleSignOnHelper implements TokenRefresher.TokenRefreshCallback {
    private static final String TAG = "BBIdentitySingleSignOnHelper";

    private static final String OIDC_PATH = "/protocol/openid-connect/auth";
    private static final String PARAM_PROMPT = "prompt";
    private static final String PARAM_ERROR = "error";
    private static final String PARAM_ERROR_DESCRIPTION = "error_description";
    private static final String PARAM_CODE = "code";
    private static final String PARAM_DEVICE_ID = "device_id";
    private static final String PARAM_APPLICATION_KEY = "application_key";
    private static final String NONE = "none";
    private static final String HEADER_LOCATION = "Location";
    private static final String INVALID_REQUEST = "invalid_request";
    /**
     * Compared by exact equality with error_description; any other wording is treated as an
     * ordinary Location error.
     */
    private static final String ACCESS_TOKEN_MISSING = "The Access Token is either missing or invalid.";

    private final Backbase backbase;
    private final SsoHelperListener listener;
    /**
     * Null unless refreshToken was true; when it is null, an expired token ends SSO with code
     * 21001 instead of a refresh.
     */
    private TokenRefresher tokenRefresher;

    public BBIdentitySingleSignOnHelper(SsoHelperListener listener, boolean refreshToken) {
        // The singleton is read once here; if it is null, handleSso reports failure and
        // shouldHandleSsoRequest returns false.
        this.backbase = Backbase.getInstance();
        this.listener = listener;

        if (refreshToken) {
            // This helper is the refresh callback, so refresh results come back through
            // onTokenRefresh or onTokenRefreshFailed.
            this.tokenRefresher = new TokenRefresher(this);
        }

    }
    public interface SsoHelperListener {
        void onSsoSuccess(String redirectUri);
        void onSsoFailure(Response response);
    }

    /**
     * Sends a GET request to the given single sign on uri and handles the redirection
     * asynchronously.
     *
     * @param uri - Single sign on request uri
     */
    void startSsoRequest(Uri uri) {
        // Create request for redirection
        NetworkConnectorBuilder ssoConnBuilder = new NetworkConnectorBuilder(uri.toString());
        // The worker sends the GET and hands the Response to a new SsoRequestListener. The
        // listener keeps this uri so that a token refresh can be started for it.
        ssoConnBuilder.addRequestMethod(RequestMethods.GET);
        // Create and execute sso validation worker
        ServerRequestWorker serverRequestWorker = new ServerRequestWorker(ssoConnBuilder.buildConnection(), new SsoRequestListener(uri));
        serverRequestWorker.start();
    }

    /**
     * Allows to get an authorization code as a callback from Backbase Identity (OIDC) through a deep link or universal link.
     * @param ssoUri Uri containing a deep link or universal link sent by either a Web app or a SSO homepage.
     * @return true if Single Sign On was attempted to be handled and false if it was not
     * i.e Identity is not configured or contains invalid client registration details
     */
    public boolean handleSso(Uri ssoUri) {
        // Checked first: without the identity resolvers registered, the listener gets the
        // resolvers-missing response and the method returns false. The auth client is cast to
        // BBIdentityAuthClient here and again below.
        if(backbase == null || !((BBIdentityAuthClient)backbase.getAuthClient()).identityErrorResponseResolversRegistered()) {
            BBLogger.error(TAG, "Internal 401 and 403 ErrorResponseResolvers are not registered");
            listener.onSsoFailure(IdentityErrors.createResolversMissingResponse());
            return false; //means SSO not initiated
        }
        // A URI rejected here returns false without calling the listener, unlike the other early
        // exits.
        if (!this.shouldHandleSsoRequest(ssoUri)) {
            return false;  //means SSO not initiated
        }

        BBDeviceAuthenticator deviceAuthenticator = ((BBIdentityAuthClient)backbase.getAuthClient()).getDeviceAuthenticator();

        if(deviceAuthenticator == null){
            listener.onSsoFailure(new Response(21100, "Failed to retrieve device authenticator"));
            return false; //means SSO not initiated
        }

        String deviceID = deviceAuthenticator.getDeviceId();
        String appKey = backbase.getConfiguration().getExperienceConfiguration().getIdentityConfig().getApplicationKey();

        // Both null and empty are rejected for either value, with code 21100.
        if(deviceID == null || appKey == null || deviceID.length() == 0 || appKey.length() == 0){
            listener.onSsoFailure(new Response(21100, "Failed to retrieve device ID and app key"));
            return false; //means SSO not initiated
        }

        // appendQueryParameter adds to the existing query, so a URI that already carries
        // application_key or device_id ends up with both values.
        ssoUri = ssoUri.buildUpon()
                .appendQueryParameter(PARAM_APPLICATION_KEY, appKey)
                .appendQueryParameter(PARAM_DEVICE_ID, deviceID)
                .build();
        this.startSsoRequest(ssoUri);
        // True only means the request was started; its result arrives later through the listener.
        return true; //means SSO initiated
    }

    @Override
    public void onTokenRefresh(Uri ssoUri) {
        // Resends the request for the URI the refresher passes back, again handled by a new
        // SsoRequestListener.
        this.startSsoRequest(ssoUri);
    }

    @Override
    public void onTokenRefreshFailed(Response tokenRefreshResponse) {
        // String.format writes a null error message as the text "null".
        this.listener.onSsoFailure(new Response(21000, String.format("Failed to refresh access token: %s", tokenRefreshResponse.getErrorMessage())));
    }

    public boolean shouldHandleSsoRequest(Uri ssoUri) {
        if(this.backbase == null)
            return false;

        // Only the host of the configured base URL is compared; scheme, port and base path are not
        // checked.
        Uri identityURL = Uri.parse(this.backbase.getConfiguration().getExperienceConfiguration().getIdentityConfig().getBaseURL());

        Set<String> paramKeys = ssoUri.getQueryParameterNames();

        // Example: a URI on the identity host whose path contains "/protocol/openid-connect/auth",
        // with client_id and prompt=login, is accepted. The same URI with a code or error
        // parameter, or with prompt=none, is rejected.
        return  ssoUri.getHost().equals(identityURL.getHost()) &&
                ssoUri.getPath().contains(OIDC_PATH) &&
                !paramKeys.contains(PARAM_ERROR) &&
                !paramKeys.contains(PARAM_CODE) &&
                !NONE.equals(ssoUri.getQueryParameter(PARAM_PROMPT));
    }


    class SsoRequestListener implements RequestListener {
        Uri uri;
        SsoRequestListener(Uri uri) {
            this.uri = uri;
        }

        @Override
        public void onRequestDone(Object asyncCommand) {
            Response ssoResponse = (Response) asyncCommand;

            // Only the first value under the exact key "Location" is used; a plain map get does
            // not find a header stored in a different letter case.
            Uri ssoLocationHeader = null;
            Map<String, List<String>> headers = ssoResponse.getHeaders();
            if (headers != null) {
                List<String> location = headers.get(HEADER_LOCATION);
                if (location != null) {
                    ssoLocationHeader = Uri.parse(location.get(0));
                }
            }

            // Success needs both a non-error response and a Location header. Otherwise an error
            // response reports its own message, and a missing header gives "Missing Location
            // header"; both use code 21100.
            if (!ssoResponse.isErrorResponse() && ssoLocationHeader != null) {

                // Check for error in server redirection (Not Http error code)
                boolean isErrorInLocation = ssoLocationHeader.getQueryParameter(PARAM_ERROR) != null;

                if (!isErrorInLocation) {
                    listener.onSsoSuccess(ssoLocationHeader.toString());
                } else {
                    // An expired token is recognised only when error is "invalid_request" and
                    // error_description matches the exact message constant.
                    boolean isAccessTokenExpired =
                            INVALID_REQUEST.equals(ssoLocationHeader.getQueryParameter(PARAM_ERROR)) &&
                                    ACCESS_TOKEN_MISSING.equals(ssoLocationHeader.getQueryParameter(PARAM_ERROR_DESCRIPTION));

                    if (isAccessTokenExpired) {
                        if (tokenRefresher != null) {
                            // The refresh is started for the URI this listener was created with,
                            // which already carries the application key and device ID.
                            tokenRefresher.refreshToken(uri);
                        } else {
                            listener.onSsoFailure(new Response(21001, "Access token expired"));
                        }
                    } else {
                        String errorDescription = ssoLocationHeader.getQueryParameter(PARAM_ERROR_DESCRIPTION);
                        // Example: a Location with error=access_denied and no description yields
                        // "Error in Location header"; if a description is present, it is appended
                        // after ": ".
                        listener.onSsoFailure(new Response(21100, "Error in Location header" + (errorDescription == null ? "" : (": " + errorDescription))));
                    }
                }

            } else {
                String errorMessage = ssoResponse.isErrorResponse() ? ssoResponse.getErrorMessage() : "Missing Location header";
                listener.onSsoFailure(new Response(21100, errorMessage));
            }
        }
    }
}
