package com.galdalor.android.rendering.inner;

/**
 * Provides an interface for a {@link com.galdalor.android.rendering.Renderer} to call back to its owning experience
 */
@Deprecated
public interface RendererListener {
    /**
     * The position is the number parsed from the web page's scroll request.
     */
    void onScrollEvent(String renderableId, int position);
}
