/*
 * Shows a list of service agreements in a RecyclerView, one data-bound row per entry, with the
 * base search adapter holding the data and its filtered view. Rows are bound from filteredList, so
 * what appears follows the base class's filtering. Each row gets the shared click listener and a
 * flag that is true when its serviceAgreementId equals companySelectedId.
 */
package com.dalbenia.smartapprove.companySelection.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import com.dalbenia.smartapprove.companySelection.listeners.ListenerOnClickCompany
import com.dalbenia.smartapprove.companySelection.listeners.ListenerSearchCompletion
import com.dalbenia.smartapprove.databinding.FragmentCompaniesRowBinding
import com.dalbenia.smartapprove.design.component.list.adapter.MCBBaseSearchAdapter
import com.dalbenia.smartapprove.nodex.models.authentication.ServiceAgreementsData

class AdapterCompanies(companies: List<ServiceAgreementsData>, private val onClickListener: ListenerOnClickCompany, companyFilterCompletion: ListenerSearchCompletion, private val companySelectedId: String = "") : MCBBaseSearchAdapter<RecyclerView.ViewHolder>(companyFilterCompletion), Filterable {

    init {
        // Hands the initial list to the base class when the adapter is built; this class keeps no
        // list of its own.
        updateData(companies)
    }


    inner class ViewHolderCompanies(val binding: FragmentCompaniesRowBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: ServiceAgreementsData, position: Int) {
            binding.data = data
            binding.currentPosition = position
            binding.onClick = onClickListener
            // A plain string equality check, so only rows whose id exactly matches
            // companySelectedId are flagged as selected.
            binding.isForSelectedCompany = data.serviceAgreementId == companySelectedId
            // Applies the bindings immediately, so a recycled row does not briefly show the
            // previous item's data.
            binding.executePendingBindings()
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolderCompanies(FragmentCompaniesRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only ViewHolderCompanies is handled. The position indexes the filtered list, not the
        // list given to the constructor, and the cast expects every entry to be a
        // ServiceAgreementsData.
        when (holder) {
            is ViewHolderCompanies -> holder.bind(filteredList[position] as ServiceAgreementsData, position)
        }
    }


}
