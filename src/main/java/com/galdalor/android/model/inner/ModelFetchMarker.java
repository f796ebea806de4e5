package com.galdalor.android.model.inner;

/**
 * Marker interface for the listener that falls back between model sources.
 */
@Deprecated
public interface ModelFetchMarker {

}
