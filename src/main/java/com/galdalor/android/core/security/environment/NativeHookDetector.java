/*
 * Resolves the named class with Class.forName on each check and sends one method-hooking Response
 * to the SecurityReporter singleton for each native method it declares. Timing uses
 * elapsedRealtime, so wall-clock changes do not affect the interval.
 */
package com.galdalor.android.core.security.environment;

import android.os.SystemClock;

import com.galdalor.android.core.errorhandling.ErrorCodes;
import com.galdalor.android.core.security.SecurityReporter;
import com.galdalor.android.utils.net.response.Response;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Reports method hooking when the named class declares native methods.
 * Checks run at most once every five seconds.
 */
public class NativeHookDetector {

    private final String className;
    private long lastCheckTime;


    public NativeHookDetector(String className) {
        this.className = className;
        // Starts 5000 ms in the past so that the first checkForHooks call is not throttled.
        this.lastCheckTime = SystemClock.elapsedRealtime() - (10 * 500);
    }

    public void checkForHooks() {
        if ((SystemClock.elapsedRealtime() - lastCheckTime) < (10 * 500)) {
            return;
        }
        try {
            Method[] methods = Class.forName(className).getDeclaredMethods();
            for (Method method : methods) {
                if (Modifier.isNative(method.getModifiers())) {
                    Response p = new Response("Method hooking detected on class " + className, ErrorCodes.SECURITY_BREACH_METHOD_HOOKING);
                    SecurityReporter.getInstance().report(p);
                }
            }
        } catch (ClassNotFoundException ignored) {
        }
        // Updated even after a ClassNotFoundException, so a missing class is tried again only
        // after another 5000 ms.
        lastCheckTime = SystemClock.elapsedRealtime();
    }
}
