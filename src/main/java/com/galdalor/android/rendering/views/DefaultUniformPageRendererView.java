/*
 * Behaves exactly as DefaultPageRendererView; it only passes the context to the parent
 * constructor.
 */
package com.galdalor.android.rendering.views;

import android.content.Context;

/**
 * Implementation of the PageRendererView.
 */
@Deprecated
public class DefaultUniformPageRendererView extends DefaultPageRendererView {
    public DefaultUniformPageRendererView(Context context) {
        super(context);
    }
}
