/*
 * Lays out a page's child views in the insert point given to init, which must be called before
 * addView. A child whose parent has fewer than two children goes straight into the insert point.
 * Otherwise children are stacked in a vertical LinearLayout inside a NestedScrollView. The
 * lifecycle callbacks only log, and saveInstanceState returns the bundle unchanged.
 */
package com.galdalor.android.rendering.views;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.galdalor.android.core.utils.BBLogger;
import com.galdalor.android.model.Renderable;
import com.galdalor.android.rendering.page.core.PageContract;

/**
 * Implementation of the PageRendererView.
 */
@Deprecated
public class DefaultPageRendererView extends LinearLayout implements PageRendererView {

    private static final String LOGTAG = DefaultPageRendererView.class.getSimpleName();

    private final Context context;
    private ViewGroup insertPoint;
    private LinearLayout linearLayout;
    protected NestedScrollView scrollView;

    public DefaultPageRendererView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void addView(View view, Renderable model) {

        // Uses the same below-two threshold as PageRenderer.start, so the renderer and the view
        // agree on which pages are page defs.
        boolean renderAsPageDef = model.getItemParent().getChildren().size() < 2;
        if (renderAsPageDef) {
            this.insertPoint.addView(view);
        } else {
            // The index checks nest the layout and scroll view only on the first multi-child add;
            // with 3 children the first call attaches both, and all 3 views are appended to
            // linearLayout in order.
            if (scrollView.indexOfChild(linearLayout) == -1) {
                scrollView.addView(linearLayout);
            }
            if (insertPoint.indexOfChild(scrollView) == -1) {
                insertPoint.addView(scrollView);
            }
            this.linearLayout.addView(view);
        }
    }

    @Override
    public void onDestroy() {
        BBLogger.info(LOGTAG, "On Destroy");
    }

    @Override
    public void onPause() {
        BBLogger.info(LOGTAG, "On Pause");
    }

    @Override
    public void onResume() {
        BBLogger.info(LOGTAG, "On Resume");
    }

    @Override
    public void onStop() {
        BBLogger.info(LOGTAG, "On Stop");
    }

    @Override
    public void restoreInstanceState(Bundle bundle) {
        BBLogger.info(LOGTAG, "restoreInstanceState");
    }

    @Override
    public void init(PageContract renderer, ViewGroup insertPoint) {
        this.insertPoint = insertPoint;
        this.scrollView = new NestedScrollView(this.context);
        this.linearLayout = new LinearLayout(this.context);
        this.linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Fill viewport lets content shorter than the scroll view stretch to its full height.
        this.scrollView.setFillViewport(true);
    }

    @Override
    public Bundle saveInstanceState(Bundle bundle) {
        return bundle;
    }
}
