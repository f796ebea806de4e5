/*
 * Loads and shapes the data for the company-selection component: it fetches service agreements
 * into CompanyItem lists, builds header-and-item rows for display, and switches the company
 * context. show registers a fragment result listener before it navigates, so the component's
 * boolean outcome reaches onClosed. getChangeableCompanies builds on getSelectableCompanies, which
 * uses getFirstLetterAsCaps to insert letter subheaders. Every network call goes through the
 * single injected ApiRequestClient and reports back only through the given callbacks.
 * getPendingTransaction navigates away only when the API returns a pending transaction with a
 * confirmation id.
 */
package com.dalbenia.smartapprove.util.components.company

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.galdalor.android.utils.net.response.Response
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.api.ApiRequestClient
import com.dalbenia.smartapprove.api.ApiResponseInterface
import com.dalbenia.smartapprove.extension.fromJsonToList
import com.dalbenia.smartapprove.extension.jsonFromModel
import com.dalbenia.smartapprove.nodex.apis.company_selection.ApiRequestBuilderCompanies
import com.dalbenia.smartapprove.nodex.apis.company_selection.ApiRequestBuilderCompanyContext
import com.dalbenia.smartapprove.nodex.apis.payments.ApiRequestBuilderPaymentsPendingTransaction
import com.dalbenia.smartapprove.nodex.models.authentication.ServiceAgreementsData
import com.dalbenia.smartapprove.nodex.models.components.company.Company
import com.dalbenia.smartapprove.nodex.models.components.company.CompanyItem
import com.dalbenia.smartapprove.nodex.models.components.company.CompanySubTitle
import com.dalbenia.smartapprove.nodex.models.components.company.CompanyTitle
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsPendingTransaction
import com.dalbenia.smartapprove.util.EncryptedStorageHelper
import org.koin.java.KoinJavaComponent
import java.util.Locale

object CompanyHelper {

    /**
     * Resolved lazily through Koin on first use, so a module providing ApiRequestClient must be
     * loaded before any network method here is called.
     */
    private val apiRequestClient: ApiRequestClient by KoinJavaComponent.inject(ApiRequestClient::class.java)

    fun show(fragment: Fragment, navigationId: Int,
             onClosed: ((result: Boolean) -> Unit)?) {
        // The listener is registered before navigating so the result is not missed; the same
        // string is the request key and the bundle key, and a missing boolean reads as false.
        fragment.setFragmentResultListener("COMPONENT_COMPANY_KEY") { _, bundle ->
            onClosed?.invoke(bundle.getBoolean("COMPONENT_COMPANY_KEY"))
        }
        fragment.findNavController().navigate(navigationId)
    }

    /**
     * Exactly one callback runs per request: onFailure covers transport errors, parse exceptions,
     * an empty response and a list left empty after filtering.
     */
    fun getCompanyItems(onSuccess: ((items: List<CompanyItem>) -> Unit)?,
                        onFailure: (() -> Unit)?) {
        apiRequestClient.execute(ApiRequestBuilderCompanies.getCompaniesRequest(1), object : ApiResponseInterface {
            override fun onApiResponseSuccess(apiResponse: Response, requestType: Int) {
                try {
                    val response = apiResponse.stringResponse
                    val serviceAgreements: List<ServiceAgreementsData>? = response?.fromJsonToList(
                        TypeToken.getParameterized(List::class.java, ServiceAgreementsData::class.java).type
                    )

                    if (serviceAgreements.isNullOrEmpty()) {
                        onFailure?.invoke()
                        return
                    }

                    // Sorting happens before filtering, so the order is by name with nulls first,
                    // and the nulls are then dropped. An item is marked selected when its id
                    // equals the stored "companyId" value, so at most the matching agreement
                    // carries the flag.
                    val companyItems = serviceAgreements
                        .sortedBy { it.serviceAgreementName }
                        .filter {
                            !it.serviceAgreementId.isNullOrEmpty() && !it.serviceAgreementName.isNullOrEmpty()
                        }
                        .map { serviceAgreementsData ->
                            CompanyItem(
                                serviceAgreementsData.serviceAgreementId.toString(),
                                serviceAgreementsData.serviceAgreementName.toString(),
                                serviceAgreementsData.serviceAgreementId == EncryptedStorageHelper.get("companyId").toString()
                            )
                        }

                    // An empty list is possible even with a non-empty response when every
                    // agreement lacks an id or a name.
                    if (companyItems.isEmpty()) {
                        onFailure?.invoke()
                        return
                    }

                    onSuccess?.invoke(companyItems)
                } catch (ex: Exception) {
                    onFailure?.invoke()
                }
            }

            // Error details are discarded; callers only learn that the request failed.
            override fun onApiResponseError(errorResponse: Response, requestType: Int, genericResponseType: Int) {
                onFailure?.invoke()
            }
        })
    }

    /**
     * The search-results subtitle always comes first, even when companies is empty, so the
     * returned list is never empty.
     */
    fun getSearchableCompanies(context: Context, companies: List<Company>): List<Company> {
        return mutableListOf<Company>().apply {
            add(CompanySubTitle(context.getString(R.string.component_company_results)))
            addAll(companies)
        }
    }

    /**
     * A letter subheader is added whenever the first letter changes between neighbours, so the
     * input must already be sorted for each letter to appear once. For example, Acme, apex, Beta
     * gives A, Acme, apex, B, Beta.
     */
    fun getSelectableCompanies(companies: List<Company>): List<Company> {
        return mutableListOf<Company>().apply {
            var previousCharIndexString = ""
            companies.forEach { company ->
                getFirstLetterAsCaps(company.mName).also { currentCharIndexString ->
                    if (previousCharIndexString != currentCharIndexString) {
                        add(CompanySubTitle(currentCharIndexString))
                        previousCharIndexString = currentCharIndexString
                    }
                }
                // A new CompanyItem is built from each Company, so the rows never share the
                // caller's objects.
                CompanyItem(company.mId, company.mName, company.mIsSelected).also(this::add)
            }
        }
    }

    /**
     * Produces a "selected" title, the selected company, a "change" title, then the remaining
     * companies grouped by letter.
     */
    fun getChangeableCompanies(context: Context, companies: List<Company>): List<Company> {
        return mutableListOf<Company>().apply {
            add(CompanyTitle(context.getString(R.string.component_company_selected)))
            // At least one company must be selected, because first() throws NoSuchElementException
            // on an empty match; if several are selected, only the first is shown here.
            companies.filter { it.mIsSelected }.first().also { selectedCompany ->
                add(CompanyItem(selectedCompany.mId, selectedCompany.mName, selectedCompany.mIsSelected))
            }

            add(CompanyTitle(context.getString(R.string.component_company_change)))
            // Selected companies are excluded, so the current one does not reappear under the
            // change section.
            addAll(getSelectableCompanies(companies.filterNot{ it.mIsSelected }))
        }
    }

    fun getFirstLetterAsCaps(name: String): String {
        // The name must be non-empty, because substring(0, 1) throws otherwise; Locale.ROOT keeps
        // the uppercasing independent of the device language.
        return name.substring(0, 1).uppercase(Locale.ROOT)
    }

    fun updateEditTextCloseButtonVisibility(editText: EditText, editTextCloseImageView: ImageView) {
        // The clear button is shown only while the field has focus and holds text, and GONE
        // removes it from the layout otherwise.
        editTextCloseImageView.visibility = if (editText.hasFocus() && editText.text.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Failures, empty responses and transactions without a confirmation id all end silently with
     * no navigation.
     */
    fun getPendingTransaction(fragment: Fragment) {
        apiRequestClient.execute(ApiRequestBuilderPaymentsPendingTransaction.getRequestPaymentsPendingTransaction(3),
            object : ApiResponseInterface {
                override fun onApiResponseSuccess(apiResponse: Response, requestType: Int) {
                    try {
                        val response = apiResponse.stringResponse
                        if (response.isNullOrEmpty()) {
                            return
                        }

                        val pendingTransaction = ModelPaymentsPendingTransaction.get(response) ?: return
                        if (pendingTransaction.confirmationId.isNullOrEmpty()){
                            return
                        }

                        Bundle().apply {
                            // The transaction travels as a JSON string, and the parent id lets the
                            // destination know it was opened from the company component.
                            putString("bundlePendingTransaction", pendingTransaction.jsonFromModel().toString())
                            putInt("bundleParentFragmentId", R.id.componentCompanyFragment)
                        }.also {
                            // Navigation runs inside the response callback, so the fragment must
                            // still be attached to its NavController by then.
                            fragment.findNavController().navigate(R.id.action_to_paymentsPendingTransaction, it)
                        }
                    } catch (ex: Exception) {
                        return
                    }
                }

                override fun onApiResponseError(errorResponse: Response, requestType: Int, genericResponseType: Int) {
                    return
                }
            })
    }

    /**
     * The whole agreement is serialized with Gson as the request body; the response content is
     * ignored and only success or failure is reported.
     */
    fun onChangeCompany(serviceAgreementsData: ServiceAgreementsData,
                        onSuccess: (() -> Unit)?,
                        onFailure: (() -> Unit)?) {
        ApiRequestBuilderCompanyContext.getCompanyContextRequest(2).also {
            it.bodyJson = Gson().toJson(serviceAgreementsData)
        }.also {
            apiRequestClient.execute(it, object : ApiResponseInterface {
                override fun onApiResponseSuccess(apiResponse: Response, requestType: Int) {
                    onSuccess?.invoke()
                }
                override fun onApiResponseError(errorResponse: Response, requestType: Int, genericResponseType: Int) {
                    onFailure?.invoke()
                }
            })
        }
    }
}
