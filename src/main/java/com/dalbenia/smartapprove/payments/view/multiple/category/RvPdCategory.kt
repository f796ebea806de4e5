/*
 * Shows payment categories as rows with a title, a payment count and an icon that expands a nested
 * list of that category's payments. Expansion state lives in each RvPdCategoryItem and is only
 * read during bind. Icon taps are passed to onExpandedChanged, so the caller must change the state
 * and rebind the row.
 */
package com.dalbenia.smartapprove.payments.view.multiple.category

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.databinding.FragmentPaymentsDetailCategoryRvItemBinding
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPayments
import com.dalbenia.smartapprove.payments.adapter.PaymentAdapter

class RvPdCategory(
    private val items: List<RvPdCategoryItem>,
    val onExpandedChanged: ((RvPdCategoryItem) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The cast holds because onCreateViewHolder only ever creates ViewHolderRvPdCategory.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolderRvPdCategory).bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = FragmentPaymentsDetailCategoryRvItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolderRvPdCategory(binding)
    }

    override fun getItemCount() = items.size

    /**
     * View holder
     */

    inner class ViewHolderRvPdCategory(val binding: FragmentPaymentsDetailCategoryRvItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: RvPdCategoryItem) {
            binding.apply {
                // The count covers only the category's own payments, so three payments show "3"
                // even though the nested list gets one more entry below.
                countTv.text = item.items.size.toString()
                titleTv.text = item.name

                iv.setImageDrawable(
                    ContextCompat.getDrawable(
                        root.context,
                        if (item.isExpanded)
                            R.drawable.ic_showless
                        else R.drawable.ic_showmore
                    )
                )
                iv.setOnClickListener {
                    // The adapter never flips isExpanded itself, and a null callback makes the tap
                    // do nothing.
                    onExpandedChanged?.invoke(item)
                }
                rv.visibility = if (item.isExpanded) View.VISIBLE else View.GONE

                // A fresh list is built on each bind, so the category's own list is never changed
                // by the added entry.
                val items = ObservableArrayList<ModelPayments>().apply {
                    addAll(item.items)
                    add(ModelPayments()) //footer item
                }

                // A new adapter is set on every bind, with multi-select off, an empty selection
                // and no click handler.
                rv.adapter =
                    PaymentAdapter(
                        items = items,
                        getIsMultiSelectModeOn = { false },
                        selectedItems = ObservableArrayList(),
                        onItemClick = null,
                        getXCursor = null,
                        isFooterEnabled = false,
                        backgroundColorRes = R.color.background_payments
                    )
                // Holders are recycled and bind runs again on the same view, so this check keeps
                // dividers from stacking.
                if(rv.itemDecorationCount == 0){
                    rv.addItemDecoration(DividerItemDecoration(rv.context, DividerItemDecoration.VERTICAL))
                }
            }
        }
    }

}
