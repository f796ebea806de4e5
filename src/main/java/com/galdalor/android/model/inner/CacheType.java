/*
 * Lists the cache modes a model load can request.
 */
package com.galdalor.android.model.inner;

@Deprecated
public enum CacheType {
    AUTHENTICATED, NON_AUTHENTICATED, NONE
}
