package com.galdalor.android.configurations;

/**
 * Enumerates the names of the micro services used for specific integrations.
 */
public class ServiceNames {

    /**
     * Defaults used when the configuration does not override a service name.
     */
    public String portal = "portals";
    public String targeting = "targeting";
    public String content = "contentservices";
    public String versionManagement = "versionmanagement-persistence-service";

    public String getContent() {
        return content;
    }

    /**
     * The service name used to integrate with Portal Services.
     *
     * @return The service name used for Portal Services micro service.
     */
    public String getPortal() {
        return portal;
    }

    /**
     * The service name used to integrate with  Targeting Persistence Service.
     *
     * @return The service name used to integrate with  Targeting Persistence Service.
     */
    public String getTargeting() {
        return targeting;
    }

    /**
     * The service name of the version management service.
     *
     * @return The service name of the version management service.
     */
    public String getVersionManagement() {
        return versionManagement;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPortal(String portal) {
        this.portal = portal;
    }

    public void setTargeting(String targeting) {
        this.targeting = targeting;
    }

    public void setVersionManagement(String versionManagement) {
        this.versionManagement = versionManagement;
    }
}
