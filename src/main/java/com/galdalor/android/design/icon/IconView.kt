package com.galdalor.android.design.icon

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.VectorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.galdalor.android.design.R
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.ShapeAppearanceModel

/**
 * `IconView` is a custom view that displays either a vector drawable or a bitmap with optional
 * tinting, background color, and shape customization. It inherits from [FrameLayout] and provides
 * custom handling for icon display depending on whether the drawable is a vector or a bitmap.
 *
 * @constructor Creates an instance of [IconView].
 * @param context The [Context] to use for creating the view.
 * @param attrs An optional [AttributeSet] to configure the view's properties.
 * @param defStyle An optional default style for the view.
 */
public class IconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.iconStyle
) : FrameLayout(context, attrs, defStyle) {

    // Internal ShapeableImageView to render the icon.
    private var iconView: ShapeableImageView

    // Padding to be applied to the bitmap icon.
    @Dimension
    public var bitmapPadding: Int = 0
        set(value) {
            field = value
            // Only bitmap icons take this padding immediately; with no icon or a vector icon the
            // value is stored and applied when the next bitmap icon is drawn.
            if (icon != null && !icon!!.isVectorDrawable()) {
                setPadding(value, value, value, value)
            }
        }

    // Background color for the bitmap representation of the icon.
    public var bitmapBackgroundTint: ColorStateList? = null

    // The icon to be displayed. Handles setting of drawable and its color tint.
    public var icon: Drawable? = null
        set(value) {
            field = value
            // Setting null keeps the previously rendered image, because onDraw runs only for a
            // non-null drawable.
            value?.onDraw { newDrawable ->
                // Set the drawable with onDraw method (custom for vector and bitmap drawables)
                iconView.setImageDrawable(newDrawable)
            }
        }

    // The icon color for vector drawables. Null for default.
    @ColorInt
    public var iconColor: Int? = null
        set(value) {
            field = value
            // Apply new color to the icon if it's a vector drawable and vector tinting is enabled.
            if (isVectorTintingEnabled) {
                icon?.let {
                    // Only a non-null color produces a tinted copy; setting null leaves the last
                    // tinted image on screen until the icon or tinting flag changes.
                    if (it.isVectorDrawable() && value != null) {
                        // The copy is tinted so the drawable assigned to icon stays unchanged and
                        // can be re-tinted later.
                        val tintedDrawable = it.copy(value)
                        iconView.setImageDrawable(tintedDrawable)
                    }
                }
            }
        }

    // Background color for the view when the drawable is vector.
    internal var originalBackgroundTintList: ColorStateList? = null
        set(value) {
            field = value
            // Reapply padding and background tint; the displayed image is left unchanged.
            icon?.onDraw { }
        }

    // Padding from the android:padding attribute, applied to vector icons.
    private var originalPadding: Int = 0

    // Controls whether the view supports vector tinting.
    public var isVectorTintingEnabled: Boolean = true
        set(value) {
            field = value
            // Re-rendering from the stored icon lets turning tinting off restore the untinted
            // drawable.
            icon?.onDraw { iconView.setImageDrawable(it) }
        }

    /**
     * Initializes the `IconView` layout and applies custom attributes.
     */
    init {
        // Inflate the custom icon view layout.
        LayoutInflater.from(context).inflate(R.layout.icon_view, this, true)
        // The layout must be inflated before any property setter runs, since every setter below
        // reaches iconView.
        iconView = findViewById<ShapeableImageView>(R.id.icon)

        // Retrieve custom styled attributes and apply them to the view.
        val additionalAttrs = intArrayOf(
            android.R.attr.layout_height,
            android.R.attr.layout_width,
            android.R.attr.padding,
            android.R.attr.backgroundTint
        ).sortedArray()
        // All attrs are sorted together, so their indexes are found with indexOf instead of fixed
        // styleable constants.
        val allAttrs = (R.styleable.IconView + additionalAttrs).sortedArray()
        fun styleable(index: Int): Int = allAttrs.indexOf(R.styleable.IconView[index])
        val typedArray = context.theme.obtainStyledAttributes(attrs, allAttrs, defStyle, 0)

        typedArray.run {
            try {
                // Set icon color if specified in the XML layout.
                if (hasValue(styleable(R.styleable.IconView_iconColor))) {
                    // iconColor is set before icon, so the first onDraw already tints the vector.
                    iconColor = getColor(styleable(R.styleable.IconView_iconColor), Color.TRANSPARENT)
                }

                // Enable or disable vector tinting.
                isVectorTintingEnabled = getBoolean(styleable(R.styleable.IconView_vectorTintingEnabled), isVectorTintingEnabled)

                // Retrieve background tints and apply them.
                originalBackgroundTintList = this.getColorStateList(allAttrs.indexOf(android.R.attr.backgroundTint))

                bitmapBackgroundTint = this.getColorStateList(styleable(R.styleable.IconView_bitmapBackgroundTint))

                // originalPadding must be read before icon is assigned, because the icon setter
                // applies it through onDraw.
                originalPadding = this.getDimension(allAttrs.indexOf(android.R.attr.padding), 0f).toInt()

                // Get the icon drawable and apply it to the view.
                icon = try {
                    getDrawable(styleable(R.styleable.IconView_icon))
                } catch (exception: Resources.NotFoundException) {
                    // Falls back to AppCompatResources when the typed array cannot inflate the
                    // drawable itself; a missing resource id of 0 ends up here too.
                    AppCompatResources.getDrawable(context, getResourceId(styleable(R.styleable.IconView_icon), 0))
                }

                // Assigned after icon so the bitmap padding applies to a bitmap icon right away.
                bitmapPadding = this.getDimension(styleable(R.styleable.IconView_bitmapPadding), 0f).toInt()

                val radius = getDimension(styleable(R.styleable.IconView_backgroundRadius), 0f)
                val maxRadius = try {
                    val dimensHeightPixels = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.layout_height)).run {
                        // Match_parent and wrap_content resolve to negative values, so the minimum
                        // can be negative and the ratio below then falls under 0.5.
                        val h = getDimensionPixelSize(0, ViewGroup.LayoutParams.WRAP_CONTENT)
                        recycle()
                        h
                    }
                    val dimensWidthPixels = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.layout_width)).run {
                        val w = getDimensionPixelSize(0, ViewGroup.LayoutParams.WRAP_CONTENT)
                        recycle()
                        w
                    }
                    // The smaller side bounds the radius: width 48 and height 32 give maxRadius
                    // 32.
                    minOf(dimensWidthPixels, dimensHeightPixels)
                } catch (e: UnsupportedOperationException) {
                    // If the layout size can't be read as a dimension, use the drawable's intrinsic width and height instead.
                    (icon?.intrinsicHeight ?: 0).coerceAtMost(icon?.intrinsicWidth ?: 0)
                }
                // A zero size or a ratio of at least half gives square image corners, and the
                // rounding then comes from the background alone. For example, radius 16 against 32
                // yields 0.5 and square corners, while radius 8 yields a relative corner size of
                // 0.25.
                val model = if (maxRadius == 0 || (radius / maxRadius >= 0.5f)) {
                    ShapeAppearanceModel.builder().setAllCorners(CornerFamily.ROUNDED, 0f).build()
                } else {
                    ShapeAppearanceModel.builder().setAllCornerSizes(RelativeCornerSize(radius / maxRadius)).build()
                }
                iconView.shapeAppearanceModel = model
                // The background is replaced after the tints have been assigned, so the tint is
                // copied onto the new GradientDrawable.
                setBackgroundWithRadius(radius)
            } finally {
                recycle()
            }
        }
    }

    /**
     * Overrides `setPadding` to differentiate padding for vector and bitmap backgrounds.
     *
     * @param left Left padding.
     * @param top Top padding.
     * @param right Right padding.
     * @param bottom Bottom padding.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // The check reads the current icon, so a call made while the icon is still null takes the
        // bitmap branch.
        if (icon.isVectorDrawable()) {
            // For vector drawables, use the original background tint and padding.
            backgroundTintList = originalBackgroundTintList
            super.setPadding(left, top, right, bottom)
        } else {
            // For bitmap drawables or no icon, set the bitmap-specific background tint and padding.
            backgroundTintList = bitmapBackgroundTint
            // The requested values are ignored here; bitmaps always get an equal bitmapPadding on
            // every side.
            super.setPadding(bitmapPadding, bitmapPadding, bitmapPadding, bitmapPadding)
        }
    }

    /**
     * Sets the background tint and updates the color of the [GradientDrawable] background.
     * This override ensures that changes to the tint are reflected in the rounded background if set.
     *
     * @param tintList The [ColorStateList] to set for the background tint.
     */
    override fun setBackgroundTintList(tintList: ColorStateList?) {
        // Tinting the GradientDrawable color keeps the rounded background in step with the tint
        // list.
        super.setBackgroundTintList(tintList)
        (background as? GradientDrawable)?.color = tintList
    }

    /**
     * Sets a rounded background with the given radius and applies the corresponding background tint.
     *
     * @param radius The corner radius to apply.
     */
    private fun setBackgroundWithRadius(radius: Float) {
        val backgroundDrawable = GradientDrawable().apply {
            cornerRadius = radius
        }
        background = backgroundDrawable
        // The existing tint list is reapplied because the new background would otherwise be drawn
        // without it.
        ViewCompat.setBackgroundTintList(this, backgroundTintList)
    }

    /**
     * Extension function that processes the icon drawable, applying padding and background tint
     * and color tinting for vector drawables.
     *
     * @param renderAction A lambda function to render the processed drawable, skipped if it is `null`.
     */
    private fun Drawable.onDraw(renderAction: (Drawable) -> Unit) {
        // Apply the original padding; setPadding uses the bitmap padding for bitmap icons.
        setPadding(originalPadding, originalPadding, originalPadding, originalPadding)
        var drawable: Drawable? = this
        // Assigning backgroundTintList also updates the GradientDrawable color through the
        // override above.
        backgroundTintList = if (isVectorDrawable()) {
            iconColor?.let { color ->
                if (isVectorTintingEnabled) {
                    // For vector drawables, apply the selected icon color.
                    drawable = copy(color)
                }
            }
            originalBackgroundTintList
        } else {
            bitmapBackgroundTint
        }
        // When copy returns null, nothing is rendered and the previous image stays.
        drawable?.let(renderAction)
    }

    /**
     * Checks if this [Drawable] is a [VectorDrawable] or [VectorDrawableCompat].
     *
     * @return `true` if the drawable is a vector, `false` otherwise.
     */
    private fun Drawable?.isVectorDrawable(): Boolean = this is VectorDrawable || this is VectorDrawableCompat

    /**
     * Copies the vector drawable with the specified color.
     *
     * @param iconColor The color to tint the icon.
     * @return A tinted [Drawable] or `null` if copying fails.
     */
    private fun Drawable.copy(@ColorInt iconColor: Int): Drawable? {
        // mutate on a fresh constant-state copy stops the tint from reaching other users of the
        // same drawable.
        return constantState?.newDrawable()?.mutate()?.run {
            DrawableCompat.setTint(this, iconColor)
            this
        }
    }
}
