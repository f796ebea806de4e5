/*
 * Turns a policy's accepted list into a tree of authenticator groups filtered by AAID. Each inner
 * list of criteria becomes an IntersectionAuthenticatorGroup. Each criterion that has AAIDs adds a
 * UnionAuthenticatorGroup of SingleAuthenticatorGroups to it. The non-empty intersections are
 * gathered under a FirstMatchAuthenticatorGroup.
 */
package com.galdalor.android.identity;

import com.galdalor.android.identity.fido.flow.registration.dto.MatchCriteria;
import com.galdalor.android.identity.fido.flow.registration.dto.Policy;

import java.util.ArrayList;
import java.util.List;

public class PolicyAaidConverter {

    public AuthenticatorGroup toAaidFilter(Policy policy) {
        FirstMatchAuthenticatorGroup result = new FirstMatchAuthenticatorGroup();

        List<List<MatchCriteria>> accepted = policy.getAccepted();

        for (List<MatchCriteria> mc : accepted) {

            IntersectionAuthenticatorGroup rule = new IntersectionAuthenticatorGroup();

            for (MatchCriteria criteria: mc) {
                // A null AAID list is treated as empty, and such criteria add nothing to the rule.
                List<String> aaids = criteria.getAAID() != null ? criteria.getAAID() : new ArrayList<>();

                AuthenticatorGroup aaidsUnion = null;

                if (!aaids.isEmpty()) {
                    UnionAuthenticatorGroup group = new UnionAuthenticatorGroup();

                    for (String aaid : aaids) {
                        group.addChild(new SingleAuthenticatorGroup(aaid));
                    }

                    aaidsUnion = (AuthenticatorGroup) group;
                }

                if (aaidsUnion != null) {
                    rule.addChild(aaidsUnion);
                }

            }

            // Rules left without children are dropped; e.g. [[{AAID:[a,b]}],[{AAID:null}]] keeps
            // only Intersection(Union(a,b)).
            AuthenticatorGroup aaidRule = !rule.getChildren().isEmpty() ? rule : null;

            if (aaidRule != null) {
                result.addChild(aaidRule);
            }
        }

        // Returns null, not an empty group, when no criterion named any AAID.
        AuthenticatorGroup resultRule = result.getChildren().isEmpty() ? null : result;

        return resultRule;
    }
}
