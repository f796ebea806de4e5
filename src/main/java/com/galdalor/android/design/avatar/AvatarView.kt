package com.galdalor.android.design.avatar

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.galdalor.android.design.R
import com.galdalor.deferredresources.DeferredDrawable
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView

/**
 * AvatarView is a component that displays either an image or initials of the user when available.
 *
 * It supports setting your own empty icon and you can change icon padding and icon color.
 *
 * It only accepts up to 2 characters otherwise it will throw an IllegalArgumentException.
 *
 * @see R.attr.avatarStyle
 */
class AvatarView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = R.attr.avatarStyle,
) : MaterialCardView(context, attributeSet, defStyle) {

    private val textView = MaterialTextView(context, attributeSet, defStyle)

    private var imageView: ShapeableImageView = ShapeableImageView(context)

    /**
     * The empty icon to display when no initials or drawable is available.
     */
    var emptyIcon: Drawable? = 
        DeferredDrawable.Attribute(R.attr.iconPermIdentity).resolve(context)
        set(value) {
            field = value
            // A null value keeps the initials visible and clears the image, because
            // setAvatarDrawable(null) removes any drawable.
            if (value != null) textView.visibility = View.INVISIBLE
            setAvatarDrawable(value)
        }

    /**
     * The padding for the empty icon.
     */
    var emptyIconPadding: Int = 0
        set(value) {
            field = value
            // Reapplies only while the empty icon is on screen. Otherwise the new padding waits
            // for the next time the empty icon is shown.
            if (imageView.drawable == emptyIcon) setAvatarDrawable(emptyIcon)
        }

    /**
     * The color of the empty icon.
     */
    var emptyIconColor: Int = 0
        set(value) {
            field = value
            // Same rule as the padding: the stored color takes effect only when the empty icon is,
            // or next becomes, visible.
            if (imageView.drawable == emptyIcon) setAvatarDrawable(emptyIcon)
        }

    /**
     * The initials to display.
     * Setting value will override icon.
     *
     * @throws IllegalArgumentException - Maximum two characters allowed.
     */
    var initials: String = ""
        set(value) {
            // The limit counts UTF-16 chars, so one character outside the basic plane already uses
            // two.
            if (value.length > 2) {
                throw IllegalArgumentException("Maximum two characters allowed.")
            }
            field = value
            textView.text = value
            // Empty initials fall back to the empty icon. Non-empty initials clear any drawable,
            // so they win over an icon set earlier.
            if (value.isEmpty()) setAvatarDrawable(emptyIcon) else {
                textView.visibility = View.VISIBLE
                setAvatarDrawable(null)
            }
        }

    /**
     * Icon to display for the avatar. Setting value will override empty icon and initials.
     */
    var icon: Drawable? = null
        set(value) {
            field = value
            // A null icon clears the image but leaves the text visibility unchanged.
            if (value != null) textView.visibility = View.INVISIBLE
            setAvatarDrawable(value)
        }

    /**
     * The color of the icon.
     */
    var iconColor: Int = 0
        set(value) {
            field = value
            // Tints only when a non-empty icon is showing. While initials or the empty icon are
            // visible, the color is stored and applied on the next icon.
            if (imageView.drawable != emptyIcon && imageView.drawable != null) {
                setAvatarDrawable(icon)
            }
        }

    init {
        addView(textView)
        context.theme.obtainStyledAttributes(
            attributeSet, R.styleable.AvatarView, defStyle, 0
        ).apply {
            try {
                // Uses the XML value when given, otherwise keeps the theme default empty icon.
                emptyIcon = getDrawable(
                    R.styleable.AvatarView_emptyIcon
                ) ?: emptyIcon
                emptyIconColor = getColor(
                    R.styleable.AvatarView_emptyIconColor,
                    0
                )
                emptyIconPadding = getDimension(
                    R.styleable.AvatarView_emptyIconPadding,
                    0F
                ).toInt()
                // Order matters: initials come before icon, so an XML icon hides initials that
                // were also given.
                initials = getString(R.styleable.AvatarView_initials) ?: ""
                icon = getDrawable(R.styleable.AvatarView_drawable)
                iconColor = getColor(R.styleable.AvatarView_iconColor, 0)
                // Covers the case where nothing was supplied, since the icon setter with null
                // clears the image.
                if (icon == null && initials.isEmpty()) setAvatarDrawable(emptyIcon)
            } finally {
                // TypedArray must be recycled even when the initials setter throws.
                recycle()
            }
        }
    }

    /**
     * Rebuilds the image view on every change instead of updating the old one, so padding and tint
     * left over from an earlier drawable never carry over. The check against emptyIcon is by
     * reference, so only that exact instance receives empty icon padding and color.
     */
    private fun setAvatarDrawable(value: Drawable?) {
        // Replaces imageView with a fresh view showing the given drawable.
        removeView(imageView)
        val shapeableImageView = ShapeableImageView(context)
        shapeableImageView.setImageDrawable(value)
        imageView = shapeableImageView
        addView(imageView)
        if (value == emptyIcon) {
            setIconPadding(emptyIconPadding)
            imageView.setColorFilter(emptyIconColor)
        } else {
            setIconPadding(0)
            imageView.setColorFilter(iconColor)
        }
    }

    private fun setIconPadding(iconPadding: Int) =
        imageView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
}
