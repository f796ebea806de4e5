/*
 * Lists payments in a RecyclerView with one extra footer row after the last payment, and draws
 * each payment row for either normal or multi-select mode. The caller passes in the payments, the
 * mode, the ids already selected and a click listener. The adapter only reads these and never
 * edits the selection, so changes show only when it is given new lists. Row clicks go through the
 * listener placed on each row's data binding.
 */
package com.dalbenia.smartapprove.payments.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.dashboard.util.PaymentAttributeUiHelper
import com.dalbenia.smartapprove.dashboard.util.PaymentStatusUiHelper
import com.dalbenia.smartapprove.databinding.FragmentPaymentsFooterBinding
import com.dalbenia.smartapprove.databinding.FragmentPaymentsRowBinding
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPayments
import com.dalbenia.smartapprove.payments.listeners.ListenerOnClickPayments

class AdapterPayments(
    private val payments: List<ModelPayments>?,
    private val multiSelectMode: Boolean,
    private val multiSelectList: List<String>,
    private val onClickListener: ListenerOnClickPayments
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This is the view type for the footer. Payment rows keep the base class's default type, 0.
     */
    private val viewFooter = 1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == viewFooter) {
            ViewHolderPaymentsFooter(
                FragmentPaymentsFooterBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else ViewHolderPayments(
            FragmentPaymentsRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Footer holders have nothing to bind, so only payment rows are filled.
        if (holder is ViewHolderPayments) {
            if (payments != null) {
                holder.bind(payments[position], position)
            }
        }
    }

    /**
     * A null or empty list shows nothing, not even the footer. Otherwise, for example, 3 payments
     * give 4 items: positions 0 to 2 are rows and position 3 is the footer.
     */
    override fun getItemCount() = if (payments.isNullOrEmpty()) 0 else payments.size + 1

    override fun getItemViewType(position: Int): Int {
        // The position just past the last payment is the footer, matching the extra item counted
        // in getItemCount.
        return if (position == (payments?.size ?: 0)) viewFooter else super.getItemViewType(position)
    }

    inner class ViewHolderPayments(val binding: FragmentPaymentsRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: ModelPayments, position: Int) {
            binding.data = data
            binding.currentPosition = position
            binding.onClick = onClickListener
            binding.isForPayments = true

            // The background is reset on every bind because a recycled row may still carry the
            // grey colour set below.
            binding.parentLayout.setBackgroundResource(R.color.neutral_white)

            payments?.get(position)?.let {
                if (multiSelectMode) {
                    binding.checkBoxLayout.visibility = View.VISIBLE
                    binding.checkBoxChecked.visibility = View.GONE
                    binding.checkBoxUnchecked.visibility = View.GONE
                    // Selected rows show the checked box. When exactly 10 ids are already
                    // selected, every unselected row hides its unchecked box (keeping its space)
                    // and turns grey. With fewer selected, the unchecked box is shown.
                    if (multiSelectList.contains(it.id)) {
                        binding.checkBoxChecked.visibility = View.VISIBLE
                    } else {
                        if (multiSelectList.size == 10) {
                            binding.checkBoxUnchecked.visibility = View.INVISIBLE
                            binding.parentLayout.setBackgroundResource(R.color.neutral_cultured_02)
                        } else {
                            binding.checkBoxUnchecked.visibility = View.VISIBLE
                        }
                    }
                } else {
                    binding.checkBoxLayout.visibility = View.GONE
                }
            }

            val paymentsStatus = binding.layoutPaymentsStatus
            // A null status is passed as an empty string, and the status layout is then hidden
            // just below.
            PaymentStatusUiHelper.setup(
                binding = paymentsStatus,
                status = data.status ?: "",
                colorCode = data.paymentStatusColourCode
            )


            paymentsStatus.root.visibility = if (data.status.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }

            val paymentsAttribute = binding.layoutPaymentsAttribute
            // The attribute layout is visible only for standing orders with a non-empty payment
            // mode. PaymentAttributeUiHelper is still given the mode in every case.
            paymentsAttribute.root.visibility =
                if (data.isStandingOrder && data.modeOfPayment.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            PaymentAttributeUiHelper.setup(
                binding = paymentsAttribute,
                status = data.modeOfPayment
            )

            binding.executePendingBindings()
        }
    }

    /**
     * Footer row with no bound data; its inflated layout is shown as it is.
     */
    inner class ViewHolderPaymentsFooter(val binding: FragmentPaymentsFooterBinding) :
        RecyclerView.ViewHolder(
        binding.root
    )
}
