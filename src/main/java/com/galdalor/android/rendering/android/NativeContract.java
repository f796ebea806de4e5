package com.galdalor.android.rendering.android;

import com.galdalor.android.model.Renderable;

/**
 * @deprecated This class will be removed in the future.
 */
@Deprecated
public interface NativeContract {

    /**
     * Views receive this in init; CreativeRenderer passes itself, so a view can reach the item
     * being rendered.
     */
    Renderable getRenderable();
}
