package com.galdalor.android.configurations;

import com.galdalor.android.core.errorhandling.MissingConfigurationException;
import com.galdalor.android.core.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Contains settings specific to the Experience Hub architecture.
 */
public class BBExperienceConfiguration {

    /**
     * Navigation types.
     */
    public enum NavigationType {
        TREE,
        GRAPH
    }

    public static final String AUTHORIZATION = "Authorization";
    public static final String X_AUTH_TOKEN = "X-Auth-Token";


    public String experience;
    public String serverURL;
    public String remoteContextRoot;
    public String localModelPath;
    public String csrfCookieName;
    public String sessionCookieName;
    public String csrfHeaderName;
    public Map<String, String> syncedPreferences = new HashMap<>();
    public String version = "5.7.2";
    public int preloadTimeout = 10;

    public Authentication authentication = new Authentication();
    public BBIdentityConfiguration identity;
    public ServiceNames serviceNames = new ServiceNames();
    public BBOAuth2Configuration oAuth2;
    private transient BBConfiguration parent;

    public NavigationType navigationType = NavigationType.TREE;
    public String userAgentAppAlias;

    /**
     * The API base url built using the *"ServerUrl"* field pointing to API root.
     *
     * @return The API base url built using the *"ServerUrl"* field pointing to API root.
     */
    public String getApiRoot() {
        // Throws MissingConfigurationException when no server URL is set, because getServerURL
        // does.
        return String.format("%s/api", getServerURL());
    }

    /**
     * Settings related to user authentication.
     *
     * @return Settings related to user authentication.
     */
    public Authentication getAuthentication() {
        return authentication;
    }

    /**
     * Custom CSRF cookie name.
     * <p>Falls back to a version dependent default (*"XSRF-TOKEN"* or *"BBXSRF"*).</p>
     *
     * @return Custom CSRF cookie name.
     */
    public String getCsrfCookieName() {
        if (this.csrfCookieName != null) {
            return this.csrfCookieName;
        }

        // Uses the newer names when the configured version is 6.0 or higher, by compareVersion's
        // ordering. The default version 5.7.2 gives the older names.
        return StringUtils.compareVersion("6.0", this.version) >= 0 ? "XSRF-TOKEN" : "BBXSRF";
    }

    /**
     * Custom CSRF header name.
     * <p>Falls back to a version dependent default (*"X-XSRF-TOKEN"* or *"X-BBXSRF"*).</p>
     *
     * @return Custom CSRF header name.
     */
    public String getCsrfHeaderName() {
        if (this.csrfHeaderName != null) {
            return this.csrfHeaderName;
        }

        return StringUtils.compareVersion("6.0", this.version) >= 0 ? "X-XSRF-TOKEN" : "X-BBXSRF";
    }

    /**
     * The name of the Experience Hub Server experience.
     *
     * @return The name of the Experience Hub Server experience.
     */
    public String getExperience() {
        return experience;
    }

    /**
     * Settings related to the Identity integration.
     *
     * @return Settings related to the Identity integration.
     */
    public BBIdentityConfiguration getIdentityConfig() {
        return identity;
    }

    /**
     * The path where the Backbase Experience Hub models are packaged.
     *
     * @return The local model path with "$(contextRoot)" replaced by the debug context root or "backbase".
     */
    public String getLocalModelPath() {
        if (this.localModelPath == null) {
            // Throws rather than returning null, so callers must configure the path.
            throw new MissingConfigurationException("Configuration missing: local model path");
        }

        String contextRoot = "backbase";
        // Requires setParent to have been called, which getExperienceConfiguration does; a null
        // parent throws NullPointerException here.
        if (this.parent.getDevelopment().isDebugEnabled() && !this.parent.getDevelopment().getDebugContextRoot().isEmpty()) {
            contextRoot = this.parent.getDevelopment().getDebugContextRoot();
        }
        // Example: "$(contextRoot)/models" with debugging off becomes "backbase/models". Every
        // occurrence is replaced.
        return localModelPath.replace("$(contextRoot)", contextRoot);
    }

    public NavigationType getNavigationType() {
        return navigationType;
    }

    /**
     * Whether the navigation type is GRAPH.
     *
     * @return true if flow navigation is enabled, otherwise false.
     */
    public boolean isFlowNavigationEnabled() {
        return NavigationType.GRAPH.equals(this.navigationType);
    }

    /**
     * The block defining OAuth2 configuration settings for external OAuth providers.
     *
     * @return OAuth2 configuration object containing tokenEndpoint and customer clientId provided
     * by OAuth service.
     */
    public BBOAuth2Configuration getOAuth2Config() {
        return oAuth2;
    }

    public BBConfiguration getParent() {
        return parent;
    }

    /**
     * Timeout in seconds for preloading widgets and their assets before displaying them to the user.
     * @return timeout in seconds for preload thread.
     * Default value = 10
     */
    public int getPreloadTimeout() {
        return preloadTimeout;
    }

    /**
     * The contextRoot from where the REST APIs are consumed.
     * @return The contextRoot from where the REST APIs are consumed.
     */
    public String getRemoteContextRoot() {
        String contextRoot;
        // A null or empty remote root falls back to the server URL, which throws if that is also
        // missing.
        if (this.remoteContextRoot != null && !this.remoteContextRoot.isEmpty()) {
            contextRoot = StringUtils.removeAllSlashesAtEndOfString(this.remoteContextRoot);
        } else {
            contextRoot = getServerURL();
        }
        return contextRoot;
    }

    /**
     * The server URL address along with the context, to the Experience Hub Core API.
     *
     * @return The server URL address along with the context, to the Experience Hub Core API.
     */
    public String getServerURL() {
        if (serverURL == null) {
            throw new MissingConfigurationException("Configuration missing: serverUrl");
        }
        // Trailing slashes are stripped so that callers can append "/api" and similar paths
        // without doubling the slash.
        return StringUtils.removeAllSlashesAtEndOfString(this.serverURL);
    }

    public ServiceNames getServiceNames() {
        return serviceNames;
    }

    /**
     * Custom session cookie name, falling back to a version dependent default.
     *
     * @return the value of sessionCookieName
     */
    public String getSessionCookieName() {
        if (this.sessionCookieName != null)
            return this.sessionCookieName;

        // The fallback is the header-style name Authorization or X-Auth-Token, chosen by version
        // like the CSRF names.
        return StringUtils.compareVersion("6.0", this.version) >= 0 ? AUTHORIZATION : X_AUTH_TOKEN;
    }

    /**
     * Key value map of preferences to be synchronized.
     *
     * @return A map containing the key value pairs of synchronized preferences.
     */
    public Map<String, String> getSyncedPreferences() {
        return this.syncedPreferences;
    }

    public String getUserAgentAppAlias() {
        return userAgentAppAlias;
    }

    public String getVersion() {
        return version;
    }

    public void setAuthentication(Authentication authentication) {
        this.authentication = authentication;
    }

    public void setCsrfCookieName(String csrfCookieName) {
        this.csrfCookieName = csrfCookieName;
    }

    public void setCsrfHeaderName(String csrfHeaderName) {
        this.csrfHeaderName = csrfHeaderName;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public void setIdentityConfig(BBIdentityConfiguration identityConfig) {
        this.identity = identityConfig;
    }

    public void setLocalModelPath(String localModelPath) {
        this.localModelPath = localModelPath;
    }

    public void setNavigationType(String navigationType) {
        // Case-insensitive, so "graph" maps to GRAPH. An unknown name throws
        // IllegalArgumentException, and null throws NullPointerException.
        this.navigationType = NavigationType.valueOf(navigationType.toUpperCase());
    }

    public void setOAuth2Config(BBOAuth2Configuration oAuth2) {
        this.oAuth2 = oAuth2;
    }

    public void setParent(BBConfiguration parent) {
        this.parent = parent;
    }

    public void setRemoteContextRoot(String remoteContextRoot) {
        this.remoteContextRoot = remoteContextRoot;
    }

    public void setServerURL(String serverURL) {
        this.serverURL = serverURL;
    }

    public void setServiceNames(ServiceNames serviceNames) {
        this.serviceNames = serviceNames;
    }

    public void setSessionCookieName(String sessionCookieName) {
        this.sessionCookieName = sessionCookieName;
    }

    public void setSyncedPreferences(Map<String, String> syncedPreferences) {
        this.syncedPreferences = syncedPreferences;
    }
}
