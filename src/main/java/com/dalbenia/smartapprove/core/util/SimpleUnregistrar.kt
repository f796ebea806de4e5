/*
 * Detaches a global layout listener from the view tree of the view returned by getActivityRoot for
 * an activity. The activity and the listener are held only weakly, so this object keeps neither
 * alive. Both references are cleared at the end, so a second unregister call finds nulls and does
 * nothing.
 */
package com.dalbenia.smartapprove.core.util

import android.app.Activity
import android.view.ViewTreeObserver
import java.lang.ref.WeakReference

internal class SimpleUnregistrar(
    activity: Activity,
    globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener
) : Unregistrar {
    private val activityWeakReference = WeakReference(activity)
    private val onGlobalLayoutListenerWeakReference = WeakReference(globalLayoutListener)

    override fun unregister() {
        val activity = activityWeakReference.get()
        val onGlobalLayoutListener = onGlobalLayoutListenerWeakReference.get()
        // If either object has already been collected there is nothing to detach, but the
        // references are still cleared below.
        if (activity != null && onGlobalLayoutListener != null) {
            KeyboardUtil.KeyboardVisibilityEvent.getActivityRoot(activity)
                .viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
        }
        activityWeakReference.clear()
        onGlobalLayoutListenerWeakReference.clear()
    }
}
