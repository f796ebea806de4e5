/*
 * Shows the payments approval screen. It binds the layout, swaps in an app-bar header chosen by
 * company count, and hands retry, swipe-refresh, list, tab and company UI to the payment helper
 * objects. Every reload sets paymentUiState to InProgress and then calls
 * PaymentUiApiHelper.getPayments. setupState reacts to each state by toggling the progress dialog,
 * the retry and no-record panes, and whichever list the selected tab owns. The tab observer and
 * the refresh event call resetAll before fetching. Navigating to pending, authorise or batch
 * screens first sets both activity load flags to false.
 */
package com.dalbenia.smartapprove.payments.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.base.BaseFragmentPager
import com.dalbenia.smartapprove.databinding.FragmentPaymentsRedesignedBinding
import com.dalbenia.smartapprove.main.MainActivity
import com.dalbenia.smartapprove.main.ViewModelShared
import com.dalbenia.smartapprove.nodex.constants.Constants
import com.dalbenia.smartapprove.nodex.enums.remote_config.RemoteConfigKeys
import com.dalbenia.smartapprove.nodex.models.payment.payment.PaymentUiState
import com.dalbenia.smartapprove.nodex.models.payment.payment.PaymentUiStateDataAvailable
import com.dalbenia.smartapprove.nodex.models.payment.payment.PaymentUiStateInProgress
import com.dalbenia.smartapprove.nodex.models.payment.payment.PaymentUiStateRetry
import com.dalbenia.smartapprove.payments.utils.UtilsPayments
import com.dalbenia.smartapprove.payments.view.payment_helper.PaymentUiAdapterHelper
import com.dalbenia.smartapprove.payments.view.payment_helper.PaymentUiApiHelper
import com.dalbenia.smartapprove.payments.view.payment_helper.PaymentUiCompanyHelper
import com.dalbenia.smartapprove.payments.view.payment_helper.PaymentUiMultiSelectHelper
import com.dalbenia.smartapprove.payments.view.payment_helper.PaymentUiRetryHelper
import com.dalbenia.smartapprove.payments.view.payment_helper.PaymentUiSwipeRefreshHelper
import com.dalbenia.smartapprove.payments.view.payment_helper.PaymentUiTabHelper
import com.dalbenia.smartapprove.payments.viewmodel.ViewModelPayments
import com.dalbenia.smartapprove.util.ListHelper
import com.dalbenia.smartapprove.util.PaymentsBatchHelper
import com.dalbenia.smartapprove.util.RemoteConfigHelper
import com.dalbenia.smartapprove.util.cloud_messaging.TokenHelper
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import com.google.android.material.appbar.AppBarLayout
import kotlin.LazyThreadSafetyMode

/**
 * The opt-in is required because getKoinScope, used to resolve viewModel, carries the
 * KoinInternalApi marker.
 */
@OptIn(KoinInternalApi::class)
class FragmentPayments : BaseFragmentPager(R.layout.fragment_payments_redesigned, false, true) {

    /**
     * Assigned in onViewCreated before init runs; any access before that throws because it is
     * lateinit.
     */
    private lateinit var binding: FragmentPaymentsRedesignedBinding
    /**
     * Both remote-config flags are read once, when the fragment is constructed, so a config change
     * is seen only by a new instance. The tabs flag goes to the tab helper, and the select flag
     * gates the header's feature switch.
     */
    private val RC_TABS_ENABLED: Boolean = RemoteConfigHelper.getBoolean(RemoteConfigKeys.batch_approval_enabled)
    private val RC_SELECT_BUTTON_VISIBLE: Boolean = RemoteConfigHelper.getBoolean(RemoteConfigKeys.mulitple_payment_approval_enabled)

    /**
     * Resolved from the fragment's Koin scope on first access and then cached for this fragment
     * instance.
     */
    private val viewModel: ViewModelPayments by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<ViewModelPayments>()
    }
    /**
     * Activity-scoped model; here it is used only to show and hide the progress dialog.
     */
    private val viewModelShared by activityViewModels<ViewModelShared>()


    // region default overridden methods

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before init, because every helper and observer reads binding.
        binding = FragmentPaymentsRedesignedBinding.bind(view)
        init()
    }
    // endregion

    private fun init() {
        setupTabLayout()
        val appBarLayout = binding.appBarLayout
        // drives the header motion from the app bar's collapse progress
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener {
                _, verticalOffset ->
                val progress = -verticalOffset.toFloat() / appBarLayout.totalScrollRange
                // Progress runs from 0 when the bar is expanded to 1 when it is fully collapsed;
                // an offset of -50 with a scroll range of 200 gives 0.25. The MotionLayout is
                // looked up on each callback because the header inside the app bar is replaced
                // after this listener is added. The !! throws if the inflated header lacks that
                // id.
                val motionLayout = appBarLayout.findViewById<MotionLayout>(R.id.motionLayout)
                motionLayout!!.progress = progress
        })

        val header: View?
        val inflater = LayoutInflater.from(activity)
        // More than one company selects the multi-company header, so a count of zero or one gets
        // the single-company layout.
        val layout = if ((requireActivity() as MainActivity).viewModel.observerCompanies.size>1){
            R.layout.layout_motion_payment_multiple_companies
        } else {
            R.layout.layout_motion_payment_single_company
        }

        // Inflating with attachToRoot false takes layout params from appBarLayout without adding
        // the view. removeAllViews then clears whatever the bar held, so the new header ends up as
        // its only child.
        header = inflater.inflate(layout, appBarLayout, false)
        if(header.parent!=null)
            (header.parent as ViewGroup).removeView(header)
        appBarLayout.removeAllViews()
        appBarLayout.addView(header)

        PaymentUiCompanyHelper.setupUi(this, (requireActivity() as MainActivity).viewModel, binding,findNavController())
        // The retry, swipe-refresh and adapter callbacks all run the same reload. The state is set
        // first, so setupState hides both lists and shows progress before the request starts.
        PaymentUiRetryHelper.setupRetryUi(binding) {
            viewModel.paymentUiState.value = PaymentUiStateInProgress
            PaymentUiApiHelper.getPayments(requireContext(), viewModel, viewModelSharedPager)
        }
        PaymentUiSwipeRefreshHelper.setup(requireContext(), binding,viewModel){
            viewModel.paymentUiState.value = PaymentUiStateInProgress
            PaymentUiApiHelper.getPayments(requireContext(), viewModel, viewModelSharedPager)
        }
        PaymentUiAdapterHelper.setupAdapter(requireContext(), binding, viewModel, (requireActivity() as MainActivity).viewModel,findNavController()){
            viewModel.paymentUiState.value = PaymentUiStateInProgress
            PaymentUiApiHelper.getPayments(requireContext(), viewModel, viewModelSharedPager)
        }

        observerEvents()
        setNavigationListener()


        // The device token is sent only when TokenHelper reports that a post-login update is still
        // pending.
        if(TokenHelper.isTokenUpdatePostLoginRequired()) {
            viewModel.sendTokenToServerIfApplicable()
        }
    }


    private fun setupHeader() {
        // isFeatureEnabled is true only when the remote flag is on and the first tab is selected.
        // For example, with the flag on and the batch tab selected, it is false.
        PaymentUiAdapterHelper.setupHeader(viewLifecycleOwner, requireContext(), binding, viewModel, isFeatureEnabled = if(RC_SELECT_BUTTON_VISIBLE) UtilsPayments.isFirstTabSelected(context=requireContext(), viewModel) else false)
    }

    private fun setupTabLayout() {
        PaymentUiTabHelper.setupUi(requireContext(), binding, viewModel, RC_TABS_ENABLED)
    }

    private fun observerEvents() {

        // The emitted value is not used; updateUi reads the mode from viewModel itself. The tabs
        // are rebuilt so they reflect the new mode.
        viewModel.isMultiSelectModeOnObservable.observe(viewLifecycleOwner) { isMultiSelectModeOn ->
            PaymentUiMultiSelectHelper.updateUi(requireContext(), findNavController(), binding, viewModel)
            setupTabLayout()
        }

        // Any change to the multi-select list refreshes the multi-select UI. Any change to the
        // payment list redraws the whole payments adapter.
        ListHelper.addOnListChangedCallback(viewModel.multiSelectListObservable) {
            PaymentUiMultiSelectHelper.updateUi(requireContext(), findNavController(), binding, viewModel)
        }
        ListHelper.addOnListChangedCallback(viewModel.modelPaymentListObservable) {
            binding.rvPayments.adapter?.notifyDataSetChanged()
        }
        viewModel.paymentUiState.observe(viewLifecycleOwner) { paymentUiState -> setupState(paymentUiState) }

        // The approvals tab selected again, or another company chosen, loads the list afresh.
        (requireActivity() as MainActivity).viewModel.liveEventRefreshPayments.observe(viewLifecycleOwner) {
            // resetAll clears the earlier results before the new fetch, so stale rows are not
            // mixed in.
            viewModel.resetAll()
            viewModel.paymentUiState.value = PaymentUiStateInProgress
            PaymentUiApiHelper.getPayments(requireContext(), viewModel, viewModelSharedPager)
        }


        // Emissions are ignored while the fragment is not visible, and an empty string is also
        // ignored. Otherwise the string is passed under bundlePendingTransaction along with this
        // fragment's id. A navigation exception is swallowed, so the screen simply stays put.
        viewModelSharedPager.liveDataShowPendingBottomSheetPayments.observe(viewLifecycleOwner) {

            if(!isVisible)
                return@observe

            if (it.isNotEmpty()) {

                (requireActivity() as MainActivity).viewModel.observerLoadPayment.set( false)
                (requireActivity() as MainActivity).viewModel.observerLoadDashboard.set( false)

                val bundle = Bundle()
                bundle.putString("bundlePendingTransaction", it)
                bundle.putInt("bundleParentFragmentId", R.id.fragmentPayments)
                try {
                    findNavController().navigate(R.id.action_to_paymentsPendingTransaction, bundle)
                } catch (e: Exception) {
                }
            }
        }
        // The emitted Bundle is changed in place to add the parent id and is then used as the
        // navigation arguments. Unlike the pending case, no try/catch surrounds this navigate.
        viewModelSharedPager.liveDataShowDetailAuthorisePayments.observe(viewLifecycleOwner) {
            if(!isVisible) {
                return@observe
            }

            (requireActivity() as MainActivity).viewModel.observerLoadPayment.set( false)
            (requireActivity() as MainActivity).viewModel.observerLoadDashboard.set( false)

            it.putInt("bundleParentFragmentId", R.id.fragmentPayments)
            findNavController().navigate(R.id.action_paymentsPending_to_paymentsDetailAuthorise, it)
        }

        viewModel.currentlySelectedTab.observe(viewLifecycleOwner) {

            // The flag is set when a batch row is opened. On return, the kept lists are shown
            // again by reposting DataAvailable, and the flag is cleared, so the next tab change
            // resets and fetches as usual. postValue delivers the state on a later main-thread
            // pass.
            if (viewModel.isNavigatedBackFromDetails) {
                viewModel.isNavigatedBackFromDetails = false
                viewModel.paymentUiState.postValue(PaymentUiStateDataAvailable)
            } else {
                // An empty or null tab falls back to the first tab from Constants.getTabs.
                // Assigning it here re-triggers this observer with a non-empty value, and that
                // emission resets and fetches.
                if (viewModel.currentlySelectedTab.value.isNullOrEmpty()) {
                    // The early return skips setupHeader for the empty value. The reassigned tab
                    // emits again, and that pass reaches setupHeader.
                    viewModel.currentlySelectedTab.value = Constants.getTabs(requireContext())[0]
                    return@observe
                }

                viewModel.resetAll()

                // fetch new set of records
                viewModel.paymentUiState.value = PaymentUiStateInProgress
                PaymentUiApiHelper.getPayments(requireContext(), viewModel, viewModelSharedPager)
            }
            // Runs after every non-empty tab emission, so the header's select button follows the
            // current tab.
            setupHeader()
        }
    }

    private fun setNavigationListener() {
        // Watches the Boolean stored under isCompanyUpdated in the current back-stack entry's
        // saved state. Only a true value rebuilds the company UI.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("isCompanyUpdated")?.observe(viewLifecycleOwner) {
            if(it) {
                PaymentUiCompanyHelper.setupUi(this, (requireActivity() as MainActivity).viewModel, binding,findNavController())
            }
        }
    }

    private fun setupState(paymentUiState: PaymentUiState) {
        val vm = viewModel

        when (paymentUiState) {
            is PaymentUiStateInProgress -> {
                // InProgress hides the retry pane, the no-record pane and both lists, leaving only
                // the progress dialog on screen.
                viewModelShared.progressDialog(true)
                binding.layoutPaymentsRetry.parentLayout.visibility = View.GONE
                binding.layoutPaymentsNoRecord.parentLayout.visibility = View.GONE
                binding.rvPayments.visibility = View.GONE
                binding.rvBatch.visibility = View.GONE
            }
            is PaymentUiStateDataAvailable -> {

                // The first tab renders modelPaymentListObservable in rvPayments; every other tab
                // renders batchOrders in rvBatch.
                if (UtilsPayments.isFirstTabSelected(context = requireContext(), vm)) {
                    // An empty list shows the no-record pane, closes the dialog, and returns
                    // before the list is made visible.
                    if (vm.modelPaymentListObservable.isEmpty()) {
                        binding.layoutPaymentsNoRecord.parentLayout.visibility = View.VISIBLE
                        viewModelShared.progressDialog(false)
                        binding.layoutPaymentsRetry.parentLayout.visibility = View.GONE
                        return
                    }

                    viewModelShared.progressDialog(false)
                    binding.layoutPaymentsRetry.parentLayout.visibility = View.GONE
                    binding.layoutPaymentsNoRecord.parentLayout.visibility = View.GONE
                    binding.rvPayments.visibility = View.VISIBLE

                    binding.rvPayments.adapter?.notifyDataSetChanged()
                } else {
                    // The batch branch also hides rvBatch when it is empty, so an earlier batch
                    // result is not left on screen.
                    if(vm.batchOrders.isEmpty()) {
                        binding.layoutPaymentsNoRecord.parentLayout.visibility = View.VISIBLE
                        viewModelShared.progressDialog(false)
                        binding.layoutPaymentsRetry.parentLayout.visibility = View.GONE
                        binding.rvBatch.visibility = View.GONE
                        return
                    }
                    viewModelShared.progressDialog(false)
                    binding.layoutPaymentsRetry.parentLayout.visibility = View.GONE
                    binding.layoutPaymentsNoRecord.parentLayout.visibility = View.GONE
                    binding.rvBatch.visibility = View.VISIBLE

                    // The batch list is set up again on each DataAvailable for a non-first tab.
                    // Its click callback receives a batch item whose id is passed as
                    // BATCH_DETAILS_ID.
                    PaymentsBatchHelper.setupRv(binding.rvBatch, vm.batchOrders) {

                        (requireActivity() as MainActivity).viewModel.observerLoadPayment.set( false)
                        (requireActivity() as MainActivity).viewModel.observerLoadDashboard.set( false)

                        // Marks the return path, so the tab observer next reshows the kept data
                        // instead of resetting and refetching.
                        vm.isNavigatedBackFromDetails = true
                        findNavController().navigate(
                            R.id.action_fromPayments_toPaymentBatchDetails,
                            Bundle().apply {
                                putString("BATCH_DETAILS_ID", it.id)
                                putBoolean("IS_BATCH_TRANSACTION_FLOW", true)
                            })
                    }
                }
            }

            is PaymentUiStateRetry -> {
                // The retry pane's action runs the reload callback given to PaymentUiRetryHelper
                // in init.
                binding.layoutPaymentsRetry.parentLayout.visibility = View.VISIBLE
                viewModelShared.progressDialog(false)

                binding.layoutPaymentsNoRecord.parentLayout.visibility = View.GONE
            }
        }
    }

}
