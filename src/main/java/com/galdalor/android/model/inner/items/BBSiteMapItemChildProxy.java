/*
 * Converts a BBSiteMapItemChild tree into SiteMapItemChild objects by copying the scalar fields
 * and wrapping each nested child recursively. The whole subtree is copied once at construction and
 * afterwards served from private fields.
 */
package com.galdalor.android.model.inner.items;

import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.model.ItemType;
import com.galdalor.android.model.SiteMapItemChild;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class BBSiteMapItemChildProxy implements SiteMapItemChild {
    private String itemRef;
    private String title;
    private String href;
    private ItemType itemType;
    private List<SiteMapItemChild> children;

    public BBSiteMapItemChildProxy(final com.galdalor.android.model.inner.items.BBSiteMapItemChild child) {
        itemRef = child.getItemRef();
        title = child.getTitle();
        href = child.getHref();
        itemType = child.getItemType();
        // Always a list, even when the source has no children, so getChildren never returns null.
        children = new ArrayList<>();
        if (child.getChildren() == null || child.getChildren().isEmpty()) {
            // A null or empty source list is logged as a warning with its item reference and
            // leaves the copy empty. Recursion depth matches the depth of the source tree.
            BBLogger.warning(BBSiteMapItemChildProxy.class.getSimpleName(), "Following sitemap item contains empty or null children array : "
                    + itemRef);
        } else {
            for (final com.galdalor.android.model.inner.items.BBSiteMapItemChild grandchild : child.getChildren()) {
                children.add(new BBSiteMapItemChildProxy(grandchild));
            }
        }
    }

    @Override
    public List<SiteMapItemChild> getChildren() {
        return children;
    }

    @Override
    public String getHref() {
        return href;
    }

    @Override
    public String getItemRef() {
        return itemRef;
    }

    @Override
    public ItemType getItemType() {
        return itemType;
    }

    @Override
    public String getTitle() {
        return title;
    }
}
