/*
 * Hosts a non-swipeable ViewPager2 driven only by a bottom navigation bar, and relays events
 * between it and an activity-scoped shared view model. Picking a tab posts a page change and, for
 * the first two tabs, updates the main activity's view model and fires a refresh event. When the
 * shared view model asks, it requests pending transactions as request type 2. A non-empty result
 * is handed back to the shared view model for the bottom sheet of the selected tab.
 * navigateToDetailAuthorise routes a detail bundle the same way by selected tab.
 */
package com.dalbenia.smartapprove.homepager

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.galdalor.android.utils.net.response.Response
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.api.ApiRequestClient
import com.dalbenia.smartapprove.api.ApiResponseInterface
import com.dalbenia.smartapprove.base.BaseFragment
import com.dalbenia.smartapprove.databinding.FragmentPagerBinding
import com.dalbenia.smartapprove.main.MainActivity
import com.dalbenia.smartapprove.nodex.apis.payments.ApiRequestBuilderPaymentsPendingTransaction
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsPendingTransaction
import org.koin.android.ext.android.inject
import org.json.JSONArray

class FragmentPager : BaseFragment(R.layout.fragment_pager),
    ApiResponseInterface {

    private lateinit var binding: FragmentPagerBinding

    private val apiRequestClient: ApiRequestClient by inject()

    private val viewModelSharedPager by activityViewModels<ViewModelSharedPager>()

    /**
     * Returning true marks the tapped item as selected; the trailing false leaves the selection
     * unchanged for an id not listed. The settings tab updates nothing on the activity view model.
     */
    private val mOnNavigationItemSelectedListener =
        BottomNavigationView.OnNavigationItemSelectedListener { item ->
            when (item.itemId) {

                R.id.navigationApprovals -> {
                    setViewPagerPage(0)

                    (requireActivity() as MainActivity).viewModel.let {
                        it.observerPaymentsPagerPosition.set(0)
                        it.liveEventRefreshPayments.postValue(true)
                    }

                    return@OnNavigationItemSelectedListener true
                }

                R.id.navigationDashboard -> {
                    setViewPagerPage(1)

                    (requireActivity() as MainActivity).viewModel.let {
                        it.observerPaymentsPagerPosition.set(1)
                        it.liveEventRefreshDashboard.postValue(true)
                    }
                    return@OnNavigationItemSelectedListener true
                }

                R.id.navigationSettings -> {
                    setViewPagerPage(2)
                    return@OnNavigationItemSelectedListener true
                }

            }
            false
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentPagerBinding.bind(view)

        initComponents()
        observerEvents()
    }

    private fun initComponents() {

        binding.bottomNavigationView.let { bnView ->

            bnView.itemIconTintList = null
            bnView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)

            // Setting selectedItemId invokes the listener registered just above, so the starting
            // tab gets its page and refresh events. If the key is absent, getInt yields 0, which
            // matches no menu branch.
            arguments?.let {
                val menuId = it.getInt("bundlePagerMenuId")
                bnView.selectedItemId = menuId
            }

        }

        // With swiping disabled, the page changes only through the bottom bar. The adapter is
        // attached after the initial selection above; that still works because setViewPagerPage
        // posts its change.
        binding.viewPager.let { vp ->
            vp.isUserInputEnabled = false
            vp.adapter = AdapterPager(this)
        }

    }

    private fun observerEvents() {

        // Requests from other screens set the bar's selection rather than the pager, so the
        // listener's page change and refresh side effects run too.
        viewModelSharedPager.liveDataNavigatePagerTo.observe(viewLifecycleOwner) {
            binding.bottomNavigationView.selectedItemId = it
        }

        viewModelSharedPager.liveDataPendingTransaction.observe(viewLifecycleOwner){
            if(it){
                getPendingTransactions()
            }
        }

        viewModelSharedPager.liveDataNavVisibility.observe(viewLifecycleOwner){
            binding.bottomNavigationView.visibility = if(it) View.VISIBLE else View.GONE
        }

    }

    private fun setViewPagerPage(page: Int) {
        binding.viewPager.let { vp ->
            vp.post {
                vp.setCurrentItem(page, true)
            }
        }
    }

    private fun getPendingTransactions(){
        // The 2 passed here is matched as requestType in onApiResponseSuccess; this fragment
        // receives the callback.
        apiRequestClient.execute(
            ApiRequestBuilderPaymentsPendingTransaction.getRequestPaymentsPendingTransaction(2),
            this
        )
    }

    override fun onApiResponseSuccess(apiResponse: Response, requestType: Int) {

        when(requestType){

            2 -> {
                val strResp = apiResponse.stringResponse

                try{

                    // A null body or an empty JSON array ends without navigating. Any exception,
                    // such as a body that is not a JSON array, is swallowed by the catch below.
                    if(strResp==null) return
                    val jArray = JSONArray(strResp)

                    if(jArray.length() == 0) return

                    // A null model skips the block; otherwise it is serialised back to a JSON
                    // string so the shared view model can carry it. With settings selected,
                    // nothing is sent.
                    ModelPaymentsPendingTransaction.get(strResp)?.run {

                        val transactionModelString = Gson().toJson(this, ModelPaymentsPendingTransaction::class.java)

                        if(transactionModelString == null) return
                        when (binding.bottomNavigationView.selectedItemId) {

                            R.id.navigationApprovals -> {
                                viewModelSharedPager.navigateToPendingBottomSheetPayments(transactionModelString)
                            }

                            R.id.navigationDashboard -> {
                                viewModelSharedPager.navigateToPendingBottomSheetDashboard(transactionModelString)
                            }

                        }
                    }

                }catch (e: Exception){ }

            }

        }

    }

    fun navigateToDetailAuthorise(bundle: Bundle) {

        // Set synchronously through value rather than postValue, so this must be called on the
        // main thread.
        viewModelSharedPager.liveDataRefreshApprovals.value = false

        binding.bottomNavigationView.let { bnView ->

            when (bnView.selectedItemId) {

                R.id.navigationApprovals -> {

                    // A hidden bar is treated as a nested screen being shown. Popping back to the
                    // tab's root (inclusive false keeps the root) puts the detail screen directly
                    // above it.
                    if (bnView.visibility != View.VISIBLE) {
                        (requireActivity() as MainActivity).activeNavController?.popBackStack(
                            R.id.fragmentPayments,
                            false
                        )
                    }

                    viewModelSharedPager.navigateToDetailAuthorisePayments(bundle)
                }

                R.id.navigationDashboard -> {

                    if (bnView.visibility != View.VISIBLE) {
                        (requireActivity() as MainActivity).activeNavController?.popBackStack(
                            R.id.fragmentDashboard,
                            false
                        )
                    }

                    viewModelSharedPager.navigateToDetailAuthoriseDashboard(bundle)
                }

                R.id.navigationSettings -> {

                    if (bnView.visibility != View.VISIBLE) {
                        (requireActivity() as MainActivity).activeNavController?.popBackStack(
                            R.id.fragmentSettings,
                            false
                        )
                    }

                    viewModelSharedPager.navigateToDetailAuthoriseSettings(bundle)
                }

            }

        }
    }

    /**
     * Errors for every request type are ignored, so a failed pending-transaction call shows
     * nothing.
     */
    override fun onApiResponseError(
        errorResponse: Response,
        requestType: Int,
        genericResponseType: Int
    ) {
    }

}
