/*
 * Shows the user's companies with a search field, using the company list held by the main
 * activity's view model. onViewCreated binds the layout and then sets up filtering, cancel events,
 * retry, keyboard handling and company loading. Each text change filters the adapter, and when the
 * filter completes, the no-record view is shown only if a non-blank search found nothing. The
 * keyboard listener and the cancel event both act on the search field through the shared view
 * model. This screen reads no stored company id and has no close event.
 */
package com.dalbenia.smartapprove.companySelection

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import com.galdalor.android.core.utils.DoNotObfuscate
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.companySelection.adapter.AdapterCompanies
import com.dalbenia.smartapprove.companySelection.listeners.ListenerSearchCompletion
import com.dalbenia.component.utility.KeyboardUtil
import com.dalbenia.component.utility.KeyboardVisibilityEventListener
import com.dalbenia.smartapprove.databinding.FragmentCompanySelectionBinding
import com.dalbenia.smartapprove.main.MainActivity

/**
 *
 * FragmentCompanySelection displays the companies that
 * the user is assigned to and lets the user search them
 */

@DoNotObfuscate
class FragmentCompanySelection : FragmentCommonCompany(R.layout.fragment_company_selection),
    ListenerSearchCompletion {

    private lateinit var binding: FragmentCompanySelectionBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound before the helper calls that follow, since each one reads the binding.
        binding = FragmentCompanySelectionBinding.bind(view)
        binding.apply {
            vmData = viewModelCommon
            onClick = this@FragmentCompanySelection
            searchCompletion = this@FragmentCompanySelection
        }
        initComponents()
        observerEvents()
        setListeners()
        setKeyboardListeners()
        handleCompanies()
    }

    /**
     * This throws if rvCompanies has no adapter. Whitespace-only text counts as empty, so it never
     * shows the no-record view.
     */
    override fun onFilterCompleted() {
        val adapter = binding.rvCompanies.adapter as AdapterCompanies?
        viewModelCommon.observerVisibilityNoRecord.set(
            adapter!!.isSearchNotFound && binding.edtCompanySelectionSearch.text.toString().trim().isNotEmpty()
        )
    }

    private fun handleCompanies() {
        viewModelCommon.initiateCompanies(
            (requireActivity() as MainActivity).viewModel.observerCompanies
        )
    }

    private fun initComponents() {
        binding.edtCompanySelectionSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The adapter filter runs the search on the new text. The results view shows for any
            // non-empty text, including spaces.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val searchText = s.toString()
                val adapter = binding.rvCompanies.adapter as AdapterCompanies?
                adapter?.filter?.filter(searchText)
                viewModelCommon.observerVisibilityResults.set(searchText.isNotEmpty())
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    private fun setKeyboardListeners() {
        // Fails with a cast error if the context is not an Activity.
        val activity = this.context as Activity
        KeyboardUtil.KeyboardVisibilityEvent.setEventListener(activity, object :
            KeyboardVisibilityEventListener {
            override fun onVisibilityChanged(isOpen: Boolean) {
                if (!isOpen) {
                    // On keyboard close, the cancel action stays only while a search text is present
                    viewModelCommon.observerVisibilityCancel.set(binding.edtCompanySelectionSearch.length() > 0)
                    if (viewModelCommon.observerVisibilityCancel.get()) {

                    } else {
                        binding.edtCompanySelectionSearch.clearFocus()
                        return
                    }
                } else {
                    // When the keyboard opens, the cancel action shows whether or not there is
                    // text.
                    viewModelCommon.observerVisibilityCancel.set(isOpen)
                }
            }
        })
    }

    private fun setListeners() {
        binding.layoutRetryCompanySelection.tvRetry.setOnClickListener {
            // Retry asks the view model to fetch the companies again.
            viewModelCommon.fetchCompanies()
        }
    }

    private fun observerEvents() {
        // Only true values clear the search through handleEventCancel, and the observer stops when
        // the view is destroyed.
        viewModelCommon.liveEventCancel.observe(viewLifecycleOwner, Observer {
            if (!it) return@Observer
            handleEventCancel(binding.edtCompanySelectionSearch)
        })

    }
}
