/*
 * Supplies the three home pages by position: 0 payments, 1 dashboard, and any other position
 * settings.
 */
package com.dalbenia.smartapprove.homepager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalbenia.smartapprove.dashboard.view.FragmentDashboardContainer
import com.dalbenia.smartapprove.payments.view.FragmentPaymentsContainer
import com.dalbenia.smartapprove.settings.view.FragmentSettingsContainer

class AdapterPager(fm: Fragment) :
    FragmentStateAdapter(fm) {


    override fun getItemCount():Int {
        // Must match the branches in createFragment; a fourth position would fall to the else
        // branch and build another settings container.
        return 3
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                return FragmentPaymentsContainer()
            }

            1 -> {
                return FragmentDashboardContainer()
            }

            else -> {
                return FragmentSettingsContainer()
            }
        }
    }

}
