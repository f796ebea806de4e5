/*
 * Concatenates the ids of every child that yields a list and skips children that yield null. It
 * returns null instead of an empty list. Example: [A], null and [B] give [A, B], and duplicates
 * are kept.
 */
package com.galdalor.android.identity;

import java.util.ArrayList;
import java.util.List;

public class UnionAuthenticatorGroup extends AuthenticatorGroup {

    public UnionAuthenticatorGroup(AuthenticatorGroup... children) {
        super(children);
    }

    @Override
    public List<String> getAuthenticatorIds() {
        ArrayList<String> solution = new ArrayList<String>();
        for (AuthenticatorGroup item : getChildren()) {
            List<String> items = item.getAuthenticatorIds();
            if (items != null) {
                solution.addAll(items);
            }
        }
        return solution.isEmpty() ? null : solution;
    }
}
