package com.galdalor.android.model.inner.items;

/**
 * A feature a model item depends on.
 */
public class BBFeature {

    /**
     * Public and without a default, so the name is null until assigned.
     */
    public String name;
}
