/*
 * Adds data sources, features and tags to BBRenderableView. The data sources map is filled through
 * BBDataSourcesAdapter when Gson reads the item, and features and tags have plain getters and
 * setters.
 */
package com.galdalor.android.model.inner.items;

import com.galdalor.android.core.parser.BBDataSourcesAdapter;
import com.google.gson.annotations.JsonAdapter;

import java.util.Map;

@Deprecated
public class BBChild extends BBRenderableView implements Child {
    /**
     * The data sources for a renderable item.
     */
    @JsonAdapter(BBDataSourcesAdapter.class)
    protected Map<String, BBDataSource> datasources;
    private BBFeature[] features;
    private BBTags[] tags;

    @Override
    public Map<String, BBDataSource> getDatasources() {
        return this.datasources;
    }

    /**
     * Returns the stored array itself, so changes a caller makes to its elements are seen by this
     * item.
     */
    public BBFeature[] getFeatures() {
        return this.features;
    }

    public BBTags[] getTags() {
        return this.tags;
    }

    public void setFeatures(BBFeature[] features) {
        this.features = features;
    }

    public void setTags(BBTags[] tags) {
        this.tags = tags;
    }
}
