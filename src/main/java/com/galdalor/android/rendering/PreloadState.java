package com.galdalor.android.rendering;

/**
 * Result of a preload.
 */
@Deprecated
public enum PreloadState {
    /**
     * Possible outcomes of a preload.
     */
    SUCCESS, TIMEOUT
}
