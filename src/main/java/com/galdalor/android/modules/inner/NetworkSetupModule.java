/*
 * Wraps the network setup with a check that runs in the constructor and at the start of each
 * overridden operation: it lists the methods declared in this class and in NetworkSetup and calls
 * the callback once for every method that carries the native modifier. After the check each
 * operation does the same work as the parent, either by delegating to it or, for the cookie
 * policy, by installing the CookieManager itself. The class and its overrides are final, so no
 * subclass can replace them. The callback fires as many times as native methods are found, and not
 * at all when there are none.
 */
package com.galdalor.android.modules.inner;

import android.content.Context;

import com.galdalor.android.core.security.certificates.SecurityCertificateValidator;
import com.galdalor.android.utils.net.utils.SslAlgName;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;

public final class NetworkSetupModule extends NetworkSetup {
    /**
     * Called without a null check, so it must be non-null whenever a native method is found; with
     * none found it is never used.
     */
    private NetworkSetupModule.SetupCheckCallback callback;

    public NetworkSetupModule(NetworkSetupModule.SetupCheckCallback callback) {
        // Assigned before the scan so that the scan below can report through it.
        this.callback = callback;
        // getDeclaredMethods returns this class's own methods of every visibility but none
        // inherited, which is why the parent class is scanned separately below.
        Method[] privateClassMethods = NetworkSetupModule.class.getDeclaredMethods();

        for (Method method : privateClassMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                this.callback.onNativeMethodDetected();
            }
        }

        Method[] superClassMethods = NetworkSetup.class.getDeclaredMethods();

        for (Method method : superClassMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                this.callback.onNativeMethodDetected();
            }
        }
    }

    @Override
    public final void initNetworking(Context context) {
        Method[] privateClassMethods = NetworkSetupModule.class.getDeclaredMethods();

        for (Method method : privateClassMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                this.callback.onNativeMethodDetected();
            }
        }

        Method[] superClassMethods = NetworkSetup.class.getDeclaredMethods();

        for (Method method : superClassMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                this.callback.onNativeMethodDetected();
            }
        }
        // The parent configures the sockets only after both scans, so the callback has already run
        // for any native method found.
        super.initNetworking(context);
    }

    @Override
    public final void resetNetworking(Context context) {
        Method[] privateClassMethods = NetworkSetupModule.class.getDeclaredMethods();

        for (Method method : privateClassMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                this.callback.onNativeMethodDetected();
            }
        }

        Method[] superClassMethods = NetworkSetup.class.getDeclaredMethods();

        for (Method method : superClassMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                this.callback.onNativeMethodDetected();
            }
        }
        super.resetNetworking(context);
    }

    @Override
    public final void setSslAlgorithm(SslAlgName sslAlgorithm) {
        Method[] privateClassMethods = NetworkSetupModule.class.getDeclaredMethods();

        for (Method method : privateClassMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                this.callback.onNativeMethodDetected();
            }
        }

        Method[] superClassMethods = NetworkSetup.class.getDeclaredMethods();

        for (Method method : superClassMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                this.callback.onNativeMethodDetected();
            }
        }
        super.setSslAlgorithm(sslAlgorithm);
    }

    @Override
    public final void setCookiePolicy(CookiePolicy policy) {
        Method[] privateClassMethods = NetworkSetupModule.class.getDeclaredMethods();

        for (Method method : privateClassMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                this.callback.onNativeMethodDetected();
            }
        }

        Method[] superClassMethods = NetworkSetup.class.getDeclaredMethods();

        for (Method method : superClassMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                this.callback.onNativeMethodDetected();
            }
        }
        // Does the same as the parent's setCookiePolicy without calling it: a CookieManager with
        // the default in-memory store and the given policy becomes the process-wide default.
        CookieHandler.setDefault(new CookieManager(null, policy));
    }

    @Override
    public final void setCertificateValidator(SecurityCertificateValidator certificateValidator) {
        Method[] privateClassMethods = NetworkSetupModule.class.getDeclaredMethods();

        for (Method method : privateClassMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                this.callback.onNativeMethodDetected();
            }
        }

        Method[] superClassMethods = NetworkSetup.class.getDeclaredMethods();

        for (Method method : superClassMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                this.callback.onNativeMethodDetected();
            }
        }
        super.setCertificateValidator(certificateValidator);
    }

    /**
     * Receives one call per native method found in each scan.
     */
    public interface SetupCheckCallback {
        void onNativeMethodDetected();
    }
}
