/*
 * Hides and shows the soft keyboard for a view through the input method service. It also reports
 * when the keyboard opens or closes over an activity: on every global layout of the content view,
 * it checks how much of the screen height lies outside the visible window frame.
 */
package com.dalbenia.component.utility

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager

object KeyboardUtil {

    fun hideKeyboard(view: View) {
        // Flags 0 requests no special hiding behaviour, and the view's window token picks the
        // window.
        view.inputMethodManager().hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showKeyboard(view: View) {
        // Focus comes first so the input method has a focused view to show for.
        view.requestFocus()
        view.inputMethodManager().showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun View.inputMethodManager() =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    object KeyboardVisibilityEvent {

        /**
         * The keyboard counts as open when it takes more than this part of the screen height.
         */
        private const val KEYBOARD_MIN_HEIGHT_RATIO = 0.15

        /**
         * Tells [listener] each time the soft keyboard opens or closes over [activity], until unregistered.
         */
        fun setEventListener(activity: Activity, listener: KeyboardVisibilityEventListener): UnRegister {
            val activityRoot = getActivityRoot(activity)
            val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
                private val visibleFrame = Rect()
                // Starts as closed, so a first layout with the keyboard hidden reports nothing.
                private var wasOpen = false

                override fun onGlobalLayout() {
                    activityRoot.getWindowVisibleDisplayFrame(visibleFrame)
                    val screenHeight = activityRoot.rootView.height
                    // Example: a 2000 px root view with a 1100 px visible frame gives 900 > 300,
                    // so open; a 1950 px frame gives 50, so closed.
                    val isOpen = screenHeight - visibleFrame.height() > screenHeight * KEYBOARD_MIN_HEIGHT_RATIO
                    if (isOpen == wasOpen) return
                    wasOpen = isOpen
                    listener.onVisibilityChanged(isOpen)
                }
            }
            activityRoot.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
            return SimpleUnregister(activity, layoutListener)
        }

        /**
         * The content frame itself is measured, not its first child.
         */
        fun getActivityRoot(activity: Activity): View = activity.findViewById<View>(android.R.id.content)
    }
}
