package com.galdalor.android.configurations;

import java.util.ArrayList;
import java.util.List;

/**
 * The block that covers the SSL pinning functionality, that controls the check and the access to
 * specified domains.
 */
public class SslPinning {

    public List<String> certificates = new ArrayList<>();
    public List<String> domainExceptions = new ArrayList<>();
    /**
     * Defaults to true, so the whole chain is checked unless turned off.
     */
    public boolean checkChain = true;

    /**
     * The list of certificate locations to be used as reference when loading pages from remote patches,
     * with "$(contextRoot)" replaced by "backbase".
     *
     * @return The list of certificate locations to be used as reference when loading pages from remote patches
     */
    public List<String> getCertificates() {
        // Returns a new list on each call, so adding to the result does not change the stored
        // certificates. The context root is always "backbase" here, even in debug. A null entry
        // throws NullPointerException.
        List<String> transformedCertificates = new ArrayList<>();
        for (String certificate : this.certificates) {
            transformedCertificates.add(certificate.replace("$(contextRoot)", "backbase"));
        }
        return transformedCertificates;
    }

    /**
     * A list of domain that are excluded from the SSL pinning process.
     *
     * @return A list of domain that are excluded from the SSL pinning process.
     */
    public List<String> getDomainExceptions() {
        return domainExceptions;
    }

    /**
     * Whether the device certificate chain is checked as a whole ("checkChain").
     *
     * @return check certificate chain
     */
    public boolean isDeviceChainChecked() {
        return checkChain;
    }

    public void setCertificates(List<String> certificates) {
        this.certificates = certificates;
    }

    public void setDomainExceptions(List<String> domains) {
        this.domainExceptions = domains;
    }
}
