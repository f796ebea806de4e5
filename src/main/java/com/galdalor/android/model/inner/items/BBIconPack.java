/*
 * Resolves drawables for one icon name by appending a state suffix and looking the result up as a
 * drawable resource in the app's own package. The active, disabled and pressed states fall back to
 * the normal state when their resource is missing. The normal state returns null when its own
 * resource is missing, so callers get null only when neither the requested state nor the normal
 * one exists.
 */
package com.galdalor.android.model.inner.items;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.galdalor.android.model.IconPack;

@Deprecated
public class BBIconPack implements IconPack {

    public static final String DRAWABLE = "drawable";
    private static final String ACTIVE_SUFIX = "active";
    private static final String DISABLED_SUFIX = "disabled";
    private static final String NORMAL_SUFIX = "normal";
    private static final String PRESSED_SUFIX = "pressed";
    /**
     * This is the base name shared by all four states; each lookup joins iconName, an underscore
     * and a state suffix.
     */
    private final String iconName;

    /**
     * Instantiates a new BB icon pack.
     *
     * @param iconName the icon name
     */
    public BBIconPack(String iconName) {
        this.iconName = iconName;
    }

    /**
     * The active icon state.
     *
     * @see IconPack#getActive(Context)
     */
    @Override
    public Drawable getActive(Context appContext) {
        Drawable drawable = null;
        Resources resources = appContext.getResources();

        // For an iconName of "home" this looks up "home_active" of type drawable; getIdentifier
        // returns 0 when no such resource exists, which selects the fallback.
        int id = resources.getIdentifier(iconName + "_" + ACTIVE_SUFIX, DRAWABLE, appContext.getPackageName());
        if (id == 0) {
            drawable = getNormal(appContext);
        } else {
            drawable = resources.getDrawable(id);
        }
        return drawable;
    }

    /**
     * The disabled icon state.
     *
     * @see IconPack#getDisabled(Context)
     */
    @Override
    public Drawable getDisabled(Context appContext) {
        Drawable drawable = null;
        Resources resources = appContext.getResources();

        int id = resources.getIdentifier(iconName + "_" + DISABLED_SUFIX, DRAWABLE, appContext.getPackageName());
        if (id == 0) {
            drawable = getNormal(appContext);
        } else {
            drawable = resources.getDrawable(id);
        }
        return drawable;
    }

    /**
     * Returns the Icon Pack name.
     *
     * @return the name
     */
    @Override
    public String getIconPackName() {
        return iconName;
    }

    /**
     * The normal icon state.
     *
     * @see IconPack#getNormal(Context)
     */
    @Override
    public Drawable getNormal(Context appContext) {
        Drawable drawable = null;

        Resources resources = appContext.getResources();

        // There is no further fallback here, so a missing normal resource yields null, and the
        // other three states pass that null on through their fallback.
        int id = resources.getIdentifier(iconName + "_" + NORMAL_SUFIX, DRAWABLE, appContext.getPackageName());
        if (id == 0) {
            drawable = null;
        } else {
            drawable = resources.getDrawable(id);
        }
        return drawable;
    }

    /**
     * The pressed icon state.
     *
     * @see IconPack#getPressed(Context)
     */
    @Override
    public Drawable getPressed(Context appContext) {
        Drawable drawable = null;
        Resources resources = appContext.getResources();

        int id = resources.getIdentifier(iconName + "_" + PRESSED_SUFIX, DRAWABLE, appContext.getPackageName());
        if (id == 0) {
            drawable = getNormal(appContext);
        } else {
            drawable = resources.getDrawable(id);
        }
        return drawable;
    }
}
