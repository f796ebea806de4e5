package com.galdalor.android.model.inner.items;

import java.util.ArrayList;
import java.util.List;

/**
 * A sitemap child together with its links to its parent, siblings and owning sitemap item.
 */
@Deprecated
public class BBLinkedSitemapChildItem {

    /**
     * The item ref.
     */
    private String itemRef;
    /**
     * The parent site map item.
     */
    private BBSiteMapItemChild parentSitemapItem;
    /**
     * True if the site map item is root or not.
     */
    private boolean isRoot;
    /**
     * True if the site map item is a root ancestor or not.
     */
    private boolean isRootAncestor;
    /**
     * The list of sibling site map items.
     */
    private List<BBSiteMapItemChild> siblingSitemapItem;
    /**
     * The site map item.
     */
    private BBSiteMapItem siteMapItem;
    /**
     * The site map child item.
     */
    private BBSiteMapItemChild siteMapItemChild;

    /**
     * Instantiates the linked site map child item.
     *
     * @param item the site map child item
     */
    public BBLinkedSitemapChildItem(BBSiteMapItemChild item) {
        // The item must not be null because its itemRef is read at once.
        this.siteMapItemChild = item;
        this.itemRef = item.getItemRef();
        // Root and root-ancestor start false, and parent and sitemap item start null until set by
        // the caller.
        this.isRoot = false;
        // Starts with an empty list, but setSiblingSitemapItem can replace it with null.
        this.siblingSitemapItem = new ArrayList<BBSiteMapItemChild>();
    }

    /**
     * Returns the item reference.
     *
     * @return the item reference
     */
    public String getItemRef() {
        return itemRef;
    }

    /**
     * Returns the parent site map item.
     *
     * @return the parent site map item
     */
    public BBSiteMapItemChild getParentSitemapItem() {
        return parentSitemapItem;
    }

    /**
     * Returns the list of sibling site map items.
     *
     * @return the sibling items
     */
    public List<BBSiteMapItemChild> getSiblingSitemapItem() {
        return siblingSitemapItem;
    }

    /**
     * Returns the site map item.
     *
     * @return the site map item
     */
    public BBSiteMapItem getSiteMapItem() {
        return siteMapItem;
    }

    /**
     * Returns the site map item child.
     *
     * @return the site map item child
     */
    public BBSiteMapItemChild getSiteMapItemChild() {
        return siteMapItemChild;
    }

    /**
     * Returns if the site map item is root or not.
     *
     * @return true if the site map item is the root, else false
     */
    public boolean isRoot() {
        return isRoot;
    }

    /**
     * Returns if the site map item is a root ancestor.
     *
     * @return true if the site map item is a root ancestor, else false
     */
    public boolean isRootAncestor() {
        return isRootAncestor;
    }

    /**
     * Sets the item reference for the site map item.
     *
     * @param itemRef the item reference
     */
    public void setItemRef(String itemRef) {
        // Changing itemRef does not update siteMapItemChild, so the two can drift apart.
        this.itemRef = itemRef;
    }

    /**
     * Sets the parent site map item.
     *
     * @param parentSitemapItem the parent site map item
     */
    public void setParentSitemapItem(BBSiteMapItemChild parentSitemapItem) {
        this.parentSitemapItem = parentSitemapItem;
    }

    /**
     * Sets the site map item as root.
     *
     * @param isRoot true if the site map item is root
     */
    public void setRoot(boolean isRoot) {
        this.isRoot = isRoot;
    }

    /**
     * Sets the site map item as a root ancestor.
     *
     * @param b true if the site map item is a root ancestor
     */
    public void setRootAncestor(boolean b) {
        this.isRootAncestor = b;
    }

    /**
     * Sets the list of sibling site map items.
     *
     * @param siblingSitemapItem the list of sibling items
     */
    public void setSiblingSitemapItem(List<BBSiteMapItemChild> siblingSitemapItem) {
        // The list is stored by reference, so later changes by the caller show here too.
        this.siblingSitemapItem = siblingSitemapItem;
    }

    /**
     * Sets the site map item.
     *
     * @param i the site map item
     */
    public void setSiteMapItem(BBSiteMapItem i) {
        this.siteMapItem = i;
    }

    /**
     * Sets the site map item child.
     *
     * @param item the site map item child
     */
    public void setSiteMapItemChild(BBSiteMapItemChild item) {
        this.siteMapItemChild = item;
    }
}
