package com.dalbenia.smartapprove.dashboard.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableList
import androidx.lifecycle.ViewModel
import com.dalbenia.smartapprove.nodex.enums.dashboard.DashboardFilterStatusEnum
import com.dalbenia.smartapprove.nodex.enums.dashboard.DashboardFilterTypeEnum
import com.dalbenia.smartapprove.nodex.models.dashboard.ModelDashboardFilter
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPayments
import com.dalbenia.smartapprove.nodex.models.util.SingleLiveEvent

/**
 * Payment type and status filters of the dashboard. The lists hold the selection being edited;
 * the applied selection changes only on apply. Apply is enabled when the two differ, clear when
 * anything is checked.
 */
class ViewModelDashboardFilter : ViewModel() {

    /**
     * Rows with their check state; setup replaces them each time the filter opens.
     */
    val observerFilterPaymentType: ObservableList<ModelDashboardFilter> = ObservableArrayList()
    val observerFilterPaymentStatus: ObservableList<ModelDashboardFilter> = ObservableArrayList()
    val observerApplyEnable = ObservableBoolean(false)
    val observerClearEnable = ObservableBoolean(false)

    val liveEventClose = SingleLiveEvent<Boolean>()
    val liveEventApply = SingleLiveEvent<Boolean>()

    private var appliedTypes: Set<String> = emptySet()
    private var appliedStatuses: Set<String> = emptySet()

    /**
     * e.g. two types and one status applied give 3.
     */
    val appliedCount: Int
        get() = appliedTypes.size + appliedStatuses.size

    /**
     * Builds the filter rows from the payments, one per type and status with its count, checked
     * as last applied.
     */
    fun setup(payments: List<ModelPayments>) {
        // e.g. types [A, A, B] give rows A (2) and B (1). Labels the enum does not know go last.
        val types = payments.mapNotNull { typeOf(it) }.groupingBy { it }.eachCount()
            .map { ModelDashboardFilter(it.key, it.value, it.key in appliedTypes, false) }
            .sortedBy { DashboardFilterTypeEnum.find(it.label)?.index ?: Int.MAX_VALUE }
        val statuses = payments.mapNotNull { statusOf(it) }.groupingBy { it }.eachCount()
            .map { ModelDashboardFilter(it.key, it.value, it.key in appliedStatuses, true) }
            .sortedBy { DashboardFilterStatusEnum.find(it.label)?.index ?: Int.MAX_VALUE }

        // Applied labels that no longer occur are dropped
        appliedTypes = appliedTypes.intersect(types.map { it.label }.toSet())
        appliedStatuses = appliedStatuses.intersect(statuses.map { it.label }.toSet())

        observerFilterPaymentType.clear()
        observerFilterPaymentType.addAll(types)
        observerFilterPaymentStatus.clear()
        observerFilterPaymentStatus.addAll(statuses)
        // Runs after the pruning, so Apply compares against the applied sets as they are now.
        updateEnable()
    }

    /**
     * The payments that match the applied filters; an empty group lets every value through.
     */
    fun filter(payments: List<ModelPayments>): List<ModelPayments> = payments.filter {
        (appliedTypes.isEmpty() || typeOf(it) in appliedTypes) &&
            (appliedStatuses.isEmpty() || statusOf(it) in appliedStatuses)
    }

    fun updateEnable() {
        val checkedTypes = observerFilterPaymentType.filter { it.isChecked }.map { it.label }.toSet()
        val checkedStatuses = observerFilterPaymentStatus.filter { it.isChecked }.map { it.label }.toSet()
        observerClearEnable.set(checkedTypes.isNotEmpty() || checkedStatuses.isNotEmpty())
        // Any difference enables Apply, clearing a previous selection included.
        observerApplyEnable.set(checkedTypes != appliedTypes || checkedStatuses != appliedStatuses)
    }

    fun onClickClose() {
        // Unapplied changes are dropped
        observerFilterPaymentType.forEach { it.isChecked = it.label in appliedTypes }
        observerFilterPaymentStatus.forEach { it.isChecked = it.label in appliedStatuses }
        updateEnable()
        // Posted, so observers get it on the main thread.
        liveEventClose.postValue(true)
    }

    fun onClickClear() {
        observerFilterPaymentType.forEach { it.isChecked = false }
        observerFilterPaymentStatus.forEach { it.isChecked = false }
        refresh(observerFilterPaymentType)
        refresh(observerFilterPaymentStatus)
        updateEnable()
    }

    fun onClickApply() {
        // An empty selection clears that group, which then lets everything through.
        appliedTypes = observerFilterPaymentType.filter { it.isChecked }.map { it.label }.toSet()
        appliedStatuses = observerFilterPaymentStatus.filter { it.isChecked }.map { it.label }.toSet()
        updateEnable()
        liveEventApply.postValue(true)
    }

    // Refilling the list makes the bound rows redraw their check boxes
    private fun refresh(list: ObservableList<ModelDashboardFilter>) {
        val items = ArrayList(list)
        list.clear()
        list.addAll(items)
    }

    /**
     * An empty type counts as no type and gets no row.
     */
    private fun typeOf(payment: ModelPayments): String? =
        payment.paymentTypeReference?.takeIf { it.isNotEmpty() }

    /**
     * The text "null" counts as no status, like null or "".
     */
    private fun statusOf(payment: ModelPayments): String? =
        payment.status?.takeIf { it.isNotEmpty() && it != "null" }
}
