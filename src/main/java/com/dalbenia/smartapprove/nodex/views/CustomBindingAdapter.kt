/*
 * Binding adapters for data-binding layouts: they hand bound lists to RecyclerView adapters, set
 * LinearLayout start and end margins from float values, and set text from a string resource id.
 * Each recycler binding follows one pattern: the first call that reaches the body builds the
 * adapter from the list it receives, and every later call only calls notifyDataSetChanged on the
 * adapter already attached, without passing it the new list. The recycler's adapter property is
 * the only state kept between calls.
 */
package com.dalbenia.smartapprove.nodex.views

import android.view.View
import android.widget.LinearLayout
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.galdalor.android.core.utils.DoNotObfuscate
import com.google.android.material.textview.MaterialTextView
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.companySelection.adapter.AdapterCompanies
import com.dalbenia.smartapprove.companySelection.listeners.ListenerOnClickCompany
import com.dalbenia.smartapprove.companySelection.listeners.ListenerSearchCompletion
import com.dalbenia.smartapprove.dashboard.adapter.AdapterDashboardFilter
import com.dalbenia.smartapprove.dashboard.listeners.ListenerDashboardFilterCheck
import com.dalbenia.smartapprove.nodex.models.authentication.ServiceAgreementsData
import com.dalbenia.smartapprove.nodex.models.dashboard.ModelDashboardFilter
import com.dalbenia.smartapprove.nodex.models.payment.detail.PaymentDetailApprovalComment
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsApprovalDetailRecords
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsDetailRecycler
import com.dalbenia.smartapprove.payments.adapter.AdapterPaymentDetailApprovalComments
import com.dalbenia.smartapprove.payments.adapter.AdapterPaymentDetailApprovalLogs
import com.dalbenia.smartapprove.payments.adapter.AdapterPaymentsDetailRecycler

/**
 * Custom binding adapter to link recycler view to list
 */
@DoNotObfuscate
object CustomBindingAdapter {

    /**
     * Because requireAll is false, the binding can run with only this attribute set, and the list
     * may arrive as null.
     */
    @JvmStatic
    @BindingAdapter(
        value = ["adapterPaymentDetailApprovalLogs"],
        requireAll = false
    )
    fun adapterPaymentDetailApprovalLogs(
        recyclerView: RecyclerView,
        data: List<ModelPaymentsApprovalDetailRecords>?
    ) {
        // A null list returns before anything else runs, so an adapter already attached stays as
        // it is and no refresh happens.
        data ?: return

        // A null adapter marks the first binding for this recycler, and only that call gives the
        // list to a new adapter.
        if (recyclerView.adapter == null) {
            recyclerView.adapter = AdapterPaymentDetailApprovalLogs(data)
        } else {
            recyclerView.adapter!!.notifyDataSetChanged()
        }
    }

    @JvmStatic
    @BindingAdapter(
        value = ["adapterPaymentDetailApprovalComments"],
        requireAll = false
    )
    fun adapterPaymentDetailApprovalComments(
        recyclerView: RecyclerView,
        data: List<ModelPaymentsApprovalDetailRecords>?
    ) {
        data ?: return
        // Rows are built only for approvals whose comment is non-null. For example, three
        // approvals where just one has a comment give one row, whose metadata is the localized
        // comment label, a space, then that approver's full name.
        val comments = mutableListOf<PaymentDetailApprovalComment>()
        data.forEach { approval ->
            approval.comment?.let { comm ->
                val metadata =
                    recyclerView.context.getString(R.string.text_comment_metadata) + " " + approval.userFullName
                comments.add(PaymentDetailApprovalComment(comm, metadata))
            }
        }
        // The comment list is rebuilt on every call, but only the list from the first call goes
        // into the adapter; later calls just notify the adapter already attached.
        if (recyclerView.adapter == null) {
            recyclerView.adapter = AdapterPaymentDetailApprovalComments(comments)
        } else {
            recyclerView.adapter?.notifyDataSetChanged()
        }
    }

    @JvmStatic
    @BindingAdapter(
        value = ["marginStartFloatLinear"],
    )
    fun marginStartFloatLinear(
        view: View,
        startMargin: Float
    ) {
        // The cast needs the view's parent to be a LinearLayout; any other parent's layout params
        // throw ClassCastException.
        val params = view.layoutParams as LinearLayout.LayoutParams
        // The float is truncated toward zero, so 12.7 gives a margin of 12 pixels.
        params.marginStart = startMargin.toInt()

        // Setting layoutParams again requests a new layout, so the new margin takes effect.
        view.layoutParams = params
    }

    @JvmStatic
    @BindingAdapter(
        value = ["marginEndFloatLinear"],
    )
    fun marginEndFloatLinear(
        view: View,
        endMargin: Float
    ) {
        val params = view.layoutParams as LinearLayout.LayoutParams
        params.marginEnd = endMargin.toInt()

        view.layoutParams = params
    }

    /**
     * requireAll keeps its default of true, so this binding runs only when the layout sets all
     * three attributes.
     */
    @JvmStatic
    @BindingAdapter(
        value = ["adapterCompanies", "onClickCompanies", "searchCompletionCompanies"]
    )
    fun adapterCompanies(
        recyclerView: RecyclerView,
        companies: List<ServiceAgreementsData>,
        onClickCompanies: ListenerOnClickCompany,
        searchCompletion: ListenerSearchCompletion,

        ) {
        if (recyclerView.adapter != null) {
            recyclerView.adapter?.notifyDataSetChanged()
        } else {
            recyclerView.adapter = AdapterCompanies(companies, onClickCompanies, searchCompletion)
        }
    }

    @JvmStatic
    @BindingAdapter(
        value = ["adapterCompaniesChangeSearch", "onClickCompaniesChangeSearch", "searchCompletionCompaniesChange", "companySelectedId"]
    )
    fun adapterCompaniesChangeSearch(
        recyclerView: RecyclerView,
        companies: List<ServiceAgreementsData>,
        onClickCompanies: ListenerOnClickCompany,
        searchCompletion: ListenerSearchCompletion,
        companySelectedId: String,
        ) {
        if (recyclerView.adapter != null) {
            recyclerView.adapter?.notifyDataSetChanged()
        } else {
            // This path passes the selected company id as well; it runs only on the first binding,
            // like the other adapters.
            recyclerView.adapter = AdapterCompanies(companies, onClickCompanies, searchCompletion, companySelectedId)
        }
    }

    @JvmStatic
    @BindingAdapter(
        value = ["adapterDashboardFilter", "listenerDashboardFilterCheck"]
    )
    fun adapterDashboardFilter(
        recyclerView: RecyclerView,
        filter: List<ModelDashboardFilter>,
        listenerFilter: ListenerDashboardFilterCheck,
    ) {
        if (recyclerView.adapter != null) {
            recyclerView.adapter?.notifyDataSetChanged()
        } else {
            recyclerView.adapter = AdapterDashboardFilter(filter, listenerFilter)
        }
    }

    /**
     * With its single attribute required, this binding runs whenever the attribute is present and
     * never receives a null list.
     */
    @JvmStatic
    @BindingAdapter(
        value = ["adapterPaymentsDetailRecycler"],
        requireAll = true
    )

    fun adapterPaymentsDetailRecycler(
        recyclerView: RecyclerView,
        preferentialRates: List<ModelPaymentsDetailRecycler>
    ) {
        if (recyclerView.adapter != null) {
            recyclerView.adapter?.notifyDataSetChanged()
        } else {
            recyclerView.adapter = AdapterPaymentsDetailRecycler(preferentialRates)
        }
    }

    /**
     * content is a string resource id, not a number to show; a null view does nothing, and a null
     * context sets the text to null.
     */
    @JvmStatic
    @BindingAdapter(value = ["textInt"])
    fun setTextInt(textView: MaterialTextView?, content: Int) {
        textView?.let {
            it.text = it.context?.resources?.getString(content)
        }
    }
}
