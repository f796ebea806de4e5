package com.galdalor.android.configurations;

import com.galdalor.android.configurations.experimental.Experimental;

/**
 * Object contains settings related to development and debug environment.
 */
public class Development {

    public boolean debugEnable;

    public boolean allowUntrustedCertificates;

    public String contextRoot;

    public Experimental experimental;

    /**
     * String representation for the location of the page contexts to be loaded in the web view.
     *
     * @return String containing the location of the page contexts to be loaded in the web view,
     * or an empty string when not set
     */
    public String getDebugContextRoot() {
        // Null and empty are treated alike, so callers can check isEmpty without a null check.
        if (contextRoot != null && !contextRoot.isEmpty()) {
            return contextRoot;
        }

        return "";
    }

    /**
     * Object containing flags related to experimental features.
     *
     * @return object containing parameters related to experimental features.
     */
    public Experimental getExperimental() {
        return experimental;
    }

    /**
     * Whether untrusted certificates are allowed.
     *
     * @return allow/deny certificate errors
     */
    public boolean isAllowUntrustedCertificates() {
        return allowUntrustedCertificates;
    }

    /**
     * Gates use of the debug context root in BBConfiguration.getContextRoot and getLocalModelPath.
     */
    public boolean isDebugEnabled() {
        return debugEnable;
    }

    public void setAllowUntrustedCertificates(boolean allowUntrustedCertificates) {
        this.allowUntrustedCertificates = allowUntrustedCertificates;
    }

    public void setContextRoot(String contextRoot) {
        this.contextRoot = contextRoot;
    }
}
