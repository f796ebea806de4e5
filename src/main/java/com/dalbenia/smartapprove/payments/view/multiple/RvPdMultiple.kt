/*
 * Adapter for the batch summary list, one row per PdMultipleRvItem showing the count, currency, a
 * singular or plural label and the formatted amount. onCreateViewHolder inflates a row binding,
 * and onBindViewHolder casts the holder back and fills it from the item at that position.
 */
package com.dalbenia.smartapprove.payments.view.multiple

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.databinding.FragmentPaymentsDetailMultipleRvItemBinding
import com.dalbenia.smartapprove.nodex.models.payment.multiple.PdMultipleRvItem
import com.dalbenia.smartapprove.payments.utils.UtilsPayments

class RvPdMultiple(private val items: List<PdMultipleRvItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The cast holds because onCreateViewHolder only ever creates ViewHolderRvPdMultiple.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolderRvPdMultiple).bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            FragmentPaymentsDetailMultipleRvItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolderRvPdMultiple(binding)
    }

    override fun getItemCount(): Int = items.size

    inner class ViewHolderRvPdMultiple(val binding: FragmentPaymentsDetailMultipleRvItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: PdMultipleRvItem) {
            binding.apply {
                countTv.text = item.count.toString()
                currencyTv.text = item.currency
                // The plural label is used only when count is above 1; a count of 3 gives the
                // plural string, while 1 or 0 gives the singular one.
                paymentTv.text = binding.root.context.getString(
                    if (item.count > 1) R.string.payment_multiple_transactions else R.string.payment_multiple_transaction
                )
                // The currency, a space, then the amount formatted by UtilsPayments from its
                // string form.
                amountTv.text = "${item.currency} ${UtilsPayments.getUserReadableAmount(item.amount.toString())}"
            }
        }
    }
}
