package com.dalbenia.smartapprove.dashboard.view

import android.os.Bundle
import android.view.View
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.base.BaseDialogFragment
import com.dalbenia.smartapprove.dashboard.listeners.ListenerDashboardFilterCheck
import com.dalbenia.smartapprove.dashboard.viewmodel.ViewModelDashboardFilter
import com.dalbenia.smartapprove.databinding.FragmentDashboardFilterBinding

/**
 * Payment type and status filters of the dashboard; it edits the filter view model of the
 * dashboard that shows it.
 */
class FragmentDashboardFilter : BaseDialogFragment(R.layout.fragment_dashboard_filter),
    ListenerDashboardFilterCheck {

    /**
     * Read on every use. It is null unless the dialog sits in a FragmentDashboard's child manager.
     */
    private val viewModelFilter: ViewModelDashboardFilter?
        get() = (parentFragment as? FragmentDashboard)?.viewModelFilter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without its dashboard (e.g. restored alone) there is nothing to filter
        val vm = viewModelFilter ?: run {
            dismiss()
            return
        }
        // The view lifecycle owner lets LiveData used in the layout update the binding.
        FragmentDashboardFilterBinding.bind(view).apply {
            vmData = vm
            onFilterCheckChanged = this@FragmentDashboardFilter
            lifecycleOwner = viewLifecycleOwner
        }
        vm.liveEventClose.observe(viewLifecycleOwner) {
            dismiss()
        }
    }

    override fun onFilterCheckChanged() {
        // Does nothing once the dialog has no dashboard.
        viewModelFilter?.updateEnable()
    }

    companion object {
        const val TAG = "FragmentDashboardFilter"
    }
}
