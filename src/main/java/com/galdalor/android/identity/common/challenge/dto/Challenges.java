/*
 * Wraps a list of Challenge entries; @SerializedName maps the JSON key "challenges" onto
 * challengeList.
 */
package com.galdalor.android.identity.common.challenge.dto;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * List of challenges.
 */
public class Challenges {

    @SerializedName("challenges")
    public List<Challenge> challengeList = null;

    public List<Challenge> getChallenges() {
        return this.challengeList;
    }
}
