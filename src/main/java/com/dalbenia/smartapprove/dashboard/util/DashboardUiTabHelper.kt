/*
 * Picks one of two tab modes for the dashboard fragment from a flag. When the flag is on, it hosts
 * a Compose tab strip in the binding and keeps it in sync both ways with the ViewModel's
 * currentlySelectedTab LiveData. When the flag is off, it forces that LiveData to the first tab
 * name. The LiveData is the only state this helper shares with the rest of the screen.
 */
package com.dalbenia.smartapprove.dashboard.util

import android.content.Context
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.MutableLiveData
import com.dalbenia.smartapprove.dashboard.viewmodel.ViewModelDashboard
import com.dalbenia.smartapprove.databinding.FragmentDashboardRedesignedBinding
import com.dalbenia.smartapprove.nodex.constants.Constants
import com.dalbenia.smartapprove.util.compose.widgets.tab.TabView

// Pure presentation: installs the Compose TabView over the fragment's
// tabComposeView and wires it to the ViewModel's [currentlySelectedTab]
// livedata. When the tabs are disabled it seeds the tab selection to the
// first entry of [Constants.getTabs].
object DashboardUiTabHelper {

    fun setupUi(
        context: Context,
        binding: FragmentDashboardRedesignedBinding,
        viewModel: ViewModelDashboard,
        rcTabsEnabled: Boolean
    ) {
        if (rcTabsEnabled) {
            // TABS - COMPOSABLE #######################################################################
            binding.tabComposeView.apply {
                // The composition is disposed when the view tree's lifecycle owner is destroyed,
                // not when the view is merely detached.
                setViewCompositionStrategy(
                    ViewCompositionStrategy
                        .DisposeOnViewTreeLifecycleDestroyed
                )

                setContent {
                    // In Compose world
                    MaterialTheme {
                        Surface {
                            // observeAsState recomposes this block on every LiveData emission, and
                            // null means no value has been set yet.
                            val selectedTab: String? = viewModel.currentlySelectedTab.observeAsState().value

                            // If the selection is null or empty, no tabs are drawn, so the strip
                            // appears only once a nonempty tab name is set.
                            if (selectedTab != null) {
                                if (selectedTab.isNotEmpty()) {
                                    // A tap posts the new name back to the same LiveData, which
                                    // recomposes the strip with that tab selected. postValue
                                    // delivers the value later on the main thread.
                                    TabView(
                                        Constants.getTabs(context),
                                        selectedTab,
                                        true,
                                        { selectedTab1 ->
                                            viewModel
                                                .currentlySelectedTab
                                                .postValue(
                                                    selectedTab1
                                                )
                                        },
                                        Modifier
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // TABS - COMPOSABLE #######################################################################
        } else {
            val currentlySelectedTab: MutableLiveData<String> =
                viewModel.currentlySelectedTab

            // This writes only when the value differs, which avoids a redundant emission. For
            // example, a null value becomes the first tab. Assigning value directly must happen on
            // the main thread.
            if (currentlySelectedTab.value != Constants.getTabs(context).get(0)) {
                currentlySelectedTab.value =
                    Constants.getTabs(context).get(0)
            }
        }
    }
}
