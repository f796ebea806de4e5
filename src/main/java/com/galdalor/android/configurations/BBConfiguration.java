package com.galdalor.android.configurations;

import com.galdalor.android.core.utils.BBLogger;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class is used to store the settings of a Backbase Experience Hub application.
 */
public class BBConfiguration {

    private static final String TAG = "BBConfiguration";

    public List<String> defaultJsLibraries = new ArrayList<>();
    public Development development = new Development();
    public Map<String, Object> custom = new HashMap<>();
    public BBExperienceConfiguration backbase = new BBExperienceConfiguration();
    public Template template = new Template();
    public Security security = new Security();
    public HSDK hsdk = new HSDK();
    public String bankTimeZone;

    /**
     * Replaces the blocks by reference rather than copying them, so this configuration shares
     * objects with the source afterwards. The source's getExperienceConfiguration runs first,
     * which re-parents its block to the source and adds the OAuth2 and identity hosts to the
     * source's security block before that block is taken over. defaultJsLibraries and custom are
     * not copied.
     */
    public void copy(BBConfiguration configuration) {
        this.backbase = configuration.getExperienceConfiguration();
        this.development = configuration.getDevelopment();
        this.template = configuration.getTemplate();
        this.security = configuration.getSecurity();
        this.hsdk = configuration.getHsdk();
        this.bankTimeZone = configuration.getBankTimeZone();
    }

    /**
     * Returns the bank time zone from the configuration file.
     */
    public String getBankTimeZone() {
        return bankTimeZone;
    }

    /**
     * Returns the contextRoot of the application.
     * <p>
     * e.g: `file:///android_asset/backbase`
     *
     * @return Returns the contextRoot of the application.
     */
    public String getContextRoot() {
        String location = "file:///android_asset/backbase";
        // The debug context root only applies when debugging is enabled and a non-empty root is
        // set; otherwise the bundled asset location is used.
        if (development.isDebugEnabled() && !getDevelopment().getDebugContextRoot().isEmpty()) {
            location = getDevelopment().getDebugContextRoot();
        }
        return location;
    }

    /**
     * Returns any custom data set to the configuration file.
     * @return Returns any custom data set to the configuration file.
     */
    public Map<String, Object> getCustom() {
        return custom;
    }

    /**
     * The default Experience Hub Web SDK JavaScript libraries, located under *" dist/ "*.
     *
     * @return List of JavaScript libraries as String file paths.
     */
    public List<String> getDefaultJsLibraries() {
        // Fills in the defaults on first call when nothing was configured, and mutates the field,
        // so later calls return the same filled list. A configured non-empty list is returned
        // untouched.
        if (defaultJsLibraries.isEmpty()) {
            defaultJsLibraries.add("backbase/web-sdk-mobile/dist/web-sdk-mobile.min.js");
            defaultJsLibraries.add("backbase/web-sdk-mobile/dist/fetch.js");
            defaultJsLibraries.add("backbase/web-sdk-mobile/dist/promise.min.js");
            defaultJsLibraries.add("backbase/web-sdk-mobile/dist/portal-client-shim.js");
        }
        return defaultJsLibraries;
    }

    /**
     * The block defining the development environment contexts.
     *
     * @return The block defining the development environment contexts.
     */
    public Development getDevelopment() {
        return development;
    }

    /**
     * The main Experience Hub application configuration block.
     * For more information see {@link BBExperienceConfiguration}
     *
     * @return Experience Hub application configuration
     */
    public BBExperienceConfiguration getExperienceConfiguration() {
        // Sets the parent on every call, because getLocalModelPath reads it and would fail with a
        // null parent if this block were reached any other way first.
        backbase.setParent(this);
        BBOAuth2Configuration oAuthConfig = backbase.getOAuth2Config();
        if (oAuthConfig != null) {
            try {
                URL tokenEndpoint = new URL(oAuthConfig.getTokenEndpoint());
                String host = String.format("%s://%s", tokenEndpoint.getProtocol(), tokenEndpoint.getHost());
                if (tokenEndpoint.getPort() != -1) {
                    host = String.format("%s:%s", host, tokenEndpoint.getPort());
                }
                // Safe to repeat on every call because addDomainAccess skips hosts already in the
                // list.
                this.security.addDomainAccess(host);
            } catch (MalformedURLException e) {
                // A malformed or null token endpoint is logged and skipped; the identity host
                // below is still added.
                BBLogger.error(TAG, e, "Cannot add OAuth2 token endpoint host to domains whitelist");
            }
        }

        // Add the identity backend to the domain whitelist and the allowed resource servers
        BBIdentityConfiguration identity = backbase.getIdentityConfig();
        if (identity != null && identity.getBaseURL() != null) {
            // The identity base URL is added as given, path included, unlike the OAuth2 endpoint
            // which is cut down to its origin.
            this.security.addDomainAccess(identity.getBaseURL());
            this.security.addAllowedResourceServers(identity.getBaseURL());
        }

        return backbase;
    }

    /**
     * The block defining the HSDK Widget templates definitions.
     *
     * @return HSDK settings including optional Widget templates definitions (see HSDKTemplate).
     */
    public HSDK getHsdk() {
        return hsdk;
    }

    /**
     * The block allows to configure domains Whitelisting.
     *
     * @return The Security object containing domains Whitelisting.
     */
    public Security getSecurity() {
        return security;
    }

    /**
     * The block that covers the Widget HTML structure definition.
     *
     * @return The Widget HTML template with default or user defined assets to be loaded (CSS, JS)
     */
    public Template getTemplate() {
        return template;
    }
}
