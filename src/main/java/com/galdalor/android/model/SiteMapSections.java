package com.galdalor.android.model;

@Deprecated
public class SiteMapSections {

    private SiteMapSections() {
        // NOT BE USED
    }

    /**
     * Sitemap names passed to getSiteMapItemChildrenFor(String) to select a menu.
     */
    public static final String MAIN_MENU = "navroot_mainmenu";

    public static final String NOT_IN_MENU = "navroot_notinmenu";//To be used for hidden pages

}
