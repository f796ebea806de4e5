/*
 * Lists two navigation patterns, plain and drawer, with no extra data.
 */
package com.galdalor.android.model.inner.items;

@Deprecated
public enum BBNavPattern {
    PLAIN,
    DRAWER
}
