package com.galdalor.android.design.icon

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.getBooleanOrThrow
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.children
import androidx.core.view.isGone
import com.galdalor.android.design.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.theme.overlay.MaterialThemeOverlay
import java.io.Serializable

/**
 * The [IconButtonLayout] widget puts together a [FloatingActionButton] with a label to identify the
 * button action, an optional loading state and an optional error state.
 *
 * ###XML Attributes
 * This table lists the custom XML attributes.
 *
 * |attribute|description|
 * |---|---|
 * |loading|Sets the [IconButtonLayout] displays the "loading" visual effect or not|
 * |error|Sets the [IconButtonLayout] displays the "error" visual effect or not|
 * |enabled|Sets if the [IconButtonLayout] will be enabled or disabled|
 * |textPosition|Sets the label position. This value might be [aboveIcon][LabelPosition.AboveIcon], [bellowIcon][LabelPosition.BellowIcon] or [gone][LabelPosition.Gone]|
 * |loadingColor|Sets the [IconButtonLayout] loading/progress color|
 * |errorColor|Sets the [IconButtonLayout] error color|
 * |android:text|Assigns the label for the [IconButtonLayout]|
 * |android:textColor|Assigns the label color for the [IconButtonLayout]|
 * |icon|Assigns the icon drawable|
 * */
class IconButtonLayout @JvmOverloads constructor (
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.iconButtonLayoutStyle
) : LinearLayout(MaterialThemeOverlay.wrap(context, attrs, defStyle, R.style.ThemeOverlay_Backbase_IconButtonLayout), attrs, defStyle) {

    sealed class LabelPosition: Serializable {
        object AboveIcon: LabelPosition()
        object BellowIcon: LabelPosition()
        object Gone: LabelPosition()
    }

    private val iconButtonContainer: FrameLayout by lazy { findViewById<FrameLayout>(R.id.icon_frame) }

    private val labelAboveIconView: TextView by lazy { findViewById<TextView>(R.id.text_above) }
    private val labelBellowIconView: TextView by lazy { findViewById<TextView>(R.id.text_bellow) }
    private val loadingView: CircularProgressIndicator by lazy { findViewById<CircularProgressIndicator>(R.id.loading) }
    private val labelViews: Map<LabelPosition, TextView> by lazy {
        mapOf(
            LabelPosition.AboveIcon to labelAboveIconView,
            LabelPosition.BellowIcon to labelBellowIconView,
        )
    }

    private var iconFromAttr: Drawable? = null
    private var iconButton: FloatingActionButton? = null
    private var iconButtonBackground: ColorStateList? = null

    /**
     * Position for the label text, might be at the top of the icon, at the bottom or completely
     * gone.
     * */
    var labelPosition: LabelPosition = LabelPosition.BellowIcon
        set(value) {
            // Setting the same value again changes no views. Gone hides every label. Any other
            // value hides the old label and shows the new one.
            if (field != value) when (value) {
                LabelPosition.Gone -> labelViews.values.forEach { it.isGone = true }
                else -> {
                    labelViews[field]?.isGone = true
                    labelViews[value]?.isGone = false
                }
            }
            field = value
        }

    /**
     * The label text to identify the function of the icon button.
     * */
    var label: String? = null
        set(value) {
            // The trimmed text is stored, shown in both label views and used as the content
            // description.
            field = value?.trim()
            labelViews.forEach { it.value.text = field }
            contentDescription = field
        }

    /**
     * Color of the [label] text.
     * */
    var labelColor: ColorStateList? = null
        set(value) {
            field = value
            // While error is set the error color stays on the labels; the new color is stored and
            // used once error is cleared.
            if (!error) {
                labelViews.forEach { it.value.setTextColor(value) }
            }
        }

    /**
     * Color of the [label] text when [error] is set.
     * */
    var errorColor: ColorStateList? = null
        set(value) {
            field = value
            if (error) {
                labelViews.forEach { it.value.setTextColor(value) }
            }
        }
    /**
     * Background color of the icon button while [loading] is set.
     * */
    var loadingColor: ColorStateList? = null

    /**
     * Displays a progress bar to visually indicate that the button is in a loading state.
     * */
    var loading: Boolean = false
        set(value) {
            field = value
            iconButton?.updateIconButton()
            loadingView.isGone = !field
        }

    /**
     * Displays the error state for the input, changing the icon button and label colors.
     * */
    var error: Boolean = false
        set(value) {
            field = value
            iconButton?.updateIconButton()
            // Switches the labels between errorColor and labelColor. A null color is passed on to
            // setTextColor unchanged.
            labelViews.forEach { it.value.setTextColor(if (value) errorColor else labelColor ) }
        }

    init {
        // the context wrapped with the theme overlay
        val themedContext = this.context
        // The layout is inflated before the attributes are read, because the property setters use
        // the label and loading views looked up by id.
        LayoutInflater.from(themedContext).inflate(R.layout.icon_button_layout, this, true)
        // iconButton is still null at this point, so setting loading or error from XML only
        // updates the labels and progress view. The button is styled later in onFinishInflate.
        initializeWithViewAttrs(themedContext, attrs, defStyle)
        orientation = VERTICAL
        // A layout made in code is never inflated, so its icon button is set up here.
        if (attrs == null) onFinishInflate()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // FloatingActionButton children declared in XML are taken out of this layout and the first
        // one goes into the icon frame. If there are none, a default button is created.
        iconButton = children.filterIsInstance<FloatingActionButton>()
            .onEach { removeView(it) }
            .firstOrNull() ?: FloatingActionButton(context)

        iconButton?.run {
            isClickable = false
            // The button mirrors the pressed and enabled state of this layout, which handles
            // clicks and accessibility for it.
            isDuplicateParentStateEnabled = true
            importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
            iconButtonContainer.addView(this)
            // The icon attribute is read before the button exists, so it is applied here.
            iconFromAttr?.let(this::setImageDrawable)
            updateIconButton()
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val parentState = super.onSaveInstanceState()
        // The icon is saved as a bitmap copy of the current drawable, so a restored button shows a
        // bitmap and not the original drawable.
        val icon = iconButton?.drawable?.let { drawable ->
            val alpha = drawable.alpha
            drawable.alpha = 255
            drawable.toBitmap().also { drawable.alpha = alpha }
        }

        return State(
            parentState,
            label,
            labelPosition,
            icon,
            loading,
            isEnabled,
            error
        )
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        (state as? State)?.let {
            // A state that is not a State is ignored, and the parent state is not restored in that
            // case either.
            super.onRestoreInstanceState(it.parentState)
            label = it.label
            labelPosition = it.labelPosition
            // Error is restored after loading, so the error color wins when both are set, just as
            // in updateIconButton.
            loading = it.loading
            error = it.error
            isEnabled = it.enabled
            it.icon?.let { icon ->
                iconButton?.setImageBitmap(icon as Bitmap)
                // The restored icon is hidden while loading, as updateIconButton does.
                iconButton?.drawable?.alpha = if (loading) 0 else 255
            }
        }
    }

    private fun initializeWithViewAttrs(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ): TypedArray {
        val attributeSet = context.theme.obtainStyledAttributes(
            attrs, R.styleable.IconButtonLayout, defStyle, 0
        )
        // Attributes that are not set leave the current values alone and do not call the setters.
        attributeSet.getColorStateList(R.styleable.IconButtonLayout_loadingColor)?.let { loadingColor = it }
        attributeSet.getColorStateList(R.styleable.IconButtonLayout_errorColor)?.let { errorColor = it }
        labelPosition = attributeSet.getTextPosition()
        attributeSet.getString(R.styleable.IconButtonLayout_android_text)?.let { label = it }
        attributeSet.getColorStateList(R.styleable.IconButtonLayout_android_textColor)?.let { labelColor = it }
        iconFromAttr = attributeSet.getAttrDrawable(R.styleable.IconButtonLayout_icon)
        attributeSet.getBoolean(R.styleable.IconButtonLayout_loading) { loading = it }
        attributeSet.getBoolean(R.styleable.IconButtonLayout_error) { error = it }
        attributeSet.getBoolean(R.styleable.IconButtonLayout_android_enabled) { isEnabled = it }

        return attributeSet
    }

    private fun setIconButtonBackground(value: ColorStateList?) {
        // A tint equal to loadingColor or errorColor is taken as a state color set here, not as
        // the normal background, so it never replaces iconButtonBackground.
        if (value != loadingColor && value != errorColor) {
            iconButtonBackground = value
        }
    }

    /**
     * Runs on every loading or error change. The current tint is saved as the normal background
     * first, unless it equals the loading or error color, so clearing both states brings back the
     * last normal tint.
     */
    private fun FloatingActionButton.updateIconButton() {
        setIconButtonBackground(backgroundTintList)
        backgroundTintList = when {
            error -> errorColor
            loading -> loadingColor
            else -> iconButtonBackground
        }
        // The whole layout stops taking clicks while in the error or loading state; the button
        // itself never takes clicks.
        this@IconButtonLayout.isClickable = !error && !loading
        // The icon is hidden with alpha 0 while loading so the progress indicator shows on the
        // button, and restored with 255 afterwards.
        drawable?.alpha = if (loading) 0 else 255
    }

    private fun TypedArray.getAttrDrawable(id: Int): Drawable? {
        // A failure to load the drawable is caught. A resource id of 0 is used when the attribute
        // holds no resource.
        val result = kotlin.runCatching { getDrawable(id) }
        // fall back to AppCompat loading when the platform cannot inflate the drawable
        return result.getOrElse { AppCompatResources.getDrawable(context, getResourceId(id, 0)) }
    }

    private fun TypedArray.getBoolean(index: Int, block: (Boolean) -> Unit) {
        // Calls the block only when the attribute has a value, so an attribute that is not set
        // keeps the default.
        if (hasValue(index)) block(getBooleanOrThrow(index))
    }

    private fun TypedArray.getTextPosition(): LabelPosition =
        when (getInt(R.styleable.IconButtonLayout_textPosition, 0)) {
            1 -> LabelPosition.BellowIcon
            2 -> LabelPosition.Gone
            else -> LabelPosition.AboveIcon
        }

    internal class State: View.BaseSavedState  {
        /**
         * The parent state is stored again and passed back to super on restore.
         */
        val parentState: Parcelable?
        val label: String?
        val labelPosition: LabelPosition
        val icon: Parcelable?
        val loading: Boolean
        val enabled: Boolean
        val error: Boolean

        constructor(parentState: Parcelable?, label: String?, labelPosition: LabelPosition, icon: Parcelable?, loading: Boolean, enabled: Boolean, error: Boolean): super(parentState) {
            this.parentState = parentState
            this.label = label
            this.labelPosition = labelPosition
            this.icon = icon
            this.loading = loading
            this.enabled = enabled
            this.error = error
        }

        /**
         * The order of writes must match the order of reads in createFromParcel. Each boolean is
         * written as an int, 1 or 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(parentState, flags)
            parcel.writeString(label)
            parcel.writeSerializable(labelPosition)
            parcel.writeParcelable(icon, flags)
            parcel.writeInt(if (loading) 1 else 0)
            parcel.writeInt(if (enabled) 1 else 0)
            parcel.writeInt(if (error) 1 else 0)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField val CREATOR = object : Parcelable.Creator<State> {
                override fun createFromParcel(parcel: Parcel) =
                    State(
                        parcel.readParcelable(State::class.java.classLoader),
                        parcel.readString(),
                        parcel.readSerializable() as LabelPosition,
                        parcel.readParcelable(State::class.java.classLoader),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0
                    )

                override fun newArray(size: Int): Array<State?> = arrayOfNulls(size)
            }
        }
    }
}
