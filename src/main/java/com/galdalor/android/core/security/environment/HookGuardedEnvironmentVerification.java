/*
 * Wraps the parent environment verification so that every overridden entry point first scans, by
 * reflection, the methods declared on this class and on EnvironmentVerification for the native
 * modifier, then delegates to the parent. The constructor runs the same scan once. Each native
 * method found triggers one onNativeMethodDetected call on the handler, which is cast to
 * EnvironmentVerification.MethodHookingListener at that moment. The scan neither blocks nor alters
 * the delegated result, unless the handler itself throws.
 */
package com.galdalor.android.core.security.environment;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Before each call, reports every native method found on this class or on
 * {@link EnvironmentVerification} to the hook handler.
 */
public final class HookGuardedEnvironmentVerification extends EnvironmentVerification {

    /**
     * Set once in the constructor before any scan runs, and read by every override. The object
     * passed in must also implement EnvironmentVerification.MethodHookingListener, or the cast
     * throws ClassCastException as soon as a native method is found.
     */
    private EnvironmentHookHandler hookHandler;

    /**
     * Declares no methods; it only types the constructor argument, while all callbacks go through
     * the cast to MethodHookingListener.
     */
    public interface EnvironmentHookHandler {

    }

    /**
     * Package-private, so only code in this package can build the wrapper.
     */
    HookGuardedEnvironmentVerification(EnvironmentHookHandler hookHandler) {
        this.hookHandler = hookHandler;
        // getDeclaredMethods returns only the methods declared by the class itself, not inherited
        // ones, which is why the parent class is scanned separately below.
        Method[] selfMethods = HookGuardedEnvironmentVerification.class.getDeclaredMethods();
        for (Method method : selfMethods) {
            // One callback is made per native method, so several native methods give several calls
            // in a row.
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookHandler).onNativeMethodDetected();
            }
        }

        Method[] selfParentMethods = EnvironmentVerification.class.getDeclaredMethods();
        for (Method method : selfParentMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookHandler).onNativeMethodDetected();
            }
        }
    }

    /**
     * Runs the two scans, then returns the parent's ApplicationInfo as it is.
     */
    @Override
    public final ApplicationInfo checkForExternalAppsWithTaskAffinityAndReparenting(Context context) {
        Method[] selfMethods = HookGuardedEnvironmentVerification.class.getDeclaredMethods();
        for (Method method : selfMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookHandler).onNativeMethodDetected();
            }
        }

        Method[] selfParentMethods = EnvironmentVerification.class.getDeclaredMethods();
        for (Method method : selfParentMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookHandler).onNativeMethodDetected();
            }
        }
        return super.checkForExternalAppsWithTaskAffinityAndReparenting(context);
    }

    /**
     * The scan repeats on every call rather than reusing the constructor's result, so its cost
     * grows with the number of methods declared on both classes.
     */
    @Override
    public final boolean checkThatAppSignatureIsAllowed(Context context) {
        Method[] selfMethods = HookGuardedEnvironmentVerification.class.getDeclaredMethods();
        for (Method method : selfMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookHandler).onNativeMethodDetected();
            }
        }

        Method[] selfParentMethods = EnvironmentVerification.class.getDeclaredMethods();
        for (Method method : selfParentMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookHandler).onNativeMethodDetected();
            }
        }
        return super.checkThatAppSignatureIsAllowed(context);
    }

    /**
     * Same two-step scan, then hands back the parent's detector without wrapping it.
     */
    @Override
    public final ActivityHijackDetector getActivityHijackDetector() {
        Method[] selfMethods = HookGuardedEnvironmentVerification.class.getDeclaredMethods();
        for (Method method : selfMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookHandler).onNativeMethodDetected();
            }
        }

        Method[] selfParentMethods = EnvironmentVerification.class.getDeclaredMethods();
        for (Method method : selfParentMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookHandler).onNativeMethodDetected();
            }
        }
        return super.getActivityHijackDetector();
    }

    /**
     * The debugger detector comes straight from the parent; only the native-method scan is added
     * in front of it.
     */
    @Override
    public final DebuggerDetector getDebuggerDetector() {
        Method[] selfMethods = HookGuardedEnvironmentVerification.class.getDeclaredMethods();
        for (Method method : selfMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookHandler).onNativeMethodDetected();
            }
        }

        Method[] selfParentMethods = EnvironmentVerification.class.getDeclaredMethods();
        for (Method method : selfParentMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookHandler).onNativeMethodDetected();
            }
        }
        return super.getDebuggerDetector();
    }

    /**
     * The context is passed through untouched and plays no part in the scan.
     */
    @Override
    public final EmulatorDetector getEmulatorDetector(Context context) {
        Method[] selfMethods = HookGuardedEnvironmentVerification.class.getDeclaredMethods();
        for (Method method : selfMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookHandler).onNativeMethodDetected();
            }
        }

        Method[] selfParentMethods = EnvironmentVerification.class.getDeclaredMethods();
        for (Method method : selfParentMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookHandler).onNativeMethodDetected();
            }
        }
        return super.getEmulatorDetector(context);
    }

    /**
     * Passes the context to the parent and returns its RootVerification with no further checks.
     */
    @Override
    public final RootVerification getRootVerification(Context context) {
        Method[] selfMethods = HookGuardedEnvironmentVerification.class.getDeclaredMethods();
        for (Method method : selfMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookHandler).onNativeMethodDetected();
            }
        }

        Method[] selfParentMethods = EnvironmentVerification.class.getDeclaredMethods();
        for (Method method : selfParentMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookHandler).onNativeMethodDetected();
            }
        }
        return super.getRootVerification(context);
    }
}
