package com.galdalor.android.core.security;

import java.util.Map;

import rx.functions.Func1;

/**
 * Keeps map entries whose key starts with the prefix; the SecurityVerifier argument is not stored.
 */
class PrefixFilter implements Func1 {

    final String prefix;

    PrefixFilter(SecurityVerifier securityVerifier, String prefix) {
        this.prefix = prefix;
    }

    @Override
    public Object call(Object o) {
        Map.Entry<String, String> entry = (Map.Entry<String, String>) o;
        // Plain string prefix match: "my/widget1" also accepts "my/widget10/index.js".
        return entry.getKey().startsWith(prefix);
    }
}
