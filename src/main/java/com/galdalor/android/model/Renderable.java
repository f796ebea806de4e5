package com.galdalor.android.model;

import com.galdalor.android.model.inner.items.BBContent;

import java.util.List;
import java.util.Map;

/**
 * A renderable item on the page
 */
@Deprecated
public interface Renderable {

    /**
     * @return child items
     */
    public List<Renderable> getChildren();

    /**
     * @return json representation of the item
     */
    public String getJsonObject();

    /**
     * @return content of the item
     */
    public BBContent getContent();

    /**
     * @return item bbId
     */
    public String getId();

    /**
     * @return item name
     */
    public String getName();

    /**
     * @return true if this item should be retained
     */
    public boolean hasRetain();

    /**
     * @return true if this item should be preloaded
     */
    public boolean hasPreload();

    /**
     * @return true if this item should be parsed as html
     */
    public boolean isHtml();

    /**
     * @return type of the node
     */
    public ItemType getType();

    /**
     * @return icon pack at this index
     */
    public IconPack getIconByIndex(int index);

    /**
     * @return list of icon packs for this item
     */
    public List<IconPack> getIcons();

    /**
     * @return icon pack by name
     */
    public IconPack getIconByName(String name);

    /**
     * Get preferences from this item
     * 
     * @param key
     * @return value of the preference
     */
    public String getPreference(String key);

    /**
     * Get all preferences
     * 
     * @return map with preference value where keys are preference names
     */
    public Map<String, String> getPreferences();

    /**
     * Sets a property of any type on this item
     * 
     * @param key, key of the property
     * @param value, new value of the property
     */
    public void setPreference(String key, Object value);

    /**
     * Returns parent of this node
     * 
     * @return
     */
    public Renderable getItemParent();

    /**
     * Set parent of this node
     * 
     * @param item
     */
    public void setItemParent(Renderable item);

}
