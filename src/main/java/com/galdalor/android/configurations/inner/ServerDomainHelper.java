package com.galdalor.android.configurations.inner;

import com.galdalor.android.configurations.BBConfiguration;
import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.core.utils.StringUtils;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Helper class for whitelisting the server domain
 * of the configuration
 */
class ServerDomainHelper {

    /**
     * Static helper only; reflection instantiation also fails.
     */
    private ServerDomainHelper() {
        // Should never instantiate
        throw new UnsupportedOperationException();
    }

    /**
     * Adds the domain access from the server configuration
     * to the whitelisted domains
     * in the BBConfiguration object
     */
    static void allowServerDomain(BBConfiguration bbConfiguration) {
        // Both security lists receive the same origin string, built from the server URL with its
        // path removed.
        try {
            String serverUrl = bbConfiguration.getExperienceConfiguration().getServerURL();
            URL url = new URL(serverUrl);
            String serverUrlWithoutPath = StringUtils.replaceLast(serverUrl, url.getPath(), "");
            bbConfiguration.getSecurity().addDomainAccess(serverUrlWithoutPath);
            bbConfiguration.getSecurity().addAllowedResourceServers(serverUrlWithoutPath);
        } catch (MalformedURLException e) {
            // A malformed server URL is only logged; no domain is added and loading continues.
            BBLogger.error("b", e);
        }
    }
}
