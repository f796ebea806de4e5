package com.galdalor.android.design.inlinealert

import android.content.Context
import android.content.res.ColorStateList
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.galdalor.android.design.R
import com.galdalor.android.design.button.BackbaseButton
import com.galdalor.android.design.icon.IconView
import com.galdalor.deferredresources.DeferredColor
import com.galdalor.deferredresources.DeferredDrawable
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.textview.MaterialTextView

/**
 * The InlineAlert component is an inline text message that appears beneath a component or
 * field and offers methods to resolve the problem inside them.
 *
 * ## Example
 *
 * ```xml
 * <com.galdalor.android.design.inlinealert.InlineAlert
 *     android:id="@+id/inlineAlert"
 *     android:layout_width="wrap_content"
 *     android:layout_height="wrap_content" />
 * ```
 */
public class InlineAlert @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = R.attr.inlineAlertStyle,
) : MaterialCardView(context, attributeSet, defStyle) {

    private var iconViewContainer: FrameLayout
    private var iconView: IconView
    private var titleView: MaterialTextView
    private var subtitleView: MaterialTextView
    private var dismissView: IconView
    private var dismissViewContainer: FrameLayout
    private var linkView: BackbaseButton

    /**
     *  A title for the InlineAlert. If not provided, the view associated will be hidden.
     */
    public var title: CharSequence = ""
        set(value) {
            field = value
            titleView.text = value
            // An empty title hides the view, so no empty line takes up space.
            if (value.isNotEmpty()) titleView.visibility = VISIBLE else titleView.visibility = GONE
        }

    /**
     *  Supporting details text for the InlineAlert.
     *  This can be informative, actionable, or a description of the circumstances that lead to the current alert.
     */
    public var subtitle: CharSequence = ""
        set(value) {
            field = value
            subtitleView.text = value
            if (value.isNotEmpty()) subtitleView.visibility = VISIBLE else subtitleView.visibility = GONE
        }

    /**
     *  A link text that provide users with additional action or information about component status, which will help them resolve the error.
     *  If not provided, the associated view will be hidden.
     */
    public var linkText: CharSequence = ""
        set(value) {
            field = value
            // The whole text is underlined, from 0 to its length.
            linkView.text = SpannableString(value).apply {
                setSpan(UnderlineSpan(), 0, length, 0)
            }
            if (value.isNotEmpty()) {
                linkView.visibility = VISIBLE
                // With a visible link the link supplies the spacing, so the subtitle drops its own
                // padding.
                subtitleView.setPadding(0, 0, 0, 0)
            } else {
                linkView.visibility = GONE
                // Without a link the subtitle takes over the link's side and bottom padding,
                // keeping its own top, so the bottom spacing stays the same.
                subtitleView.setPadding(
                    linkView.paddingLeft,
                    subtitleView.paddingTop,
                    linkView.paddingRight,
                    linkView.paddingBottom,
                )
            }
        }

    /**
     * Each type represents a level of significance designed to convey the nature of an alert to users:
     * - info: To communicate neutral and general message.
     * - success: To communicate positive state.
     * - warning: To communicate cautionary message.
     * - danger: To communicate negative message (error) or destructive action.
     *
     * The default value is `Type.INFO`
     * An icon and background color will be assigned accordingly based on the provided type
     */
    public var alertType: Type = Type.INFO
        set(value) {
            field = value
            // Icons are updated before colors; setVariantColor then replaces any text color set
            // from the attributes before this point.
            updateIcons()
            setVariantColor()
        }

    /**
     * Controls the visibility of the dismiss icon view. Setting now to `false` will hide the view, `true` will show it
     */
    public var showDismissAction: Boolean = true
        set(value) {
            // Only the container is hidden, so the dismiss click area disappears with it.
            dismissViewContainer.visibility = if (value) VISIBLE else GONE
            field = value
        }

    /**
     * Content description of the dismiss action icon view.
     */
    public var dismissActionContentDescription: String = ""
        set(value) {
            field = value
            dismissView.contentDescription = value
        }

    /**
     * Controls the visibility of the icon view. Setting now to `false` will hide the view, `true` will show it
     */
    public var isIconVisible: Boolean = true
        get() = iconViewContainer.visibility == VISIBLE
        set(value) {
            field = value
            iconViewContainer.visibility = if (value) VISIBLE else GONE
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.inline_alert_view, this, true)
        iconViewContainer = findViewById(R.id.alertIconViewContainer)
        iconView = findViewById(R.id.alertIconView)
        titleView = findViewById(R.id.titleView)
        subtitleView = findViewById(R.id.subtitleView)
        dismissView = findViewById(R.id.dismissIconView)
        dismissViewContainer = findViewById(R.id.dismissIconViewContainer)
        linkView = findViewById(R.id.linkView)

        context.theme.obtainStyledAttributes(attributeSet, R.styleable.InlineAlert, defStyle, 0).run {
            try {
                // These assignments run after inflation because each setter writes into the views
                // looked up above.
                title = getString(R.styleable.InlineAlert_title) ?: ""
                subtitle = getString(R.styleable.InlineAlert_subtitle) ?: ""
                linkText = getString(R.styleable.InlineAlert_linkText) ?: ""
                dismissActionContentDescription = getString(R.styleable.InlineAlert_dismissContentDescription) ?: ""
                // The attribute integer indexes Type.values(), so its enum order must match the
                // XML values; an out-of-range value throws.
                alertType = Type.values()[getInteger(R.styleable.InlineAlert_alertType, Type.INFO.ordinal)]
                // From XML the dismiss action defaults to hidden, even though the property
                // defaults to true.
                showDismissAction = getBoolean(R.styleable.InlineAlert_showDismissAction, false)
                isIconVisible = getBoolean(R.styleable.InlineAlert_isIconVisible, true)
                radius = getDimension(
                    R.styleable.InlineAlert_cornerRadius,
                    resources.getDimension(R.dimen.bds_radius_medium),
                )
                // Text and icon colors from XML come after alertType, so they override the variant
                // colors.
                getColorStateList(R.styleable.InlineAlert_android_textColor)?.let { setTextColor(it) }
                // Only the default color of the list is used; state colors are dropped.
                getColorStateList(R.styleable.InlineAlert_iconColor)?.let { iconView.iconColor = it.defaultColor }
            } finally {
                recycle()
            }
        }

        // Padding and elevation are cleared after the attributes are read so the card content sits
        // flush with the rounded shape.
        setPreventCornerOverlap(false)
        setPadding(0, 0, 0, 0)
        setContentPadding(0, 0, 0, 0)
        elevation = 0f
        // The corner radius read from the attributes is applied to the shape model as well.
        shapeAppearanceModel = shapeAppearanceModel.toBuilder()
            .setAllCorners(CornerFamily.ROUNDED, radius)
            .build()
    }

    /**
     * Click handler for the dismiss action icon view.
     */
    public fun setOnDismissClickListener(clickListener: () -> Unit) {
        // The listener sits on the container, so taps anywhere in it count as a dismiss.
        dismissViewContainer.setOnClickListener { clickListener.invoke() }
    }

    /**
     * Click handler for the link TextView.
     */
    public fun setOnLinkClickListener(clickListener: () -> Unit) {
        linkView.setOnClickListener { clickListener.invoke() }
    }

    /**
     * Sets the text color for all textual elements of this alert to the specified [DeferredColor].
     *
     * @param color The [DeferredColor] representing the text color to set.
     */
    public fun setTextColor(color: DeferredColor) {
        val resolvedColor = color.resolve(context)
        titleView.setTextColor(resolvedColor)
        subtitleView.setTextColor(resolvedColor)
        linkView.setTextColor(resolvedColor)
    }

    /**
     * Sets the icon color of the [IconView] to the specified [DeferredColor].
     *
     * @param color The [DeferredColor] representing the icon color to set.
     */
    public fun setIconColor(color: DeferredColor) {
        iconView.iconColor = color.resolve(context)
    }

    private fun updateIcons() {
        val onColor = when (alertType) {
            Type.INFO -> DeferredColor.Attribute(R.attr.colorOnInfo)
            Type.SUCCESS -> DeferredColor.Attribute(R.attr.colorOnSuccess)
            Type.WARNING -> DeferredColor.Attribute(R.attr.colorOnWarning)
            Type.DANGER -> DeferredColor.Attribute(R.attr.colorOnDanger)
        }
        val iconRes = when (alertType) {
            Type.INFO -> R.attr.iconInfo
            Type.DANGER -> R.attr.iconDanger
            Type.SUCCESS -> R.attr.iconCheckCircle
            Type.WARNING -> R.attr.iconReportProblem
        }
        iconView.icon = DeferredDrawable.Attribute(iconRes).resolve(context)
        setIconColor(onColor)
        // The dismiss icon always uses the close icon, tinted with the same on-color as the alert
        // icon.
        dismissView.icon = DeferredDrawable.Attribute(R.attr.iconClose).resolve(dismissView.context)
        dismissView.iconColor = onColor.resolve(dismissView.context)
    }

    private fun setVariantColor() {
        // These initial values are overwritten by every branch of the exhaustive when.
        var color: DeferredColor = DeferredColor.Attribute(R.attr.colorInfo)
        var onColor: DeferredColor = DeferredColor.Attribute(R.attr.colorOnInfo)
        when (alertType) {
            Type.INFO -> {
                color = DeferredColor.Attribute(R.attr.colorInfo)
                onColor = DeferredColor.Attribute(R.attr.colorOnInfo)
            }
            Type.SUCCESS -> {
                color = DeferredColor.Attribute(R.attr.colorSuccess)
                onColor = DeferredColor.Attribute(R.attr.colorOnSuccess)
            }
            Type.WARNING -> {
                color = DeferredColor.Attribute(R.attr.colorWarning)
                onColor = DeferredColor.Attribute(R.attr.colorOnWarning)
            }
            Type.DANGER -> {
                color = DeferredColor.Attribute(R.attr.colorDanger)
                onColor = DeferredColor.Attribute(R.attr.colorOnDanger)
            }
        }
        // The background color is resolved once, so later theme changes need alertType to be set
        // again.
        setCardBackgroundColor(color.resolve(context))
        setTextColor(onColor)
    }

    private fun setTextColor(color: ColorStateList) {
        titleView.setTextColor(color)
        subtitleView.setTextColor(color)
        linkView.setTextColor(color)
    }

    public enum class Type {
        INFO,
        SUCCESS,
        WARNING,
        DANGER,
    }
}
