/*
 * Shows a searchable list of companies and lets the user pick one, either as a first selection or
 * to switch the current one. Change mode is decided once in onCreate by whether storage already
 * holds a companyId, and that flag sets the title, the back button and how closeSelf leaves. Data
 * goes from CompanyHelper.getCompanyItems into companyItemsOriginal, then processData copies it
 * into companyItems and builds companies, the list the adapter shows. Typing filters companyItems
 * into companies, and tapping a row stores the company, starts CompanyHelper.onChangeCompany and
 * ends through closeSelf.
 */
package com.dalbenia.smartapprove.util.components.company

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.galdalor.android.plugins.storage.StorageComponent
import com.dalbenia.smartapprove.R
import com.dalbenia.component.utility.KeyboardUtil
import com.dalbenia.smartapprove.databinding.LayoutComponentCompanyFragmentBinding
import com.dalbenia.smartapprove.homepager.ViewModelSharedPager
import com.dalbenia.smartapprove.main.MainActivity
import com.dalbenia.smartapprove.main.ViewModelShared
import com.dalbenia.smartapprove.nodex.models.authentication.ServiceAgreementsData
import com.dalbenia.smartapprove.nodex.models.components.company.Company
import com.dalbenia.smartapprove.nodex.models.components.company.CompanyItem
import org.koin.java.KoinJavaComponent

class CompanyFragment : Fragment() {
    private var _binding: LayoutComponentCompanyFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so callbacks that touch the views
     * must only run while the view exists.
     */
    private val binding get() = _binding!!

    private var isModeChange = false
    private val companyItems = arrayListOf<CompanyItem>()
    /**
     * The adapter is built on this exact list, so it is always cleared and refilled in place and
     * then followed by notifyDataSetChanged, never reassigned.
     */
    private val companies = arrayListOf<Company>()

    /**
     * Cache of fetched items: while it is empty getData fetches, otherwise it reuses it, and retry
     * clears it to force a new fetch.
     */
    private val companyItemsOriginal = arrayListOf<CompanyItem>()

    private val viewModelShared: ViewModelShared by activityViewModels()
    private val viewModelSharedPager: ViewModelSharedPager by activityViewModels()

    private val storageComponent: StorageComponent by KoinJavaComponent.inject(StorageComponent::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModelSharedPager.navVisibility(false)

        // Back presses are swallowed while this screen is shown
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {}
        })

        // Any non-empty stored companyId means the user is switching company; null or empty means
        // first selection.
        isModeChange = !storageComponent.getItem("companyId").isNullOrEmpty()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = LayoutComponentCompanyFragmentBinding.inflate(inflater, container, false)

        initUi()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initUi() {
        binding.apply {
            if (isModeChange) {
                titleTextView.text = getString(R.string.component_company_change)
                backImageView.visibility = View.VISIBLE
            } else {
                titleTextView.text = getString(R.string.component_company_select)
                backImageView.visibility = View.GONE
            }

            // Clears the search through the clear button's own handler, then moves focus to the
            // title so the focus listener switches the field to its inactive look.
            closeImageView.setOnClickListener {
                edittextCloseImageView.performClick()

                KeyboardUtil.hideKeyboard(editText)

                editText.clearFocus()
                titleTextView.performClick()
                titleTextView.requestFocus()
            }

            backImageView.setOnClickListener { closeSelf(false) }

            // Retry reruns all of initUi, which reattaches listeners and the adapter and calls
            // getData, which refetches because the cache was just cleared.
            actionLayout.setOnClickListener {
                heroErrorHolderView.visibility = View.GONE
                companyItemsOriginal.clear()
                initUi()
            }

            // Empty text restores the full list through processData; otherwise names are matched
            // case-insensitively by substring, so "co" matches "Northco", and the matches go
            // through getSearchableCompanies. With no match, companies stays empty and the
            // no-result view is shown.
            editText.addTextChangedListener(
                afterTextChanged = { editable ->
                    val data = editable.toString()
                    if (data.isEmpty()) {
                        noResultHeroErrorHolderView.visibility = View.GONE
                        processData()
                    } else {
                        companies.clear()
                        companyItems
                            .filter { it.name.contains(data, true) }
                            .apply {
                                if (isNotEmpty()) companies.addAll(CompanyHelper.getSearchableCompanies(requireContext(), this))
                            }
                        noResultHeroErrorHolderView.visibility = if (companies.isNotEmpty()) View.GONE else View.VISIBLE
                    }

                    CompanyHelper.updateEditTextCloseButtonVisibility(editText, edittextCloseImageView)

                    rv.adapter?.notifyDataSetChanged()
                }
            )

            // Focus toggles between the two backgrounds, the close icon and the keyboard, and the
            // clear button is then recomputed from the current text.
            editText.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    edittextBgActive.visibility = View.VISIBLE
                    edittextBgInactive.visibility = View.INVISIBLE
                    closeImageView.visibility = View.VISIBLE
                    KeyboardUtil.showKeyboard(editText)
                } else {
                    edittextBgActive.visibility = View.INVISIBLE
                    edittextBgInactive.visibility = View.VISIBLE
                    closeImageView.visibility = View.GONE
                    KeyboardUtil.hideKeyboard(editText)

                    // Hidden here before the helper call below decides its final state.
                    edittextCloseImageView.visibility = View.GONE
                }
                CompanyHelper.updateEditTextCloseButtonVisibility(editText, edittextCloseImageView)
            }

            edittextCloseImageView.setOnClickListener { editText.setText("") }
            // Row tap handler: shows progress, then closes with true on success and false on
            // failure or on any exception.
            rv.adapter = CompanyRvAdapter(companies) { company ->
                try {
                    viewModelShared.progressDialog(true)

                    // Id and name are written before the change request is made.
                    storageComponent.setItem("companyId", company.mId)
                    storageComponent.setItem("companyName", company.mName)

                    CompanyHelper.onChangeCompany(
                        ServiceAgreementsData(company.mName, company.mId),
                        onSuccess = {
                            if (isModeChange) {
                                (requireActivity() as MainActivity).getViewModel().apply {
                                    // Pager position 1 refreshes the dashboard; any other position
                                    // refreshes payments.
                                    if (observerPaymentsPagerPosition.get() == 1) liveEventRefreshDashboard.postValue(true)
                                    else liveEventRefreshPayments.postValue(true)
                                }

                                closeSelf(true)
                            } else {
                                closeSelf(true)
                            }
                        },
                        onFailure = {
                            closeSelf(false)
                        }
                    )
                } catch (e: Exception) {
                    // Any exception thrown while storing or starting the change ends it with a
                    // not-selected result.
                    closeSelf(false)
                }
            }
        }

        getData()
    }

    private fun getData() {
        binding.apply {
            // Content and error views stay hidden until processData or the failure branch decides
            // which to show.
            viewModelShared.progressDialog(true)
            contentLayout.visibility = View.GONE
            heroErrorHolderView.visibility = View.GONE

            if (companyItemsOriginal.isEmpty()) {
                // On failure the progress is hidden and the error view offers retry through
                // actionLayout.
                CompanyHelper.getCompanyItems(
                    onSuccess = {
                        companyItemsOriginal.addAll(it)
                        processData()
                    },
                    onFailure = {
                        viewModelShared.progressDialog(false)
                        heroErrorHolderView.visibility = View.VISIBLE
                    }
                )
            } else {
                processData()
            }
        }
    }

    private fun processData() {
        binding.apply {
            companies.clear()
            companyItems.clear()
            companyItems.addAll(companyItemsOriginal)

            // If an item is already marked selected, the changeable list is shown; otherwise the
            // selectable list is shown and a pending transaction check is started.
            val singleSelectedCompany = companyItems.find { it.isSelected }
            if (singleSelectedCompany == null) {
                companies.addAll(CompanyHelper.getSelectableCompanies(companyItems))
                CompanyHelper.getPendingTransaction(this@CompanyFragment)
            } else {
                companies.addAll(CompanyHelper.getChangeableCompanies(requireContext(), companyItems))
            }

            rv.adapter?.notifyDataSetChanged()

            viewModelShared.progressDialog(false)

            // With no items the error view is shown and contentLayout stays hidden from getData.
            if (companyItems.isEmpty()) {
                heroErrorHolderView.visibility = View.VISIBLE
            } else {
                contentLayout.visibility = View.VISIBLE
            }
        }
    }

    private fun closeSelf(isCompanySelected: Boolean) {
        viewModelShared.progressDialog(false)

        // In change mode the result, true or false, is posted under COMPONENT_COMPANY_KEY and the
        // screen always navigates up.
        if (isModeChange) {
            setFragmentResult("COMPONENT_COMPANY_KEY", bundleOf("COMPONENT_COMPANY_KEY" to isCompanySelected))
            findNavController().navigateUp()
        } else if (isCompanySelected) {
            // On first selection this fragment is popped from its own stack, then the app navigates
            // to the pager journey through the activity's appContents controller. A failed
            // selection keeps the list shown, so the user can pick again.
            findNavController().popBackStack()
            Navigation.findNavController(requireActivity(), R.id.appContents).navigate(R.id.action_companySelectionFragment_to_pagerJourney)
        }
    }
}
