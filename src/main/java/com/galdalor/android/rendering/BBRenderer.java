package com.galdalor.android.rendering;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.galdalor.android.core.pubsub.BBPubSub;
import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.model.Renderable;
import com.galdalor.android.model.inner.leanitems.LeanPage;
import com.galdalor.android.rendering.inner.BBRendererCache;
import com.galdalor.android.rendering.inner.BBRendererFactory;

import org.json.JSONObject;

/**
 * Renders {@link Renderable} items through a {@link Renderer} and keeps retained or preloaded renderers cached.
 */
@Deprecated
public class BBRenderer {

    /**
     * Tag used for log output.
     */
    private static final String LOGTAG = "BBRenderer";
    private final Context activityContext;

    /**
     * The most recent renderer, set by start and by preload. It is null until one of them runs.
     */
    private Renderer renderer;
    private Renderable renderable;

    /**
     * Main constructor which be used to renderer any item type.
     *
     * @param activityContext - the Activity or Fragment context .
     */
    public BBRenderer(Context activityContext) {
        this.activityContext = activityContext;
    }

    /**
     * Clears the entire cache data.
     */
    public static void clear() {
        BBRendererCache.getInstance().clear();
    }

    /**
     * Register an existing renderer implementations with {@link BBRendererFactory}
     *
     * @param classz - the Java {@link Class} objects.
     */
    public static void registerRenderer(final Class classz) {
        BBRendererFactory.registerRenderer(classz);
    }

    /**
     * This call can be carried out every time when the there is a need to clear the renderer active elements without actually destroying
     * the renderer.
     */
    public void clean() {
        if (renderer != null) {
            renderer.clean();
        }
    }

    /**
     * Destroys the renderer and, for a {@link LeanPage}, unsubscribes it from the behaviour mappers.
     */
    public void destroy() {
        if (renderer != null) {
            renderer.destroy();
        }
        // Only LeanPage items subscribe to the behaviour mappers, so only they need to
        // unsubscribe.
        if (renderable instanceof LeanPage) {
            BBPubSub.publishEvent(activityContext, "bb.flow.mappers.unsubscribe",
                    renderable.getId(), renderable.getId());
        }
    }

    /**
     * Dispatch an event from Android to Javascript
     *
     * @param event event name
     * @param data  event payload [optional]
     */
    public void dispatchEvent(String event, JSONObject data) {
        if (renderer != null) {
            renderer.dispatchEvent(event, data);
        }
    }

    /**
     * Disables or enables vertical scrolling of the renderer.
     *
     * @param enable - true enables scrolling.
     */
    public void enableScrolling(boolean enable) {
        // This has no null check, so calling it before start or preload throws a
        // NullPointerException.
        renderer.enableScrolling(enable);
    }

    /**
     * @return renderer cache.
     */
    public BBRendererCache getBBRendererCache() {
        return BBRendererCache.getInstance();
    }

    /**
     * Returns the Renderer for the type of the given item.
     *
     * @param context the Activity or Fragment context
     * @param item    {@link Renderable} item to render
     * @return A Renderer.
     */
    public Renderer getItemRenderer(Context context, Renderable item) {
        return BBRendererFactory.getRenderForItem(context, item);
    }

    /**
     * @return integer value representing the height.
     */
    public int getRendererHeight() {
        // Returns 0 before start, which matches the interface rule that 0 means unknown.
        if (renderer == null) {
            BBLogger.error(LOGTAG, "Renderer is not initialized. Please call 'start' method");
            return 0;
        }

        return renderer.getRendererHeight();
    }

    /**
     * @return integer value representing the width.
     */
    public int getRendererWidth() {
        if (renderer == null) {
            BBLogger.error(LOGTAG, "Renderer is not initialized. Please call 'start' method");
            return 0;
        }

        return renderer.getRendererWidth();
    }

    /**
     * @param item {@link Renderable}
     * @return true if the item is cached.
     */
    public boolean isReadyForItem(Renderable item) {
        return getBBRendererCache().isItemCached(item);
    }

    /**
     * Invoke this method to pause the renderer.
     */
    public void pause() {
        if (renderer != null) {
            renderer.pause();
        }
    }

    /**
     * Preloads HTML items that are not cached yet. Each new Renderer is added to the cache and the item's
     * `preload` flag is set to true.
     *
     * @param items {@link Renderable}
     */
    public void preload(Renderable... items) {
        // Null and non-HTML items are skipped. Each new renderer replaces the current renderer, so
        // after the loop it holds the last one created.
        for (Renderable item : items) {
            if (item != null && item.isHtml()) {
                if (!getBBRendererCache().isItemCached(item)) {
                    renderer = getItemRenderer(activityContext, item);
                    // The preload preference is set before the renderer is cached, so a later
                    // start sees hasPreload and drops the item from the cache.
                    renderer.preload(item);
                    item.setPreference("preload", Boolean.TRUE);
                    getBBRendererCache().putItem(renderer);
                }
            }
        }
    }

    /**
     * Removes the existing renderer from cache
     *
     * @param item {@link Renderable}
     */
    public void purge(Renderable item) {
        // If the item is not cached, getItem probably returns null and this line throws.
        getBBRendererCache().getItem(item).clean();
        getBBRendererCache().removeItem(item);
    }

    /**
     * Clears the cache
     */
    public void purgeAll() {
        getBBRendererCache().clear();
    }

    /**
     * This call can be carried out every time when the there is a need to reload the renderer active elements.
     */
    public void reload() {
        if (renderer != null) {
            renderer.reload();
        }
    }

    /**
     * Assigns the state to the current renderer.
     *
     * @param savedInstanceState state to restore
     */
    public void restoreInstanceState(Bundle savedInstanceState) {
        if (renderer != null) {
            renderer.restoreInstanceState(savedInstanceState);
        }
    }

    /**
     * Resumes the renderer and, for a {@link LeanPage}, subscribes it to the behaviour mappers.
     */
    public void resume() {
        if (renderer != null) {
            renderer.resume();
        }
        if (renderable instanceof LeanPage) {
            subscribeToBehaviourMapper();
        }
    }

    /**
     * Stores the state of the current renderer.
     *
     * @param savedInstanceState bundle to save the state in
     */
    public void saveInstanceState(Bundle savedInstanceState) {
        if (renderer != null) {
            renderer.saveInstanceState(savedInstanceState);
        }
    }

    /**
     * Invokes the rendering method from the Renderer of the apps item.
     * Cached is looked up for any existing renderer associated with the item.
     * In case there is no cache, a new renderer is created and rendered; it is added to cache if the flags `retain` or `preload`
     * are set and the item is HTML or uses the web app renderer.
     *
     * @param item  (required) {@link Renderable}
     * @param layout layout holding the item views, or null to preload only.
     */
    public void start(Renderable item, ViewGroup layout) {
        // The item is stored before the try block, so resume, stop and destroy can use it even if
        // rendering fails.
        renderable = item;
        try {
            if (getBBRendererCache().isItemCached(item)) {
                renderer = getBBRendererCache().getItem(item);

                // A null layout means only preload notifications are sent and no views are
                // attached.
                if (layout == null) {
                    renderer.startPreloadNotifications(item, true);
                } else {
                    renderer.load(activityContext, item, layout);
                }
                // A cached entry made only by preload is used once. Retained items stay in the
                // cache.
                if (item.hasPreload() && !item.hasRetain()) {
                    getBBRendererCache().removeItem(item);
                    item.setPreference("preload", Boolean.FALSE);
                }
            } else {
                renderer = getItemRenderer(activityContext, item);
                if (layout == null) {
                    renderer.preload(item);
                } else {
                    renderer.start(item, layout);
                }
                boolean isHtml = item.isHtml();
                boolean isNative = "BBWebAppRenderer".equals(item.getPreference("native"));
                // An item is cached only if it has retain or preload set and is either HTML or
                // uses BBWebAppRenderer.
                boolean noRetentionNeeded = !item.hasRetain() && !item.hasPreload();
                // Only HTML items and web app renderer items are cached.
                if (noRetentionNeeded || (!isHtml && !isNative)) {
                    return;
                } else {
                    getBBRendererCache().putItem(renderer);
                }
            }
        } catch (Exception ex) {
            // Any failure is logged and not rethrown, so callers get no error from start.
            BBLogger.error(LOGTAG, ex, "Item " + item.getType() + " not renderer: ");
        }
    }

    /**
     * Stops the renderer and, for a {@link LeanPage}, unsubscribes it from the behaviour mappers.
     */
    public void stop() {
        if (renderer != null) {
            renderer.stop();
        }
        if (renderable instanceof LeanPage) {
            BBPubSub.publishEvent(activityContext, "bb.flow.mappers.unsubscribe",
                    renderable.getId(), renderable.getId());
        }
    }

    /**
     * Publishes the behaviour mapper subscription event for the current renderable.
     */
    public void subscribeToBehaviourMapper() {
        // The ID is passed as both arguments. This throws if start has not set a renderable.
        BBPubSub.publishEvent(activityContext, "bb.flow.mappers.subscribe", renderable.getId(),
                renderable.getId());
    }

    /**
     * Destroys the renderer, passing the delay to {@link Renderer#destroy(long)}.
     *
     * @param delay long value in milliseconds - how much do we postpone the destruction of the renderer.
     */
    public void destroy(long delay) {
        if (renderer != null) {
            renderer.destroy(delay);
        }
    }
}
