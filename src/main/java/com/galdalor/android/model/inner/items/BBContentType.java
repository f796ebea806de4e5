package com.galdalor.android.model.inner.items;

@Deprecated
public enum BBContentType {
    /**
     * The web content type.
     */
    WEB("text/html"),
    /**
     * The native content type.
     */
    NATIVE("native");

    /**
     * Holds the content-type string for each constant, for example "text/html" for WEB.
     */
    private final String id;

    BBContentType(String id) {
        this.id = id;
    }
}
