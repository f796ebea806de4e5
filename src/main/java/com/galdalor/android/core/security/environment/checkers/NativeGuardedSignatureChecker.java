/*
 * Wraps the signature check with a reflective scan. The scan covers methods declared by this class
 * and by AppSignatureChecker, and calls the listener once for each method marked native. It runs
 * at construction and again before every signature check. It only reports and never alters the
 * result, which always comes from the parent's isSignatureAllowed.
 */
package com.galdalor.android.core.security.environment.checkers;

import android.content.Context;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Notifies the listener for every native method declared on this class or its superclass.
 */

public final class NativeGuardedSignatureChecker extends AppSignatureChecker {

    private NativeMethodListener listener;

    /**
     * The listener is stored before scanning and used without a null test, so a null listener
     * fails only if a native method is found.
     */
    public NativeGuardedSignatureChecker(NativeMethodListener listener) {
        this.listener = listener;

        for (Method method : NativeGuardedSignatureChecker.class.getDeclaredMethods()) {
            if (Modifier.isNative(method.getModifiers())) {
                this.listener.onNativeMethodDetected();
            }
        }

        for (Method method : AppSignatureChecker.class.getDeclaredMethods()) {
            if (Modifier.isNative(method.getModifiers())) {
                this.listener.onNativeMethodDetected();
            }
        }
    }

    @Override
    public final Boolean isSignatureAllowed(Context context) {
        // check also routes here, so both entry points run the scan before delegating.
        for (Method method : NativeGuardedSignatureChecker.class.getDeclaredMethods()) {
            if (Modifier.isNative(method.getModifiers())) {
                listener.onNativeMethodDetected();
            }
        }

        for (Method method : AppSignatureChecker.class.getDeclaredMethods()) {
            if (Modifier.isNative(method.getModifiers())) {
                listener.onNativeMethodDetected();
            }
        }
        return super.isSignatureAllowed(context);
    }

    @Override
    public final Object check(Context context) {
        return isSignatureAllowed(context);
    }

    public interface NativeMethodListener {
        void onNativeMethodDetected();
    }
}
