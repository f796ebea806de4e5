/*
 * Reports the Renderable that targeting selected, or that Renderable and the Response when
 * targeting failed.
 */
package com.galdalor.android.listeners;

import com.galdalor.android.model.Renderable;
import com.galdalor.android.utils.net.response.Response;

@Deprecated
public interface OnTargetingAlternativeSelected {
    void onTargetingSelected(Renderable selectedRenderable);

    void onTargetingError(Renderable selectedRenderable, Response response);
}
