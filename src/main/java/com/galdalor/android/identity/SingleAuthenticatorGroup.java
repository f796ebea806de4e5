/*
 * A leaf of the group tree that holds one AAID, which removeAuthenticator clears for good. A
 * cleared leaf yields null ids and an empty set, so parent groups treat it as unsatisfied.
 */
package com.galdalor.android.identity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SingleAuthenticatorGroup extends AuthenticatorGroup {

    private String authenticatorId;

    public SingleAuthenticatorGroup(String aaid) {
        // There are no children, so the inherited recursion over children does nothing.
        super();
        this.authenticatorId = aaid;
    }

    @Override
    public void removeAuthenticator(String id) {
        if (id.equals(this.authenticatorId)) {
            this.authenticatorId = null;
        }
    }

    @Override
    public List<String> getAuthenticatorIds() {
        if (authenticatorId == null) {
            return null;
        } else {
            // Builds a new list on each call, so callers may change it.
            ArrayList<String> ids = new ArrayList<>();
            ids.add(authenticatorId);
            return ids;
        }
    }

    @Override
    public Set<String> getAuthenticatorIdSet() {
        HashSet<String> set = new HashSet<String>();
        if (authenticatorId != null) {
            set.add(authenticatorId);
        }
        return set;
    }
}
