/*
 * Wraps each public EmulatorDetector check with a reflection scan that reports native-modifier
 * methods before delegating to the inherited check. The scan lists the methods declared directly
 * on this class and on EmulatorDetector, since getDeclaredMethods excludes inherited ones, and
 * calls onNativeMethodDetected once per native method found. The check then runs and its result is
 * returned unchanged. The constructor runs the same scan once, and because inherited checks call
 * through dynamic dispatch, one isEmulator call triggers a scan for each sub-check it reaches.
 */
package com.galdalor.android.core.security.environment;

import android.content.Context;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class MonitoredEmulatorDetector extends EmulatorDetector {

    /**
     * Declared as the empty HookListener, so every report casts it to
     * EnvironmentVerification.MethodHookingListener; the cast runs only when a native method is
     * found, so a listener of another type fails with ClassCastException only then.
     */
    private HookListener hookListener;

    MonitoredEmulatorDetector(HookListener hookListener, Context appContext) {
        super(appContext);
        // Assigned before the scans below, which report through it.
        this.hookListener = hookListener;
        // Check -if any- the class hooks methods with native implementation
        Method[] methods = MonitoredEmulatorDetector.class.getDeclaredMethods();
        // One report per native method: with two native methods in this class, this loop files two
        // reports.
        for (Method method : methods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) this.hookListener).onNativeMethodDetected();
            }
        }
        // Methods of this class and of the base class are reported alike; nothing tells the
        // listener which class held the native method.
        methods = EmulatorDetector.class.getDeclaredMethods();
        for (Method method : methods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) this.hookListener).onNativeMethodDetected();
            }
        }
    }

    /**
     * Carries no methods; the callback is reached only through the cast to
     * EnvironmentVerification.MethodHookingListener.
     */
    public interface HookListener {
    }

    /**
     * Overridden so that hasQemuBuildProps in the base class, which calls getProp, goes through
     * this scan too: when every property misses it makes five getProp calls, since ro.hardware is
     * read twice, so five extra scans.
     */
    @Override
    public final String getProp(Context context, String propName) {
        // Check -if any- the class hooks methods with native implementation
        Method[] methods = MonitoredEmulatorDetector.class.getDeclaredMethods();
        for (Method method : methods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookListener).onNativeMethodDetected();
            }
        }
        methods = EmulatorDetector.class.getDeclaredMethods();
        for (Method method : methods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookListener).onNativeMethodDetected();
            }
        }
        // The reflection call is still made after a report; detection does not block the property
        // read.
        return super.getProp(context, propName);
    }

    @Override
    public final boolean hasEmulatorAdb() {
        // Check -if any- the class hooks methods with native implementation
        Method[] methods = MonitoredEmulatorDetector.class.getDeclaredMethods();
        for (Method method : methods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookListener).onNativeMethodDetected();
            }
        }
        methods = EmulatorDetector.class.getDeclaredMethods();
        for (Method method : methods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookListener).onNativeMethodDetected();
            }
        }
        // The base check builds a new DebuggerDetector for the socket scan, and that detector has
        // no scan of its own.
        return super.hasEmulatorAdb();
    }

    /**
     * Final here and in every override, so no subclass can skip the scan by overriding a check
     * again.
     */
    @Override
    public final boolean hasEmulatorBuildProp() {
        // Check -if any- the class hooks methods with native implementation
        Method[] methods = MonitoredEmulatorDetector.class.getDeclaredMethods();
        for (Method method : methods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookListener).onNativeMethodDetected();
            }
        }
        methods = EmulatorDetector.class.getDeclaredMethods();
        for (Method method : methods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookListener).onNativeMethodDetected();
            }
        }
        return super.hasEmulatorBuildProp();
    }

    @Override
    public final boolean hasEth0Interface() {
        // Check -if any- the class hooks methods with native implementation
        Method[] methods = MonitoredEmulatorDetector.class.getDeclaredMethods();
        for (Method method : methods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookListener).onNativeMethodDetected();
            }
        }
        methods = EmulatorDetector.class.getDeclaredMethods();
        for (Method method : methods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookListener).onNativeMethodDetected();
            }
        }
        return super.hasEth0Interface();
    }

    @Override
    public final boolean hasPipes() {
        // Check -if any- the class hooks methods with native implementation
        Method[] methods = MonitoredEmulatorDetector.class.getDeclaredMethods();
        for (Method method : methods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookListener).onNativeMethodDetected();
            }
        }
        methods = EmulatorDetector.class.getDeclaredMethods();
        for (Method method : methods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookListener).onNativeMethodDetected();
            }
        }
        // hasPipes is not reached by isEmulator, so its scan runs only when a caller invokes it
        // directly.
        return super.hasPipes();
    }

    @Override
    public final boolean hasQemuBuildProps() {
        // Check -if any- the class hooks methods with native implementation
        Method[] methods = MonitoredEmulatorDetector.class.getDeclaredMethods();
        for (Method method : methods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookListener).onNativeMethodDetected();
            }
        }
        methods = EmulatorDetector.class.getDeclaredMethods();
        for (Method method : methods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookListener).onNativeMethodDetected();
            }
        }
        // The base method's getProp calls dispatch back to the overridden getProp above, adding
        // their own scans.
        return super.hasQemuBuildProps();
    }

    @Override
    public final boolean hasQemuCpuInfo() {
        // Check -if any- the class hooks methods with native implementation
        Method[] methods = MonitoredEmulatorDetector.class.getDeclaredMethods();
        for (Method method : methods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookListener).onNativeMethodDetected();
            }
        }
        methods = EmulatorDetector.class.getDeclaredMethods();
        for (Method method : methods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookListener).onNativeMethodDetected();
            }
        }
        return super.hasQemuCpuInfo();
    }

    @Override
    public final boolean hasQemuFile() {
        // Check -if any- the class hooks methods with native implementation
        Method[] methods = MonitoredEmulatorDetector.class.getDeclaredMethods();
        for (Method method : methods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookListener).onNativeMethodDetected();
            }
        }
        methods = EmulatorDetector.class.getDeclaredMethods();
        for (Method method : methods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookListener).onNativeMethodDetected();
            }
        }
        return super.hasQemuFile();
    }

    /**
     * Worked count when every check returns false: one scan here, one in each of the seven checks
     * the base method reaches, and five more from getProp inside hasQemuBuildProps, giving
     * thirteen scans; a true result earlier in the or-chain ends it and skips the rest.
     */
    @Override
    public final boolean isEmulator() {
        // Check -if any- the class hooks methods with native implementation
        Method[] methods = MonitoredEmulatorDetector.class.getDeclaredMethods();
        for (Method method : methods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookListener).onNativeMethodDetected();
            }
        }
        methods = EmulatorDetector.class.getDeclaredMethods();
        for (Method method : methods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookListener).onNativeMethodDetected();
            }
        }
        // The base method's short-circuit order decides which checks run: build props first, the
        // adb socket last.
        return super.isEmulator();
    }

    @Override
    public final boolean isGenyMotion() {
        // Check -if any- the class hooks methods with native implementation
        Method[] methods = MonitoredEmulatorDetector.class.getDeclaredMethods();
        for (Method method : methods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookListener).onNativeMethodDetected();
            }
        }
        methods = EmulatorDetector.class.getDeclaredMethods();
        for (Method method : methods) {
            if (Modifier.isNative(method.getModifiers())) {
                ((EnvironmentVerification.MethodHookingListener) hookListener).onNativeMethodDetected();
            }
        }
        // As with the other checks, a found native method only adds reports; the Genymotion socket
        // result is returned regardless.
        return super.isGenyMotion();
    }
}
