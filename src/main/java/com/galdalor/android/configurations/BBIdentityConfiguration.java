package com.galdalor.android.configurations;

/**
 * The configurations object related to the Identity integration.
 */
public class BBIdentityConfiguration {

    public String realm;

    public String clientId;

    /**
     * Added to both the allowed domains and the allowed resource servers by
     * BBConfiguration.getExperienceConfiguration.
     */
    public String baseURL;

    public String applicationKey;

    /**
     * Customer realm.
     *
     * @return customer realm.
     */
    public String getRealm() {
        return realm;
    }

    /**
     * Customer clientId.
     *
     * @return customer clientId.
     */
    public String getClientId() {
        return clientId;
    }

    /**
     * Identity application base URL.
     *
     * @return identity application URL.
     */
    public String getBaseURL() {
        return baseURL;
    }

    /**
     * Identity application key.
     *
     * @return identity application key.
     */
    public String getApplicationKey() {
        return applicationKey;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }
}
