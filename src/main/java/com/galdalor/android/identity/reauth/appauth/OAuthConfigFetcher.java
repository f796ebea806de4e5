/*
 * Finds the OAuth endpoints for the configured realm. The constructor builds the OpenID discovery
 * URL from the identity configuration. Trailing slashes are stripped from the base URL before
 * "/auth/realms/<realm>/.well-known/openid-configuration" is appended. fetchConfiguration has
 * AppAuth download and parse that document, using a connection builder from
 * ConnectionBuilderFactory. The result goes to a static callback, which forwards either the parsed
 * configuration or an error message to a BBAppAuthOAuthService.
 */
package com.galdalor.android.identity.reauth.appauth;

import android.net.Uri;

import com.galdalor.android.Backbase;
import com.galdalor.android.configurations.BBIdentityConfiguration;
import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.core.utils.StringUtils;
import com.galdalor.android.identity.fido.challenge.authentication.ConnectionBuilderFactory;

import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationServiceConfiguration;
import net.openid.appauth.connectivity.ConnectionBuilder;

public class OAuthConfigFetcher {
    private String discoveryUrl;
    public static final int defaultCode = 0;

    public interface ConfigFetchListener {
    }

    public OAuthConfigFetcher() {
        BBIdentityConfiguration configuration = Backbase.getInstance().getConfiguration().getExperienceConfiguration().getIdentityConfig();
        String url = String.format("%s/auth/realms/%s/.well-known/openid-configuration",
                StringUtils.removeAllSlashesAtEndOfString(configuration.getBaseURL()),
                configuration.getRealm());
        this.discoveryUrl = url;
    }

    public void fetchConfiguration(ConfigFetchListener listener) {
        ConfigFetchCallback fetchCallback = new ConfigFetchCallback(listener);
        String discoveryUrl = this.discoveryUrl;
        ConnectionBuilder connectionBuilder = ConnectionBuilderFactory.createConnectionBuilder();
        AuthorizationServiceConfiguration.fetchFromUrl(Uri.parse(discoveryUrl), fetchCallback, connectionBuilder);
    }

    /**
     * ConfigFetchListener declares no methods, so this callback casts its listener to
     * BBAppAuthOAuthService. Any other listener type fails with ClassCastException once the fetch
     * completes.
     */
    static class ConfigFetchCallback implements AuthorizationServiceConfiguration.RetrieveConfigurationCallback {

            private ConfigFetchListener listener;

            ConfigFetchCallback(ConfigFetchListener listener) {
                this.listener = listener;
            }

            @Override
            public void onFetchConfigurationCompleted(AuthorizationServiceConfiguration serviceConfiguration,
                                                      AuthorizationException ex) {
                if (serviceConfiguration != null) {
                    ((BBAppAuthOAuthService) listener).onConfigurationFetched(serviceConfiguration);
                    return;
                }
                // Without an exception the reason reads "Unknown". The message is logged and then
                // reported through notifyError, so the listener sees a failure with code 3000.
                String reason = ex != null ? "Reason: " + ex.errorDescription : "Reason: Unknown";
                String exception = "Failed to discover OAuth endpoints. " + reason;
                BBLogger.error("a", exception);
                ((BBAppAuthOAuthService) listener).notifyError(exception);
            }
        }
}
