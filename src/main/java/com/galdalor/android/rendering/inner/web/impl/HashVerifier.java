/*
 * Checks a renderable against the hash list in the security configuration by handing both to a
 * SecurityVerifier, which reports failures through the given listener; the constructor is
 * package-private, so only classes in this package create it.
 */
package com.galdalor.android.rendering.inner.web.impl;

import android.content.Context;

import com.galdalor.android.configurations.inner.BBConfigurationManager;
import com.galdalor.android.core.security.SecurityVerifier;
import com.galdalor.android.model.Renderable;

@Deprecated
public class HashVerifier {

    HashVerifier() {

    }

    protected void verifyHashes(Context context, final SecurityVerifier.SecurityVerifierListener listener, Renderable renderable) {
        SecurityVerifier verifier = new SecurityVerifier(context, listener);
        verifier.verifyRenderable(BBConfigurationManager.getConfiguration().getSecurity().getHashes(), renderable);
    }
}
