/*
 * Mutable sitemap entry with a type, a name, a navigation pattern and a list of child entries. Its
 * fields are public and are also reachable through plain getters and setters.
 */
package com.galdalor.android.model.inner.items;

import com.galdalor.android.model.ItemType;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class BBSiteMapItem {

    public ItemType itemType;
    public String name;
    public BBNavPattern navPattern;
    /**
     * Starts as an empty list, but setChildren stores whatever it is given, including null.
     */
    public List<com.galdalor.android.model.inner.items.BBSiteMapItemChild> children = new ArrayList<>();

    public List<com.galdalor.android.model.inner.items.BBSiteMapItemChild> getChildren() {
        return children;
    }

    public ItemType getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
    }

    public BBNavPattern getNavPattern() {
        return navPattern;
    }

    public void setChildren(final List<com.galdalor.android.model.inner.items.BBSiteMapItemChild> children) {
        this.children = children;
    }

    public void setItemType(final ItemType itemType) {
        this.itemType = itemType;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setNavPattern(final BBNavPattern pattern) {
        this.navPattern = pattern;
    }
}
