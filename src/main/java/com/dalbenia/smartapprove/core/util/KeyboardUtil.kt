/*
 * Internal copy of the keyboard helpers. It hides or shows the soft keyboard for a view. It
 * watches keyboard visibility by comparing, on every global layout, the visible window frame with
 * the root view height. The measured view is the first child of the activity's content frame.
 */
package com.dalbenia.smartapprove.core.util

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager

internal object KeyboardUtil {

    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showKeyboard(view: View) {
        // Focus is taken before showing so the input method targets this view.
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    object KeyboardVisibilityEvent {

        /**
         * The keyboard counts as open when it covers more than 15% of the activity's root view.
         * The listener hears only changes; the returned Unregistrar removes it.
         */
        fun setEventListener(activity: Activity, listener: KeyboardVisibilityEventListener): Unregistrar {
            val root = getActivityRoot(activity)
            val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
                // Reused on every layout pass instead of allocating a Rect per callback.
                private val visible = Rect()
                private var wasOpen = false

                override fun onGlobalLayout() {
                    root.getWindowVisibleDisplayFrame(visible)
                    val height = root.rootView.height
                    // Example: a root view height of 2400 with a 1500 visible frame gives 900 >
                    // 360, so open; a 2300 frame gives 100, so closed.
                    val isOpen = height - visible.height() > height * 0.15
                    if (isOpen == wasOpen) return
                    wasOpen = isOpen
                    listener.onVisibilityChanged(isOpen)
                }
            }
            root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
            return SimpleUnregistrar(activity, layoutListener)
        }

        /**
         * Uses the content frame's first child, the root of the layout set on the activity, rather
         * than the frame itself.
         */
        fun getActivityRoot(activity: Activity): View =
            (activity.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
    }
}
