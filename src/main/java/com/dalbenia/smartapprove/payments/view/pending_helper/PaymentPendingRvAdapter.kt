/*
 * Shows one RecyclerView row per CurrencyAggr with its currency, its count and a singular or
 * plural label, and no amount. onCreateViewHolder inflates the bottom-sheet row binding and keeps
 * the parent's context so strings can be resolved. onBindViewHolder casts the holder and binds the
 * item at that position.
 */
package com.dalbenia.smartapprove.payments.view.pending_helper

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.databinding.FragmentPaymentsViewBottomsheetRvItemBinding
import com.dalbenia.smartapprove.nodex.models.payment.pending.CurrencyAggr

class PaymentPendingRvAdapter(private val items: List<CurrencyAggr>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MyViewHolder(
            parent.context,
            FragmentPaymentsViewBottomsheetRvItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false)
        )
    }

    override fun getItemCount(): Int = items.size

    /**
     * The cast holds because onCreateViewHolder creates only MyViewHolder, whatever the viewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MyViewHolder).bind(items[position])
    }

    inner class MyViewHolder(val context: Context, val binding:FragmentPaymentsViewBottomsheetRvItemBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(currencyAggr: CurrencyAggr) {

            binding.currencyTv.text = currencyAggr.currency
            binding.countTv.text = currencyAggr.count.toString()
            // The plural text appears only for counts above 1, so 0 and 1 both get the singular
            // text.
            binding.paymentTv.text = if (currencyAggr.count > 1)
                context.getString(R.string.payment_help_text_begin_plural)
            else
                context.getString(R.string.payment_help_text_begin_singular)
        }

    }
}
