/*
 * Renders a page renderable by creating one BBRenderer per child and fanning lifecycle calls out
 * to them. start must run first: it stores the insert point and renderable, builds the page view,
 * and either renders children straight into the insert point or wraps each in its own FrameLayout
 * added to the page view. pause, resume, stop, destroy and both state calls then run on this
 * renderer and on each child renderer, in the order the children were created.
 */
package com.galdalor.android.rendering.page;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galdalor.android.model.Renderable;
import com.galdalor.android.rendering.BBRenderer;
import com.galdalor.android.rendering.android.NativeRenderer;
import com.galdalor.android.rendering.page.core.PageContract;
import com.galdalor.android.rendering.views.PageRendererView;

import java.util.LinkedList;
import java.util.List;

/**
 * A PageRenderer renders a list of Renderable's in a {@link PageRendererView}.
 * <p>
 * A page can have a list of children.
 * <ul>
 * <li>If it has 1 child, a <b>Page Def</b> is render.</li>
 * <li>If it has <b>multiple child</b>, a <b>Uniform Page</b> is rendered.</li>
 * </ul>
 */
@Deprecated
public class PageRenderer extends NativeRenderer<PageRendererView> implements PageContract {

    /**
     * <b>protected:</b> our custom BBRenderers.
     */
    protected final List<BBRenderer> renderers = new LinkedList<>();
    /**
     * <b>protected:</b> Our insertion point for out root Renderable.
     */
    protected ViewGroup insertPoint;

    public PageRenderer(Context context) {
        this.context = context;
    }

    @Override
    public void destroy() {
        super.destroy();

        // insertPoint is only set by start, so destroy needs start to have run; views are cleared
        // before the child renderers are destroyed.
        insertPoint.removeAllViews();
        for (BBRenderer renderer : renderers) {
            renderer.destroy();
        }
    }

    @Override
    public Renderable getRenderable() {
        return renderable;
    }

    @Override
    public void pause() {
        super.pause();

        for (BBRenderer renderer : renderers) {
            renderer.pause();
        }
    }

    public void renderChild(Renderable renderable, ViewGroup viewGroup) {
        BBRenderer childRenderer = new BBRenderer(this.context);
        // Adding the renderer before starting it puts it in the list that every later lifecycle
        // call walks.
        renderers.add(childRenderer);
        childRenderer.start(renderable, viewGroup);
    }

    @Override
    public void restoreInstanceState(Bundle bundle) {

        // Children restore from the shared bundle before the page itself does; saveInstanceState
        // likewise lets children write first into the same bundle.
        for (BBRenderer childRenderer : renderers) {
            childRenderer.restoreInstanceState(bundle);
        }
        super.restoreInstanceState(bundle);
    }

    @Override
    public void resume() {
        super.resume();

        for (BBRenderer renderer : renderers) {
            renderer.resume();
        }
    }

    @Override
    public Bundle saveInstanceState(Bundle bundle) {
        for (BBRenderer childRenderer : renderers) {
            childRenderer.saveInstanceState(bundle);
        }
        return super.saveInstanceState(bundle);
    }

    @Override
    public void start(Renderable renderable, ViewGroup insertPoint) {

        // Save our parameters
        this.insertPoint = insertPoint;
        this.renderable = renderable;

        this.view = this.initializeView(this.context, renderable, insertPoint, this);

        // With 0 or 1 child the page is a page def rendered straight into the insert point. With 2
        // or more, say 3, each child gets a full-width, wrap-height FrameLayout, giving 3
        // containers and 3 child renderers.
        boolean renderAsPageDef = this.renderable.getChildren().size() < 2;

        // Now render the children into it
        for (Renderable child : this.renderable.getChildren()) {
            if (renderAsPageDef) {
                renderChild(child, insertPoint);
            } else {
                FrameLayout containerLayout = new FrameLayout(context);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                containerLayout.setLayoutParams(params);
                renderChild(child, containerLayout);
                this.view.addView(containerLayout, child);
            }
        }
    }

    @Override
    public void stop() {
        super.stop();

        for (BBRenderer renderer : renderers) {
            renderer.stop();
        }
    }
}
