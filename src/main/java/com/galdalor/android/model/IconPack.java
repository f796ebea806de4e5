package com.galdalor.android.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * An icon pack: a name and drawables for each state.
 */
@Deprecated
public interface IconPack {
    
    /**
     * @param context, the context
     * @return the normal icon
     */
    public Drawable getNormal(Context context);
    
    /**
     * @param context, the context
     * @return the pressed icon
     */
    public Drawable getPressed(Context context);
    
    /**
     * @param context, the context
     * @return the disabled icon
     */
    public Drawable getDisabled(Context context);
    
    /**
     * @param context, the context
     * @return the active icon
     */
    public Drawable getActive(Context context);
    
    /**
     * @return the name of the icon pack
     */
    public String getIconPackName();
}
