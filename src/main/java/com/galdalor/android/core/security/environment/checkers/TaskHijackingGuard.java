/*
 * Wraps the task hijacking check with a reflective scan. The scan covers methods declared by this
 * class and by TaskHijackingChecker, and calls the listener once for each method marked native. It
 * runs at construction and before every search. It only reports, so the returned app is always the
 * parent's result.
 */
package com.galdalor.android.core.security.environment.checkers;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Notifies the listener for every native method declared on this class or its superclass.
 */

public final class TaskHijackingGuard extends TaskHijackingChecker {

    private NativeHookListener listener;

    public TaskHijackingGuard(NativeHookListener listener) {
        // The listener is set before the scan and used without a null test, so a null listener
        // fails only when a native method is found.
        this.listener = listener;
        for (Method method : TaskHijackingGuard.class.getDeclaredMethods()) {
            if (Modifier.isNative(method.getModifiers())) {
                this.listener.onNativeMethodDetected();
            }
        }

        for (Method method : TaskHijackingChecker.class.getDeclaredMethods()) {
            if (Modifier.isNative(method.getModifiers())) {
                this.listener.onNativeMethodDetected();
            }
        }
    }

    @Override
    public final ApplicationInfo findTaskHijackingApp(Context context) {
        for (Method method : TaskHijackingGuard.class.getDeclaredMethods()) {
            if (Modifier.isNative(method.getModifiers())) {
                listener.onNativeMethodDetected();
            }
        }

        for (Method method : TaskHijackingChecker.class.getDeclaredMethods()) {
            if (Modifier.isNative(method.getModifiers())) {
                listener.onNativeMethodDetected();
            }
        }

        // check routes through this override, so both entry points scan before delegating.
        return super.findTaskHijackingApp(context);
    }

    @Override
    public final Object check(Context context) {
        return findTaskHijackingApp(context);
    }

    public interface NativeHookListener {
        void onNativeMethodDetected();
    }
}
