package com.galdalor.android.rendering;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import com.galdalor.android.configurations.experimental.ExperimentalHelper;
import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.model.Renderable;
import com.galdalor.android.rendering.inner.RendererListener;

import org.json.JSONObject;

/**
 * Renderer which knows how to render a given {@link Renderable}.
 * <p>
 * To provide a custom renderer, you need to implement this interface and register the renderer class
 * with {@link com.galdalor.android.rendering.inner.BBRendererFactory}.
 */
@Deprecated
public interface Renderer {

    /**
     * This call can be carried out every time when the there is a need to clear the renderer active elements without actually destroying the renderer instance
     */
    void clean();

    /**
     * This call usually destroys the renderer and the elements rendered.
     */
    void destroy();

    /**
     * Dispatch an event from Android to JavaScript
     *
     * @param event event name.
     * @param data  event payload [optional].
     */
    void dispatchEvent(String event, JSONObject data);

    /**
     * Disables or enables vertical scrolling of the renderer.
     *
     * @param isEnabled Set os this is false if the vertical scrolling of the renderer should be disabled
     */
    void enableScrolling(boolean isEnabled);

    /**
     * Gets the {@link Renderable}.
     *
     * @return item currently rendered.
     */
    Renderable getRenderableItem();

    /**
     * Gets the renderer height
     *
     * @return renderer height in pixels. If height is unknown it returns 0.
     */
    int getRendererHeight();

    /**
     * Gets the renderer width
     *
     * @return renderer width in pixels. If width is unknown it returns 0.
     */
    int getRendererWidth();

    /**
     * Append renderer view controller in {@param layout} Layout and render {@param item} item.
     *
     * @param context the Activity or Fragment context.
     * @param item    {@link Renderable}
     * @param layout  layout holding the item views.
     */
    void load(Context context, Renderable item, ViewGroup layout);

    /**
     * Pauses the renderer.
     */
    void pause();

    /**
     * Load an item in order to draw it later.
     * (It should do as much as possible to prepare the renderer.)
     * (It should not attach any UI to the view hierarchy yet.)
     *
     * @param item the item we want to pre-load
     */
    void preload(Renderable item);

    /**
     * This call can be carried out every time when the there is a need to reload the renderer active elements.
     */
    default void reload() {
        // No-operation block. Can be implemented by a Renderer.
    }

    /**
     * Reassigns restored state to the current renderer.
     *
     * @param savedInstanceState state to restore
     */
    void restoreInstanceState(Bundle savedInstanceState);

    /**
     * Resumes the renderer.
     */
    void resume();

    /**
     * Store instance state data from the renderer.
     *
     * @param outState bundle to save states in.
     * @return Bundle holding the saved state.
     */
    Bundle saveInstanceState(Bundle outState);

    /**
     * Set a {@link RendererListener}.
     *
     * @param listener RendererCallbackListener
     */
    void setRendererListener(RendererListener listener);

    /**
     * Start the item rendering, provide it with the layout in which it will be rendered.
     * Only runs when experimental rendering is enabled.
     *
     * @param item   {@link Renderable}
     * @param layout layout holding the item views.
     * @deprecated the renderer is loaded in {@link #load(Context, Renderable, ViewGroup)}
     */
    @Deprecated
    default void start(Renderable item, ViewGroup layout) {
        // The layout is passed on only when experimental rendering is on. Otherwise this method
        // does nothing.
        if (ExperimentalHelper.getInstance().isRenderingEnabled()) {
            BBLogger.warning("Renderer", "be aware you are using Experimental feature");
            // This goes to the single-argument start, which does nothing unless a renderer
            // overrides it.
            start(layout);
        }
    }

    /**
     * Starts rendering into the given layout.
     *
     * @param layout the layout which will be containing the item views.
     * @deprecated use {@link #load(Context, Renderable, ViewGroup)}
     */
    @Deprecated
    default void start(ViewGroup layout) {
        // No-operation block. Can be implemented by a Renderer.
    }

    /**
     * Starts preload listeners registration.
     *
     * @param item                 {@link Renderable}
     * @param delayedNotifications whether the listener will always get called through a Handler.post
     */
    void startPreloadNotifications(Renderable item, boolean delayedNotifications);

    /**
     * Calls {@link #preload(Renderable)} directly followed by {@link #load(Context, Renderable, ViewGroup)}.
     *
     * @param item   {@link Renderable}
     * @param layout the layout which will be containing the item views.
     */
    void startWithPreload(Renderable item, ViewGroup layout);

    /**
     * Stop is called if the item is not expected to logically rendering anymore.
     */
    void stop();

    /**
     * Destroys the renderer after the given delay.
     *
     * @param millis how much do we postpone the destruction of the renderer in milliseconds.
     */
    void destroy(long millis);
}
