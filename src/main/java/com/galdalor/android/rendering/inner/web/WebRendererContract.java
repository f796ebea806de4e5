/*
 * Marker contract for web renderers, adding nothing to NativeContract.
 */
package com.galdalor.android.rendering.inner.web;

import com.galdalor.android.rendering.android.NativeContract;

@Deprecated
public interface WebRendererContract extends NativeContract {

}
