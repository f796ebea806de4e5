/*
 * Nested sitemap node with a title, link, item reference and type, plus its own child nodes, and a
 * helper that lists the children's item references.
 */
package com.galdalor.android.model.inner.items;

import com.galdalor.android.model.ItemType;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class BBSiteMapItemChild {

    public List<BBSiteMapItemChild> children;
    public String href;
    public String itemRef;
    public ItemType itemType;
    public String title;

    public List<com.galdalor.android.model.inner.items.BBSiteMapItemChild> getChildren() {
        return children;
    }

    public List<String> getChildrenId() {
        // Iterates getChildren directly, so children must be non-null here. The result keeps child
        // order, with one entry per child, nulls included.
        final List<String> childrenId = new ArrayList<>();
        for (final com.galdalor.android.model.inner.items.BBSiteMapItemChild child : getChildren()) {
            childrenId.add(child.getItemRef());
        }
        return childrenId;
    }

    public String getHref() {
        return this.href;
    }

    public String getItemRef() {
        return itemRef;
    }

    public ItemType getItemType() {
        return itemType;
    }

    public String getTitle() {
        return title;
    }
}
