package com.galdalor.android.rendering.page.core;

import com.galdalor.android.rendering.android.NativeContract;

/**
 * Contract defining the methods that a Page component should have.
 */
@Deprecated
public interface PageContract extends NativeContract {

}
