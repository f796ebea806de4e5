/*
 * Wraps every overridable cookie manager method with a reflective scan. The scan covers methods
 * declared by this class and by BBCookieStorageManager, and calls the watcher once per method
 * marked native before delegating to the parent. Parent methods call other overridden methods, so
 * one public call can run the scan several times. Static helpers such as getToken and
 * getXAuthToken are not overridden and run without a scan. The scan never changes a returned
 * value.
 */
package com.galdalor.android.core.session;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class CookieStorageGuard extends BBCookieStorageManager {

    private NativeMethodWatcher listener;

    public CookieStorageGuard(NativeMethodWatcher watcher) {
        // The parent constructor is empty, so no overridden method runs before the watcher is
        // assigned here.
        this.listener = watcher;

        for (Method method : CookieStorageGuard.class.getDeclaredMethods()) {
            if (Modifier.isNative(method.getModifiers())) {
                this.listener.onNativeMethodDetected();
            }
        }

        for (Method method : BBCookieStorageManager.class.getDeclaredMethods()) {
            if (Modifier.isNative(method.getModifiers())) {
                this.listener.onNativeMethodDetected();
            }
        }
    }

    @Override
    final CookieStorage getCookieStorage() {
        for (Method method : CookieStorageGuard.class.getDeclaredMethods()) {
            if (Modifier.isNative(method.getModifiers())) {
                listener.onNativeMethodDetected();
            }
        }

        for (Method method : BBCookieStorageManager.class.getDeclaredMethods()) {
            if (Modifier.isNative(method.getModifiers())) {
                listener.onNativeMethodDetected();
            }
        }
        return super.getCookieStorage();
    }

    @Override
    public final java.lang.String getCSRFToken(java.lang.String cookieValue) {
        for (Method method : CookieStorageGuard.class.getDeclaredMethods()) {
            if (Modifier.isNative(method.getModifiers())) {
                listener.onNativeMethodDetected();
            }
        }

        for (Method method : BBCookieStorageManager.class.getDeclaredMethods()) {
            if (Modifier.isNative(method.getModifiers())) {
                listener.onNativeMethodDetected();
            }
        }
        return super.getCSRFToken(cookieValue);
    }

    @Override
    public final java.lang.String getCSRFTokenForURL(java.lang.String url) {
        for (Method method : CookieStorageGuard.class.getDeclaredMethods()) {
            if (Modifier.isNative(method.getModifiers())) {
                listener.onNativeMethodDetected();
            }
        }

        for (Method method : BBCookieStorageManager.class.getDeclaredMethods()) {
            if (Modifier.isNative(method.getModifiers())) {
                listener.onNativeMethodDetected();
            }
        }
        return super.getCSRFTokenForURL(url);
    }

    @Override
    public final java.lang.String getCookie(java.lang.String url) {
        for (Method method : CookieStorageGuard.class.getDeclaredMethods()) {
            if (Modifier.isNative(method.getModifiers())) {
                listener.onNativeMethodDetected();
            }
        }

        for (Method method : BBCookieStorageManager.class.getDeclaredMethods()) {
            if (Modifier.isNative(method.getModifiers())) {
                listener.onNativeMethodDetected();
            }
        }
        return super.getCookie(url);
    }

    @Override
    public final java.lang.String getCookieForServerURL() {
        for (Method method : CookieStorageGuard.class.getDeclaredMethods()) {
            if (Modifier.isNative(method.getModifiers())) {
                listener.onNativeMethodDetected();
            }
        }

        for (Method method : BBCookieStorageManager.class.getDeclaredMethods()) {
            if (Modifier.isNative(method.getModifiers())) {
                listener.onNativeMethodDetected();
            }
        }
        return super.getCookieForServerURL();
    }

    @Override
    public final java.lang.String getJsessionIdToken(java.lang.String cookieValue) {
        for (Method method : CookieStorageGuard.class.getDeclaredMethods()) {
            if (Modifier.isNative(method.getModifiers())) {
                listener.onNativeMethodDetected();
            }
        }

        for (Method method : BBCookieStorageManager.class.getDeclaredMethods()) {
            if (Modifier.isNative(method.getModifiers())) {
                listener.onNativeMethodDetected();
            }
        }
        return super.getJsessionIdToken(cookieValue);
    }

    @Override
    protected final java.lang.String getServerURL() {
        for (Method method : CookieStorageGuard.class.getDeclaredMethods()) {
            if (Modifier.isNative(method.getModifiers())) {
                listener.onNativeMethodDetected();
            }
        }

        for (Method method : BBCookieStorageManager.class.getDeclaredMethods()) {
            if (Modifier.isNative(method.getModifiers())) {
                listener.onNativeMethodDetected();
            }
        }
        return super.getServerURL();
    }

    @Override
    public final void init() {
        for (Method method : CookieStorageGuard.class.getDeclaredMethods()) {
            if (Modifier.isNative(method.getModifiers())) {
                listener.onNativeMethodDetected();
            }
        }

        for (Method method : BBCookieStorageManager.class.getDeclaredMethods()) {
            if (Modifier.isNative(method.getModifiers())) {
                listener.onNativeMethodDetected();
            }
        }
        super.init();
    }

    @Override
    public final void removeCookies() {
        for (Method method : CookieStorageGuard.class.getDeclaredMethods()) {
            if (Modifier.isNative(method.getModifiers())) {
                listener.onNativeMethodDetected();
            }
        }

        for (Method method : BBCookieStorageManager.class.getDeclaredMethods()) {
            if (Modifier.isNative(method.getModifiers())) {
                listener.onNativeMethodDetected();
            }
        }
        super.removeCookies();
    }

    @Override
    public final boolean setCookieForURL(java.lang.String url, java.lang.String cookieValue) {
        for (Method method : CookieStorageGuard.class.getDeclaredMethods()) {
            if (Modifier.isNative(method.getModifiers())) {
                listener.onNativeMethodDetected();
            }
        }

        for (Method method : BBCookieStorageManager.class.getDeclaredMethods()) {
            if (Modifier.isNative(method.getModifiers())) {
                listener.onNativeMethodDetected();
            }
        }
        return super.setCookieForURL(url, cookieValue);
    }

    @Override
    public final boolean setSessionCookie(java.lang.String token) {
        for (Method method : CookieStorageGuard.class.getDeclaredMethods()) {
            if (Modifier.isNative(method.getModifiers())) {
                listener.onNativeMethodDetected();
            }
        }

        for (Method method : BBCookieStorageManager.class.getDeclaredMethods()) {
            if (Modifier.isNative(method.getModifiers())) {
                listener.onNativeMethodDetected();
            }
        }
        return super.setSessionCookie(token);
    }

    @Override
    public final void getCSRFToken(CsrfTokenListener listener) {
        // Through getServerURL and the URL-based overload, a call here scans six times before any
        // request is sent.
        for (Method method : CookieStorageGuard.class.getDeclaredMethods()) {
            if (Modifier.isNative(method.getModifiers())) {
                this.listener.onNativeMethodDetected();
            }
        }

        for (Method method : BBCookieStorageManager.class.getDeclaredMethods()) {
            if (Modifier.isNative(method.getModifiers())) {
                this.listener.onNativeMethodDetected();
            }
        }
        super.getCSRFToken(listener);
    }

    @Override
    public final void getCSRFTokenForURL(CsrfTokenListener listener, java.lang.String url) {
        for (Method method : CookieStorageGuard.class.getDeclaredMethods()) {
            if (Modifier.isNative(method.getModifiers())) {
                this.listener.onNativeMethodDetected();
            }
        }

        for (Method method : BBCookieStorageManager.class.getDeclaredMethods()) {
            if (Modifier.isNative(method.getModifiers())) {
                this.listener.onNativeMethodDetected();
            }
        }
        super.getCSRFTokenForURL(listener, url);
    }

    public interface NativeMethodWatcher {
        void onNativeMethodDetected();
    }
}
