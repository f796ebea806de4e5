/*
 * Shows a step counter such as "3/10" next to a title, and colours the number before the slash and
 * the number after it separately. Building the view inflates the layout into this FrameLayout. It
 * then reads colours and starting values from XML attributes into the fields and a lazily built
 * payload, and renders that payload through load. Callers can later pass their own
 * StepBarCounterPayload to load. The three colours are fixed when the view is built and are reused
 * by every later load call.
 */
package com.dalbenia.component.stepbar

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.galdalor.designsystem.R
import com.galdalor.designsystem.util.getStyleableAttributeInteger
import com.galdalor.designsystem.util.getStyleableAttributeString
import com.dalbenia.component.databinding.McbStepBarViewBinding
import java.security.InvalidParameterException

class StepBarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached during construction; it is declared before the init block so it
     * already exists when loadCustomAttributes calls load.
     */
    private val binding: McbStepBarViewBinding =
        McbStepBarViewBinding.inflate(LayoutInflater.from(context), this, true)

    private val defaultTitleColor = ContextCompat.getColor(context, R.color.neutral_black)
    private val defaultCounterColor = ContextCompat.getColor(context, R.color.neutral_davys_grey)
    /**
     * The three colour fields start at these defaults and are only overwritten from XML
     * attributes, so a view built without attrs keeps grey counter numbers and a black title.
     */
    private var currentValueColor: Int = defaultCounterColor
    private var totalValueColor: Int = defaultCounterColor
    private var stepBarTitleColor: Int = defaultTitleColor

    /**
     * Only used to carry the XML-provided values into the first load call.
     */
    private val payload by lazy { StepBarCounterPayload() }

    init {
        loadCustomAttributes(attrs)
    }

    private fun loadCustomAttributes(attrs: AttributeSet?) {
        // Without attrs nothing is rendered, so the labels keep what the inflated layout gives
        // them until load is called.
        if (attrs == null) {
            return
        }

        val typedArray = context.theme.obtainStyledAttributes(
            attrs, com.dalbenia.component.R.styleable.MCBStepBarComponent, 0, 0
        )

        with(typedArray) {
            currentValueColor = this.getColor(
                com.dalbenia.component.R.styleable.MCBStepBarComponent_currentValueTextColor, defaultCounterColor
            )

            totalValueColor = this.getColor(
                com.dalbenia.component.R.styleable.MCBStepBarComponent_totalValueTextColor, defaultCounterColor
            )

            stepBarTitleColor = this.getColor(
                com.dalbenia.component.R.styleable.MCBStepBarComponent_titleTextColor, defaultTitleColor
            )

            payload.apply {
                currentValue = typedArray.getStyleableAttributeInteger(
                    com.dalbenia.component.R.styleable.MCBStepBarComponent_currentValue, 0
                )

                totalValue = typedArray.getStyleableAttributeInteger(
                    com.dalbenia.component.R.styleable.MCBStepBarComponent_totalValue, 0
                )

                pageTitle = typedArray.getStyleableAttributeString(
                    com.dalbenia.component.R.styleable.MCBStepBarComponent_title, String()
                )
            }

            // Renders straight away, so a negative currentValue or totalValue attribute makes
            // construction throw.
            load(payload)
        }
    }


    fun load(counterPayload: StepBarCounterPayload) {

        // Zero is accepted and gives "0/0"; only negative values are rejected.
        if (counterPayload.currentValue < 0 || counterPayload.totalValue < 0) {
            throw InvalidParameterException("currentPage and totalPage value should not be negative in StepBarView!")
        }

        binding.overDraftPageCountLabel.text = counterPayload.pageTitle
        binding.overDraftPageCountLabel.setTextColor(stepBarTitleColor)
        // The slash splits the two coloured parts: for 3 and 10 the text is "3/10" and spanIndex
        // is 1, so the current colour covers index 0 to 1 and the total colour covers 2 to 4.
        val stepBarValue = String.format("%d/%d", counterPayload.currentValue, counterPayload.totalValue)
        val spanIndex = stepBarValue.indexOfFirst { it == SYMBOL_SLASH }
        val spannable = SpannableStringBuilder(stepBarValue)

        // foreground colour for current value
        val currentValueSpan = ForegroundColorSpan(currentValueColor)
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps each colour from spreading onto text inserted at its
        // edges.
        spannable.setSpan(
            currentValueSpan, 0, spanIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // foreground colour for total value
        val totalValueSpan = ForegroundColorSpan(totalValueColor)

        spannable.setSpan(
            totalValueSpan,
            spanIndex + 1,
            stepBarValue.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.overDraftPageCountView.text = spannable
    }


    /**
     * Mutable holder passed to load; a null pageTitle leaves the title label empty.
     */
    data class StepBarCounterPayload(
        var pageTitle: String? = null,
        var currentValue: Int = 0,
        var totalValue: Int = 0,
    )

    companion object {
        private const val SYMBOL_SLASH = '/'
    }
}
