package com.galdalor.android.model;

import java.util.List;

/**
 * A SiteMap node
 */
@Deprecated
public interface SiteMapItemChild {
    /**
     * 
     * @return the itemRef of the rendering item that can be used for retrieving it from the Model
     */
    public String getItemRef();

    /**
     * 
     * @return the children of this SiteMap node
     */
    public List<SiteMapItemChild> getChildren();

    /**
     * 
     * @return the href
     */
    public String getHref();

    /**
     * 
     * @return the title
     */
    public String getTitle();

    /**
     * 
     * @return the type
     */
    public ItemType getItemType();
}
