/*
 * Wraps the root item of a parsed model and answers queries by walking its item tree
 * breadth-first. Each walk starts a fresh queue seeded with the root's children, so the root
 * itself is matched only by the up-front check in getItemById. Sitemap queries cast the root to
 * App and search its list of sitemap sections in the same queue-driven way, and toChildProxies
 * wraps section children for callers. Items registered through addHSDKPreloadedItem sit in a set
 * that getPreloadedItems appends after the tree's own preload-flagged items.
 */
package com.galdalor.android.model.inner;

import com.galdalor.android.Backbase;
import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.core.utils.StringUtils;
import com.galdalor.android.model.ItemType;
import com.galdalor.android.model.Model;
import com.galdalor.android.model.Renderable;
import com.galdalor.android.model.SiteMapItemChild;
import com.galdalor.android.model.inner.items.App;
import com.galdalor.android.model.inner.items.BBSiteMapItem;
import com.galdalor.android.model.inner.items.BBSiteMapItemChild;
import com.galdalor.android.model.inner.items.BBSiteMapItemChildProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;

@Deprecated
public class BBModel implements Model {

    private final Renderable app;
    private static final String LOGTAG = BBModel.class.getSimpleName();

    private static final String ITEM_WITH_ID = "Item with id ";

    /**
     * Extra items to preload; as a set, registering an equal item twice keeps a single entry.
     */
    private Set<Renderable> hsdkPreloaded = new HashSet<Renderable>();

    protected BBModel(final Renderable app) {
        // The root's parent is cleared before it is stored, so the root has no parent in the tree
        // this model exposes.
        app.setItemParent(null);
        this.app = app;
    }

    /**
     * Wraps the direct children of one sitemap section as proxy nodes; a null section yields an
     * empty list, which is how lookups of a missing section report nothing.
     */
    private static List<SiteMapItemChild> toChildProxies(final BBSiteMapItem siteMapItem) {
        final List<SiteMapItemChild> children = new ArrayList<SiteMapItemChild>();
        if (siteMapItem != null) {
            for (BBSiteMapItemChild child : siteMapItem.getChildren()) {
                children.add(new BBSiteMapItemChildProxy(child));
            }
        }
        return children;
    }

    public void addHSDKPreloadedItem(Renderable item) {
        hsdkPreloaded.add(item);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.galdalor.android.model.Model#getAllLayouts()
     */
    @Override
    public Map<String, Renderable> getAllLayouts() {
        Map<String, Renderable> layouts = new HashMap<String, Renderable>();

        // Every node is visited, children of layouts included, so nested layouts are collected
        // too: root → page P → layout L1 → layout L2 gives {L1, L2}, and a later node with an
        // already seen ID replaces the earlier one.
        Queue<Renderable> queue = new LinkedBlockingQueue<Renderable>();
        queue.addAll(app.getChildren());

        while (!queue.isEmpty()) {
            Renderable layout = queue.remove();
            if (layout.getType().equals(ItemType.LAYOUT)) {
                layouts.put(layout.getId(), layout);
            }

            if (!layout.getChildren().isEmpty()) {
                queue.addAll(layout.getChildren());
            }
        }

        if (layouts.isEmpty()) {
            BBLogger.warning(LOGTAG, "No layouts found in this model");
        }
        return layouts;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.galdalor.android.model.Model#getAllPages()
     */
    @Override
    public Map<String, Renderable> getAllPages() {
        Map<String, Renderable> pages = new HashMap<String, Renderable>();
        // Only the root's direct children are taken, with no type check, so any direct child with
        // a non-null ID counts as a page.
        if (!app.getChildren().isEmpty()) {
            for (Renderable page : app.getChildren()) {
                if (page.getId() != null) {
                    pages.put(page.getId(), page);
                }
            }
        }

        return pages;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.galdalor.android.model.Model#getAllWidgets()
     */
    @Override
    public Map<String, Renderable> getAllWidgets() {
        Map<String, Renderable> widgets = new HashMap<String, Renderable>();

        Queue<Renderable> queue = new LinkedBlockingQueue<Renderable>();
        queue.addAll(app.getChildren());

        while (!queue.isEmpty()) {
            Renderable widget = queue.remove();
            // A widget ends the descent on its branch: its children are not queued, so widgets
            // inside a widget are not collected, while a WIDGET with a null ID is skipped and its
            // children are still searched.
            if (widget.getType().equals(ItemType.WIDGET) && widget.getId() != null) {
                widgets.put(widget.getId(), widget);
            } else {
                queue.addAll(widget.getChildren());
            }
        }

        if (widgets.isEmpty()) {
            BBLogger.warning(LOGTAG, "No widgets found in this model");
        }
        return widgets;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.galdalor.android.model.Model#getExperience()
     */
    @Override
    public Renderable getExperience() {
        return app;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.galdalor.android.model.Model#getHrefFromItemIdInSitemap(java.lang.String)
     */
    @Override
    public String getHrefFromItemIdInSitemap(String itemId) {
        // The root must be an App for this cast; with no sitemap there is nothing to search and
        // null is returned.
        List<BBSiteMapItem> sitemap = ((App) app).getSitemap();
        if (sitemap == null) {
            return null;
        }

        for (BBSiteMapItem sitemapItem : sitemap) {
            Queue<BBSiteMapItemChild> queue = new LinkedBlockingQueue<BBSiteMapItemChild>();
            queue.addAll(sitemapItem.getChildren());

            while (!queue.isEmpty()) {
                BBSiteMapItemChild child = queue.remove();

                // Only PAGE nodes whose item ref equals the ID match; sections are searched in
                // list order and breadth-first within each, so the shallowest match in the first
                // section that has one wins.
                if (child.getItemType().equals(ItemType.PAGE)
                        && child.getItemRef().equals(itemId)) {
                    return child.getHref();
                } else if (child.getChildren() != null && !child.getChildren().isEmpty()) {
                    queue.addAll(child.getChildren());
                }
            }
        }
        //no page found
        BBLogger.warning(LOGTAG, "No page found for id: " + itemId);
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.galdalor.android.model.Model#getItemById(java.lang.String)
     */
    @Override
    public Renderable getItemById(final String itemId) {
        // itemId must not be null, since equals is called on it; the root is checked here because
        // the walk below begins at its children.
        if (itemId.equals(app.getId())) {
            return app;
        }
        if (Backbase.getInstance() != null) {
            Backbase.getInstance().getAuthClient();
        }
        Queue<Renderable> queue = new LinkedBlockingQueue<Renderable>();
        queue.addAll(app.getChildren());

        // Breadth-first order decides between duplicates: with root children A and B, and C under
        // A, nodes are visited A, B, C, so if B and C share the ID, B is returned.
        while (!queue.isEmpty()) {
            Renderable item = queue.remove();
            if (itemId.equals(item.getId())) {
                BBLogger.info(LOGTAG, ITEM_WITH_ID + itemId + " found");
                return item;
            } else {
                List<Renderable> children = item.getChildren();
                if (!children.isEmpty()) {
                    queue.addAll(children);
                }
            }
        }

        BBLogger.warning(LOGTAG, ITEM_WITH_ID + itemId + " not found in this model");
        return null;
    }

    public String getJsonModel() {
        return app.getJsonObject();
    }

    public String getPageIdFromHref(String href) {
        // The reverse of getHrefFromItemIdInSitemap: the link is reduced to a resource name, then
        // compared with each sitemap node's href regardless of node type, and the first match's
        // item ref is returned.
        String resourceName = StringUtils.getItemRefFromLink(href);

        List<BBSiteMapItem> sitemap = ((App) app).getSitemap();

        if (sitemap == null) {
            BBLogger.warning(LOGTAG, "Sitemap is empty");
            return null;
        }

        for (BBSiteMapItem sitemapItem : sitemap) {
            Queue<BBSiteMapItemChild> queue = new LinkedBlockingQueue<BBSiteMapItemChild>();
            queue.addAll(sitemapItem.getChildren());

            while (!queue.isEmpty()) {
                BBSiteMapItemChild child = queue.remove();
                if (resourceName.equals(child.getHref())) {
                    return child.getItemRef();
                } else if (child.getChildren() != null && !child.getChildren().isEmpty()) {
                    queue.addAll(child.getChildren());
                }
            }
        }
        //no page found
        BBLogger.warning(LOGTAG, "No page found for resource: " + resourceName);
        return null;
    }

    /**
     * Maps any item ID to the ID of the page that contains it; a page ID maps to itself, otherwise
     * each page's subtree is searched, pages in HashMap iteration order.
     */
    public String getPageIdFromItemId(String itemId) {
        Map<String, Renderable> pages = getAllPages();
        if (pages.containsKey(itemId)) {
            return itemId;
        }
        Renderable item;
        for (Renderable page : pages.values()) {

            Queue<Renderable> queue = new LinkedBlockingQueue<Renderable>();
            queue.addAll(page.getChildren());
            while (!queue.isEmpty()) {
                item = queue.remove();
                if (itemId.equals(item.getId())) {
                    return page.getId();
                } else {
                    if (!item.getChildren().isEmpty()) {
                        queue.addAll(item.getChildren());
                    }
                }
            }
        }
        BBLogger.warning(LOGTAG, "No page found for resource: " + itemId);
        return null;

    }

    /*
     * (non-Javadoc)
     * 
     * @see com.galdalor.android.model.Model#getPreloadedItems()
     */
    @Override
    public List<Renderable> getPreloadedItems() {
        ArrayList<Renderable> preloadedItems = new ArrayList<Renderable>();

        Queue<Renderable> queue = new LinkedBlockingQueue<Renderable>();
        queue.addAll(app.getChildren());

        while (!queue.isEmpty()) {
            Renderable item = queue.remove();
            // Tree items flagged for preload come first, in breadth-first order; an item that is
            // both flagged and registered appears twice in the result.
            if (item.hasPreload()) {
                BBLogger.info(LOGTAG, ITEM_WITH_ID + item.getId() + " has preload property");
                preloadedItems.add(item);
            }

            List<Renderable> children = item.getChildren();
            if (!children.isEmpty()) {
                queue.addAll(children);
            }
        }
        preloadedItems.addAll(hsdkPreloaded);//add items registered through addHSDKPreloadedItem

        return preloadedItems;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.galdalor.android.model.Model#getSiteMapItemChildrenFor(java.lang.String)
     */
    @Override
    public List<SiteMapItemChild> getSiteMapItemChildrenFor(String sitemapId) {

        final List<BBSiteMapItem> sitemap = ((App) app).getSitemap();
        if (sitemap == null) {
            return new ArrayList<SiteMapItemChild>();
        }

        BBSiteMapItem sitemapMenuNode = null;
        for (BBSiteMapItem sitemapItem : sitemap) {
            // The loop does not stop at a match, so when several sections share a name the last
            // one wins; an unknown name leaves the node null and gives an empty list.
            if (sitemapItem.getName().equals(sitemapId)) {
                sitemapMenuNode = sitemapItem;
            }
        }

        return toChildProxies(sitemapMenuNode);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.galdalor.android.model.Model#getSitemapNames()
     */
    @Override
    public List<String> getSitemapNames() {

        final List<BBSiteMapItem> sitemap = ((App) app).getSitemap();
        final List<String> names = new ArrayList<String>();
        if (sitemap == null) {
            return names;
        }

        // Names come back in sitemap order, with an empty list when there is no sitemap.
        for (BBSiteMapItem sitemapItem : sitemap) {
            names.add(sitemapItem.getName());
        }

        return names;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.galdalor.android.model.Model#getSiteMapItemChildrenFor(int)
     */
    @Override
    public List<SiteMapItemChild> getSiteMapItemChildrenFor(int sitemapPosition) {

        final List<BBSiteMapItem> sitemap = ((App) app).getSitemap();
        // Positions at or past the end return an empty list, e.g. position 2 in a sitemap of size
        // 2.
        if (sitemap == null || sitemapPosition >= sitemap.size()) {
            return new ArrayList<SiteMapItemChild>();
        }

        return toChildProxies(sitemap.get(sitemapPosition));
    }

}
