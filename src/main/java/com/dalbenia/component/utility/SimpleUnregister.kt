/*
 * Holds an activity and a global layout listener only through weak references, so that
 * unregistering can detach the listener from the activity root's view tree observer without
 * keeping either object alive.
 */
package com.dalbenia.component.utility

import android.app.Activity
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import java.lang.ref.WeakReference

class SimpleUnregister(
  activity: Activity,
  globalLayoutListener: OnGlobalLayoutListener
) :
  UnRegister {
  private val activityWeakReference: WeakReference<Activity> =
    WeakReference(activity)
  private val onGlobalLayoutListenerWeakReference: WeakReference<OnGlobalLayoutListener> =
    WeakReference(globalLayoutListener)

  override fun unregister() {
    val activity = activityWeakReference.get()
    val onGlobalLayoutListener = onGlobalLayoutListenerWeakReference.get()
    if (activity != null && onGlobalLayoutListener != null)
      KeyboardUtil.KeyboardVisibilityEvent.getActivityRoot(activity).viewTreeObserver
        .removeOnGlobalLayoutListener(onGlobalLayoutListener)
    // Both references are cleared even when nothing was removed, so any later unregister call does
    // nothing.
    activityWeakReference.clear()
    onGlobalLayoutListenerWeakReference.clear()
  }
}
