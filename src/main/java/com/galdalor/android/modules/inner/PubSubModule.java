/*
 * Adds a native-method check to the pub/sub event module: in the constructor and at the start of
 * each overridden method, it lists the methods declared in this class and in EventModuleImpl and
 * calls the callback once per native method. After the check, the work goes to EventModuleImpl or,
 * for the listener methods, straight to the static BBPubSub. The short publish variants fill in
 * "EVENT_ORIGIN_APP" and call this class's own longer variants, so each short call runs the check
 * twice.
 */
package com.galdalor.android.modules.inner;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.galdalor.android.core.pubsub.BBPubSub;
import com.galdalor.android.listeners.PubSubListener;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class PubSubModule extends EventModuleImpl {
    /**
     * Invoked without a null check, so it must be non-null if any native method is declared.
     */
    private PubSubModule.NativeCheckCallback nativeCheckCallback;

    public PubSubModule(PubSubModule.NativeCheckCallback nativeCheckCallback, Context context) {
        // The parent constructor runs before the callback is stored; the scan comes after both so
        // that it can report.
        super(context);
        this.nativeCheckCallback = nativeCheckCallback;
        // getDeclaredMethods covers this class's own methods of every visibility but no inherited
        // ones, hence the separate scan of EventModuleImpl.
        Method[] privateClassMethods = PubSubModule.class.getDeclaredMethods();

        for (Method method : privateClassMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                this.nativeCheckCallback.onNativeMethodDetected();
            }
        }

        Method[] superClassMethods = EventModuleImpl.class.getDeclaredMethods();

        for (Method method : superClassMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                this.nativeCheckCallback.onNativeMethodDetected();
            }
        }

    }

    @Override
    public final void publishEvent(String title, Object data) {
        Method[] privateClassMethods = PubSubModule.class.getDeclaredMethods();

        for (Method method : privateClassMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                this.nativeCheckCallback.onNativeMethodDetected();
            }
        }

        Method[] superClassMethods = EventModuleImpl.class.getDeclaredMethods();

        for (Method method : superClassMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                this.nativeCheckCallback.onNativeMethodDetected();
            }
        }
        // Calls the three-argument override below, which runs the check again before
        // EventModuleImpl publishes; publishEvent("LOGIN", data) is thus sent with the subtitle
        // "EVENT_ORIGIN_APP" after two scans.
        publishEvent(title, "EVENT_ORIGIN_APP", data);
    }

    @Override
    public final void publishEventInChannel(String title, String subtitle, Object data) {
        Method[] privateClassMethods = PubSubModule.class.getDeclaredMethods();

        for (Method method : privateClassMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                this.nativeCheckCallback.onNativeMethodDetected();
            }
        }

        Method[] superClassMethods = EventModuleImpl.class.getDeclaredMethods();

        for (Method method : superClassMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                this.nativeCheckCallback.onNativeMethodDetected();
            }
        }
        // The caller's subtitle moves to the third, packageName position and "EVENT_ORIGIN_APP"
        // takes the subtitle position; the four-argument override below runs the check again.
        publishEventInChannel(title, "EVENT_ORIGIN_APP", subtitle, data);
    }

    @Override
    public final void registerObserver(String title, BroadcastReceiver receiver) {
        Method[] privateClassMethods = PubSubModule.class.getDeclaredMethods();

        for (Method method : privateClassMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                this.nativeCheckCallback.onNativeMethodDetected();
            }
        }

        Method[] superClassMethods = EventModuleImpl.class.getDeclaredMethods();

        for (Method method : superClassMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                this.nativeCheckCallback.onNativeMethodDetected();
            }
        }
        // Registration itself is done by EventModuleImpl.
        super.registerObserver(title, receiver);
    }

    @Override
    public final void registerObserverInChannel(String title, String subtitle, BroadcastReceiver receiver) {
        Method[] privateClassMethods = PubSubModule.class.getDeclaredMethods();

        for (Method method : privateClassMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                this.nativeCheckCallback.onNativeMethodDetected();
            }
        }

        Method[] superClassMethods = EventModuleImpl.class.getDeclaredMethods();

        for (Method method : superClassMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                this.nativeCheckCallback.onNativeMethodDetected();
            }
        }
        // Registration in the channel is done by EventModuleImpl after the check.
        super.registerObserverInChannel(title, subtitle, receiver);
    }

    @Override
    public final void registerPubSubListener(PubSubListener title) {
        Method[] privateClassMethods = PubSubModule.class.getDeclaredMethods();

        for (Method method : privateClassMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                this.nativeCheckCallback.onNativeMethodDetected();
            }
        }

        Method[] superClassMethods = EventModuleImpl.class.getDeclaredMethods();

        for (Method method : superClassMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                this.nativeCheckCallback.onNativeMethodDetected();
            }
        }
        // The given listener goes straight to BBPubSub, not through EventModuleImpl.
        BBPubSub.registerPubSubListener(title);
    }

    @Override
    public final void unregisterObserver(BroadcastReceiver title) {
        Method[] privateClassMethods = PubSubModule.class.getDeclaredMethods();

        for (Method method : privateClassMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                this.nativeCheckCallback.onNativeMethodDetected();
            }
        }

        Method[] superClassMethods = EventModuleImpl.class.getDeclaredMethods();

        for (Method method : superClassMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                this.nativeCheckCallback.onNativeMethodDetected();
            }
        }
        // Removal itself is done by EventModuleImpl.
        super.unregisterObserver(title);
    }

    @Override
    public final void unregisterPubSubListener() {
        Method[] privateClassMethods = PubSubModule.class.getDeclaredMethods();

        for (Method method : privateClassMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                this.nativeCheckCallback.onNativeMethodDetected();
            }
        }

        Method[] superClassMethods = EventModuleImpl.class.getDeclaredMethods();

        for (Method method : superClassMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                this.nativeCheckCallback.onNativeMethodDetected();
            }
        }
        // Unregistering works by registering null as the listener with BBPubSub.
        BBPubSub.registerPubSubListener(null);
    }

    @Override
    public final void publishEvent(String title, String subtitle, Object data) {
        Method[] privateClassMethods = PubSubModule.class.getDeclaredMethods();

        for (Method method : privateClassMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                this.nativeCheckCallback.onNativeMethodDetected();
            }
        }

        Method[] superClassMethods = EventModuleImpl.class.getDeclaredMethods();

        for (Method method : superClassMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                this.nativeCheckCallback.onNativeMethodDetected();
            }
        }
        // Only this overload and the four-argument one reach EventModuleImpl's publishing; the
        // shorter variants end up here or there.
        super.publishEvent(title, subtitle, data);
    }

    @Override
    public final void publishEventInChannel(String title, String subtitle, String packageName, Object data) {
        Method[] privateClassMethods = PubSubModule.class.getDeclaredMethods();

        for (Method method : privateClassMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                this.nativeCheckCallback.onNativeMethodDetected();
            }
        }

        Method[] superClassMethods = EventModuleImpl.class.getDeclaredMethods();

        for (Method method : superClassMethods) {
            if (Modifier.isNative(method.getModifiers())) {
                this.nativeCheckCallback.onNativeMethodDetected();
            }
        }
        // Last step of every channel publish; the shorter variant reaches it after its own check.
        super.publishEventInChannel(title, subtitle, packageName, data);
    }

    /**
     * Called once per native method found in each scan, so a single short publish call reports
     * each native method twice.
     */
    public interface NativeCheckCallback {
        void onNativeMethodDetected();
    }
}
