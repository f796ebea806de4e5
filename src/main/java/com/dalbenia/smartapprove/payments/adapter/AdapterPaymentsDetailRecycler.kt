/*
 * Shows a fixed list of payment detail rows in a RecyclerView. Each row inflates its data-binding
 * layout without attaching it to the parent, and its holder hands the row's model to that binding.
 */
package com.dalbenia.smartapprove.payments.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalbenia.smartapprove.databinding.FragmentPaymentsDetailRecyclerRowBinding
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsDetailRecycler

class AdapterPaymentsDetailRecycler(private val rates: List<ModelPaymentsDetailRecycler>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = FragmentPaymentsDetailRecyclerRowBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolderPaymentsDetailRecycler(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolderPaymentsDetailRecycler).bind(rates[position])
    }

    override fun getItemCount(): Int = rates.size

    /**
     * ViewHolder
     */
    inner class ViewHolderPaymentsDetailRecycler(val binding: FragmentPaymentsDetailRecyclerRowBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: ModelPaymentsDetailRecycler) {
            binding.data = data
            // Applies the new data at once so a recycled row never shows the previous item's
            // values for a frame.
            binding.executePendingBindings()
        }
    }
}
