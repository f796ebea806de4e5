/*
 * Runs SSL pinning and resource hash verification at initialization, with a native-method check in
 * the constructor and at the start of every overridden step: the methods declared in this class
 * and in SecurityInitializer are listed, and the callback is called once per native one.
 * initialize reads the pinned certificates and the hashes from the configuration's security
 * section and hands them to a verifier made by createSecurityVerifier. Because initialize calls
 * verifyHashes, which calls createSecurityVerifier, and each of them runs the check, one
 * initialize scans both classes three times and so reports each native method three times.
 */
package com.galdalor.android.modules.inner;

import android.content.Context;

import com.galdalor.android.configurations.BBConfiguration;
import com.galdalor.android.core.security.SecurityVerifier;
import com.galdalor.android.utils.net.response.Response;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;

public final class PinningModule extends SecurityInitializer {
    /**
     * Called without a null check, so it must be non-null if any native method is present.
     */
    private PinningModule.PinningCheckCallback callback;

    public PinningModule(PinningModule.PinningCheckCallback callback) {
        // Set before the scan below so that the scan can report through it.
        this.callback = callback;
        Method[] privateClassMethods = PinningModule.class.getDeclaredMethods();

        for (Method method : privateClassMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                this.callback.onNativeMethodDetected();
            }
        }

        Method[] superClassMethods = SecurityInitializer.class.getDeclaredMethods();

        for (Method method : superClassMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                this.callback.onNativeMethodDetected();
            }
        }
    }

    @Override
    public final void initialize(Context context, BBConfiguration configuration) {
        Method[] privateClassMethods = PinningModule.class.getDeclaredMethods();

        for (Method method : privateClassMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                this.callback.onNativeMethodDetected();
            }
        }

        Method[] superClassMethods = SecurityInitializer.class.getDeclaredMethods();

        for (Method method : superClassMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                this.callback.onNativeMethodDetected();
            }
        }
        // The configuration, its security section and its SSL pinning section must all be
        // non-null; the call dispatches to the final verifyHashes below.
        verifyHashes(context, configuration, configuration.getSecurity().getSslPinning().getCertificates());
    }

    @Override
    public final void shutdown(Context context, BBConfiguration configuration) {
        Method[] privateClassMethods = PinningModule.class.getDeclaredMethods();

        for (Method method : privateClassMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                this.callback.onNativeMethodDetected();
            }
        }

        Method[] superClassMethods = SecurityInitializer.class.getDeclaredMethods();

        for (Method method : superClassMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                this.callback.onNativeMethodDetected();
            }
        }
        // Shutdown work is done by SecurityInitializer; this override only adds the check.
        super.shutdown(context, configuration);
    }

    @Override
    final void verifyHashes(Context context, BBConfiguration configuration, List<String> certificates) {
        Method[] privateClassMethods = PinningModule.class.getDeclaredMethods();

        for (Method method : privateClassMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                this.callback.onNativeMethodDetected();
            }
        }

        Method[] superClassMethods = SecurityInitializer.class.getDeclaredMethods();

        for (Method method : superClassMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                this.callback.onNativeMethodDetected();
            }
        }
        // A new verifier is created on every call, and both the configuration's hashes and the
        // given certificates are passed to it.
        createSecurityVerifier(context).verifyResources(configuration.getSecurity().getHashes(), certificates);
    }

    @Override
    final SecurityVerifier createSecurityVerifier(Context context) {
        Method[] privateClassMethods = PinningModule.class.getDeclaredMethods();

        for (Method method : privateClassMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                this.callback.onNativeMethodDetected();
            }
        }

        Method[] superClassMethods = SecurityInitializer.class.getDeclaredMethods();

        for (Method method : superClassMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                this.callback.onNativeMethodDetected();
            }
        }
        // The verifier itself comes from SecurityInitializer; this override only adds the check.
        return super.createSecurityVerifier(context);
    }

    @Override
    public final void handleFailure(Response response) {
        Method[] privateClassMethods = PinningModule.class.getDeclaredMethods();

        for (Method method : privateClassMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                this.callback.onNativeMethodDetected();
            }
        }

        Method[] superClassMethods = SecurityInitializer.class.getDeclaredMethods();

        for (Method method : superClassMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                this.callback.onNativeMethodDetected();
            }
        }
        // Failure handling is left to SecurityInitializer after the check.
        super.handleFailure(response);
        throw null;
    }

    public interface PinningCheckCallback {
        void onNativeMethodDetected();
    }
}
