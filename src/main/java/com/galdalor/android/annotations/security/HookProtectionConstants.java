/*
 * Holds string constants tied to the HookProtection annotation: a class-name prefix, Javadoc text
 * for a method invoked when hooking is detected, and Javadoc text for a listener interface.
 */
package com.galdalor.android.annotations.security;

public class HookProtectionConstants {

    public static final String CLASS_NAME_PREFIX = "BBHP";

    public static final String TRIGGER_METHOD_JAVADOC = "Invoked if hooking is detected.\n" +
            "You should react to this event by deleting\n" +
            "all sensitive information from your app's storage.";

    public static final String SECURITY_LISTENER_JAVADOC = "Interface for hookprotection violation related " +
            "to method hooking by tools such as Frida or XPosed";

    private HookProtectionConstants() {
    }
}
