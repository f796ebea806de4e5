/*
 * Rx filter predicate that keeps hash-map entries whose key lies at or under a path prefix,
 * matching whole path segments.
 */
package com.galdalor.android.core.security;

import java.util.Map;

import rx.functions.Func1;

class PrefixFilter implements Func1 {

    final String prefix;

    PrefixFilter(SecurityVerifier securityVerifier, String prefix) {
        this.prefix = prefix;
    }

    @Override
    public Object call(Object o) {
        Map.Entry<String, String> entry = (Map.Entry<String, String>) o;
        // Path prefix match: "my/widget1" accepts "my/widget1/index.js" but not "my/widget10/index.js".
        String key = entry.getKey();
        // Matches when the prefix is empty, already ends in a slash, equals the whole key, or is
        // followed in the key by a slash.
        return key.startsWith(prefix) && (prefix.isEmpty() || prefix.endsWith("/")
                || key.length() == prefix.length() || key.charAt(prefix.length()) == '/');
    }
}
