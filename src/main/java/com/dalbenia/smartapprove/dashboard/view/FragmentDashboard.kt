/*
 * Renders the dashboard from ViewModelDashboard. A change of selected tab triggers a fetch, and
 * setupState turns each state into the progress dialog, the retry layout, one of two empty
 * layouts, or the payments or batch list. Lists are read straight from the view model, and
 * payments pass through ViewModelDashboardFilter, which the filter dialog edits; its apply event
 * redraws without fetching. Before each navigation away, the activity's reload flags are cleared,
 * and detail paths set isNavigatedBackFromDetails so that coming back redraws the kept data.
 */
package com.dalbenia.smartapprove.dashboard.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.base.BaseFragmentPager
import com.dalbenia.smartapprove.dashboard.adapter.AdapterDashboard
import com.dalbenia.smartapprove.dashboard.listeners.ListenerOnClickDashboard
import com.dalbenia.smartapprove.dashboard.util.DashboardFilterUiHelper
import com.dalbenia.smartapprove.dashboard.util.DashboardUiTabHelper
import com.dalbenia.smartapprove.dashboard.viewmodel.ViewModelDashboard
import com.dalbenia.smartapprove.dashboard.viewmodel.ViewModelDashboardFilter
import com.dalbenia.smartapprove.databinding.FragmentDashboardRedesignedBinding
import com.dalbenia.smartapprove.main.MainActivity
import com.dalbenia.smartapprove.main.ViewModelShared
import com.dalbenia.smartapprove.nodex.constants.Constants
import com.dalbenia.smartapprove.nodex.enums.remote_config.RemoteConfigKeys
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPayments
import com.dalbenia.smartapprove.nodex.models.payment.payment.PaymentUiState
import com.dalbenia.smartapprove.nodex.models.payment.payment.PaymentUiStateDataAvailable
import com.dalbenia.smartapprove.nodex.models.payment.payment.PaymentUiStateInProgress
import com.dalbenia.smartapprove.nodex.models.payment.payment.PaymentUiStateRetry
import com.dalbenia.smartapprove.payments.view.FragmentPaymentsDirections
import com.dalbenia.smartapprove.util.PaymentsBatchHelper
import com.dalbenia.smartapprove.util.RemoteConfigHelper
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

/**
 * All payment orders of the company (first tab) or its batch orders, with the type and status
 * filter; a tap opens the detail.
 */
@OptIn(KoinInternalApi::class)
class FragmentDashboard : BaseFragmentPager(R.layout.fragment_dashboard_redesigned, false, true),
    ListenerOnClickDashboard {

    private lateinit var binding: FragmentDashboardRedesignedBinding
    /**
     * Read once when the fragment is constructed, so a remote-config change reaches only a new
     * instance; it is passed to the tab helper.
     */
    private val RC_TABS_ENABLED: Boolean = RemoteConfigHelper.getBoolean(RemoteConfigKeys.batch_approval_enabled)

    /**
     * Fetched through getKoinScope() on first access and cached afterwards.
     */
    private val viewModel: ViewModelDashboard by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<ViewModelDashboard>()
    }
    /**
     * Internal because FragmentDashboardFilter reads it through its parent fragment, so both work
     * on the same filter state.
     */
    internal val viewModelFilter: ViewModelDashboardFilter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<ViewModelDashboardFilter>()
    }
    /**
     * Scoped to the activity; only its progress dialog is used here.
     */
    private val viewModelShared by activityViewModels<ViewModelShared>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentDashboardRedesignedBinding.bind(view)
        init()
    }

    private fun init() {
        DashboardUiTabHelper.setupUi(requireContext(), binding, viewModel, RC_TABS_ENABLED)

        binding.swipeDashboard.setOnRefreshListener {
            // The swipe spinner is stopped at once because the in-progress state shows the shared
            // progress dialog instead.
            binding.swipeDashboard.isRefreshing = false
            viewModel.getDashboard()
        }
        binding.layoutRetry.actionTextView.setOnClickListener {
            viewModel.getDashboard()
        }
        binding.constraintDashboardFilter.setOnClickListener {
            // The filter rows are rebuilt from the loaded payments before the dialog opens, so
            // their counts match the list.
            viewModelFilter.setup(viewModel.payments)
            FragmentDashboardFilter().show(childFragmentManager, FragmentDashboardFilter.TAG)
        }
        // Avoids stacking a second divider if init runs again on a view that already has one.
        if (binding.rvDashboard.itemDecorationCount == 0) {
            binding.rvDashboard.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        }

        observerEvents()
    }

    private fun observerEvents() {
        viewModel.dashboardUiState.observe(viewLifecycleOwner) { setupState(it) }

        viewModel.currentlySelectedTab.observe(viewLifecycleOwner) {
            // Coming back from a detail shows the list already loaded
            if (viewModel.isNavigatedBackFromDetails) {
                // Reset first so the next tab change fetches normally; posting DataAvailable
                // redraws the kept lists without a request.
                viewModel.isNavigatedBackFromDetails = false
                viewModel.dashboardUiState.postValue(PaymentUiStateDataAvailable)
            } else if (it.isNullOrEmpty()) {
                // Assigning the first tab re-triggers this observer, which fetches
                viewModel.currentlySelectedTab.value = Constants.getTabs(requireContext())[0]
            } else {
                // Any non-empty tab value fetches the list for that tab.
                viewModel.getDashboard()
            }
        }

        // Apply only changes the filter, so the loaded list is redrawn through setupState
        // directly, without touching dashboardUiState or fetching.
        viewModelFilter.liveEventApply.observe(viewLifecycleOwner) {
            (childFragmentManager.findFragmentByTag(FragmentDashboardFilter.TAG) as? DialogFragment)?.dismiss()
            setupState(PaymentUiStateDataAvailable)
        }

        (requireActivity() as MainActivity).viewModel.liveEventRefreshDashboard.observe(viewLifecycleOwner) {
            // Skips the refresh while a fetch is running; getDashboard sets InProgress
            // synchronously, so an event right after one also gets skipped.
            if (viewModel.dashboardUiState.value != PaymentUiStateInProgress) {
                viewModel.getDashboard()
            }
        }

        viewModelSharedPager.liveDataRefreshDashboard.observe(viewLifecycleOwner) { checkPending ->
            viewModel.getDashboard()
            if (checkPending) {
                // When the event carries true, pending transactions are fetched again as well.
                viewModelSharedPager.fetchPendingTransaction(true)
            }
        }

        viewModelSharedPager.liveDataShowPendingBottomSheetDashboard.observe(viewLifecycleOwner) {
            // Only a visible dashboard handles this, and an empty payload means there is nothing
            // to show.
            if (!isVisible || it.isEmpty()) return@observe
            setNotToReload()
            val bundle = Bundle()
            bundle.putString("bundlePendingTransaction", it)
            bundle.putInt("bundleParentFragmentId", R.id.fragmentDashboard)
            // Any exception from navigate, such as when the current destination has no such
            // action, is swallowed and the screen stays.
            runCatching {
                findNavController().navigate(R.id.action_to_paymentsPendingTransaction, bundle)
            }
        }

        viewModelSharedPager.liveDataShowDetailAuthoriseDashboard.observe(viewLifecycleOwner) {
            if (!isVisible) return@observe
            setNotToReload()
            // The parent id is written into the received bundle itself before it is passed on.
            it.putInt("bundleParentFragmentId", R.id.fragmentDashboard)
            findNavController().navigate(R.id.action_paymentsPending_to_paymentsDetailAuthorise, it)
        }
    }

    /**
     * Sets the activity view model's observerLoadPayment and observerLoadDashboard to false; every
     * navigation call in this fragment is preceded by it.
     */
    private fun setNotToReload() {
        (requireActivity() as MainActivity).viewModel.observerLoadPayment.set(false)
        (requireActivity() as MainActivity).viewModel.observerLoadDashboard.set(false)
    }

    private fun setupState(state: PaymentUiState) {
        // Each branch sets every state view; for DataAvailable, the selected tab and its show
        // method decide which list becomes visible.
        when (state) {
            is PaymentUiStateInProgress -> {
                viewModelShared.progressDialog(true)
                binding.layoutRetry.parentLayout.visibility = View.GONE
                binding.layoutEmpty.parentLayout.visibility = View.GONE
                binding.layoutEmptyFilter.parentLayout.visibility = View.GONE
                binding.rvDashboard.visibility = View.GONE
                binding.rvBatch.visibility = View.GONE
            }

            is PaymentUiStateDataAvailable -> {
                viewModelShared.progressDialog(false)
                binding.layoutRetry.parentLayout.visibility = View.GONE
                binding.layoutEmpty.parentLayout.visibility = View.GONE
                binding.layoutEmptyFilter.parentLayout.visibility = View.GONE

                // Payments and their filter apply on the first tab, batch orders on the other.
                val isFirstTab = viewModel.isFirstTabSelected()
                DashboardFilterUiHelper.setVisibility(true, isFirstTab, viewModel.payments.size, binding.constraintDashboardFilter)
                DashboardFilterUiHelper.setVisibility(false, isFirstTab, 0, binding.constraintDashboardFilter)

                if (isFirstTab) {
                    binding.rvBatch.visibility = View.GONE
                    showPayments()
                } else {
                    binding.rvDashboard.visibility = View.GONE
                    showBatchOrders()
                }
            }

            is PaymentUiStateRetry -> {
                viewModelShared.progressDialog(false)
                binding.layoutRetry.parentLayout.visibility = View.VISIBLE
                binding.layoutEmpty.parentLayout.visibility = View.GONE
                binding.layoutEmptyFilter.parentLayout.visibility = View.GONE
                binding.rvDashboard.visibility = View.GONE
                binding.rvBatch.visibility = View.GONE
            }
        }
    }

    private fun showPayments() {
        // The badge counts applied labels: two types and one status show 3, and zero hides it.
        val count = viewModelFilter.appliedCount
        binding.tvDashboardFilterCount.text = count.toString()
        binding.tvDashboardFilterCount.visibility = if (count > 0) View.VISIBLE else View.GONE

        // Filtering runs on every redraw, so a new apply shows without fetching.
        val filtered = viewModelFilter.filter(viewModel.payments)
        // An empty load shows the plain empty layout, while payments that all fail the filter show
        // layoutEmptyFilter. Example: 5 payments, none with an applied status, gives
        // layoutEmptyFilter.
        when {
            viewModel.payments.isEmpty() -> {
                binding.layoutEmpty.parentLayout.visibility = View.VISIBLE
                binding.rvDashboard.visibility = View.GONE
            }

            filtered.isEmpty() -> {
                binding.layoutEmptyFilter.parentLayout.visibility = View.VISIBLE
                binding.rvDashboard.visibility = View.GONE
            }

            else -> {
                // A new adapter is set on each redraw; the click passes the payment's index within
                // the filtered list, not within payments.
                binding.rvDashboard.adapter = AdapterDashboard(filtered) { payment ->
                    onItemClickedDashboard(binding.rvDashboard, filtered.indexOf(payment), payment)
                }
                binding.rvDashboard.visibility = View.VISIBLE
            }
        }
    }

    private fun showBatchOrders() {
        // No batch orders reuses the same empty layout as the payments tab.
        if (viewModel.batchOrders.isEmpty()) {
            binding.layoutEmpty.parentLayout.visibility = View.VISIBLE
            binding.rvBatch.visibility = View.GONE
            return
        }
        PaymentsBatchHelper.setupRv(binding.rvBatch, viewModel.batchOrders) {
            setNotToReload()
            // Marked so that returning from the batch detail redraws the kept orders instead of
            // fetching.
            viewModel.isNavigatedBackFromDetails = true
            findNavController().navigate(
                R.id.action_fromPayments_toPaymentBatchDetails,
                Bundle().apply {
                    putString("BATCH_DETAILS_ID", it.id)
                    putBoolean("IS_BATCH_TRANSACTION_FLOW", false)
                })
        }
    }

    override fun onItemClickedDashboard(view: View?, layoutPosition: Int, data: ModelPayments) {
        // A payment without an id opens nothing.
        val paymentId = data.id ?: return
        setNotToReload()
        viewModel.isNavigatedBackFromDetails = true
        findNavController().navigate(
            FragmentPaymentsDirections.actionPaymentsJourneyToPaymentsDetailJourney(paymentId, "false")
        )
    }
}
