/*
 * Shows one RecyclerView row per CurrencyAggr with its currency, its count, a singular or plural
 * label and a readable amount. onCreateViewHolder inflates a row binding and keeps the parent's
 * context for string lookups. onBindViewHolder fills that row from the item at the given position.
 * No method here changes the list or calls a notify method, so the rows follow whatever list was
 * passed in.
 */
package com.dalbenia.smartapprove.payments.view.pending_helper

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.databinding.FragmentPaymentsViewDetailAuthoriseRvItemBinding
import com.dalbenia.smartapprove.nodex.models.payment.pending.CurrencyAggr
import com.dalbenia.smartapprove.payments.utils.UtilsPayments

class PaymentDetailAuthoriseRvAdapter(private val items: List<CurrencyAggr>): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MyViewHolder(
            parent.context,
            FragmentPaymentsViewDetailAuthoriseRvItemBinding.inflate(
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

    inner class MyViewHolder(val context: Context, val binding:FragmentPaymentsViewDetailAuthoriseRvItemBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(currencyAggr: CurrencyAggr) {

            binding.currencyTv.text = currencyAggr.currency
            binding.countTv.text = currencyAggr.count.toString()
            // Only a count above 1 picks the plural text, so a count of 2 is plural while 1 or 0
            // is singular.
            binding.paymentTv.text = if (currencyAggr.count > 1)
                context.getString(R.string.payment_help_text_begin_plural)
            else
                context.getString(R.string.payment_help_text_begin_singular)

            // The raw amount goes through UtilsPayments.getUserReadableAmount rather than
            // toString, so the formatting is set in that one place.
            binding.amountTv.text = UtilsPayments.getUserReadableAmount(currencyAggr.amount)
        }

    }
}
