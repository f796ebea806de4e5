package com.galdalor.android.modules;

import android.content.ComponentCallbacks2;

/**
 * This interface extends {@link ComponentCallbacks2} to provide low memory callbacks.
 */
public interface ComponentCallbacksModule extends ComponentCallbacks2 {}
