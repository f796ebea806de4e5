package com.galdalor.android.design.badge

import android.content.Context
import android.util.AttributeSet
import com.galdalor.android.design.R
import com.google.android.material.chip.Chip

/**
 * The Notification Badge is a component that flags something with helpful information.
 *
 * It comes in two types:
 * - Text based: <br/>
 *   To make it text based, just set [NotificationBadge.setText] and
 *   [NotificationBadge.setCounter] is null by default.
 * - Number based: <br/>
 *   Otherwise, to make it number based, set [NotificationBadge.setCounter] or via set value to
 *   [counter]. You change how this badge is shown by setting/accessing [maxCount] value.
 *
 * If you want to change the look of this component, you will need to override
 * [R.attr.notificationBadgeViewStyle] as it comes with default styling.
 *
 * @see R.attr.notificationBadgeViewStyle
 */
class NotificationBadge @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = R.attr.notificationBadgeViewStyle,
) : Chip(context, attributeSet, defStyle) {

    /**
     * @property text sets badge title of text based badge.
     */
    private var text: String? = null

    /**
     * @property counter sets counter value of number based badge.
     */
    var counter: Int? = null
        set(value) {
            field = value
            // Setting null keeps whatever text was last shown.
            value?.let {
                if (maxCount == null) {
                    // With no maxCount, the raw number is shown. For example, 150 is shown as
                    // "150".
                    setText(value.toString() as CharSequence)
                } else {
                    setCounter()
                }
            }
        }

    /**
     * Get text value
     */
    fun getBadgeText(): String? = text

    /**
     * Set text value
     */
    fun setText(value: String?) {
        text = value
        // The cast forwards to the TextView overload. Without it the call would recurse into this
        // method.
        value?.let { setText(it as CharSequence) }
    }

    /**
     * Upper limit for the shown counter; a larger counter is shown as "maxCount+".
     * When null, the counter is shown as is.
     */
    var maxCount: Int? = null

    /**
     * Only called when both counter and maxCount are non-null. For example, counter 120 with
     * maxCount 99 shows "99+", while 99 shows "99".
     */
    private fun setCounter() {
        with(counter!!) {
            if (this > maxCount!!) {
                setText("${maxCount}+" as CharSequence)
            } else {
                setText(toString() as CharSequence)
            }
        }
    }
}
