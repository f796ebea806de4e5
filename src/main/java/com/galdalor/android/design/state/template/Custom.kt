/*
 * Puts caller-chosen icon, texts and actions onto a StateView. Each render overwrites the icon
 * color and drawable, both texts, and both buttons' visibility, text and click listener. The icon
 * background changes only when one is given. The icon color is tried first as a color resource,
 * then as a theme attribute, and finally used as a raw color int.
 */
package com.galdalor.android.design.state.template

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.view.isVisible
import com.galdalor.android.design.R
import com.galdalor.android.design.state.StateView
import com.galdalor.deferredresources.DeferredColor

/**
 * This [Template] allows the user to customize the [StateView]
 * by setting a different [Icon], [title], [message], [primaryAction] and [secondaryAction].
 */
public data class Custom(
    private var icon: Icon = Icon(),
    private var title: String? = null,
    private var message: String? = null,
    private var primaryAction: Action = Action(),
    private var secondaryAction: Action = Action(),
) : Template() {

    /**
     * color may hold a color resource id, a theme attribute id or a color int, and render tries
     * them in that order; the default is a theme attribute id.
     */
    public data class Icon(
        val background: ColorStateList? = null,
        @ColorRes
        @ColorInt
        @AttrRes
        val color: Int? = R.attr.stateViewIconColor,
        val drawable: Drawable? = null,
    )

    /**
     * With the defaults the button stays hidden and clicking does nothing.
     */
    public data class Action(
        val visibility: Boolean = false,
        val text: String? = null,
        val action: (() -> Unit)? = null
    )

    /**
     * Renders the [icon], [title], [message], [primaryAction] and [secondaryAction] on the [StateView].
     *
     * @param view is the [StateView] that will display this Template.
     */
    override fun render(view: StateView) {

        /**
         * A null background keeps whatever tint the icon already has.
         */
        icon.background?.let(view::setIconBackground)

        /**
         * When neither lookup resolves, the value itself is applied as a color int.
         */
        view.iconView.iconColor = (
            icon.color?.let { iconColor ->
                getColorResource(iconColor, view.context)
                    ?: getAttributeResource(iconColor, view.context)
                    ?: iconColor
            }
        )
        view.iconView.icon = (
            icon.drawable
        )

        /**
         * Assigned even when null, so a null title or message clears the text left by an earlier
         * template.
         */
        view.titleView.text = title
        view.messageView.text = message

        view.primaryActionView.isVisible = primaryAction.visibility
        /**
         * Set even when action is null, replacing any earlier listener; a click then does nothing.
         */
        view.primaryActionView.setOnClickListener {
            primaryAction.action?.invoke()
        }
        view.primaryActionView.text = primaryAction.text

        view.secondaryActionView.isVisible = secondaryAction.visibility
        view.secondaryActionView.setOnClickListener {
            secondaryAction.action?.invoke()
        }
        view.secondaryActionView.text = secondaryAction.text
    }

    private fun getColorResource(
        @ColorRes
        @ColorInt
        value: Int,
        context: Context,
    ): Int? {
        // A missing resource becomes null so render falls through to the attribute lookup.
        return try {
            DeferredColor.Resource(value)
                .resolve(context)
        } catch (e: Resources.NotFoundException) {
            null
        }
    }

    private fun getAttributeResource(
        @AttrRes
        value: Int,
        context: Context,
    ): Int? {
        // Null here makes render apply the value as a color int.
        return try {
            DeferredColor.Attribute(value)
                .resolve(context)
        } catch (e: Resources.NotFoundException) {
            null
        }
    }
}
