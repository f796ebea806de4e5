package com.dalbenia.smartapprove.dashboard.view

import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.base.BaseFragment

/**
 * Container fragment for the dashboard screens
 */
class FragmentDashboardContainer : BaseFragment(R.layout.fragment_dashboard_container)
