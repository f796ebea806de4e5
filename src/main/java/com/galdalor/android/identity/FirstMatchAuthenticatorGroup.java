/*
 * Returns the id list of the first child, in insertion order, that yields a non-empty list, and
 * returns null when none does. Example: children yielding null, [B] and [C] give [B].
 */
package com.galdalor.android.identity;

import java.util.List;

public class FirstMatchAuthenticatorGroup extends AuthenticatorGroup {

    public FirstMatchAuthenticatorGroup(AuthenticatorGroup... children) {
        super(children);
    }

    @Override
    public List<String> getAuthenticatorIds() {
        for (AuthenticatorGroup item : getChildren()) {
            List<String> solution = item.getAuthenticatorIds();
            if (solution != null && !solution.isEmpty()) {
                return solution;
            }
        }
        return null;
    }
}
