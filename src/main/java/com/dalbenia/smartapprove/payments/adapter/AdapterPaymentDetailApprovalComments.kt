/*
 * Shows a fixed list of payment approval comments in a RecyclerView, one row per
 * PaymentDetailApprovalComment showing its comment text and metadata. onCreateViewHolder inflates
 * a row binding, and onBindViewHolder fills it from the item at the same position. The list is
 * only read, never changed here.
 */
package com.dalbenia.smartapprove.payments.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalbenia.smartapprove.databinding.FragmentPaymentsDetailApprovalCommentsRowBinding
import com.dalbenia.smartapprove.nodex.models.payment.detail.PaymentDetailApprovalComment

class AdapterPaymentDetailApprovalComments(private val items: List<PaymentDetailApprovalComment>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = FragmentPaymentsDetailApprovalCommentsRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return RvViewHolder(binding)
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates RvViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RvViewHolder).bind(items[position])
    }

    override fun getItemCount() = items.size

    inner class RvViewHolder(val binding: FragmentPaymentsDetailApprovalCommentsRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: PaymentDetailApprovalComment) {
            binding.commentsTv.text = data.comment
            binding.metadataTv.text = data.metadata
        }
    }
}
