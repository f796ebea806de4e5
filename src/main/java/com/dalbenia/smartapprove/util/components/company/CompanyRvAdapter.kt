/*
 * Shows a flat list of companies as a sectioned list: rows that are CompanyTitle or
 * CompanySubTitle render as headers, and every other row renders as a selectable company entry.
 * getItemViewType picks the row kind from the element's runtime type, onCreateViewHolder inflates
 * the layout for that kind, and onBindViewHolder fills it from the same list position. The adapter
 * never changes the list or any selection itself; it only reports taps through onSelected.
 */
package com.dalbenia.smartapprove.util.components.company

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.dalbenia.smartapprove.databinding.LayoutComponentCompanyRvItemBinding
import com.dalbenia.smartapprove.databinding.LayoutComponentCompanyRvSubTitleItemBinding
import com.dalbenia.smartapprove.databinding.LayoutComponentCompanyRvTitleItemBinding
import com.dalbenia.smartapprove.nodex.enums.components.company.RvViewType
import com.dalbenia.smartapprove.nodex.models.components.company.Company
import com.dalbenia.smartapprove.nodex.models.components.company.CompanySubTitle
import com.dalbenia.smartapprove.nodex.models.components.company.CompanyTitle

class CompanyRvAdapter(
    private val companies: List<Company>,
    private val onSelected: ((
        company: Company
    ) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the title and subtitle indexes falls through to the company row
        // layout, so the RvViewType indexes must stay distinct for headers to get their own
        // layouts.
        return if (viewType == RvViewType.Title.index) {
            TitleViewHolder(
                LayoutComponentCompanyRvTitleItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else if (viewType == RvViewType.SubTitle.index) {
            SubTitleViewHolder(
                LayoutComponentCompanyRvSubTitleItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else ItemViewHolder(
            LayoutComponentCompanyRvItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int = companies.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val company = companies[position]

        if (holder is TitleViewHolder) {
            val binding = holder.binding

            binding.textView.text = company.mTitle

            // Every title except the first one gets a top margin
            if (position != 0) {
                // New WRAP_CONTENT params replace whatever the layout defined, and setMargins
                // takes raw pixels, so the 64 is not scaled by density. At position 0 the params
                // are left as they are.
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                params.setMargins(0, 64, 0, 0)

                binding.textView.layoutParams = params
            }
        } else if (holder is SubTitleViewHolder) {
            val binding = holder.binding

            binding.textView.text = company.mSubTitle
        } else if (holder is ItemViewHolder) {
            val binding = holder.binding

            // Tapping an already selected company does nothing. For any other company the callback
            // gets the item, and the checkmark moves only after the list's selection changes and
            // the rows are bound again.
            binding.parentLayout.setOnClickListener {
                if (company.mIsSelected.not()) {
                    onSelected?.invoke(company)
                }
            }

            val name = company.mName
            binding.nameTextView.text = name
            binding.firstLetterTextView.text = CompanyHelper.getFirstLetterAsCaps(name)
            // Both branches set the visibility, so a recycled row never keeps the previous
            // company's checkmark.
            binding.checkImageView.visibility = if (company.mIsSelected) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The two header subtypes are tested before the fallback, so a plain Company or any other
        // subclass is drawn as a selectable row.
        return when (companies[position]) {
            is CompanyTitle -> RvViewType.Title.index
            is CompanySubTitle -> RvViewType.SubTitle.index
            else -> RvViewType.Item.index
        }
    }

    /**
     * These holders only carry their binding; onBindViewHolder tells them apart with is checks and
     * does all the filling.
     */
    inner class ItemViewHolder(val binding: LayoutComponentCompanyRvItemBinding) : RecyclerView.ViewHolder(binding.root)
    inner class TitleViewHolder(val binding: LayoutComponentCompanyRvTitleItemBinding) : RecyclerView.ViewHolder(binding.root)
    inner class SubTitleViewHolder(val binding: LayoutComponentCompanyRvSubTitleItemBinding) : RecyclerView.ViewHolder(binding.root)
}
