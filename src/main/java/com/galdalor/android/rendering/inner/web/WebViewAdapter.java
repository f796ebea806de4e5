/*
 * Native view for web renderers, with a listener reporting finished page loads.
 */
package com.galdalor.android.rendering.inner.web;

import com.galdalor.android.rendering.android.NativeView;

@Deprecated
public interface WebViewAdapter extends NativeView<WebRendererContract> {

    @Deprecated
    interface PageFinishedListener {

        void onLoaded();
    }
}
