package com.galdalor.android.rendering.inner;

import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.model.Renderable;
import com.galdalor.android.rendering.Renderer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Handles caching of Backbase NativeView and WebView items for use between Activites. A simple class for storing and retrieving Backbase NativeView and
 * WebView for caching and transfer between Activities
 * <p>
 * The parent item ID is prepended to the Item ID. Cache entries are kept in memory only and are lost after application closure.
 */
@Deprecated
public class BBRendererCache {

    /**
     * Tag used for every log line written by this cache.
     */
    private static final String LOGTAG = BBRendererCache.class.getSimpleName();

    /**
     * Keyed by the caching id from buildCachingId, so one entry exists per parent and child id
     * pair.
     */
    private Map<String, CacheEntry> cachedItems;

    private static BBRendererCache instance = null;

    public BBRendererCache() {
        cachedItems = new HashMap<>();
    }

    /**
     * Builds "parentId-itemId", for example "page1-widget7". An item without a parent uses its
     * own id as the key.
     */
    private String buildCachingId(Renderable item) {
        Renderable itemParent = item.getItemParent();

        if (itemParent == null) {
            return item.getId();
        } else {
            return itemParent.getId() + "-" + item.getId();
        }
    }

    /**
     * Get a singleton instance of item cache.
     * <p>
     * Will always return the instance - if it doesn't already exist, it will be created.
     *
     * @return BBRendererCache
     **/
    public static BBRendererCache getInstance() {
        // Lazy creation with no synchronization, so two threads calling this at the same time can
        // each build an instance.
        if (instance == null) {
            instance = new BBRendererCache();
        }
        return instance;
    }

    /**
     * Clean all values in the cache.
     */
    public void clear() {
        // Uses the iterator to remove entries, because removing through the map during a for-each
        // loop would throw ConcurrentModificationException.
        Iterator<Map.Entry<String, CacheEntry>> it = cachedItems.entrySet().iterator();

        while (it.hasNext()) {
            Map.Entry<String, BBRendererCache.CacheEntry> pairs = it.next();
            // Cleans the renderer and clears its preload flag before the entry is dropped, so a
            // later lookup will not treat the item as preloaded.
            pairs.getValue().getRenderer().clean();
            pairs.getValue().getRenderer().getRenderableItem().setPreference("preload", Boolean.FALSE);
            it.remove();
        }
    }

    /**
     * Count the size of items in the cache.
     *
     * @return int
     **/
    public int countItems() {
        return cachedItems.size();
    }

    /**
     * Retrieve a cached item by the renderable object.
     * <p>
     * This finds an item using the Caching Id as a key.
     *
     * @param item to retrieve
     * @return Renderer, or null if the item is not cached
     */
    public Renderer getItem(Renderable item) {
        String itemCacheKey = buildCachingId(item);
        // A missing key and a stored null both come back as null here.
        CacheEntry cachable = cachedItems.get(itemCacheKey);

        if (cachable == null) {
            return null;
        } else {
            BBLogger.debug(LOGTAG,
                        "Item with cachingId " + itemCacheKey + " loaded from retained, total cached items: " + cachedItems.size());
            return cachable.getRenderer();
        }
    }

    /**
     * @param item
     * @return boolean
     */
    public boolean isItemCached(Renderable item) {
        return cachedItems.containsKey(buildCachingId(item));
    }

    /**
     * Store an item in the cache.
     * <p>
     * This stores the object using the Caching Id as the key
     *
     * @param renderer {@link Renderer} to store
     **/
    public void putItem(Renderer renderer) {
        // The timestamp is handed to CacheEntry, but the entry does not keep it.
        CacheEntry cachable = new CacheEntry(renderer, System.currentTimeMillis());
        String itemCacheKey = buildCachingId(renderer.getRenderableItem());
        // A second put with the same caching id replaces the earlier renderer without cleaning it.
        cachedItems.put(itemCacheKey, cachable);
        BBLogger.debug(LOGTAG,
                    "Item with cachingId " + itemCacheKey + " retained, total cached items: " + cachedItems.size());
    }

    /**
     * Removing the {@link Renderable} item from the cache
     * <p>
     * This removes the object and set the preference preload to false.
     *
     * @param item {@link Renderable} item to remove
     **/
    public void removeItem(Renderable item) {
        String itemCacheKey = buildCachingId(item);

        // The preload flag is cleared only when an entry for this key exists.
        if (cachedItems.get(itemCacheKey) != null) {
            item.setPreference("preload", Boolean.FALSE);
            cachedItems.remove(itemCacheKey);
        }
    }

    @Deprecated
    static class CacheEntry {

        private Renderer renderer;

        /**
         * The cacheTime argument is accepted but not stored.
         */
        public CacheEntry(Renderer renderer, long cacheTime) {
            super();
            this.renderer = renderer;
        }

        public Renderer getRenderer() {
            return renderer;
        }

    }

}
