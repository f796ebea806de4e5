/*
 * Shows the outcome screen after a payment authorisation. onViewCreated builds the icon, title,
 * timestamp and optional comment from the fragment arguments, then asks the shared pager model to
 * refresh. The button goes through handleNavigation: after a login journey it picks the dashboard
 * or company selection from the stored company id and the activity's company list. In session it
 * moves the pager to the dashboard and tries the company-selection action, popping the back stack
 * if that fails. A true close event from the view model moves the pager and pops back to the
 * payments fragment.
 */
package com.dalbenia.smartapprove.payments.view

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.galdalor.android.plugins.storage.StorageComponent
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.base.BaseFragmentPager
import com.dalbenia.smartapprove.databinding.FragmentPaymentsApprovalSuccessBinding
import com.dalbenia.smartapprove.main.MainActivity
import com.dalbenia.smartapprove.main.ViewModelShared
import com.dalbenia.smartapprove.nodex.models.payment.payment.PaymentAuthType
import com.dalbenia.smartapprove.nodex.models.payment.payment.PaymentType
import com.dalbenia.smartapprove.payments.viewmodel.ViewModelPaymentRejectSuccess
import com.dalbenia.smartapprove.util.components.result.ComponentResultHelper
import org.koin.android.ext.android.inject

class FragmentPaymentsApprovalSuccess :
    BaseFragmentPager(R.layout.fragment_payments_approval_success, false) {
    /**
     * Filled from arguments in onViewCreated and compared against pager fragment ids in
     * handleNavigationInSession.
     */
    var navigationParentId = 0
    private val viewModel: ViewModelPaymentRejectSuccess by inject()
    private var isAuthoriseFromLogin = false
    /**
     * Assigned in onViewCreated; reading it before then throws.
     */
    private lateinit var binding: FragmentPaymentsApprovalSuccessBinding
    private val viewModelShared: ViewModelShared by activityViewModels()
    private val storageComponent: StorageComponent by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentPaymentsApprovalSuccessBinding.bind(view)
        val comment = arguments?.getString("bundleComments")
        // The time is taken when the view is created, so a recreated view shows a new time rather
        // than keeping the first one.
        val currentDate = ComponentResultHelper.getReadableDate(
            System.currentTimeMillis(), "'on' EEEE d MMM yyyy 'at' h:mm aa"
        )
        // The comment only decides whether the comment views are shown: either way the button goes
        // through handleNavigation, which can route to dashboard or company selection when this
        // screen was reached from login.
        if (comment.isNullOrEmpty()) {
            updateCommentVisibility(binding, View.GONE)
        } else {
            updateCommentVisibility(binding, View.VISIBLE)
            binding.commentTextView.text = comment
        }
        binding.button.setOnClickListener {
            handleNavigation()
        }
        binding.timeTextView.text = currentDate
        observerEvents()
        // Missing arguments leave this false and navigationParentId at 0, and 0 matches none of
        // the pager parents in handleNavigationInSession.
        isAuthoriseFromLogin = arguments?.getBoolean("bundleIsFromLogin") ?: false
        navigationParentId = arguments?.getInt("bundleParentFragmentId") ?:0
        // Only a REJECTED auth type gets the error icon; APPROVED, any other value or a missing
        // argument shows the check icon.
        binding.imageView.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(), when (arguments?.getString("bundlePaymentAuthType")) {
                    PaymentAuthType.REJECTED.name -> R.drawable.component_result_ic_error
                    else -> R.drawable.component_result_ic_check
                }
            )
        )
        // Payment type is matched against each type's constant, while auth type is matched against
        // the enum name. For example, BATCH with APPROVED gives auth_success_batch_approved.
        // UPDATE_CONTACT_DETAIL ignores the auth type, and a missing or unknown payment type falls
        // to the single-payment strings.
        binding.titleTextView.text = when (arguments?.getString("bundlePaymentType")) {
            PaymentType.MULTIPLE.constant -> getString(
                when (arguments?.getString("bundlePaymentAuthType")) {
                    PaymentAuthType.APPROVED.name -> R.string.auth_success_multiple_approved
                    PaymentAuthType.REJECTED.name -> R.string.auth_success_multiple_rejected
                    else -> R.string.auth_success_multiple
                }
            )

            PaymentType.BATCH.constant -> getString(
                when (arguments?.getString("bundlePaymentAuthType")) {
                    PaymentAuthType.APPROVED.name -> R.string.auth_success_batch_approved
                    PaymentAuthType.REJECTED.name -> R.string.auth_success_batch_rejected
                    else -> R.string.auth_success_batch
                }
            )

            PaymentType.UPDATE_CONTACT_DETAIL.constant -> getString(R.string.auth_success_contact_update)

            else -> getString(
                when (arguments?.getString("bundlePaymentAuthType")) {
                    PaymentAuthType.APPROVED.name -> R.string.auth_success_single_approved
                    PaymentAuthType.REJECTED.name -> R.string.auth_success_single_rejected
                    else -> R.string.auth_success_single
                }
            )
        }
        // Runs on every view creation, so returning to a recreated view triggers both refreshes
        // again.
        viewModelSharedPager.refreshApprovals(false)
        viewModelSharedPager.refreshDashboard(false)
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as MainActivity).apply {
            viewModelShared.progressDialog(false)
            authenticatorView?.dismiss()
        }
    }

    private fun handleNavigation() {
        if (isAuthoriseFromLogin) {
            val companyId = storageComponent.getItem("companyId")
            if (!companyId.isNullOrEmpty()) {
                navigateToDashboard()
            } else {
                val companies = (requireActivity() as MainActivity).viewModel.observerCompanies
                // Together the two checks mean exactly one company. With no stored companyId, one
                // company goes to the dashboard, while zero or two companies go to company
                // selection.
                if (companies.isNotEmpty() && companies.size <= 1) {
                    navigateToDashboard()
                } else {
                    navigateToCompanySelection()
                }
            }
        } else {
            handleNavigationInSession()
        }
    }

    private fun handleNavigationInSession() {
        // Only these three parents move the pager to the dashboard tab; any other id, including
        // the default 0, leaves the pager as it is.
        when (navigationParentId) {
            R.id.fragmentPayments,
            R.id.fragmentDashboard,
            R.id.fragmentSettings -> {
                viewModelSharedPager.navigatePagerTo(R.id.navigationDashboard)
            }

            else -> Unit
        }
        // navigate throws when the action is not valid from the current destination, and the catch
        // then just pops this screen instead.
        try {
            findNavController().navigate(R.id.action_paymentApprovalSuccess_to_companySelectionFragment)
        } catch (_: Exception) {
            findNavController().popBackStack()
        }
    }

    private fun navigateToDashboard() {
        // The progress dialog is raised before leaving; this fragment's onResume is one place that
        // lowers it again.
        viewModelShared.progressDialog(true)
        val bundle = Bundle()
        // Tells the pager journey which menu item to open.
        bundle.putInt("bundlePagerMenuId", R.id.navigationDashboard)
        findNavController().navigate(R.id.action_paymentApprovalSuccess_to_pagerJourney, bundle)
    }

    private fun navigateToCompanySelection() {
        findNavController().navigate(R.id.action_paymentApprovalSuccess_to_companySelectionFragment)
    }

    private fun observerEvents() {
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed;
        // false values are ignored.
        viewModel.liveEventClose.observe(viewLifecycleOwner, {
            if (!it) return@observe
            viewModelSharedPager.navigatePagerTo(R.id.navigationDashboard)
            // Passing false keeps fragmentPayments on the stack and removes only the destinations
            // above it.
            findNavController().popBackStack(R.id.fragmentPayments, false)
        })
    }

    /**
     * Sets all four comment views together so the comment block is shown or hidden as one unit.
     */
    private fun updateCommentVisibility(
        binding: FragmentPaymentsApprovalSuccessBinding, visibility: Int
    ) {
        binding.commentBg.visibility = visibility
        binding.commentTitleTextView.visibility = visibility
        binding.commentTextView.visibility = visibility
        binding.commentSpacer.visibility = visibility
    }
}
