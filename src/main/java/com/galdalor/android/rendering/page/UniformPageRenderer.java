package com.galdalor.android.rendering.page;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galdalor.android.model.Renderable;

/**
 * A PageRenderer renders a list of Renderable's in a {@link com.galdalor.android.rendering.views.PageRendererView}.
 * <p>
 * A Java specification of the Uniform Page infrastructure component.
 * </p>
 */
@Deprecated
public class UniformPageRenderer extends PageRenderer {
    public UniformPageRenderer(Context context) {
        super(context);
    }

    /**
     * Unlike PageRenderer, this always wraps each child in its own container, even when there is
     * only one.
     */
    @Override
    public void start(Renderable renderable, ViewGroup insertPoint) {
        // save our parameters
        this.insertPoint = insertPoint;
        this.renderable = renderable;

        this.view = this.initializeView(this.context, renderable, insertPoint, this);

        // render child into it for each child in the model
        for (Renderable child : this.renderable.getChildren()) {
            FrameLayout containerLayout = new FrameLayout(context);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            containerLayout.setLayoutParams(params);
            renderChild(child, containerLayout);
            // The child model is passed so the view can choose how to place the container.
            this.view.addView(containerLayout, child);
        }
    }
}
