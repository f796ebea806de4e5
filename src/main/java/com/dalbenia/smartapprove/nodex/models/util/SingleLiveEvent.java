/*
 * Extends MutableLiveData so that each value set is delivered to observers at most once. setValue
 * raises a pending flag before dispatching, and every wrapped observer forwards the value only if
 * it can atomically clear that flag. With several observers, only the first one to run receives
 * the value. An observer that subscribes later does not see it replayed once the value has been
 * consumed.
 */
package com.dalbenia.smartapprove.nodex.models.util;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends MutableLiveData<T> {

    private static final String TAG = "SingleLiveEvent";

    private final AtomicBoolean mPending = new AtomicBoolean(false);

    @MainThread
    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {

        hasActiveObservers();

        // Forward a value only once, while it is still pending
        super.observe(owner, t -> {
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        });
    }

    @MainThread
    @Override
    public void setValue(@Nullable T t) {
        // The flag must be raised before super.setValue, because that call dispatches to the
        // active observers, which check and clear the flag.
        mPending.set(true);
        super.setValue(t);
    }

    @MainThread
    public void call() {
        // Emits a null value as an event that carries no payload; observers see it once, like any
        // other value.
        setValue(null);
    }

}
