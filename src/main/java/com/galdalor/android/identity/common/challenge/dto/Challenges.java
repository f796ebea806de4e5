package com.galdalor.android.identity.common.challenge.dto;

import java.util.List;

/**
 * List of challenges.
 */
public class Challenges {

    /**
     * Null, not empty, when the payload carries no challenge list.
     */
    public List<Challenge> challengeList = null;

    public List<Challenge> getChallenges() {
        return this.challengeList;
    }
}
