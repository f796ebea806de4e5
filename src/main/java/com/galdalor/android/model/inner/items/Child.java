/*
 * Contract for tree nodes that expose their data sources by name.
 */
package com.galdalor.android.model.inner.items;

import java.util.Map;

@Deprecated
public interface Child {
    Map<String, com.galdalor.android.model.inner.items.BBDataSource> getDatasources();
}
