/*
 * RecyclerView adapter that shows one row per payment and then a single footer row after the last
 * payment. Each row fills its views from one payment and hides any view whose source field is
 * empty. A tap on a row hands that payment to the click callback. The list is read directly on
 * every bind, so the list and the item count must stay in step.
 */
package com.dalbenia.smartapprove.dashboard.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.dashboard.util.PaymentAttributeUiHelper
import com.dalbenia.smartapprove.dashboard.util.PaymentStatusUiHelper
import com.dalbenia.smartapprove.databinding.FragmentDashboardRowBinding
import com.dalbenia.smartapprove.databinding.FragmentPaymentsFooterBinding
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPayments

/**
 * A null list gives no rows, and a null click callback makes taps do nothing.
 */
class AdapterDashboard(
    private val dashboard: List<ModelPayments>?,
    private val click: ((payment: ModelPayments) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Payment rows use the default type from super, which is 0, so this value keeps the footer
     * type distinct.
     */
    private val viewFooter = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = when (viewType) {
            viewFooter -> FragmentPaymentsFooterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).run { ViewHolderDashboardFooter(this) }

            else -> FragmentDashboardRowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).run { ViewHolderDashboard(this) }

        }
        return view
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only payment rows are bound; the footer holder falls through because it has no data.
        when (holder) {
            is ViewHolderDashboard -> {
                dashboard?.let {
                    holder.bind(it[position], position)
                }
            }
        }
    }

    // One extra row for the footer; nothing at all when the list is empty
    override fun getItemCount(): Int {
        // The inner return exits getItemCount directly. For example, 3 payments give 4 items:
        // positions 0 to 2 are payments and position 3 is the footer.
        return dashboard?.takeIf { it.isNotEmpty() }?.run {
            return 1.plus(size)
        } ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // The position just past the last payment is the footer. With a null list the count is 0,
        // so this case is never reached.
        return if (position == dashboard?.size ?: 0) {
            viewFooter
        } else {
            super.getItemViewType(position)
        }
    }

    inner class ViewHolderDashboard(val binding: FragmentDashboardRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: ModelPayments, position: Int) {
            // Both the outer and the inner layout forward taps, so a tap anywhere on the row
            // reports the same payment.
            binding.parentLayout.setOnClickListener {
                click?.invoke(data)
            }

            binding.subParentLayout.setOnClickListener {
                click?.invoke(data)
            }

            PaymentStatusUiHelper.setup(
                binding.layoutPaymentsStatus,
                data.status.orEmpty(),
                data.paymentStatusColourCode
            )

            // The helper runs even for an empty status, and the view is then hidden.
            binding.layoutPaymentsStatus.root.visibility =
                if (data.status.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

            binding.tvPaymentsTo.apply {
                text =
                    if (data.additions?.creditCardNo.isNullOrEmpty().not()) {
                        context.getString(R.string.card_number)
                    } else {
                        // A null name gives empty text, so this row is hidden without a
                        // counterparty.
                        data.transferTransactionInformation?.counterparty?.name.orEmpty()
                    }
                visibility = if (text.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }

            binding.tvPaymentsToAccountNumber.apply {
                if (data.additions?.creditCardNo.isNullOrEmpty()) {
                    text =
                        data.transferTransactionInformation?.counterpartyAccount?.identification?.identification.orEmpty()
                } else {
                    text = data.additions?.creditCardNo.toString()
                }
                // Because && binds tighter than ||, a card number always shows this view. For
                // example, an own-account transfer without a card is hidden even when an
                // identification is present.
                visibility = if (data.additions?.creditCardNo.isNullOrEmpty()
                        .not() || !data.isOwnAccountTransfer && text.isNotEmpty()
                ) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            binding.tvPaymentsFrom.apply {
                // With a null originator name the text ends in "null", but the check below hides
                // the view in that case.
                text = binding.root.context.getString(R.string.text_from)
                    .plus(": ")
                    .plus(data.originator?.name)
                visibility = if (data.originator?.name.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }

            binding.tvPaymentsType.apply {
                text = data.paymentTypeReference ?: ""
                visibility = if (data.paymentType.isNullOrEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }

            binding.layoutPaymentsAttribute.apply {
                // Shown only for standing orders with a non-empty mode. The helper still fills the
                // view while it is hidden.
                root.visibility =
                    if (data.isStandingOrder && data.modeOfPayment.isNotEmpty()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                PaymentAttributeUiHelper.setup(this, data.modeOfPayment)
            }

            // The text is the currency code and the readable amount joined by one space.
            binding.tvPaymentsAmount.text = data.totalAmount?.currencyCode
                .plus(" ")
                .plus(data.userReadableAmount)

        }
    }

    /**
     * Footer layout content is static, so this holder has no bind method.
     */
    inner class ViewHolderDashboardFooter(val binding: FragmentPaymentsFooterBinding) :
        RecyclerView.ViewHolder(binding.root)
}
