/*
 * Turns one payment record into the bindable fields and row lists behind a payment detail screen,
 * and relays approve, reject and show-details taps as one-shot events.
 * processPaymentDetailResponse is the entry point: it stores the payment in observerPayment,
 * orders the approval records, computes the approval counter and then calls processViews, which
 * fills four row lists and hides the progress bar. Every processing helper reads the payment back
 * through observerPayment, so it must be set before any of them runs. Rows are only ever appended
 * to the lists here; nothing in this class clears them.
 */
package com.dalbenia.smartapprove.payments.viewmodel

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dalbenia.smartapprove.R
import com.dalbenia.smartapprove.nodex.enums.payments.EnumApprovalStatus
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPayments
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsDetailRecycler
import com.dalbenia.smartapprove.nodex.models.util.SingleLiveEvent
import com.dalbenia.smartapprove.payments.utils.UtilsPayments
import com.dalbenia.smartapprove.util.payments.detail.PaymentsDetailHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ViewModelPaymentDetail(app: Application) : ViewModelBasePaymentAuthorise(app) {

    /**
     * Holds the payment currently shown; every helper below reads it back from here rather than
     * taking it as a parameter.
     */
    var observerPayment: ObservableField<ModelPayments> = ObservableField()

    var observerExecutionDate: ObservableField<String> = ObservableField("")

    /**
     * Counter text in the form approved/total, built from the next two fields by getApprovalCount.
     */
    var observerApprovalCount: ObservableField<String> = ObservableField("")
    var observerApprovalCountTotal: ObservableField<Int> = ObservableField(0)
    var observerApprovalCountApproved: ObservableField<Int> = ObservableField(0)

    var observerRetryVisibility: ObservableBoolean = ObservableBoolean(false)

    var observerShowData: ObservableBoolean = ObservableBoolean(false)

    var observerIsForPayments: ObservableBoolean = ObservableBoolean(false)
    var observerViewDetails: ObservableBoolean = ObservableBoolean(false)

    val liveEventApprove: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val liveEventReject: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val liveEventViewHide: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /**
     * Row lists, each filled by its own process* method, with one row per value that is present.
     */
    val observableListPreferentialRate: ObservableList<ModelPaymentsDetailRecycler> =
        ObservableArrayList()
    val observableListStandingOrderDetails: ObservableList<ModelPaymentsDetailRecycler> =
        ObservableArrayList()
    val observableListIntermediaryBank: ObservableList<ModelPaymentsDetailRecycler> =
        ObservableArrayList()
    val observableDetailsViewHide: ObservableList<ModelPaymentsDetailRecycler> =
        ObservableArrayList()

    private val _progressBarVisibility by lazy { MutableLiveData<Boolean>() }
    val progressBarVisibility: LiveData<Boolean> = _progressBarVisibility

    /**
     * Steps run in order: store the payment, sort its approval records with isAscending false,
     * then count them. When the payment is a foreign currency transfer with a purpose code, the
     * purpose text is looked up inside a coroutine and processViews runs only once that finishes,
     * so this method returns before the lists are filled. In every other case processViews runs at
     * once.
     */
    fun processPaymentDetailResponse(payment: ModelPayments) {
        observerPayment.set(payment)

        //Approval Part of Payments
        sortApprovalLogs(false)
        getApprovalCount()

        observerExecutionDate.set(payment.executionDate)

        // Stays null for other transfers, which sends them to the else branch with no purpose row.
        var purposeOfPaymentCode: String? = null

        if (payment.isForeignCurrencyTransfer == true) {
            purposeOfPaymentCode =
                observerPayment.get()?.transferTransactionInformation?.purposeOfPayment?.code
        }
        if (!purposeOfPaymentCode.isNullOrEmpty()) {
            viewModelScope.launch {
                withContext(Dispatchers.Main) {
                    val purposeCode = PaymentsDetailHelper.getPaymentPurposeString(
                        "MU",
                        purposeOfPaymentCode
                    )
                    processViews(purposeOfPaymentCode, purposeCode)
                }
            }
        } else processViews()
    }

    /**
     * Marks the data as ready to show, fills the four lists and turns off the progress bar last,
     * after all rows have been added.
     */
    private fun processViews(purposeCode: String? = null, purpose: String? = null) {
        observerShowData.set(true)
        processDetailsViewHide(purposeCode, purpose)
        processPreferentialRate()
        processStandingOrderDetails()
        processIntermediaryBankDetails()
        _progressBarVisibility.value = false
    }

    fun onClickApprove() {
        liveEventApprove.postValue(true)
    }

    fun onClickReject() {
        liveEventReject.postValue(true)
    }

    fun onClickViewHide() {
        liveEventViewHide.postValue(true)
    }

    /**
     * Function to get the total number of Approval Configured & Approved till now.
     */
    private fun getApprovalCount() {
        val numberOfApprovals =
            observerPayment.get()?.approvalDetails?.policy?.items?.firstOrNull()?.numberOfApprovals?.toInt()
                ?: 0
        observerApprovalCountTotal.set(numberOfApprovals)

        var count = 0
        observerPayment.get()?.approvalDetails?.records?.forEach {
            if (it.status == EnumApprovalStatus.APPROVED.name) {
                count += 1
            }
        }

        observerApprovalCountApproved.set(count)
        observerApprovalCount.set("${observerApprovalCountApproved.get()}/${observerApprovalCountTotal.get()}")
    }

    /**
     * Rows are added in a fixed order that sets their display order: beneficiary address, bank
     * name, SWIFT code, routing code, purpose, permit number and description. Fields that are null
     * or empty get no row.
     */
    private fun processDetailsViewHide(purposeCode: String?, purpose: String?) {
        processDataOnlyIfNotEmpty(
            observerPayment.get()?.beneficiaryAddress,
            R.string.text_beneficiary_address,
            observableDetailsViewHide
        )
        processDataOnlyIfNotEmpty(
            observerPayment.get()?.transferTransactionInformation?.counterpartyBank?.name,
            R.string.text_bank_name,
            observableDetailsViewHide
        )
        processDataOnlyIfNotEmpty(
            observerPayment.get()?.transferTransactionInformation?.counterpartyBank?.bic,
            R.string.text_swift_code,
            observableDetailsViewHide
        )
        processDataOnlyIfNotEmpty(
            observerPayment.get()?.additions?.routingCode,
            R.string.text_routing_code,
            observableDetailsViewHide
        )
        // With code "ABC" and no purpose text the row reads "ABC"; when purpose text is present it
        // goes on a second line as "ABC\n" followed by that text.
        if (!purposeCode.isNullOrEmpty()) {
            var purposeCodeWithPurpose = ""
            if (purpose.isNullOrEmpty()) purposeCodeWithPurpose = purposeCode
            else purposeCodeWithPurpose = "${purposeCode}\n${purpose}"
            observableDetailsViewHide.add(
                ModelPaymentsDetailRecycler(
                    R.string.text_purpose_of_payment,
                    purposeCodeWithPurpose
                )
            )
        }
        processDataOnlyIfNotEmpty(
            observerPayment.get()?.additions?.importPermitNo,
            R.string.text_permit_number,
            observableDetailsViewHide
        )
        processDataOnlyIfNotEmpty(
            observerPayment.get()?.transferTransactionInformation?.remittanceInformation?.content,
            R.string.text_description,
            observableDetailsViewHide
        )
    }

    /**
     * Adds nothing when additions is null; otherwise each of currency pair, deal ticket and rate
     * gets a row only if it is non-empty.
     */
    private fun processPreferentialRate() {
        val purpose = observerPayment.get()?.additions
        purpose?.let {
            processDataOnlyIfNotEmpty(
                it.currencyPair,
                R.string.text_currency_pair,
                observableListPreferentialRate
            )
            processDataOnlyIfNotEmpty(
                it.dealTicket,
                R.string.text_deal_ticket,
                observableListPreferentialRate
            )
            processDataOnlyIfNotEmpty(
                it.preferentialRate,
                R.string.text_rate,
                observableListPreferentialRate
            )
        }
    }

    /**
     * The three rows appear only when the schedule has a non-empty start date and a non-null
     * frequency; otherwise the list stays empty. Dates are converted from yyyy-MM-dd to MMM dd,
     * yyyy, and if that conversion returns null an empty string is shown instead.
     */
    private fun processStandingOrderDetails() {
        val schedule = observerPayment.get()?.schedule
        schedule?.let {
            val transferFrequency = it.transferFrequency
            val startDate = it.startDate
            val scheduleEndDate = it.endDate
            if (!startDate.isNullOrEmpty() && transferFrequency != null) {
                val context = getApplication<Application>()
                observableListStandingOrderDetails.add(
                    ModelPaymentsDetailRecycler(
                        R.string.text_standing_order_details_frequency,
                        context.getString(transferFrequency.stringResId)
                    )
                )
                observableListStandingOrderDetails.add(
                    ModelPaymentsDetailRecycler(
                        R.string.text_standing_order_details_start_date,
                        UtilsPayments.getDateInDifferentFormat(
                            startDate,
                            "yyyy-MM-dd",
                            "MMM dd, yyyy"
                        ) ?: ""
                    )
                )
                // A missing or empty end date shows the no-end-date string, so the end date row is
                // always added whenever the block runs.
                val endDate = if (scheduleEndDate.isNullOrEmpty()) context.getString(R.string.text_standing_order_frequency_no_end_date)
                else UtilsPayments.getDateInDifferentFormat(
                    scheduleEndDate,
                    "yyyy-MM-dd",
                    "MMM dd, yyyy"
                ) ?: ""
                observableListStandingOrderDetails.add(
                    ModelPaymentsDetailRecycler(R.string.text_standing_order_details_end_date,endDate)
                )
            }
        }
    }

    /**
     * Uses the same bank name and SWIFT code labels as the counterparty rows, but writes them to a
     * separate list.
     */
    private fun processIntermediaryBankDetails() {
        val intermediaryBank =
            observerPayment.get()?.transferTransactionInformation?.intermediaryBank
        intermediaryBank?.let {
            processDataOnlyIfNotEmpty(
                it.name,
                R.string.text_bank_name,
                observableListIntermediaryBank
            )
            processDataOnlyIfNotEmpty(
                it.bic,
                R.string.text_swift_code, observableListIntermediaryBank
            )
        }
    }

    /**
     * The first parameter is the value shown in the row, whatever list it is used for. A null or
     * empty string adds no row; any other string becomes one row with the given label resource.
     */
    private fun processDataOnlyIfNotEmpty(
        preferentialRate: String?, stringResId: Int,
        listForAdapter: ObservableList<ModelPaymentsDetailRecycler>
    ) {
        preferentialRate?.let {
            if (it.isNotEmpty()) {
                listForAdapter.add(
                    ModelPaymentsDetailRecycler(stringResId, it)
                )
            }
        }
    }

    /**
     * The payment's own records list is changed in place. The sorted result is taken before clear,
     * so the list ends up with the same items in the new order.
     */
    private fun sortApprovalLogs(isAscending: Boolean) {
        observerPayment.get()?.approvalDetails?.records?.let {
            val sortedRecords = UtilsPayments.getSortedRecords(it, isAscending)
            it.clear()
            it.addAll(sortedRecords)
        }
    }

    /**
     * Passes the total amount to the formatter, or null when the payment or its amount is missing.
     */
    fun getUserReadableAmount() = UtilsPayments.getUserReadableAmount(observerPayment.get()?.totalAmount?.amount)

}
