/*
 * Adds a runtime check to every verification step: before delegating to SecurityVerifier, the
 * constructor and each override scan the declared methods of both classes by reflection and call
 * onTamperDetected once for each method carrying the native modifier. The check only signals, and
 * verification continues whatever it finds. Because the base methods call one another through
 * virtual dispatch, one verifyRenderable repeats the scan in verifyResources, in verifyResource
 * for each source and in verifyFileHash for each file hashed.
 */
package com.galdalor.android.core.security;

import android.content.Context;

import com.galdalor.android.model.Renderable;

import java.lang.reflect.Method;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;

public final class SecurityVerifierImpl extends SecurityVerifier {

    /**
     * Must be non-null whenever a native method is found, since it is called without a check.
     */
    private SecurityBreachListener tamperCallback;

    public SecurityVerifierImpl(
            SecurityBreachListener tamperCallback,
            Context context,
            SecurityVerifierListener errorHandler) {

        super(context, errorHandler);
        this.tamperCallback = tamperCallback;

        // The constructor runs the same scan once, so the listener can hear of it before any
        // verification starts.
        for (Method method : SecurityVerifierImpl.class.getDeclaredMethods()) {
            if (java.lang.reflect.Modifier.isNative(method.getModifiers())) {
                this.tamperCallback.onTamperDetected();
            }
        }

        for (Method method : SecurityVerifier.class.getDeclaredMethods()) {
            if (java.lang.reflect.Modifier.isNative(method.getModifiers())) {
                this.tamperCallback.onTamperDetected();
            }
        }
    }

    @Override
    public final void verifyRenderable(final Map<String, String> storedContentHash, Renderable rootItem) {
        for (Method method : SecurityVerifierImpl.class.getDeclaredMethods()) {
            if (java.lang.reflect.Modifier.isNative(method.getModifiers())) {
                this.tamperCallback.onTamperDetected();
            }
        }

        for (Method method : SecurityVerifier.class.getDeclaredMethods()) {
            if (java.lang.reflect.Modifier.isNative(method.getModifiers())) {
                this.tamperCallback.onTamperDetected();
            }
        }

        // The base walk calls verifyResources, which dispatches back to the override below and
        // repeats the scan.
        super.verifyRenderable(storedContentHash, rootItem);
    }

    @Override
    public final void verifyResources(final Map<String, String> storedHashes, List<String> resources) {
        for (Method method : SecurityVerifierImpl.class.getDeclaredMethods()) {
            if (java.lang.reflect.Modifier.isNative(method.getModifiers())) {
                this.tamperCallback.onTamperDetected();
            }
        }

        for (Method method : SecurityVerifier.class.getDeclaredMethods()) {
            if (java.lang.reflect.Modifier.isNative(method.getModifiers())) {
                this.tamperCallback.onTamperDetected();
            }
        }

        // Each resource goes on to the overridden verifyResource, which scans again for every
        // resource.
        super.verifyResources(storedHashes,resources);
    }

    @Override
    public final void verifyResource(final Map<String, String> storedHashes, String resourceName) {
        for (Method method : SecurityVerifierImpl.class.getDeclaredMethods()) {
            if (java.lang.reflect.Modifier.isNative(method.getModifiers())) {
                this.tamperCallback.onTamperDetected();
            }
        }

        for (Method method : SecurityVerifier.class.getDeclaredMethods()) {
            if (java.lang.reflect.Modifier.isNative(method.getModifiers())) {
                this.tamperCallback.onTamperDetected();
            }
        }

        super.verifyResource(storedHashes,resourceName);
    }

    @Override
    final void verifyFileHash(String targetResource, String expectedHash) throws NoSuchAlgorithmException {
        // Reached from HashSubscriber for every dot-containing entry, so this scan runs once per
        // hashed file.
        for (Method method : SecurityVerifierImpl.class.getDeclaredMethods()) {
            if (java.lang.reflect.Modifier.isNative(method.getModifiers())) {
                this.tamperCallback.onTamperDetected();
            }
        }

        for (Method method : SecurityVerifier.class.getDeclaredMethods()) {
            if (java.lang.reflect.Modifier.isNative(method.getModifiers())) {
                this.tamperCallback.onTamperDetected();
            }
        }

        super.verifyFileHash(targetResource,expectedHash);

    }

    /**
     * Signalled once per native method found on each scan, so it can fire many times during a
     * single verification.
     */
    public interface SecurityBreachListener {
        public void onTamperDetected();
    }
}
