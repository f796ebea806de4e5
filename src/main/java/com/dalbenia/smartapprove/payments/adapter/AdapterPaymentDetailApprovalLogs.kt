/*
 * Lists payment approval log records in a RecyclerView, binding each
 * ModelPaymentsApprovalDetailRecords to a data-bound row layout. A null list is treated as empty,
 * giving zero rows.
 */
package com.dalbenia.smartapprove.payments.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalbenia.smartapprove.databinding.FragmentPaymentsDetailApprovalLogRowBinding
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsApprovalDetailRecords

class AdapterPaymentDetailApprovalLogs(
    private val payments: List<ModelPaymentsApprovalDetailRecords>?,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolderPaymentDetailApprovalLogs(FragmentPaymentsDetailApprovalLogRowBinding.inflate(LayoutInflater.from(parent.context),
            parent,
            false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With a null list getItemCount is 0, so no row is ever bound.
        if (payments != null) {
            (holder as ViewHolderPaymentDetailApprovalLogs).bind(payments[position])
        }
    }

    override fun getItemCount() = payments?.size ?: 0

    inner class ViewHolderPaymentDetailApprovalLogs(val binding: FragmentPaymentsDetailApprovalLogRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: ModelPaymentsApprovalDetailRecords) {
            binding.data = data
            // Applying the binding immediately, not on the next frame, keeps a recycled row from
            // briefly showing the previous record's values.
            binding.executePendingBindings()
        }
    }
}
