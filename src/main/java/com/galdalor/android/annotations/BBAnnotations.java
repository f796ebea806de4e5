/*
 * Connects a mediator object to helper classes that are looked up by name at runtime. For a
 * mediator of class X, it builds class names from X's canonical name plus "00PubSub" and
 * "00Navigation". It calls their static register(mediator) or their no-argument unregister().
 * register and unregister each handle PubSub first and Navigation second. A helper class that
 * cannot be found, or that lacks the method, is skipped silently. An exception thrown inside a
 * helper is rethrown as an unchecked BBAnnotationsException that carries only its message.
 */
package com.galdalor.android.annotations;

import java.lang.reflect.InvocationTargetException;

public class BBAnnotations {

    private static final String TAG = "BBAnnotations";

    public static void register(Object mediator) {
        registerOnPubSub(mediator);
        registerNavigation(mediator);
    }

    public static void unregister(Object mediator) {
        unregisterOnPubSub(mediator);
        unregisterNavigation(mediator);
    }

    private static void registerOnPubSub(Object mediator) {
        invokeRegister(mediator, "00PubSub", "register");
    }

    private static void unregisterOnPubSub(Object mediator) {
        invokeUnregister(mediator, "00PubSub", "unregister");
    }

    private static void registerNavigation(Object mediator) {
        invokeRegister(mediator, "00Navigation", "register");
    }

    private static void unregisterNavigation(Object mediator) {
        invokeUnregister(mediator, "00Navigation", "unregister");
    }

    private static void invokeRegister(Object mediator, String classNameSuffix, String registerMethodName) {
        try {
            // getMethod matches parameter types exactly, so the helper must declare a public
            // register whose parameter type is the mediator's runtime class, not a supertype.
            Class.forName(mediator.getClass().getCanonicalName() + classNameSuffix)
                    .getMethod(registerMethodName, mediator.getClass())
                    .invoke(null, mediator);
        } catch (InvocationTargetException e) {
            // getTargetException is the exception thrown by the helper itself, and only its
            // message is carried into the new exception.
            throw new BBAnnotationsException("BBAnnotations: " + e.getTargetException().getMessage());
        } catch (ReflectiveOperationException e) {
            // no generated helper class for this mediator
        }
    }

    private static void invokeUnregister(Object mediator, String classNameSuffix, String unregisterMethodName) {
        try {
            Class.forName(mediator.getClass().getCanonicalName() + classNameSuffix)
                    .getMethod(unregisterMethodName)
                    .invoke(null);
        } catch (InvocationTargetException e) {
            throw new BBAnnotationsException("BBAnnotations: " + e.getTargetException().getMessage());
        } catch (ReflectiveOperationException e) {
            // no generated helper class for this mediator
        }
    }

    private BBAnnotations() {
    }

    static class BBAnnotationsException extends RuntimeException {

        private BBAnnotationsException(String message) {
            super(message);
        }
    }
}
