/*
 * Long-pressing the web view calls refreshView, which acts only in debug mode and never consumes
 * the press.
 */
package com.galdalor.android.rendering.inner.web;

import android.view.View;

class RefreshLongClickListener implements View.OnLongClickListener {
    final BBWebRenderer renderer;

    RefreshLongClickListener(BBWebRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public boolean onLongClick(View v) {
        return renderer.refreshView();
    }
}
