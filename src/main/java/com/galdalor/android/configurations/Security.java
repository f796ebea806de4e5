package com.galdalor.android.configurations;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The Security configuration block: allowed domains, SSL pinning settings, asset hashes,
 * allowed resource servers and allowed app signatures.
 */
public class Security {

    /**
     * addDomainAccess appends to this list in place, so a list passed to setAllowedDomains must be
     * mutable.
     */
    public List<String> allowedDomains = new ArrayList<>();
    public SslPinning sslPinning = new SslPinning();
    public Map<String, String> assetsHashes;
    public boolean blockWebViewRequests = false;

    public List<String> allowedResourceServers = new ArrayList<>();

    /**
     * Fingerprints of the allowed application signing certificates.
     *
     * @return Fingerprints of the allowed application signing certificates.
     */
    public List<String> getAllowedAppSignatures() {
        return allowedAppSignatures;
    }

    public List<String> allowedAppSignatures = new ArrayList<>();

    /**
     * The block that covers the SSL pinning functionality, that controls the check and the access
     * to specified domains.
     *
     * @return The block that covers the SSL pinning functionality, that controls the check and the access
     * to specified domains.
     */
    public SslPinning getSslPinning() {
        return sslPinning;
    }

    /**
     * The list of domains that will constitute the CSP whitelist.
     *
     * @return The list of domains that will constitute the CSP whitelist.
     */
    public List<String> getAllowedDomains() {
        return allowedDomains;
    }

    /**
     * Prevent webView requests from happening.
     *
     * @return Prevent webView requests from happening.
     */
    public boolean isBlockWebViewRequests() {
        return this.blockWebViewRequests;
    }

    /**
     * Add an allowedDomain to the list of domains that will constitute the CSP whitelist.
     *
     * @param host the host to be added
     */
    public void addDomainAccess(String host) {
        // A linear contains check keeps entries unique, since getExperienceConfiguration adds the
        // same hosts on every call.
        if (!getAllowedDomains().contains(host)) {
            getAllowedDomains().add(host);
        }
    }

    /**
     * Add allowed resource server.
     *
     * @param host the host to be added
     */
    public void addAllowedResourceServers(String host) {
        // Same dedup rule as addDomainAccess, applied to the resource server list.
        if (!getAllowedResourceServers().contains(host)) {
            getAllowedResourceServers().add(host);
        }
    }

    /**
     * List with allowed resource servers.
     *
     * @return List with allowed resource servers.
     */
    public List<String> getAllowedResourceServers() {
        return this.allowedResourceServers;
    }

    /**
     * Set the list of domains that will constitute the CSP whitelist.
     *
     * @param domains the list of domains to be included
     */
    public void setAllowedDomains(List<String> domains) {
        this.allowedDomains = domains;
    }

    public void setAssetsHashes(Map<String, String> assetsHashes) {
        this.assetsHashes = assetsHashes;
    }

    public void setSslPinning(SslPinning sslPinning) {
        this.sslPinning = sslPinning;
    }

    public Map<String, String> getHashes() {
        return this.assetsHashes;
    }
}
