/*
 * Lean child node that adds a map of named data sources. Gson reads and writes that map through
 * BBDataSourcesAdapter because of the JsonAdapter annotation on the field.
 */
package com.galdalor.android.model.inner.leanitems;

import com.galdalor.android.core.parser.BBDataSourcesAdapter;
import com.galdalor.android.model.inner.items.BBDataSource;
import com.galdalor.android.model.inner.items.Child;

import java.util.Map;

@Deprecated
public class LeanChild extends LeanRenderableView implements Child {

    @com.google.gson.annotations.JsonAdapter(BBDataSourcesAdapter.class)
    protected Map<String, BBDataSource> datasources;

    @Override
    public Map<String, BBDataSource> getDatasources() {
        return datasources;
    }
}
