/*
 * Holds the JSON body of the select targeting request that SelectTargetingRequest serialises with
 * Gson: the targeting entries, the experience name, and a list of alternative id and rule-set XML
 * pairs added one at a time.
 */
package com.galdalor.android.core.networking.targeting;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Body class for Select Targeting request.
 */
@Deprecated
public class SelectTargetingBody {

    public Map<String, List<String>> entries;
    public String experienceName;
    /**
     * Starts as an empty list, so it serialises as [] instead of being left out when no rule has
     * been added.
     */
    public List<AlternativeRule> alternativeRuleSets = new ArrayList<>();

    public void addAlternativeRule(String alternativeId, String ruleSetXML)
    {
        alternativeRuleSets.add(new AlternativeRule(alternativeId, ruleSetXML));
    }

    /**
     * Returns the live list, so changes made through it alter this body.
     */
    public List<AlternativeRule> getAlternativeRuleSets() {
        return alternativeRuleSets;
    }

    public Map<String, List<String>> getEntries() {
        return entries;
    }

    public String getExperienceName() {
        return experienceName;
    }

    public static class AlternativeRule{
        public String alternativeId;
        public String ruleSetXml;

        AlternativeRule(String alternativeId, String ruleSetXml) {
            this.alternativeId = alternativeId;
            this.ruleSetXml = ruleSetXml;
        }

        public String getAlternativeId() {
            return alternativeId;
        }

        public String getRuleSetXml() {
            return ruleSetXml;
        }

        /**
         * The no-argument constructor lets Gson create the object when reading JSON.
         */
        public AlternativeRule() {}
    }

    public void setEntries(Map<String, List<String>> entries) {
        this.entries = entries;
    }

    public void setExperienceName(String experienceName) {
        this.experienceName = experienceName;
    }
}
