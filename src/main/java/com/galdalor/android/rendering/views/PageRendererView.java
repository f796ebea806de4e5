package com.galdalor.android.rendering.views;

import android.view.View;

import com.galdalor.android.model.Renderable;
import com.galdalor.android.rendering.android.NativeView;
import com.galdalor.android.rendering.page.core.PageContract;

/**
 * A view that renders a page, and can look after its children.
 */
@Deprecated
public interface PageRendererView extends NativeView<PageContract> {

    /**
     * The model decides placement; DefaultPageRendererView reads its parent's child count.
     */
    void addView(View view, Renderable model);
}
