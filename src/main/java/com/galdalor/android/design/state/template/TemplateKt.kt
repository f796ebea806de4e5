/*
 * Extension functions that fill a StateView's title, message, primary action and icon from theme
 * attributes, resolving each attribute against the view's context theme at call time before
 * updating the target view. They do not depend on one another, so any subset can be called in any
 * order.
 */
package com.galdalor.android.design.state.template

import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.core.view.isVisible
import com.galdalor.android.design.R
import com.galdalor.android.design.state.StateView
import com.galdalor.deferredresources.DeferredColor
import com.galdalor.deferredresources.DeferredDrawable

/**
 * If the attribute is not in the theme, resolveAttribute leaves typedValue.string null, so the
 * title is still made visible, just with empty text.
 */
fun StateView.displayTitle(@AttrRes attrId: Int) {
    val typedValue = TypedValue()
    context.theme.resolveAttribute(attrId, typedValue, true)
    titleView.isVisible = true
    titleView.text = typedValue.string
}

fun StateView.displayMessage(@AttrRes attrId: Int) {
    val typedValue = TypedValue()
    context.theme.resolveAttribute(attrId, typedValue, true)
    messageView.isVisible = true
    messageView.text = typedValue.string
}

/**
 * Unlike title and message, the button is shown only when the attribute resolves to a non-empty
 * string, so a theme that leaves it unset hides the action.
 */
fun StateView.displayPrimaryAction(@AttrRes attrId: Int) {
    val typedValue = TypedValue()
    val resolved = context.theme.resolveAttribute(attrId, typedValue, true)
    primaryActionView.isVisible = resolved && !typedValue.string.isNullOrEmpty()
    primaryActionView.text = typedValue.string
}

/**
 * The icon background always comes from R.attr.stateViewIconBackground; passing no color attribute
 * sets iconColor to null, replacing any color from an earlier call.
 */
fun StateView.displayIcon(@AttrRes attrIconId: Int, @AttrRes attrColorId: Int? = null) {
    setIconBackground(DeferredColor.Attribute(R.attr.stateViewIconBackground).resolveToStateList(context))
    if (attrColorId == null) {
        iconView.iconColor = null
    } else {
        iconView.iconColor = DeferredColor.Attribute(attrColorId).resolve(context)
    }
    iconView.icon = DeferredDrawable.Attribute(attrIconId).resolve(context)
    iconView.isVisible = true
}

fun StateView.hideSecondaryAction() {
    secondaryActionView.isVisible = false
}
