/*
 * Puts a native-modifier scan in front of every overridden root-verification call. Each method
 * lists the methods declared by this class and by RootVerification, reports each native one
 * through onNativeMethodDetected, then delegates to the parent with the same arguments and returns
 * its result unchanged. The constructor runs the same scan once, after the parent is built. The
 * handler is stored as a RootHookHandler but is cast to
 * EnvironmentVerification.MethodHookingListener at each report, so the caller's object has to
 * implement both.
 */
package com.galdalor.android.core.security.environment;

import android.content.Context;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Before each call, reports every native method found on this class or on
 * {@link RootVerification} to the hook handler.
 */
public final class HookGuardedRootVerification extends RootVerification {

    /**
     * Empty marker type; callbacks are reached only through the cast to MethodHookingListener,
     * which throws ClassCastException if the handler lacks that interface and a native method is
     * found.
     */
    public interface RootHookHandler {

    }

    /**
     * Assigned in the constructor after super(context) returns, and read by every scan.
     */
    private RootHookHandler hookHandler;


    /**
     * Java requires the parent to be constructed with the context first; only then is the handler
     * stored and the first scan run.
     */
    HookGuardedRootVerification(RootHookHandler hookHandler, Context context) {
        super(context);
        this.hookHandler = hookHandler;
        Method[] selfMethods = HookGuardedRootVerification.class.getDeclaredMethods();
        for (Method method : selfMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookHandler).onNativeMethodDetected();
            }
        }

        // Only RootVerification's own declarations are scanned, not those of its ancestors,
        // because getDeclaredMethods leaves out inherited methods.
        Method[] selfParentMethods = RootVerification.class.getDeclaredMethods();
        for (Method method : selfParentMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookHandler).onNativeMethodDetected();
            }
        }
    }

    /**
     * Scans first, then delegates to the parent's clear and returns its result, so a report can be
     * sent even while the builder is being cleared.
     */
    @Override
    public final RootVerification clear() {
        Method[] selfMethods = HookGuardedRootVerification.class.getDeclaredMethods();
        for (Method method : selfMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookHandler).onNativeMethodDetected();
            }
        }

        Method[] selfParentMethods = RootVerification.class.getDeclaredMethods();
        for (Method method : selfParentMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookHandler).onNativeMethodDetected();
            }
        }
        return super.clear();
    }

    /**
     * The scan finishes before the parent's isRooted runs, so reports are delivered whether the
     * parent's answer turns out true or false.
     */
    @Override
    public final boolean isRooted() {
        Method[] selfMethods = HookGuardedRootVerification.class.getDeclaredMethods();
        for (Method method : selfMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookHandler).onNativeMethodDetected();
            }
        }

        Method[] selfParentMethods = RootVerification.class.getDeclaredMethods();
        for (Method method : selfParentMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookHandler).onNativeMethodDetected();
            }
        }
        return super.isRooted();
    }

    /**
     * The binaries array is forwarded as given, including null or empty; the scan itself never
     * reads it.
     */
    @Override
    public final RootVerification withBinaries(String[] binaries) {
        Method[] selfMethods = HookGuardedRootVerification.class.getDeclaredMethods();
        for (Method method : selfMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookHandler).onNativeMethodDetected();
            }
        }

        Method[] selfParentMethods = RootVerification.class.getDeclaredMethods();
        for (Method method : selfParentMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookHandler).onNativeMethodDetected();
            }
        }
        return super.withBinaries(binaries);
    }

    /**
     * Same scan, then the parent's withBusyBoxBinary. The returned RootVerification comes from the
     * parent, so any chaining continues on whatever object it gives back.
     */
    @Override
    public final RootVerification withBusyBoxBinary() {
        Method[] selfMethods = HookGuardedRootVerification.class.getDeclaredMethods();
        for (Method method : selfMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookHandler).onNativeMethodDetected();
            }
        }

        Method[] selfParentMethods = RootVerification.class.getDeclaredMethods();
        for (Method method : selfParentMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookHandler).onNativeMethodDetected();
            }
        }
        return super.withBusyBoxBinary();
    }

    /**
     * rootChecker, for example a DangerousAppChecker, is passed straight to the parent; nothing
     * here calls its check method.
     */
    @Override
    public final RootVerification withCustomCheck(RootChecker rootChecker) {
        Method[] selfMethods = HookGuardedRootVerification.class.getDeclaredMethods();
        for (Method method : selfMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookHandler).onNativeMethodDetected();
            }
        }

        Method[] selfParentMethods = RootVerification.class.getDeclaredMethods();
        for (Method method : selfParentMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookHandler).onNativeMethodDetected();
            }
        }
        return super.withCustomCheck(rootChecker);
    }

    /**
     * Each call repeats both scans: five calls on this object report a given native method five
     * times, plus once more from the constructor.
     */
    @Override
    public final RootVerification withDangerousProps() {
        Method[] selfMethods = HookGuardedRootVerification.class.getDeclaredMethods();
        for (Method method : selfMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookHandler).onNativeMethodDetected();
            }
        }

        Method[] selfParentMethods = RootVerification.class.getDeclaredMethods();
        for (Method method : selfParentMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookHandler).onNativeMethodDetected();
            }
        }
        return super.withDangerousProps();
    }

    /**
     * Delegates with no arguments after the scan. The number of reports equals the number of
     * native methods across both classes, which is zero when there are none.
     */
    @Override
    public final RootVerification withDefaultCheck() {
        Method[] selfMethods = HookGuardedRootVerification.class.getDeclaredMethods();
        for (Method method : selfMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookHandler).onNativeMethodDetected();
            }
        }

        Method[] selfParentMethods = RootVerification.class.getDeclaredMethods();
        for (Method method : selfParentMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookHandler).onNativeMethodDetected();
            }
        }
        return super.withDefaultCheck();
    }

    /**
     * Nothing is cached between calls; both getDeclaredMethods arrays are fetched again each time.
     */
    @Override
    public final RootVerification withFrameworks() {
        Method[] selfMethods = HookGuardedRootVerification.class.getDeclaredMethods();
        for (Method method : selfMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookHandler).onNativeMethodDetected();
            }
        }

        Method[] selfParentMethods = RootVerification.class.getDeclaredMethods();
        for (Method method : selfParentMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookHandler).onNativeMethodDetected();
            }
        }
        return super.withFrameworks();
    }

    /**
     * The packages array reaches the parent unchanged, after the reports for this call have been
     * sent.
     */
    @Override
    public final RootVerification withPotentiallyDangerousApps(String[] packages) {
        Method[] selfMethods = HookGuardedRootVerification.class.getDeclaredMethods();
        for (Method method : selfMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookHandler).onNativeMethodDetected();
            }
        }

        Method[] selfParentMethods = RootVerification.class.getDeclaredMethods();
        for (Method method : selfParentMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookHandler).onNativeMethodDetected();
            }
        }
        return super.withPotentiallyDangerousApps(packages);
    }

    /**
     * Reports go out before the parent sees the packages, so a handler that throws stops the
     * delegation.
     */
    @Override
    public final RootVerification withRootCloakingApps(String[] packages) {
        Method[] selfMethods = HookGuardedRootVerification.class.getDeclaredMethods();
        for (Method method : selfMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookHandler).onNativeMethodDetected();
            }
        }

        Method[] selfParentMethods = RootVerification.class.getDeclaredMethods();
        for (Method method : selfParentMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookHandler).onNativeMethodDetected();
            }
        }
        return super.withRootCloakingApps(packages);
    }

    /**
     * Same pattern as the other package-list methods; the array is neither copied nor checked
     * here.
     */
    @Override
    public final RootVerification withRootManagementApps(String[] packages) {
        Method[] selfMethods = HookGuardedRootVerification.class.getDeclaredMethods();
        for (Method method : selfMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookHandler).onNativeMethodDetected();
            }
        }

        Method[] selfParentMethods = RootVerification.class.getDeclaredMethods();
        for (Method method : selfParentMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookHandler).onNativeMethodDetected();
            }
        }
        return super.withRootManagementApps(packages);
    }

    /**
     * The scan order is fixed, this class first and then RootVerification. Callbacks carry no
     * method name, so the handler cannot tell which class triggered them.
     */
    @Override
    public final RootVerification withRwSystem() {
        Method[] selfMethods = HookGuardedRootVerification.class.getDeclaredMethods();
        for (Method method : selfMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookHandler).onNativeMethodDetected();
            }
        }

        Method[] selfParentMethods = RootVerification.class.getDeclaredMethods();
        for (Method method : selfParentMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookHandler).onNativeMethodDetected();
            }
        }
        return super.withRwSystem();
    }

    /**
     * Same scan, then the parent's withSuBinary result is returned as it is.
     */
    @Override
    public final RootVerification withSuBinary() {
        Method[] selfMethods = HookGuardedRootVerification.class.getDeclaredMethods();
        for (Method method : selfMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookHandler).onNativeMethodDetected();
            }
        }

        Method[] selfParentMethods = RootVerification.class.getDeclaredMethods();
        for (Method method : selfParentMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookHandler).onNativeMethodDetected();
            }
        }
        return super.withSuBinary();
    }

    /**
     * No scan result is kept. When no native method is found, the call behaves exactly like the
     * parent's withSuExist.
     */
    @Override
    public final RootVerification withSuExist() {
        Method[] selfMethods = HookGuardedRootVerification.class.getDeclaredMethods();
        for (Method method : selfMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookHandler).onNativeMethodDetected();
            }
        }

        Method[] selfParentMethods = RootVerification.class.getDeclaredMethods();
        for (Method method : selfParentMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookHandler).onNativeMethodDetected();
            }
        }
        return super.withSuExist();
    }

    /**
     * Like the other overrides, it sends its reports before calling the parent's withTestKeys.
     */
    @Override
    public final RootVerification withTestKeys() {
        Method[] selfMethods = HookGuardedRootVerification.class.getDeclaredMethods();
        for (Method method : selfMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookHandler).onNativeMethodDetected();
            }
        }

        Method[] selfParentMethods = RootVerification.class.getDeclaredMethods();
        for (Method method : selfParentMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookHandler).onNativeMethodDetected();
            }
        }
        return super.withTestKeys();
    }
}
