/*
 * Sets up the payments tab bar in one of two ways. When rcTabsEnabled is true, a Compose TabView
 * is bound to the view model's selected tab, and picking a tab stores it and hides both payment
 * lists. When it is false, no tab bar is composed and the selection is pinned to the first tab
 * from Constants.getTabs.
 */
package com.dalbenia.smartapprove.payments.view.payment_helper

import android.content.Context
import android.view.View
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.dalbenia.smartapprove.databinding.FragmentPaymentsRedesignedBinding
import com.dalbenia.smartapprove.nodex.constants.Constants
import com.dalbenia.smartapprove.payments.viewmodel.ViewModelPayments
import com.dalbenia.smartapprove.util.compose.widgets.tab.TabView

object PaymentUiTabHelper {

    fun setupUi(
        context: Context,
        binding: FragmentPaymentsRedesignedBinding,
        viewModel: ViewModelPayments,
        rcTabsEnabled: Boolean
    ) {
        if (rcTabsEnabled) {
            binding.tabComposeView.apply {
                // Disposes the composition when the view tree's lifecycle is destroyed, rather
                // than when the view detaches from its window.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    MaterialTheme {
                        Surface {
                            // Recomposes whenever currentlySelectedTab changes; a null or empty
                            // value renders no tabs at all.
                            val selectedTab = viewModel.currentlySelectedTab.observeAsState().value
                            if (!selectedTab.isNullOrEmpty()) {
                                TabView(
                                    Constants.getTabs(context),
                                    selectedTab,
                                    viewModel.isMultiSelectModeOnObservable.value == false,
                                    {
                                        // postValue applies the selection later on the main
                                        // thread, while both lists are hidden immediately.
                                        viewModel.currentlySelectedTab.postValue(it)
                                        binding.rvPayments.visibility = View.GONE
                                        binding.rvBatch.visibility = View.GONE
                                    },
                                    Modifier
                                )
                            }
                        }
                    }
                }
            }
        } else {
            // Assumes getTabs returns at least one entry. The comparison avoids notifying
            // observers when the first tab is already selected.
            Constants.getTabs(context)[0].let { defaultTab ->
                if (viewModel.currentlySelectedTab.value != defaultTab) {
                    viewModel.currentlySelectedTab.value = defaultTab
                }
            }
        }
    }
}
