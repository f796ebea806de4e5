/*
 * Displays one account row, which is inflated into this FrameLayout when it is constructed.
 * Callers pass an AccountListItemViewDTO to setData, which stores it and then applies the style,
 * header, icon, name and formatted account number. The style code decides whether the amount view
 * shows, and for the default style it fills that view from the stored DTO.
 */
package com.dalbenia.component.account.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dalbenia.component.account.formatter.MCBAmountFormatter
import com.dalbenia.component.account.list.entity.AccountListItemViewDTO
import com.dalbenia.component.databinding.McbAccountListViewBinding

class MCBAccountListItemView(
    context: Context,
    attrs: AttributeSet?,
) :
    FrameLayout(context, attrs) {

    private lateinit var binding: McbAccountListViewBinding
    private var accountListItemViewDTO: AccountListItemViewDTO? = null

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet? = null) {
        binding =
            McbAccountListViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setData(accountListItemViewDTO: AccountListItemViewDTO) {
        // This is stored first because configStyle reads this field, not an argument, when it
        // fills the balance.
        this.accountListItemViewDTO = accountListItemViewDTO

        // style
        configStyle(accountListItemViewDTO.accountListStyle)

        handleHeaderItem(accountListItemViewDTO)

        // Set Icon
        binding.imvAccountListIcon.setImageResource(accountListItemViewDTO.listIcon)

        // Set standard data
        binding.tvAccountName.text = accountListItemViewDTO.accountName
        binding.tvAccountNumber.setFormattedText(accountListItemViewDTO.accountNumber)
    }

    private fun setAccountBalance(
        mcbAccountListBinding: McbAccountListViewBinding,
        viewDTO: AccountListItemViewDTO,
    ) {
        mcbAccountListBinding.tvAccountAmount.apply {
            // The formatter, amount and currency are set only when a balance exists, and a null
            // currency becomes an empty string.
            viewDTO.accountBalance?.let {
                setCustomFormatter(
                    MCBAmountFormatter(
                        DEFAULT_FRACTION_DIGITS
                    )
                )
                setAmount(it)
                setCurrencyCode(viewDTO.currencyCode ?: "")
            }
            // INVISIBLE hides a missing balance but still keeps the space the amount view takes in
            // the layout.
            val visibility = if (viewDTO.accountBalance != null) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }

            this.visibility = visibility
        }
    }

    private fun handleHeaderItem(item: AccountListItemViewDTO) {
        binding.tvHeadingAccountListItem.apply {
            // Only the first item shows the header, and null header text becomes an empty string.
            visibility = if (item.isFirstItem) View.VISIBLE else View.GONE
            text = item.headerText ?: ""
        }
    }

    private fun configStyle(type: Int?) {
        // The default style first makes the amount visible, and then setAccountBalance may set it
        // to INVISIBLE when there is no balance. NOAMOUNT_LIST removes the amount with GONE. Any
        // other code, including null, leaves the amount view as it was.
        if (type == DEFAULT_ACCOUNT_LIST) {
            switchVisibility(View.VISIBLE)
            accountListItemViewDTO?.let {
                setAccountBalance(binding, it)
            }
        } else if (type == NOAMOUNT_LIST) {
            switchVisibility(View.GONE)
        }
    }

    private fun switchVisibility(visibility: Int) {
        binding.tvAccountAmount.visibility = visibility
    }

    companion object {
        private const val DEFAULT_FRACTION_DIGITS = 2
    }
}
