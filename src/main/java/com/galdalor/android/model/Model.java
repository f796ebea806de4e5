package com.galdalor.android.model;

import java.util.List;
import java.util.Map;

/**
 * Model retrieved from the portal.
 */
@Deprecated
public interface Model {

    /**
     * Return tree node for every layout in the model
     * 
     * @return map where key is the item ID, and the value is the item itself
     */
    public Map<String, Renderable> getAllLayouts();

    /**
     * Return tree node for every page in the model
     * 
     * @return map where key is the item ID, and the value is the item itself
     */
    public Map<String, Renderable> getAllPages();

    /**
     * Return tree node for every widget in the model
     * 
     * @return map where key is the item ID, and the value is the item itself
     */
    public Map<String, Renderable> getAllWidgets();

    /**
     * 
     * @return the root of the model
     */
    public Renderable getExperience();

    /**
     * @param bbItemId item ID of the page
     * @return href of this page in the sitemap, null if page is
     *         not found or no sitemap
     */
    public String getHrefFromItemIdInSitemap(String bbItemId);

    /**
     * @param itemId
     * @return tree node with this id, or null if node not found
     */
    public Renderable getItemById(String itemId);

    /**
     * @return list of all items in the model that should be preloaded
     */
    public List<Renderable> getPreloadedItems();

    /**
     * @param sitemapPosition index of the sitemap
     * @return list of child nodes in the sitemap, including their link items
     */
    public List<SiteMapItemChild> getSiteMapItemChildrenFor(int sitemapPosition);

    /**
     * @param sitemapId
     * @return list of child nodes in the sitemap, including their link items
     */
    public List<SiteMapItemChild> getSiteMapItemChildrenFor(String sitemapId);

    /**
     * @return list of names of sitemaps in this model
     */
    public List<String> getSitemapNames();

}
