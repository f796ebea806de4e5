/*
 * Names the two places a model can be loaded from.
 */
package com.galdalor.android.model;

@Deprecated
public enum ModelSource {
    SERVER,
    LOCAL
}
