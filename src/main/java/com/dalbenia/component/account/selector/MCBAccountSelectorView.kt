/*
 * A card view that shows either a placeholder prompt or a chosen account's name, number and
 * balance, with a coloured decorator strip. Construction inflates the binding, reads XML
 * attributes into an AccountSelectorViewDTO and passes it to setData. setData stores the DTO,
 * fills the texts and hands the style code to configStyle. configStyle sets the enabled state, the
 * visibility (through switchVisibility) and the strip colour. The FILLED styles read the stored
 * DTO, so setData must store it before calling configStyle.
 */
package com.dalbenia.component.account.selector

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.galdalor.designsystem.R
import com.galdalor.designsystem.util.getStyleableAttributeInt
import com.galdalor.designsystem.util.getStyleableAttributeString
import com.galdalor.designsystem.util.getStyleableAttributeText
import com.dalbenia.component.account.formatter.MCBAmountFormatter
import com.dalbenia.component.account.selector.entity.AccountSelectorViewDTO
import com.dalbenia.component.databinding.McbAccountSelectorViewBinding
import java.math.BigDecimal

class MCBAccountSelectorView(
        context: Context,
        attrs: AttributeSet?
) : CardView(context, attrs) {

    companion object {
        /**
         * Passed to MCBAmountFormatter so the balance is shown with two fraction digits.
         */
        const val DEFAULT_FRACTION_DIGITS = 2
    }

    /**
     * Inflated in init before setupAttrs runs, since setData writes to its views.
     */
    private lateinit var binding: McbAccountSelectorViewBinding
    /**
     * Last DTO given to setData; it stays null when the view is built without attributes and
     * nothing has called setData yet.
     */
    private var accountSelectorViewDTO: AccountSelectorViewDTO? = null

    init {
        // Inflation and attribute parsing run first, so any XML data is bound before the card
        // radius, elevation and foreground below are applied.
        init(context, attrs)
        radius = context.resources.getDimension(com.galdalor.designsystem.R.dimen.corner_small)
        elevation = context.resources.getDimension(com.galdalor.designsystem.R.dimen.spacerXSmall)
        val outValue = TypedValue()
        // Resolving the theme's selectableItemBackground with resolveRefs true yields a drawable
        // resource id, which becomes the foreground ripple.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        foreground = ContextCompat.getDrawable(context, outValue.resourceId)
        // Clickable and focusable so the foreground can show its pressed and focused states.
        isClickable = true
        isFocusable = true
    }

    private fun init(context: Context, attrs: AttributeSet? = null) {
        binding = McbAccountSelectorViewBinding.inflate(LayoutInflater.from(context), this, true)
        setupAttrs(attrs)
    }

    private fun setupAttrs(attrs: AttributeSet?) {
        if (attrs != null) {
            // The two zeros mean no default style attribute and no default style resource apply.
            val typedArray = context.theme.obtainStyledAttributes(attrs, com.dalbenia.component.R.styleable.MCBAccountSelector, 0, 0)
            val placeholderName: String? = typedArray.getStyleableAttributeString(com.dalbenia.component.R.styleable.MCBAccountSelector_placeHolderName, "")
            val accountName: String? = typedArray.getStyleableAttributeString(com.dalbenia.component.R.styleable.MCBAccountSelector_accountName, "")
            val accountNumber: String? = typedArray.getStyleableAttributeString(com.dalbenia.component.R.styleable.MCBAccountSelector_accountNumber, "")
            // The attribute text goes through BigDecimal's string constructor, so "1250.50"
            // becomes 1250.50 with scale 2; an absent attribute leaves the balance null.
            val accountBalance: BigDecimal? = typedArray.getStyleableAttributeText(com.dalbenia.component.R.styleable.MCBAccountSelector_accountBalance)?.toString()?.let {
                BigDecimal(
                        it
                )
            }
            // Falls back to DEFAULT_ACCOUNT_SELECTOR, the placeholder state, when the attribute is
            // absent.
            val accountSelectorStyle: Int = typedArray.getStyleableAttributeInt(com.dalbenia.component.R.styleable.MCBAccountSelector_accountSelectorStyle, DEFAULT_ACCOUNT_SELECTOR)
            val currencyCode: String? = typedArray.getStyleableAttributeString(com.dalbenia.component.R.styleable.MCBAccountSelector_currencyCode, "")
            try {
                // XML offers no account id, so an empty string is used; the placeholder must be
                // non-null for the DTO, hence orEmpty.
                val accountSelectorViewDTO = AccountSelectorViewDTO(placeholderName.orEmpty(), accountId = "", accountName = accountName, accountNumber = accountNumber, accountBalance = accountBalance, currencyCode = currencyCode, accountSelectorStyle = accountSelectorStyle)
                setData(accountSelectorViewDTO)
            } finally {
                // Recycled in finally so the TypedArray is released even if setData throws.
                typedArray.recycle()
            }
        }
    }

    fun setData(accountSelectorViewDTO: AccountSelectorViewDTO) {
        // Stored before configStyle runs because the FILLED branches read this field, not the
        // parameter.
        this.accountSelectorViewDTO = accountSelectorViewDTO
        with(binding) {
            tvSelectAccount.text = accountSelectorViewDTO.placeholderName
            // A null name or number leaves whatever text the view already showed.
            accountSelectorViewDTO.accountName?.let { tvAccountName.text = it }
            accountSelectorViewDTO.accountNumber?.let { tvAccountNumber.setFormattedText(it) }
            configStyle(accountSelectorViewDTO.accountSelectorStyle)
        }
    }

    fun getData() = accountSelectorViewDTO

    /**
     * With no balance the view becomes INVISIBLE rather than GONE, so it still keeps its layout
     * space.
     */
    private fun setAccountBalance(mcbAccountSelectorBinding: McbAccountSelectorViewBinding, viewDTO: AccountSelectorViewDTO) {
        mcbAccountSelectorBinding.tvAccountBalance.apply {
            if (viewDTO.accountBalance != null) {
                customFormatter = MCBAmountFormatter(DEFAULT_FRACTION_DIGITS)
                amount = viewDTO.accountBalance
                currencyCode = viewDTO.currencyCode.orEmpty()
                visibility = View.VISIBLE
            } else {
                visibility = View.INVISIBLE
            }
        }
    }

    /**
     * A null type or any value other than the four codes matches no branch, leaving the enabled
     * state, visibility and colours as they were.
     */
    private fun configStyle(@AccountSelectorTypeIntDef type: Int?) {
        with(binding) {
            when (type) {
                // Placeholder state: switchVisibility(GONE) hides the account texts and shows the
                // prompt, with prompt and strip in black.
                DEFAULT_ACCOUNT_SELECTOR -> {
                    isEnabled = true
                    switchVisibility(View.GONE)
                    tvSelectAccount.setTextColor(ContextCompat.getColor(context, R.color.neutral_black))
                    switchViewDecoratorColor(R.color.neutral_black)
                }
                // Same layout as the default state, but the card is disabled and the prompt and
                // strip turn grey.
                DISABLED -> {
                    isEnabled = false
                    tvSelectAccount.setTextColor(ContextCompat.getColor(context, R.color.neutral_quicksilver))
                    switchViewDecoratorColor(R.color.neutral_quicksilver)
                    switchVisibility(View.GONE)
                }
                FILLED -> {
                    isEnabled = true
                    switchVisibility(View.VISIBLE)
                    // setAccountBalance may turn the balance just made VISIBLE into INVISIBLE when
                    // the DTO has no balance.
                    accountSelectorViewDTO?.let {
                        setAccountBalance(this, it)
                    }
                    switchViewDecoratorColor(R.color.system_positive)
                }
                // Shows name and number without a balance; for example a currencyCode of EUR turns
                // a name of "Main" into "Main (EUR)".
                FILLED_NOAMOUNT -> {
                    isEnabled = true
                    switchVisibility(View.VISIBLE)
                    // Reads the currency from the stored DTO's currencyCode. Each call appends again,
                    // so repeated setData with this style adds the suffix more than once.
                    val dtoCurrencyCode = accountSelectorViewDTO?.currencyCode
                    if (!dtoCurrencyCode.isNullOrEmpty()) {
                    tvAccountName.append(
                            " (" + dtoCurrencyCode + ")"
                    )
                    }
                    // Overrides the VISIBLE set by switchVisibility above, so the balance takes no
                    // space.
                    tvAccountBalance.visibility = View.GONE
                    switchViewDecoratorColor(R.color.system_positive)
                }
            }
        }
    }

    /**
     * The account texts take the given visibility and the prompt takes the opposite: VISIBLE hides
     * the prompt, while GONE or INVISIBLE shows it.
     */
    private fun switchVisibility(visibility: Int) {
        with(binding) {
            tvAccountName.visibility = visibility
            tvAccountNumber.visibility = visibility
            tvAccountBalance.visibility = visibility
            tvSelectAccount.visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }

    /**
     * Resolves the colour resource against this view's context and paints the decorator strip with
     * it.
     */
    private fun switchViewDecoratorColor(@ColorRes colorRes: Int) {
        binding.viewDecorAccountSelector.setBackgroundColor(ContextCompat.getColor(context, colorRes))
    }
}
