package com.dalbenia.smartapprove.payments.view

import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.base.BaseFragment

/**
 * Container fragment for the payments screens
 */
class FragmentPaymentsContainer : BaseFragment(R.layout.fragment_payments_container)
