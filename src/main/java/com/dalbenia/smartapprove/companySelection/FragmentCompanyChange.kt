/*
 * Shows a searchable list of companies reached from the navigation graph, taking the company list
 * from the main activity's view model and the current company id from storage. onViewCreated binds
 * the layout and then wires text filtering, keyboard handling, retry, events and company loading,
 * in that order. Typing filters the adapter, and the filter's completion decides whether the
 * no-record view shows. Cancel and close events come from the shared view model, and close pops
 * this screen off the back stack.
 */
package com.dalbenia.smartapprove.companySelection

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.companySelection.adapter.AdapterCompanies
import com.dalbenia.smartapprove.companySelection.listeners.ListenerSearchCompletion
import com.dalbenia.component.utility.KeyboardUtil
import com.dalbenia.component.utility.KeyboardVisibilityEventListener
import com.dalbenia.smartapprove.databinding.FragmentCompanyChangeBinding
import com.dalbenia.smartapprove.main.MainActivity

class FragmentCompanyChange : FragmentCommonCompany(R.layout.fragment_company_change, true),
    ListenerSearchCompletion {

    private lateinit var binding: FragmentCompanyChangeBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must be set here, before the setup calls below, because every one of them
        // reads it.
        binding = FragmentCompanyChangeBinding.bind(view)
        binding.apply {
            vmData = viewModelCommon
            onClick = this@FragmentCompanyChange
            searchCompletion = this@FragmentCompanyChange
            with(storageComponent) {
                // The id is read from storage under the key "companyId" and given to the layout
                // binding as the selected company.
                selectedCompanyId = getItem("companyId")
            }
        }
        initComponents()
        setListeners()
        observerEvents()
        setKeyboardListeners()
        handleCompanies()
    }

    /**
     * The adapter is force-unwrapped, so this throws if the list has no adapter yet. The no-record
     * view shows only when nothing matched and the trimmed text is not empty: text "  " hides it
     * even with zero matches.
     */
    override fun onFilterCompleted() {
        val adapter = binding.rvCompanyChangeSearch.adapter as AdapterCompanies?
        viewModelCommon.observerVisibilityNoRecord.set(
            adapter!!.isSearchNotFound && binding.edtCompanyChange.text.toString().trim().isNotEmpty()
        )
    }

    private fun handleCompanies() {
        viewModelCommon.initiateCompanies(
            (requireActivity() as MainActivity).viewModel.observerCompanies,
            true
        )
    }

    private fun initComponents() {
        binding.edtCompanyChange.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // A null adapter skips filtering, but the results view still follows the text: "a"
            // shows it and "" hides it.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val searchText = s.toString()
                val adapter = binding.rvCompanyChangeSearch.adapter as AdapterCompanies?
                adapter?.filter?.filter(searchText)
                viewModelCommon.observerVisibilityResults.set(searchText.isNotEmpty())
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    private fun setKeyboardListeners() {
        // This cast throws if the fragment's context is not an Activity.
        val activity = this.context as Activity
        KeyboardUtil.KeyboardVisibilityEvent.setEventListener(activity, object :
            KeyboardVisibilityEventListener {
            override fun onVisibilityChanged(isOpen: Boolean) {
                if (!isOpen) {
                    // On keyboard close, the cancel action stays only while a search text is present
                    viewModelCommon.observerVisibilityCancel.set(binding.edtCompanyChange.length() > 0)
                    if (viewModelCommon.observerVisibilityCancel.get()) {

                    } else {
                        binding.edtCompanyChange.clearFocus()
                        return
                    }
                } else {
                    // An opening keyboard always shows the cancel action, even with an empty
                    // field.
                    viewModelCommon.observerVisibilityCancel.set(isOpen)
                }
            }
        })
    }

    private fun setListeners() {
        binding.layoutRetryCompanyChange.tvRetry.setOnClickListener {
            // Retry asks the view model to fetch the companies again.
            viewModelCommon.fetchCompanies()
        }
    }

    private fun observerEvents() {
        // These observers are tied to the view's lifecycle, so they stop when the view is
        // destroyed, and false values are ignored.
        viewModelCommon.liveEventCancel.observe(viewLifecycleOwner, Observer {
            if (!it) return@Observer
            handleEventCancel(binding.edtCompanyChange)
        })
        viewModelCommon.liveEventClose.observe(viewLifecycleOwner, Observer {
            if (!it) return@Observer
            // Close leaves this screen by popping the navigation back stack.
            findNavController().popBackStack()
        })
    }
}
