/*
 * Requires every child. The children's ids are concatenated in child order, or null is returned as
 * soon as any child yields null or an empty list. Example: [A] and [B, C] give [A, B, C], while
 * [A] and null give null.
 */
package com.galdalor.android.identity;

import java.util.ArrayList;
import java.util.List;

public class IntersectionAuthenticatorGroup extends AuthenticatorGroup {

    public IntersectionAuthenticatorGroup(AuthenticatorGroup... children) {
        super(children);
    }

    @Override
    public List<String> getAuthenticatorIds() {
        ArrayList<String> solution = new ArrayList<String>();
        for (AuthenticatorGroup item : getChildren()) {
            List<String> items = item.getAuthenticatorIds();
            if (items != null && !items.isEmpty()) {
                solution.addAll(items);
            } else {
                return null;
            }
        }
        return solution;
    }
}
