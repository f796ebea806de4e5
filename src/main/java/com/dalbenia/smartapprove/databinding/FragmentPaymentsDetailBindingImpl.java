/*
 * Binds a ViewModelPaymentDetail to the payment detail screen and keeps it in step with the
 * model's observables. The constructor sorts the layout's views into a 52-slot array, passes them
 * to the base binding, creates three click callbacks and queues a first full bind. Setting vmData,
 * or a change in one of the ten watched observables, sets a dirty bit and asks for a rebind.
 * executeBindings then takes and clears the bits under the lock, re-registers the observables and
 * rewrites every view from their current values. Static helpers show or hide a text, list or
 * approval bar together with its label and divider, and the approve, reject and view/hide clicks
 * go back to the view model.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbenia.smartapprove.R;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPayments;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsApprovalDetailRecords;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsDetailRecycler;
import com.dalbenia.smartapprove.nodex.views.CustomBindingAdapter;
import com.dalbenia.smartapprove.payments.viewmodel.ViewModelPaymentDetail;

/**
 * Binding for fragment_payments_detail. Every view is found by its id (slots 1 to 51, root 0);
 * the four included layouts are view bindings bound from their roots. Local fields 0 to 9 watch
 * the view model's observables; bit 10 is vmData and bit 11 a full rebind. Any change rebinds the
 * texts, lists and section visibility from the current payment.
 */
public class FragmentPaymentsDetailBindingImpl extends FragmentPaymentsDetailBinding implements com.dalbenia.smartapprove.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no IncludedLayouts, the five included layouts at slots 6 to 10 are not bound by
        // mapBindings; the constructor binds each one from its root view and passes null when that
        // view is absent.
        sIncludes = null;
        // Maps each view id to its index in the bindings array that mapBindings fills; the
        // constructor reads the views back out of those indexes, so an index changed here must
        // also change there.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintPaymentDetailCreatedBy, 1);
        sViewsWithIds.put(R.id.constraintPaymentDetailHeader, 2);
        sViewsWithIds.put(R.id.constraintPaymentsDetailIntro, 3);
        sViewsWithIds.put(R.id.constraintPaymentsDetailStatusCount, 4);
        sViewsWithIds.put(R.id.imgPaymentDetailBack, 5);
        sViewsWithIds.put(R.id.layoutPaymentDetailFrom, 6);
        sViewsWithIds.put(R.id.layoutPaymentDetailTo, 7);
        sViewsWithIds.put(R.id.layoutPaymentsAttribute, 8);
        sViewsWithIds.put(R.id.layoutPaymentsDetailStatus, 9);
        sViewsWithIds.put(R.id.layoutPaymentsRetry, 10);
        sViewsWithIds.put(R.id.llPaymentsDetailApprovedCount, 11);
        sViewsWithIds.put(R.id.progressBarPaymentsDetailApprovedCountOne, 12);
        sViewsWithIds.put(R.id.progressBarPaymentsDetailApprovedCountThree, 13);
        sViewsWithIds.put(R.id.progressBarPaymentsDetailApprovedCountTwo, 14);
        sViewsWithIds.put(R.id.rvPaymentsDetailApprovalCommentsLog, 15);
        sViewsWithIds.put(R.id.rvPaymentsDetailApprovalLog, 16);
        sViewsWithIds.put(R.id.rvPaymentsDetailIntermediaryBankRate, 17);
        sViewsWithIds.put(R.id.rvPaymentsDetailPreferentialRate, 18);
        sViewsWithIds.put(R.id.rvPaymentsDetailStandingOrderDetails, 19);
        sViewsWithIds.put(R.id.rvPaymentsDetailsViewHide, 20);
        sViewsWithIds.put(R.id.tvPaymentsCompanyName, 21);
        sViewsWithIds.put(R.id.tvPaymentsDetailAmount, 22);
        sViewsWithIds.put(R.id.tvPaymentsDetailAmountLabel, 23);
        sViewsWithIds.put(R.id.tvPaymentsDetailApprovalLogLabel, 24);
        sViewsWithIds.put(R.id.tvPaymentsDetailApprove, 25);
        sViewsWithIds.put(R.id.tvPaymentsDetailApprovedCount, 26);
        sViewsWithIds.put(R.id.tvPaymentsDetailBankName, 27);
        sViewsWithIds.put(R.id.tvPaymentsDetailBankNameLabel, 28);
        sViewsWithIds.put(R.id.tvPaymentsDetailCreatedByDate, 29);
        sViewsWithIds.put(R.id.tvPaymentsDetailCreatedByLabel, 30);
        sViewsWithIds.put(R.id.tvPaymentsDetailCreatedByName, 31);
        sViewsWithIds.put(R.id.tvPaymentsDetailDescription, 32);
        sViewsWithIds.put(R.id.tvPaymentsDetailDescriptionLabel, 33);
        sViewsWithIds.put(R.id.tvPaymentsDetailDueDate, 34);
        sViewsWithIds.put(R.id.tvPaymentsDetailFees, 35);
        sViewsWithIds.put(R.id.tvPaymentsDetailFeesLabel, 36);
        sViewsWithIds.put(R.id.tvPaymentsDetailIntermediaryBankLabel, 37);
        sViewsWithIds.put(R.id.tvPaymentsDetailLabel, 38);
        sViewsWithIds.put(R.id.tvPaymentsDetailPreferentialRateLabel, 39);
        sViewsWithIds.put(R.id.tvPaymentsDetailReasonRejectionLabel, 40);
        sViewsWithIds.put(R.id.tvPaymentsDetailReject, 41);
        sViewsWithIds.put(R.id.tvPaymentsDetailStandingOrderDetailsLabel, 42);
        sViewsWithIds.put(R.id.tvPaymentsDetailTo, 43);
        sViewsWithIds.put(R.id.tvPaymentsDetailType, 44);
        sViewsWithIds.put(R.id.tvPaymentsDetailViewHideLabel, 45);
        sViewsWithIds.put(R.id.viewPaymentDetailApproveRejectDivider, 46);
        sViewsWithIds.put(R.id.viewPaymentDetailCreatedByDivider, 47);
        sViewsWithIds.put(R.id.viewPaymentDetailDescriptionDivider, 48);
        sViewsWithIds.put(R.id.viewPaymentDetailIntermediaryBankDivider, 49);
        sViewsWithIds.put(R.id.viewPaymentDetailPreferentialRateDivider, 50);
        sViewsWithIds.put(R.id.viewPaymentDetailStandingOrderDetailsDivider, 51);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;
    /**
     * Starts with every bit set, but invalidateAll in the constructor overwrites it with the
     * full-rebind bit before any bind can run.
     */
    private long mDirtyFlags = -1L;

    public FragmentPaymentsDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 52 is the array size: slot 0 for the root plus the 51 indexes in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentsDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the count of local observable fields; it must match registration slots 0 to 9 in
        // executeBindings and the bound checked in onFieldChange.
        super(bindingComponent, root, 10
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (bindings[6] != null) ? FragmentPaymentsDetailFromToBinding.bind((android.view.View) bindings[6]) : null
            , (bindings[7] != null) ? FragmentPaymentsDetailFromToBinding.bind((android.view.View) bindings[7]) : null
            , (bindings[8] != null) ? LayoutPaymentAttributeBinding.bind((android.view.View) bindings[8]) : null
            , (bindings[9] != null) ? FragmentPaymentsStatusBinding.bind((android.view.View) bindings[9]) : null
            , (bindings[10] != null) ? LayoutPaymentRetryBinding.bind((android.view.View) bindings[10]) : null
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (com.google.android.material.textview.MaterialTextView) bindings[21]
            , (com.google.android.material.textview.MaterialTextView) bindings[22]
            , (com.google.android.material.textview.MaterialTextView) bindings[23]
            , (com.google.android.material.textview.MaterialTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatButton) bindings[25]
            , (com.google.android.material.textview.MaterialTextView) bindings[26]
            , (com.google.android.material.textview.MaterialTextView) bindings[27]
            , (com.google.android.material.textview.MaterialTextView) bindings[28]
            , (com.google.android.material.textview.MaterialTextView) bindings[29]
            , (com.google.android.material.textview.MaterialTextView) bindings[30]
            , (com.google.android.material.textview.MaterialTextView) bindings[31]
            , (com.google.android.material.textview.MaterialTextView) bindings[32]
            , (com.google.android.material.textview.MaterialTextView) bindings[33]
            , (com.google.android.material.textview.MaterialTextView) bindings[34]
            , (com.google.android.material.textview.MaterialTextView) bindings[35]
            , (com.google.android.material.textview.MaterialTextView) bindings[36]
            , (com.google.android.material.textview.MaterialTextView) bindings[37]
            , (com.google.android.material.textview.MaterialTextView) bindings[38]
            , (com.google.android.material.textview.MaterialTextView) bindings[39]
            , (com.google.android.material.textview.MaterialTextView) bindings[40]
            , (com.google.android.material.textview.MaterialTextView) bindings[41]
            , (com.google.android.material.textview.MaterialTextView) bindings[42]
            , (com.google.android.material.textview.MaterialTextView) bindings[43]
            , (com.google.android.material.textview.MaterialTextView) bindings[44]
            , (com.google.android.material.textview.MaterialTextView) bindings[45]
            , (android.view.View) bindings[46]
            , (android.view.View) bindings[47]
            , (android.view.View) bindings[48]
            , (android.view.View) bindings[49]
            , (android.view.View) bindings[50]
            , (android.view.View) bindings[51]
            );
        // Slot 0 is the root view, and its tag is cleared.
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        // Ties this binding to the root view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.dalbenia.smartapprove.generated.callback.OnClickListener(this, 1);
        // The second argument is the source id that _internalCallbackOnClick switches on: 1
        // approve, 2 reject, 3 view/hide.
        mCallback2 = new com.dalbenia.smartapprove.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.dalbenia.smartapprove.generated.callback.OnClickListener(this, 3);
        // Sets only the full-rebind bit, so the first executeBindings also attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing loses nothing, because executeBindings rewrites
                // every view whenever any bit is set.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // vmData is the only variable this binding takes; any other id leaves the binding
        // unchanged and returns false.
        if (com.dalbenia.smartapprove.BR.vmData == variableId) {
            setVmData((ViewModelPaymentDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVmData(@Nullable ViewModelPaymentDetail VmData) {
        this.mVmData = VmData;
        synchronized(this) {
            // Bit 10 (0x400) marks a new view model; the old observables stay registered until
            // executeBindings swaps the registrations.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(com.dalbenia.smartapprove.BR.vmData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every watched observable marks its own bit; executeBindings rebinds them all together.
        if (localFieldId >= 0 && localFieldId < 10 && fieldId == 0) {
            // Local field n sets bit 1 << n; for example, a change on slot 3, the approved count,
            // sets 0x8.
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are read and cleared together under the lock, so a change that arrives while
        // the views are being written sets fresh bits for a later pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so a setVmData call during the bind cannot mix two view models
        // in one pass.
        ViewModelPaymentDetail vmData = mVmData;
        androidx.databinding.ObservableField<ModelPayments> vmDataObserverPayment = null;
        androidx.databinding.ObservableField<java.lang.String> vmDataObserverApprovalCount = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmDataObserverApprovalCountTotal = null;
        androidx.databinding.ObservableField<java.lang.Integer> vmDataObserverApprovalCountApproved = null;
        androidx.databinding.ObservableBoolean vmDataObserverShowData = null;
        androidx.databinding.ObservableBoolean vmDataObserverViewDetails = null;
        androidx.databinding.ObservableList<ModelPaymentsDetailRecycler> vmDataListPreferentialRate = null;
        androidx.databinding.ObservableList<ModelPaymentsDetailRecycler> vmDataListStandingOrderDetails = null;
        androidx.databinding.ObservableList<ModelPaymentsDetailRecycler> vmDataListIntermediaryBank = null;
        androidx.databinding.ObservableList<ModelPaymentsDetailRecycler> vmDataDetailsViewHide = null;
        ModelPayments payment = null;
        java.lang.String approvalCount = null;
        int approvalTotal = 0;
        int approvalApproved = 0;
        boolean showData = false;
        boolean viewDetails = false;

        // 0xfff covers bits 0 to 11, which are all the bits this class sets; with none of them set
        // there is nothing to rewrite.
        if ((dirtyFlags & 0xfffL) == 0) {
            return;
        }
        // With no view model every observable stays null, so the pass below clears the texts,
        // hides the bars and sections, and drops every registration.
        if (vmData != null) {
            vmDataObserverPayment = vmData.getObserverPayment();
            vmDataObserverApprovalCount = vmData.getObserverApprovalCount();
            vmDataObserverApprovalCountTotal = vmData.getObserverApprovalCountTotal();
            vmDataObserverApprovalCountApproved = vmData.getObserverApprovalCountApproved();
            vmDataObserverShowData = vmData.getObserverShowData();
            vmDataObserverViewDetails = vmData.getObserverViewDetails();
            vmDataListPreferentialRate = vmData.getObservableListPreferentialRate();
            vmDataListStandingOrderDetails = vmData.getObservableListStandingOrderDetails();
            vmDataListIntermediaryBank = vmData.getObservableListIntermediaryBank();
            vmDataDetailsViewHide = vmData.getObservableDetailsViewHide();
        }
        // Passing null drops an old registration, so a cleared vmData leaves nothing watched.
        updateRegistration(0, vmDataObserverPayment);
        // The slot numbers here are the same bits that onFieldChange sets; for example, slot 1
        // (approval count) maps to 0x2.
        updateRegistration(1, vmDataObserverApprovalCount);
        updateRegistration(2, vmDataObserverApprovalCountTotal);
        updateRegistration(3, vmDataObserverApprovalCountApproved);
        updateRegistration(4, vmDataObserverShowData);
        updateRegistration(5, vmDataObserverViewDetails);
        updateRegistration(6, vmDataListPreferentialRate);
        updateRegistration(7, vmDataListStandingOrderDetails);
        updateRegistration(8, vmDataListIntermediaryBank);
        updateRegistration(9, vmDataDetailsViewHide);

        if (vmDataObserverPayment != null) {
            payment = vmDataObserverPayment.get();
        }
        if (vmDataObserverApprovalCount != null) {
            approvalCount = vmDataObserverApprovalCount.get();
        }
        if (vmDataObserverApprovalCountTotal != null) {
            // safeUnbox turns a null Integer into 0, so a missing total hides all three approval
            // bars.
            approvalTotal = androidx.databinding.ViewDataBinding.safeUnbox(vmDataObserverApprovalCountTotal.get());
        }
        if (vmDataObserverApprovalCountApproved != null) {
            approvalApproved = androidx.databinding.ViewDataBinding.safeUnbox(vmDataObserverApprovalCountApproved.get());
        }
        if (vmDataObserverShowData != null) {
            // A missing ObservableBoolean leaves showData false, which hides the intro, status
            // count and created-by blocks.
            showData = vmDataObserverShowData.get();
        }
        if (vmDataObserverViewDetails != null) {
            viewDetails = vmDataObserverViewDetails.get();
        }

        java.lang.String amountText = null;
        java.lang.String typeText = null;
        java.lang.String descriptionText = null;
        java.lang.String feesText = null;
        java.lang.String bankNameText = null;
        java.lang.String createdByText = null;
        java.lang.String createdAtText = null;
        java.util.ArrayList<ModelPaymentsApprovalDetailRecords> records = null;
        if (payment != null) {
            // read payment.totalAmount.currencyCode + " " + vmData.getUserReadableAmount()
            java.lang.String currencyCode = payment.getTotalAmount() != null ? payment.getTotalAmount().getCurrencyCode() : null;
            // Example: currency code "EUR" and readable amount "1,250.00" give "EUR 1,250.00";
            // with no currency code only the amount is shown, with no separating space.
            amountText = (currencyCode != null ? currencyCode + " " : "") + (vmData != null ? vmData.getUserReadableAmount() : "");
            typeText = payment.getPaymentTypeReference();
            // Each level is checked for null, and a missing level leaves its text null;
            // setTextAndSection then hides that text and its label.
            if (payment.getTransferTransactionInformation() != null) {
                if (payment.getTransferTransactionInformation().getRemittanceInformation() != null) {
                    descriptionText = payment.getTransferTransactionInformation().getRemittanceInformation().getContent();
                }
                if (payment.getTransferTransactionInformation().getCounterpartyBank() != null) {
                    bankNameText = payment.getTransferTransactionInformation().getCounterpartyBank().getName();
                }
            }
            feesText = payment.getPaymentFees();
            createdByText = payment.getCreatedBy();
            createdAtText = payment.getCreatedAtDate();
            // Without approval details, records stays null and the approval log and its label are
            // hidden further down.
            if (payment.getApprovalDetails() != null) {
                records = payment.getApprovalDetails().getRecords();
            }
        }
        // One value is shared by four views so that the header blocks and the created-by divider
        // appear and disappear together.
        int showDataVisibility = showData ? android.view.View.VISIBLE : android.view.View.GONE;

        // Listeners are attached only on a full rebind; the callbacks read mVmData when clicked,
        // so a new view model needs no reattachment.
        if ((dirtyFlags & 0x800L) != 0) {
            this.tvPaymentsDetailApprove.setOnClickListener(mCallback1);
            this.tvPaymentsDetailReject.setOnClickListener(mCallback2);
            this.tvPaymentsDetailViewHideLabel.setOnClickListener(mCallback3);
        }
        // These visibilities are rewritten on every pass, whichever bit caused it.
        this.constraintPaymentsDetailIntro.setVisibility(showDataVisibility);
        this.constraintPaymentsDetailStatusCount.setVisibility(showDataVisibility);
        this.constraintPaymentDetailCreatedBy.setVisibility(showDataVisibility);
        this.viewPaymentDetailCreatedByDivider.setVisibility(showDataVisibility);

        // The amount and type are always shown, even when empty; only the fields passed to
        // setTextAndSection hide themselves.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaymentsDetailAmount, amountText);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaymentsDetailType, typeText);
        setTextAndSection(this.tvPaymentsDetailDescription, descriptionText, this.tvPaymentsDetailDescriptionLabel, this.viewPaymentDetailDescriptionDivider);
        // Bank name and fees have no divider of their own, so null is passed and setTextAndSection
        // skips it.
        setTextAndSection(this.tvPaymentsDetailBankName, bankNameText, this.tvPaymentsDetailBankNameLabel, null);
        setTextAndSection(this.tvPaymentsDetailFees, feesText, this.tvPaymentsDetailFeesLabel, null);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaymentsDetailCreatedByName, createdByText);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaymentsDetailCreatedByDate, createdAtText);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaymentsDetailApprovedCount, approvalCount);

        // One bar per configured approval, up to three; a bar is activated once that many approved.
        setApprovalBar(this.progressBarPaymentsDetailApprovedCountOne, 1, approvalTotal, approvalApproved);
        setApprovalBar(this.progressBarPaymentsDetailApprovedCountTwo, 2, approvalTotal, approvalApproved);
        setApprovalBar(this.progressBarPaymentsDetailApprovedCountThree, 3, approvalTotal, approvalApproved);

        // A null list and an empty list count the same here: both hide the label and the log.
        boolean hasRecords = records != null && !records.isEmpty();
        this.tvPaymentsDetailApprovalLogLabel.setVisibility(hasRecords ? android.view.View.VISIBLE : android.view.View.GONE);
        this.rvPaymentsDetailApprovalLog.setVisibility(hasRecords ? android.view.View.VISIBLE : android.view.View.GONE);
        CustomBindingAdapter.adapterPaymentDetailApprovalLogs(this.rvPaymentsDetailApprovalLog, records);
        // The comments list always receives records, even when null, and its visibility is not set
        // in this class.
        CustomBindingAdapter.adapterPaymentDetailApprovalComments(this.rvPaymentsDetailApprovalCommentsLog, records);

        // Each rate or order section shows only when its list has items; the label and divider
        // follow the list.
        setListAndSection(this.rvPaymentsDetailPreferentialRate, vmDataListPreferentialRate, this.tvPaymentsDetailPreferentialRateLabel, this.viewPaymentDetailPreferentialRateDivider);
        setListAndSection(this.rvPaymentsDetailStandingOrderDetails, vmDataListStandingOrderDetails, this.tvPaymentsDetailStandingOrderDetailsLabel, this.viewPaymentDetailStandingOrderDetailsDivider);
        setListAndSection(this.rvPaymentsDetailIntermediaryBankRate, vmDataListIntermediaryBank, this.tvPaymentsDetailIntermediaryBankLabel, this.viewPaymentDetailIntermediaryBankDivider);
        // A null list leaves the adapter unchanged; visibility is set on the next line from
        // observerViewDetails, not from whether the list has items.
        if (vmDataDetailsViewHide != null) {
            CustomBindingAdapter.adapterPaymentsDetailRecycler(this.rvPaymentsDetailsViewHide, vmDataDetailsViewHide);
        }
        this.rvPaymentsDetailsViewHide.setVisibility(viewDetails ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    /**
     * A null or empty value sets the text anyway, then hides the text, its label and, when given,
     * its divider; for example, "" gives GONE on all three, while "Rent" shows them.
     */
    private static void setTextAndSection(android.widget.TextView text, java.lang.String value, android.view.View label, android.view.View divider) {
        boolean isEmpty = value == null || value.isEmpty();
        androidx.databinding.adapters.TextViewBindingAdapter.setText(text, value);
        int visibility = isEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        text.setVisibility(visibility);
        label.setVisibility(visibility);
        if (divider != null) {
            divider.setVisibility(visibility);
        }
    }

    /**
     * A null list skips the adapter call and hides the section; an empty list is still handed to
     * the adapter but is hidden too. The divider is not null-checked here, so every caller must
     * pass one.
     */
    private static void setListAndSection(androidx.recyclerview.widget.RecyclerView recyclerView, androidx.databinding.ObservableList<ModelPaymentsDetailRecycler> list, android.view.View label, android.view.View divider) {
        boolean isEmpty = list == null || list.isEmpty();
        if (list != null) {
            CustomBindingAdapter.adapterPaymentsDetailRecycler(recyclerView, list);
        }
        int visibility = isEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        recyclerView.setVisibility(visibility);
        label.setVisibility(visibility);
        divider.setVisibility(visibility);
    }

    /**
     * Shows a bar when its position is within the total and activates it when it is within the
     * approved count; for example, total 2 and approved 1 give bar 1 shown and active, bar 2 shown
     * and inactive, and bar 3 gone. A total above 3 still shows only three bars.
     */
    private static void setApprovalBar(android.view.View bar, int position, int total, int approved) {
        bar.setVisibility(position <= total ? android.view.View.VISIBLE : android.view.View.GONE);
        bar.setActivated(position <= approved);
    }

    /**
     * Created once in the constructor and attached on full rebinds; each one carries the source id
     * it reports to _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        ViewModelPaymentDetail vmData = mVmData;
        if (vmData == null) {
            return;
        }
        switch(sourceId) {
            case 1: {
                vmData.onClickApprove();
                break;
            }
            case 2: {
                vmData.onClickReject();
                break;
            }
            case 3: {
                vmData.onClickViewHide();
                break;
            }
        }
    }
}
