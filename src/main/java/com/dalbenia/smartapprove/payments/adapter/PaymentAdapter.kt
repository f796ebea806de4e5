/*
 * Shows a list of payments in a RecyclerView and can end it with one footer row. getItemCount and
 * getItemViewType decide whether a footer row exists and where it goes. onCreateViewHolder and
 * onBindViewHolder then pick between the payment row and the footer row. The payment holder reads
 * the selected ids, the multi-select callback and the item click callback from the adapter on
 * every bind. It rebuilds every visible property each time, so recycled rows keep nothing from
 * earlier items. The footer's visibility depends on the cursor callback, which is read each time
 * the footer is bound.
 */
package com.dalbenia.smartapprove.payments.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.databinding.LayoutPaymentRvEndItemBinding
import com.dalbenia.smartapprove.databinding.LayoutPaymentRvItemBinding
import com.dalbenia.smartapprove.nodex.enums.payments.PaViewType
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPayments

class PaymentAdapter(
    private val items: List<ModelPayments>,
    private val getIsMultiSelectModeOn: (() -> Boolean)?,
    private val selectedItems: List<String>,
    private val onItemClick: ((ModelPayments) -> Unit)?,
    private val getXCursor: (() -> String?)?,
    private val isFooterEnabled: Boolean = true,
    private val backgroundColorRes: Int = R.color.neutral_white
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the payment id is inflated as the footer.
        return if (viewType == PaViewType.VIEW_TYPE_PAYMENT.id) {
            ViewHolderPayment(LayoutPaymentRvItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        } else {
           ViewHolderFooter(LayoutPaymentRvEndItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolderPayment -> {
                // A row counts as selected when its id is in selectedItems. The list is checked
                // again on every bind, so the adapter only shows a new selection after it rebinds.
                holder.bind(
                    getIsMultiSelectModeOn,
                    selectedItems.contains(items[position].id),
                    onItemClick,
                    items[position]
                )
            }
            is ViewHolderFooter -> {
                holder.bind(getXCursor)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only the final position gets the footer type. For example, with 4 payments and the
        // footer enabled, the count is 5 and position 4 is the footer.
        return if (position == itemCount - 1) {
            PaViewType.VIEW_TYPE_FOOTER.id
        } else PaViewType.VIEW_TYPE_PAYMENT.id
    }

    /**
     * The extra footer slot is added only when there is at least one payment. An empty list gives
     * a count of 0, so not even the footer shows. With the footer disabled, the count equals the
     * number of payments.
     */
    override fun getItemCount(): Int = if (isFooterEnabled) {
        if (items.isNotEmpty()) items.size + 1 else 0
    } else items.size

    inner class ViewHolderPayment (val binding: LayoutPaymentRvItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            getIsMultiSelectModeOn: (() -> Boolean)?,
            isSelected: Boolean,
            onItemClick: ((ModelPayments) -> Unit)?,
            modelPayments: ModelPayments
        ) {
            binding.apply {
                parentLayout.apply {
                    // The listener is set on every bind so a recycled view reports the model it
                    // now shows.
                    setOnClickListener {
                        onItemClick?.invoke(modelPayments)
                    }
                    // The background is reset here on every bind because the multi-select branch
                    // below may grey it. Without this reset, a recycled row would stay grey.
                    setBackgroundResource(backgroundColorRes)
                }

                // Status Tag
                layoutPaymentsStatus.apply {
                    constraintPaymentsDetailStatus.apply {
                        visibility = if (!modelPayments.status.isNullOrEmpty()) View.VISIBLE else View.GONE
                        // Only the exact strings "green" and "red" pick their colours. Any other
                        // value, including null, falls back to the default tag colour.
                        if (modelPayments.paymentStatusColourCode == "green") {
                            backgroundTintList =
                                ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        constraintPaymentsDetailStatus.context,
                                        R.color.greenStatus
                                    )
                                )
                        } else if (modelPayments.paymentStatusColourCode == "red") {
                            backgroundTintList =
                                ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        constraintPaymentsDetailStatus.context,
                                        R.color.mcb_red
                                    )
                                )
                        } else {
                            backgroundTintList =
                                ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        constraintPaymentsDetailStatus.context,
                                        R.color.payment_tag_bg
                                    )
                                )
                        }
                    }
                    statusTextView.text = modelPayments.status
                }

                // Execution Date
                tvPaymentsDueDate.apply {
                    // This text shows the execution date, but its visibility depends on the
                    // additions' expiryDateTime.
                    text = "${context.getString(R.string.text_execution_date)}: ${modelPayments.executionDate}"
                    visibility = if (!modelPayments.additions?.expiryDateTime.isNullOrEmpty()) {
                        View.VISIBLE
                    } else View.GONE
                }

                // Due Date
                tvPaymentsDaysLeftDot.visibility =
                    if (modelPayments.dueDate < 0) View.GONE else View.VISIBLE
                tvPaymentsDaysLeft.apply {
                    // Get Due Date Text
                    text = if (modelPayments.dueDate == 0) {
                        // A dueDate of 0 shows the "today" text, 1 uses the singular label, and
                        // any other value uses the plural label. For example, 5 gives "5" followed
                        // by the plural label.
                        context.getString(R.string.text_today)
                    } else if (modelPayments.dueDate == 1) {
                        "${modelPayments.dueDate} ${context.getString(R.string.text_day_left)}"
                    } else {
                        "${modelPayments.dueDate} ${context.getString(R.string.text_days_left)}"
                    }
                    // Get Due Date Text Color
                    setTextColor(
                        context.getColor(
                            when {
                                // The colour is red for any value up to 3, including 0 and
                                // negatives. For example, 2 days is red and 4 days is black.
                                modelPayments.dueDate <= 3 -> R.color.mcb_red
                                else -> R.color.black
                            }
                        )
                    )
                    // A negative dueDate hides both this text and the dot in front of it.
                    visibility =
                        if (modelPayments.dueDate < 0) View.GONE else View.VISIBLE
                }

                // Account Name
                tvPaymentsTo.apply {
                    // When a credit card number is present, this row shows the fixed card label
                    // instead of the counterparty name.
                    text = if (modelPayments.additions?.creditCardNo.isNullOrEmpty()) {
                        // A missing counterparty name gives empty text, so the row is hidden.
                        modelPayments.transferTransactionInformation?.counterparty?.name.orEmpty()
                    } else context.getString(R.string.card_number)
                    visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
                }
                // Beneficiary Alert Icon
                imgPaymentsBeneficiaryAlert.visibility =
                    if (modelPayments.hasBeneficiaryAlert()) {
                        View.VISIBLE
                    } else View.GONE

                // Shows the credit card number if present, otherwise the counterparty account id
                tvPaymentsToAccountNumber.apply {
                    // The card number takes priority over the counterparty account identification.
                    val toAccountId =
                        if (modelPayments.additions?.creditCardNo.isNullOrEmpty()) {
                            // A missing account id gives empty text, so the check below hides it.
                            modelPayments.transferTransactionInformation?.counterpartyAccount?.identification?.identification
                                .orEmpty()
                        } else modelPayments.additions?.creditCardNo
                    text = toAccountId
                    // The row is always shown for a card number. Otherwise it is shown only for
                    // transfers that are not own-account transfers and that have a non-empty id.
                    // For example, an own-account transfer with an account id is hidden.
                    visibility = if (!modelPayments.additions?.creditCardNo.isNullOrEmpty() ||
                        (!modelPayments.isOwnAccountTransfer && !toAccountId.isNullOrEmpty())
                    ) {
                        View.VISIBLE
                    } else View.GONE
                }

                // Account Holder Name
                tvPaymentsFrom.apply {
                    // If the name is null the text would contain "null", but the visibility check
                    // below hides the row whenever the name is null or empty.
                    text = "${context.getString(R.string.text_from)}: ${modelPayments.originator?.name}"
                    visibility =
                        if (!modelPayments.originator?.name.isNullOrEmpty()) View.VISIBLE else View.GONE
                }

                // Payment Type
                tvPaymentsType.apply {
                    text = modelPayments.paymentTypeReference
                    // The text comes from paymentTypeReference, while visibility depends on
                    // paymentType.
                    visibility = if (!modelPayments.paymentType.isNullOrEmpty()) {
                        View.VISIBLE
                    } else View.GONE
                }

                // Type of Payment (One-time/Standing Order)
                layoutPaymentsAttribute.apply {
                    constraintPaymentsDetailStatus.apply {
                        // This tag shows only for standing orders that have a non-empty mode of
                        // payment.
                        visibility = if (modelPayments.isStandingOrder && (modelPayments.modeOfPayment.isNotEmpty())) View.VISIBLE else View.GONE
                    }
                    attributeTextView.text = modelPayments.modeOfPayment
                }

                // Payment Amount
                tvPaymentsAmount.text = "${modelPayments.totalAmount?.currencyCode} ${modelPayments.userReadableAmount}"
                val amountPostDecimal = modelPayments.amountPostDecimal
                tvPaymentsAmountSuperscript.apply {
                    text = amountPostDecimal
                    // The post-decimal text is set, but the view stays hidden on every bind.
                    visibility = View.GONE
                }

                // Multi Select Checked/Unchecked/Disabled
                if (getIsMultiSelectModeOn?.invoke() == true) {
                    checkBoxLayout.visibility = View.VISIBLE
                    checkBoxChecked.visibility = View.GONE
                    checkBoxUnchecked.visibility = View.GONE
                    if (isSelected) {
                        checkBoxChecked.visibility = View.VISIBLE
                    } else {
                        // With exactly 10 selected items, each unselected row gets an invisible
                        // checkbox, which keeps its space, and a grey background. Below 10,
                        // unselected rows show the empty box.
                        if (selectedItems.size == 10) {
                            checkBoxUnchecked.visibility = View.INVISIBLE
                            parentLayout.setBackgroundResource(R.color.neutral_cultured_02)
                        } else {
                            checkBoxUnchecked.visibility = View.VISIBLE
                        }
                    }
                } else {
                    // With multi-select off or no callback, the whole checkbox area is removed
                    // from the layout.
                    checkBoxLayout.visibility = View.GONE
                }
            }
        }
    }

    inner class ViewHolderFooter (val binding: LayoutPaymentRvEndItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(getXCursor: (() -> String?)?) {
            binding.parentLayout.apply {
                if (isFooterEnabled) {
                    // The footer shows only when the callback is missing or returns null. A
                    // non-null cursor hides it.
                    visibility = if (getXCursor?.invoke() != null) View.GONE else View.VISIBLE
                } else {
                    // With the footer disabled, the row's height is set to 0. Reassigning
                    // layoutParams makes the view apply the new height.
                    layoutParams.apply {
                        height = 0
                        layoutParams = this
                    }
                }
            }
        }
    }
}
