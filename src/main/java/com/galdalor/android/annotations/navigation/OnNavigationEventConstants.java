/*
 * Holds the suffix and method names that match the literals BBAnnotations uses for navigation
 * helpers, plus Javadoc texts for the register and unregister methods.
 */
package com.galdalor.android.annotations.navigation;

public class OnNavigationEventConstants {

    public static final String CLASS_NAME_SUFFIX = "00Navigation";

    public static final String REGISTER_METHOD_NAME = "register";

    public static final String UNREGISTER_METHOD_NAME = "unregister";

    public static final String REGISTER_METHOD_JAVADOC = "Register the navigation event listener.";

    public static final String UNREGISTER_METHOD_JAVADOC = "Unregister the navigation event listener.";

    private OnNavigationEventConstants() {
    }
}
