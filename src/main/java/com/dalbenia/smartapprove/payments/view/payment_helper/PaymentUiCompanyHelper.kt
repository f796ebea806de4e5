/*
 * Fills the company header on the payments screen from the stored company name. Names longer than
 * 40 characters are cut and given "...". The full text goes in one view and its uppercase first
 * letter in another. If the layout has a change link, it is visible only when more than one
 * company is listed. Tapping it halts payment and dashboard loading and opens the company picker;
 * a true result re-runs setupUi so the header shows the newly stored name.
 */
package com.dalbenia.smartapprove.payments.view.payment_helper

import android.view.View
import android.widget.TextView
import androidx.databinding.ObservableList
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.galdalor.android.plugins.storage.StorageComponent
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.databinding.FragmentPaymentsRedesignedBinding
import com.dalbenia.smartapprove.main.ViewModelMain
import com.dalbenia.smartapprove.nodex.models.authentication.ServiceAgreementsData
import com.dalbenia.smartapprove.util.components.company.CompanyHelper
import org.koin.java.KoinJavaComponent

object PaymentUiCompanyHelper {

    private const val COMPANY_TRIM_LENGTH = 40
    private val storageComponent: StorageComponent by KoinJavaComponent.inject(StorageComponent::class.java)

    fun setupUi(
        fragment: Fragment,
        viewModelMain: ViewModelMain,
        binding: FragmentPaymentsRedesignedBinding,
        navController: NavController
    ) {
        // show change company
        val observerCompanies = viewModelMain.observerCompanies


        // A missing stored name becomes an empty string, leaving both title views blank.
        val companyName = StringBuilder(storageComponent.getItem("companyName") ?: "")
        if (companyName.length > COMPANY_TRIM_LENGTH) {
            // A 50-character name keeps its first 40 characters plus "...", giving 43.
            companyName.replace(COMPANY_TRIM_LENGTH, companyName.length, "...")
        }

        val nameFirstLetterTextView =
            binding.root.findViewById<View>(R.id.nameFirstLetterTv) as TextView
        setupShortTitleTextView(nameFirstLetterTextView, companyName.toString())

        val nameTextView =
            binding.root.findViewById<View>(R.id.nameTv) as TextView
        setupLongTitleTextView(nameTextView, companyName.toString())

        var changeCompanyTextView: TextView? = null
        // When the layout lacks this view, findViewById returns null and the cast to the non-null
        // TextView throws. The catch leaves the variable null, so the change link setup is
        // skipped.
        try {
            changeCompanyTextView =
                binding.root.findViewById<View>(R.id.changeTv) as TextView
        } catch (_: Exception) {
        }

        if (changeCompanyTextView != null) {
            setupChangeCompanyTextView(fragment, navController, binding, viewModelMain, changeCompanyTextView, observerCompanies)
        }
    }

    private fun setupShortTitleTextView(nameFirstLetterTextView: TextView, companyName: String) {
        // take(1) on an empty name gives an empty string, not an error.
        nameFirstLetterTextView.text = companyName.take(1).uppercase()
    }

    private fun setupLongTitleTextView(nameTextView: TextView, companyName: String) {
        nameTextView.text = companyName
    }

    private fun setupChangeCompanyTextView(
        fragment: Fragment,
        navController: NavController,
        binding: FragmentPaymentsRedesignedBinding,
        viewModelMain: ViewModelMain,
        companyTextView: TextView,
        serviceAgreementDatas: ObservableList<ServiceAgreementsData>
    ) {
        // Visibility is computed from the company count at setup time.
        companyTextView.visibility = if (serviceAgreementDatas.size > 1) View.VISIBLE else View.GONE

        companyTextView.setOnClickListener {
            viewModelMain.observerLoadPayment.set(false)
            viewModelMain.observerLoadDashboard.set(false)
            CompanyHelper.show(
                fragment = fragment,
                navigationId = R.id.componentCompanyFragment
            ) {
                // The re-run reads storage again and attaches a fresh click listener.
                if (it) {
                    // reinitialize the company views
                    setupUi(fragment, viewModelMain, binding, navController)
                }
            }
        }
    }
}
