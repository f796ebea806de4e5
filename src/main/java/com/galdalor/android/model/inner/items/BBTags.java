package com.galdalor.android.model.inner.items;

/**
 * A tag of a model item.
 */
public class BBTags {

    /**
     * Both fields are public and null until assigned. Nothing checks them.
     */
    public String type;
    public String value;
}
