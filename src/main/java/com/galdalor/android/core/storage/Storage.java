package com.galdalor.android.core.storage;

/**
 * Interface that defines general Storage behavior
 */
public interface Storage {}
