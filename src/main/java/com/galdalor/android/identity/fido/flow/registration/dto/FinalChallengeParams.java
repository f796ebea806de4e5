package com.galdalor.android.identity.fido.flow.registration.dto;

/**
 * Data object containing facet id and application id.
 */
public class FinalChallengeParams {
    /**
     * With no SerializedName annotations, these field names are the JSON keys. Renaming one
     * changes the serialized form.
     */
    public String appID;
    public String challenge;
    public String facetID;

    public FinalChallengeParams() {
        // Empty constructor for GSON.
    }

    public FinalChallengeParams(String appID, String challenge, String facetID) {
        this.appID = appID;
        this.challenge = challenge;
        this.facetID = facetID;
    }

    /**
     * @return App ID string
     */
    public String getAppID() {
        return appID;
    }

    /**
     * @return Random server challenge
     */
    public String getChallenge() {
        return challenge;
    }

    /**
     * @return Facet id that initiated the FIDO operation
     */
    public String getFacetId() {
        // The getter says "Id", while the field and JSON key are "facetID".
        return facetID;
    }
}
