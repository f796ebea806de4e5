/*
 * Models a policy as a tree of authenticator groups. Removing an AAID and collecting every AAID
 * both recurse through the children, while each subclass decides which AAID list satisfies it
 * through getAuthenticatorIds.
 */
package com.galdalor.android.identity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class AuthenticatorGroup {

    private List<AuthenticatorGroup> children = new ArrayList<>();

    public AuthenticatorGroup(AuthenticatorGroup... nodes) {
        this.children.addAll(Arrays.asList(nodes));
    }

    public void addChild(AuthenticatorGroup child) {
        children.add(child);
    }

    protected List<AuthenticatorGroup> getChildren() {
        // Returns a copy, so a subclass that iterates it is unaffected by a later addChild.
        return new ArrayList<>(children);
    }

    public void removeAuthenticator(String aaid) {
        for (AuthenticatorGroup child : children) {
            child.removeAuthenticator(aaid);
        }
    }

    public abstract List<String> getAuthenticatorIds();

    public Set<String> getAuthenticatorIdSet() {
        // Builds a new set on each call, so callers may change it freely.
        Set<String> solution = new HashSet<String>();
        for (AuthenticatorGroup item : children) {
            solution.addAll(item.getAuthenticatorIdSet());
        }
        return solution;
    }
}
