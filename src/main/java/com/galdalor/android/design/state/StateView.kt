package com.galdalor.android.design.state

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.galdalor.android.design.R
import com.galdalor.android.design.icon.IconView
import com.galdalor.android.design.state.template.Custom
import com.galdalor.android.design.state.template.LoadingFailed
import com.galdalor.android.design.state.template.NoInternetConnection
import com.galdalor.android.design.state.template.NoResultFound
import com.galdalor.android.design.state.template.Template
import com.google.android.material.button.MaterialButton

/**
 * Compound view that shows one Template at a time. The XML attributes read at construction
 * override what the chosen template renders, but only at inflation time: setting template later
 * re-renders and drops those overrides.
 */
public class StateView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = R.attr.stateViewStyle,
) : ConstraintLayout(context, attributeSet, defStyle) {

    /**
     * View displaying the template icon.
     */
    public val iconView: IconView

    /**
     * View displaying the template title.
     */
    public val titleView: TextView

    /**
     * View displaying the template message.
     */
    public val messageView: TextView

    /**
     * View displaying the template primary action.
     */
    public val primaryActionView: MaterialButton

    /**
     * View displaying the template secondary action.
     */
    public val secondaryActionView: MaterialButton

    /**
     * The order matters here. The layout must be inflated and the child views looked up before any
     * template renders, because every template writes straight into these views.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.state_view, this, true)
        iconView = findViewById(R.id.iconView)
        titleView = findViewById(R.id.title)
        messageView = findViewById(R.id.message)
        primaryActionView = findViewById(R.id.primary_action)
        secondaryActionView = findViewById(R.id.secondary_action)
        // This renders the XML-selected template directly and does not set the template property.
        // So the property keeps its NoResultFound default even when the XML picks another
        // template.
        initializeWithViewAttrs(context, attributeSet, defStyle)
    }

    /**
     * Sets the icon's background.
     *
     * @param color holder of the color values to be used as the icon's background.
     */
    public fun setIconBackground(color: ColorStateList) {
        // This writes to originalBackgroundTintList rather than the plain tint, so the value
        // survives whatever IconView does with its own tint handling.
        iconView.originalBackgroundTintList = color
    }

    /**
     * The template to display.
     */
    public var template: Template = NoResultFound
        set(value) {
            // The template renders before the field is stored. If render throws, the property
            // keeps the previous template, even though the views may be partly overwritten.
            value.renderOn(this)
            field = value
        }

    /**
     * The TypedArray is returned and never recycled. The suppression silences the lint warning
     * about that.
     */
    @SuppressLint("Recycle")
    private fun initializeWithViewAttrs(
        context: Context,
        attributeSet: AttributeSet?,
        defStyle: Int,
    ): TypedArray {

        val typedArray: TypedArray = context.theme.obtainStyledAttributes(
            attributeSet,
            R.styleable.StateView,
            defStyle,
            0,
        )

        /**
         * Apply the template that was passed or the default one.
         */
        typedArray.getTemplate().renderOn(this)

        /**
         * Check if the user passed a different iconBackground. It overrides the one from the selected template.
         */
        typedArray.getColorStateList(R.styleable.StateView_iconBackground)?.run {
            iconView.originalBackgroundTintList = this
        }

        /**
         * Check if the user passed a different iconColor. It overrides the one from the selected template.
         */
        if (typedArray.hasValue(R.styleable.StateView_iconColor)) iconView.iconColor = (
            // The hasValue check is what tells "not set" apart from a real color, so a default of
            // 0 is never read as transparent black and the template's color stays when not set.
            typedArray.getColor(R.styleable.StateView_iconColor, 0)
        )

        /**
         * Check if the user passed a different icon. It overrides the one from the selected template.
         */
        if (typedArray.hasValue(R.styleable.StateView_icon)) iconView.icon = (
            try {
                // If getDrawable throws for this attribute, the resource id is resolved through
                // AppCompatResources instead. If the id is missing it falls back to 0.
                typedArray.getDrawable(R.styleable.StateView_icon)
            }  catch (e: Exception) {
                AppCompatResources.getDrawable(context, typedArray.getResourceId(R.styleable.StateView_icon, 0))
            }
        )

        /**
         * Check if the user passed a different title. It overrides the one from the selected template.
         */
        typedArray.getString(R.styleable.StateView_title)?.run {
            titleView.text = this
        }

        /**
         * Check if the user passed a different message. It overrides the one from the selected template.
         */
        typedArray.getString(R.styleable.StateView_message)?.run {
            messageView.text = this
        }

        /**
         * Check if the user passed any primaryAction text. If yes, make it visible and replace the old one.
         */
        typedArray.getString(R.styleable.StateView_primaryAction)?.run {
            // Action text in XML forces the button visible, even on templates that hide it.
            primaryActionView.visibility = View.VISIBLE
            primaryActionView.text = this
        }

        /**
         * Check if the user passed any secondaryAction text. If yes, make it visible and replace the old one.
         */
        typedArray.getString(R.styleable.StateView_secondaryAction)?.run {
            secondaryActionView.visibility = View.VISIBLE
            secondaryActionView.text = this
        }

        return typedArray
    }

    /**
     * Loads the selected [Template].
     */
    private fun TypedArray.getTemplate(): Template {

        /* Determine what template is selected */
        val templateType = getInt(R.styleable.StateView_template, 0)

        // These numbers must match the enum values of the template attribute in the StateView
        // styleable. Zero, or any unknown value, gives an empty Custom.
        return when (templateType) {
            1 -> LoadingFailed
            2 -> NoInternetConnection
            3 -> NoResultFound
            else -> Custom()
        }
    }
}
