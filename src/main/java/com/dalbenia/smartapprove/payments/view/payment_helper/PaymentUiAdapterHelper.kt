/*
 * Wires the payments screen's RecyclerView and its header to ViewModelPayments. setupAdapter
 * builds a PaymentAdapter whose item click either toggles a payment in multi-select mode or opens
 * its details. It also asks for the next page when the list hits the bottom. setupHeader observes
 * the payment list, the selection list and the multi-select flag, and routes changes through
 * setupHeaderState to show or hide header views. Its click handler refreshes rows through
 * binding.rvPayments.adapter, which does nothing until setupAdapter has set an adapter.
 */
package com.dalbenia.smartapprove.payments.view.payment_helper

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.recyclerview.widget.DividerItemDecoration
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.databinding.FragmentPaymentsRedesignedBinding
import com.dalbenia.smartapprove.main.ViewModelMain
import com.dalbenia.smartapprove.payments.adapter.PaymentAdapter
import com.dalbenia.smartapprove.payments.view.FragmentPaymentsDirections
import com.dalbenia.smartapprove.payments.viewmodel.ViewModelPayments
import com.dalbenia.smartapprove.util.ObservableHelper

object PaymentUiAdapterHelper {

    fun setupAdapter(
        context: Context,
        binding: FragmentPaymentsRedesignedBinding,
        viewModel: ViewModelPayments,
        viewModelMain: ViewModelMain,
        navController: NavController,
        onGetPaymentsFromApi: (() -> Unit)?
    ) {
        val list = viewModel.modelPaymentListObservable
        val multiSelectList = viewModel.multiSelectListObservable
        val adapter = PaymentAdapter(
            list,
            { viewModel.isMultiSelectModeOnObservable.value ?: false },
            multiSelectList,
            {
                if (viewModel.isMultiSelectModeOnObservable.value == true) {
                    // A payment with a null id ends the click lambda with no change to the
                    // selection or the UI.
                    val paymentID = it.id ?: return@PaymentAdapter
                    // At most 10 payments can be selected; already selected ones can still be toggled off
                    if (viewModel.multiSelectListObservable.size < 10) {
                        viewModel.updateMultiSelect(paymentID)
                        PaymentUiMultiSelectHelper.updateUi(context, navController, binding, viewModel)
                        // The whole list is redrawn because each row's selected look reads from
                        // the shared selection list, not from row state.
                        binding.rvPayments.adapter?.notifyDataSetChanged()
                    } else if (viewModel.multiSelectListObservable.contains(paymentID)) {
                        viewModel.updateMultiSelect(paymentID)
                        PaymentUiMultiSelectHelper.updateUi(context, navController, binding, viewModel)
                        binding.rvPayments.adapter?.notifyDataSetChanged()
                    }
                } else {
                    // Both main-view-model load flags are cleared and the return flag is set
                    // before navigation starts.
                    viewModelMain.observerLoadPayment.set(false)
                    viewModelMain.observerLoadDashboard.set(false)
                    viewModel.isNavigatedBackFromDetails = true
                    val directions =
                        FragmentPaymentsDirections.actionPaymentsJourneyToPaymentsDetailJourney(it.id, "true")
                    navController.navigate(directions)
                }
            },
            { viewModel.xCursor }
        )
        binding.rvPayments.adapter = adapter
        // This guard keeps repeated setupAdapter calls from stacking dividers on the same
        // RecyclerView.
        if (binding.rvPayments.itemDecorationCount == 0) {
            binding.rvPayments.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }
        // Load the next page once the list is scrolled to the bottom
        binding.rvPayments.setOnScrollChangeListener { _, _, _, _, _ ->
            if (!binding.rvPayments.canScrollVertically(1)) {
                // The listener fires on every scroll change, so this can call onGetPaymentsFromApi
                // more than once while the view rests at the bottom. A one-item list or a null
                // xCursor never loads more.
                if (adapter.itemCount > 1 && viewModel.xCursor != null) {
                    onGetPaymentsFromApi?.invoke()
                }
            }
        }
    }

    fun setupHeader(
        lifecycleOwner: LifecycleOwner,
        context: Context,
        binding: FragmentPaymentsRedesignedBinding,
        viewModel: ViewModelPayments,
        isFeatureEnabled: Boolean
    ) {
        val list = viewModel.modelPaymentListObservable
        val multiSelectList = viewModel.multiSelectListObservable

        ObservableHelper.observe(list) {
            // A multi-select LiveData with no value yet counts as selection mode off.
            setupHeaderState(context, binding, isFeatureEnabled, list.size, viewModel.isMultiSelectModeOnObservable.value ?: false)
        }

        binding.tvSelectMultiple.setOnClickListener {
            viewModel.onMultiSelectClick()
            binding.rvPayments.adapter?.notifyDataSetChanged()
        }

        viewModel.isMultiSelectModeOnObservable.observe(lifecycleOwner) {
            setupHeaderState(context, binding, isFeatureEnabled, viewModel.modelPaymentListObservable.size, it)
        }

        ObservableHelper.observe(multiSelectList) {
            // The counter text is the localized label plus the current count, for example the
            // label followed by 3.
            binding.tvSelectMultipleCounter.text = "${context.getString(R.string.text_multi_selected)} ${multiSelectList.size}"
        }
    }

    private fun setupHeaderState(
        context: Context,
        binding: FragmentPaymentsRedesignedBinding,
        isFeatureEnabled: Boolean,
        listSize: Int,
        isUiInSelectionMode: Boolean
    ) {
        // With an empty list only the select toggle is hidden; the sticky layout and header keep
        // whatever visibility they had.
        if (listSize == 0) {
            binding.tvSelectMultiple.visibility = View.GONE
        } else {
            binding.stickyLayout.visibility = View.VISIBLE
            binding.tvPaymentsHeader.visibility = View.VISIBLE

            // All three controls are reset first, so each branch below only turns on what it
            // needs. For example, feature on and mode off shows the toggle with the select text,
            // with the counters gone.
            binding.tvSelectMultiple.visibility = View.GONE
            binding.tvSelectMultipleCounter.visibility = View.GONE
            binding.tvSelectMultipleCounterConstant.visibility = View.GONE
            if (isFeatureEnabled) {
                binding.tvSelectMultiple.visibility = View.VISIBLE
                if (isUiInSelectionMode) {
                    // INVISIBLE keeps the header's space, so the counter views replace it without
                    // shifting the layout.
                    binding.tvPaymentsHeader.visibility = View.INVISIBLE
                    binding.tvSelectMultipleCounter.visibility = View.VISIBLE
                    binding.tvSelectMultipleCounterConstant.visibility = View.VISIBLE
                    binding.tvSelectMultiple.text = context.getString(R.string.text_multi_cancel)
                } else {
                    binding.tvSelectMultiple.text = context.getString(R.string.text_multi_select)
                }
            }
        }
    }
}
