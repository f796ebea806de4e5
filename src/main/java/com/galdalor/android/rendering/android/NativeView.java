/*
 * Callbacks a native renderer drives: init receives the contract and insertion point, and the
 * other methods default to doing nothing, a size of zero and an unchanged bundle, so implementers
 * override only what they need.
 */
package com.galdalor.android.rendering.android;

import android.os.Bundle;
import android.view.ViewGroup;

/**
 * @deprecated This class will be removed in the future.
 */
@Deprecated
public interface NativeView<T extends NativeContract> {

    void init(T nativeContract, ViewGroup insertPoint);

    default void onPause() {}

    default void onResume() {}

    default void onStop() {}

    default void onDestroy() {}

    default int getWidth() {
        return 0;
    }

    default int getHeight() {
        return 0;
    }

    default Bundle saveInstanceState(Bundle outState){
        return outState;
    }

    default void restoreInstanceState(Bundle savedInstanceState){}
}
