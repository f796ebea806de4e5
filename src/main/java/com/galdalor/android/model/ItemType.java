/*
 * Enumerates the kinds of node a model tree or sitemap holds.
 */
package com.galdalor.android.model;

@Deprecated
public enum ItemType {
    LINK,
    PAGE,
    LAYOUT,
    EXPERIENCE,
    WIDGET,
    DIVIDER,
    HEADER,
    ALIAS
}
