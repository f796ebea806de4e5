/*
 * Empty marker interface; LeanPage is the implementation shown here.
 */
package com.galdalor.android.model.inner.items;

@Deprecated
public interface Page {
}
