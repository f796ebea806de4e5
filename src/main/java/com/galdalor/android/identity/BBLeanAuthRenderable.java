/*
 * Lean page used as an authenticator's renderable; its parent is one shared page with id
 * "Authenticators".
 */
package com.galdalor.android.identity;

import com.galdalor.android.model.Renderable;
import com.galdalor.android.model.inner.leanitems.LeanPage;

public class BBLeanAuthRenderable extends LeanPage {

    /**
     * Static, so every instance returns the same parent, including this page itself.
     */
    private static BBLeanAuthRenderable authenticatorParent = new BBLeanAuthRenderable() {
        @Override
        public String getId() {
            return "Authenticators";
        }
    };

    @Override
    public Renderable getItemParent() {
        return authenticatorParent;
    }
}
