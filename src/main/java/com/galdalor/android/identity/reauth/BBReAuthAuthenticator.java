/*
 * Performs a silent re-authentication through an OAuth authorization-code flow. Construction
 * fetches the device authenticator from the registered auth client, and fails if that client is
 * not a BBIdentityAuthClient. startSilently takes the challenge from the delegate and builds an
 * AppAuthConfig with a LOGIN prompt, the challenge's scope and acr values, and the device id. It
 * then runs a BBAppAuthOAuthService with this object as its listener. The service's outcome is
 * passed to the listener, and the authenticator then finishes.
 */
package com.galdalor.android.identity.reauth;

import com.galdalor.android.Backbase;
import com.galdalor.android.identity.AppAuthConfig;
import com.galdalor.android.identity.BBAuthenticator;
import com.galdalor.android.identity.BBIdentityClientConfiguration;
import com.galdalor.android.identity.ResultCodes;
import com.galdalor.android.identity.client.BBIdentityAuthClient;
import com.galdalor.android.identity.device.BBDeviceAuthenticator;
import com.galdalor.android.identity.reauth.appauth.BBAppAuthOAuthService;
import com.galdalor.android.identity.reauth.appauth.PromptType;
import com.galdalor.android.identity.reauth.challenge.dto.BBReAuthChallenge;
import com.galdalor.android.rendering.android.NativeView;
import com.galdalor.android.utils.crypto.BBPKIUtils;
import com.galdalor.android.utils.net.response.Response;

import java.util.Objects;

public class BBReAuthAuthenticator<T extends NativeView>
        extends BBAuthenticator<T, BBReAuthAuthenticatorDelegate, BBReAuthAuthenticatorListener>
        implements BBReAuthAuthenticatorContract, BBAppAuthOAuthService.OAuthServiceListener {

    /**
     * Set once by the constructor; it stays null only if the identity client returns none, a case
     * startSilently tolerates.
     */
    private BBDeviceAuthenticator deviceAuthenticator = null;

    /**
     * Constructing throws IllegalStateException at once when the registered auth client is of
     * another type, so no instance exists without that check passing.
     */
    public BBReAuthAuthenticator() {
        super(null);
        initDeviceAuthenticator();
    }

    private void initDeviceAuthenticator() {
        BBIdentityAuthClient identityAuthClient;
        if (Backbase.getInstance().getAuthClient() instanceof BBIdentityAuthClient){
            identityAuthClient = (BBIdentityAuthClient) Backbase.getInstance()
                    .getAuthClient();
        } else {
            throw new IllegalStateException(
                    "The registered auth client must be BBIdentityAuthClient to use BBReAuthAuthenticator.");
        }

        deviceAuthenticator = identityAuthClient.getDeviceAuthenticator();
    }

    /**
     * Listener is told first, then finish() runs, so the listener sees the outcome before the
     * authenticator closes.
     */
    @Override
    public void onOAuthServiceFailed(Response response) {
        getListener().reAuthFailed(response);
        finish();
    }

    @Override
    public void onOAuthServiceSuccessful(Response response) {
        getListener().reAuthSuccessful(response);
        finish();
    }

    @Override
    public BBPKIUtils getPKIUtils() {
        return null;
    }

    @Override
    public void startSilently() {
        // A missing challenge throws NullPointerException here, before any configuration is built
        // or network call made.
        BBReAuthChallenge challenge = getDelegate().getData();
        Objects.requireNonNull(challenge);
        // The in-band transaction-signing codes become the flow's result codes: the service uses
        // the failure code as its request code and the success code as the response code of the
        // success confirmation.
        ResultCodes clientConfig = new ResultCodes(
                BBIdentityClientConfiguration.getInbandTxnSigningSuccessCode(),
                BBIdentityClientConfiguration.getInbandTxnSigningFailureCode()
        );

        PromptType prompt = PromptType.LOGIN;
        String scopes = challenge.getScope();
        String acr_values = challenge.getAcrValues();

        // Falls back to an empty string both when there is no device authenticator and when it
        // reports a null id, so AppAuthConfig always receives a non-null device id.
        String deviceId = "";
        if (deviceAuthenticator != null) {
            deviceId = deviceAuthenticator.getDeviceId();
        }
        if (deviceId == null) {
            deviceId = "";
        }

        AppAuthConfig authConfig = new AppAuthConfig(prompt, scopes, acr_values, deviceId, null, null);
        BBAppAuthOAuthService oAuthService = new BBAppAuthOAuthService(context, authConfig, clientConfig);
        // startWithListener clears any session, so the service skips its required-action check for
        // this flow.
        oAuthService.startWithListener(this);
    }
}
