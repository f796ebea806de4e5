/*
 * Binds one payment row. executeBindings turns a payment model and an isForPayments flag into
 * texts, a color and visibilities on the row's text views, its alert icon and its due-date block,
 * and routes taps on two layouts to one of two click listeners. Each setter stores its variable,
 * sets one bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those
 * bits under the object lock and refreshes only the sections whose bits were set, recording each
 * branch result as an extra bit in its local copy for later steps to test. Click routing reads the
 * stored fields at tap time, not at bind time.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalbenia.smartapprove.R;
import com.dalbenia.smartapprove.dashboard.listeners.ListenerOnClickDashboard;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPayments;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsAdditions;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsCounterparty;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsCounterpartyAccount;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsIdentification;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsInstructedAmount;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsOriginator;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsTransferTransactionInformation;
import com.dalbenia.smartapprove.payments.listeners.ListenerOnClickPayments;

/**
 * Implements the callback Listener so that the two OnClickListener objects built in the
 * constructor hand their taps, tagged with source id 1 or 2, to _internalCallbackOnClick.
 */
public class FragmentPaymentsRowBindingImpl extends FragmentPaymentsRowBinding implements com.dalbenia.smartapprove.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views with no binding expression to array slots 12 to 16. Slots 12 and 13
        // are the status and attribute layouts, and 14 to 16 are the checkbox views, which this
        // class passes to its base but never updates.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutPaymentsStatus, 12);
        sViewsWithIds.put(R.id.layoutPaymentsAttribute, 13);
        sViewsWithIds.put(R.id.checkBoxLayout, 14);
        sViewsWithIds.put(R.id.checkBoxChecked, 15);
        sViewsWithIds.put(R.id.checkBoxUnchecked, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Click listener for parentLayout; it reports source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Click listener for the inner layout held in mboundView1; it reports source id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    // listeners

    public FragmentPaymentsRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 17 covers slots 0 to 16; mapBindings fills each slot with the view it finds for
        // it and leaves null where the layout has none.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentsRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the mapped views to the base in its field order. The two included layouts are
        // wrapped through their own bind methods only when their slot is non-null, so a layout
        // without them yields null bindings instead of a crash.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , bindings[13] != null ? FragmentPaymentsAttributeBinding.bind((android.view.View) bindings[13]) : null
            , bindings[12] != null ? FragmentPaymentsStatusBinding.bind((android.view.View) bindings[12]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            );
        // Clearing the tags removes the markers left by the mapping step, so these views' tags are
        // free for other uses.
        this.constraintPaymentsDueLeft.setTag(null);
        this.imgPaymentsBeneficiaryAlert.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.parentLayout.setTag(null);
        this.tvPaymentsAmount.setTag(null);
        this.tvPaymentsDaysLeft.setTag(null);
        this.tvPaymentsDaysLeftDot.setTag(null);
        this.tvPaymentsDueDate.setTag(null);
        this.tvPaymentsFrom.setTag(null);
        this.tvPaymentsTo.setTag(null);
        this.tvPaymentsToAccountNumber.setTag(null);
        this.tvPaymentsType.setTag(null);
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback9 = new com.dalbenia.smartapprove.generated.callback.OnClickListener(this, 1);
        mCallback10 = new com.dalbenia.smartapprove.generated.callback.OnClickListener(this, 2);
        // Called last, after every final field is assigned, because the bind it schedules reads
        // those fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: bit 0x20 alone makes every section of executeBindings
                // run, including the one that attaches click listeners, so any earlier bits add
                // nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits count; the two included layouts are plain view bindings
            // with no pending state of their own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id: 8 isForPayments, 4 data, 13 onClick, 14 onClickDashboard, 3
     * currentPosition. An unknown id returns false and changes nothing; a value of the wrong type
     * fails its cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setIsForPayments((java.lang.Boolean) variable);
        }
        else if (4 == variableId) {
            setData((com.dalbenia.smartapprove.nodex.models.payment.model.ModelPayments) variable);
        }
        else if (13 == variableId) {
            setOnClick((com.dalbenia.smartapprove.payments.listeners.ListenerOnClickPayments) variable);
        }
        else if (14 == variableId) {
            setOnClickDashboard((com.dalbenia.smartapprove.dashboard.listeners.ListenerOnClickDashboard) variable);
        }
        else if (3 == variableId) {
            setCurrentPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value before marking bit 0x1 under the lock, so a pass that takes the bit also
     * sees the new value. Views change only on the next executeBindings, not here.
     */
    @Override
    public void setIsForPayments(@Nullable java.lang.Boolean IsForPayments) {
        this.mIsForPayments = IsForPayments;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Bit 0x2 drives every data-derived section (mask 0x22). Replacing the model is the only way
     * to refresh the row, because onFieldChange ignores changes inside it.
     */
    @Override
    public void setData(@Nullable com.dalbenia.smartapprove.nodex.models.payment.model.ModelPayments Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Bit 0x4 starts no view update; the listener is read only when a tap arrives. The same holds
     * for bits 0x8 and 0x10 in the next two setters.
     */
    @Override
    public void setOnClick(@Nullable com.dalbenia.smartapprove.payments.listeners.ListenerOnClickPayments OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setOnClickDashboard(@Nullable com.dalbenia.smartapprove.dashboard.listeners.ListenerOnClickDashboard OnClickDashboard) {
        this.mOnClickDashboard = OnClickDashboard;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setCurrentPosition(@Nullable java.lang.Integer CurrentPosition) {
        this.mCurrentPosition = CurrentPosition;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Returning false means no change inside a bound object ever triggers a rebind by itself.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears mDirtyFlags in one locked step, so a setter called during
        // this pass marks bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so the whole pass works from one consistent set of
        // values.
        java.lang.Boolean isForPayments = mIsForPayments;
        ModelPayments data1 = mData;
        int forPaymentsViewVISIBLEViewGONE = 0;
        int dataDueDate = 0;
        java.lang.String dataPaymentTypeReference = null;
        java.lang.String dataExecutionDate = null;
        java.lang.String dataOriginatorName = null;
        java.lang.String counterpartyName = null;
        java.lang.String identification = null;
        java.lang.String amount = null;
        boolean notOwnAccountTransfer = false;
        boolean dataDueDateEq0 = false;
        boolean dataExecutionDateNull = false;
        boolean dataOriginatorNameNull = false;
        boolean amountNull = false;
        boolean identificationNull = false;
        int imgPaymentsBeneficiaryAlertViewVISIBLEViewGONE = 0;
        int daysLeftColor = 0;
        int daysLeftVisibility = 0;
        int dueDateVisibility = 0;
        int fromVisibility = 0;
        int toVisibility = 0;
        int typeVisibility = 0;

        // Mask 0x21 means isForPayments changed or a full invalidate. A null flag unboxes to
        // false, so constraintPaymentsDueLeft gets GONE.
        if ((dirtyFlags & 0x21L) != 0) {
            // read isForPayments
            boolean isForPaymentsBoolean = ViewDataBinding.safeUnbox(isForPayments);
            if((dirtyFlags & 0x21L) != 0) {
                if(isForPaymentsBoolean) {
                        // Branch bits record which way a condition went, so later steps in this
                        // pass can branch on them by mask.
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
                // read isForPayments ? View.VISIBLE : View.GONE
                forPaymentsViewVISIBLEViewGONE = ((isForPaymentsBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x22 means data changed or a full invalidate.
        if ((dirtyFlags & 0x22L) != 0) {
            ModelPaymentsAdditions dataAdditions = null;
            ModelPaymentsInstructedAmount dataTotalAmount = null;
            ModelPaymentsTransferTransactionInformation transferTransactionInformation = null;
            ModelPaymentsOriginator dataOriginator = null;
            java.lang.String dataUserReadableAmount = null;
            java.lang.String dataPaymentType = null;
            boolean hasBeneficiaryAlert = false;
            boolean dataOwnAccountTransfer = false;

                // With null data every read keeps its default: dueDate 0, all strings null, all
                // booleans false. Traced on, the days-left text becomes text_today in mcb_red and
                // stays visible, the alert icon is GONE, and the type, due-date, from, to and
                // account-number views are GONE.
                if (data1 != null) {
                    // read data.dueDate
                    dataDueDate = data1.getDueDate();
                    // read data.additions
                    dataAdditions = data1.getAdditions();
                    // read data.paymentTypeReference
                    dataPaymentTypeReference = data1.getPaymentTypeReference();
                    // read data.userReadableAmount
                    dataUserReadableAmount = data1.getUserReadableAmount();
                    // read data.beneficiaryAlert
                    hasBeneficiaryAlert = data1.hasBeneficiaryAlert();
                    // read data.totalAmount
                    dataTotalAmount = data1.getTotalAmount();
                    // read data.ownAccountTransfer
                    dataOwnAccountTransfer = data1.isOwnAccountTransfer();
                    // read data.transferTransactionInformation
                    transferTransactionInformation = data1.getTransferTransactionInformation();
                    // read data.paymentType
                    dataPaymentType = data1.getPaymentType();
                    // read data.executionDate
                    dataExecutionDate = data1.getExecutionDate();
                    // read data.originator
                    dataOriginator = data1.getOriginator();
                }
            if((dirtyFlags & 0x22L) != 0) {
                if(hasBeneficiaryAlert) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }

                // read data.dueDate > 3
                boolean dataDueDateGt3 = dataDueDate > 3;
                // read data.dueDate == 0
                dataDueDateEq0 = dataDueDate == 0;
                // read data.dueDate < 0
                boolean dataDueDateLt0 = dataDueDate < 0;
                // read data.beneficiaryAlert ? View.VISIBLE : View.GONE
                imgPaymentsBeneficiaryAlertViewVISIBLEViewGONE = ((hasBeneficiaryAlert) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !data.ownAccountTransfer
                notOwnAccountTransfer = !dataOwnAccountTransfer;
                // read data.executionDate == null
                dataExecutionDateNull = dataExecutionDate == null;
            // dueDate is used as a day count: above 3 it shows in black, at 3 or less in mcb_red,
            // and below 0 the count and its dot are hidden. Example: 5 gives black and visible, 2
            // gives mcb_red and visible, -1 hides both.
            if((dirtyFlags & 0x22L) != 0) {
                if(dataDueDateGt3) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            // Bit 0x100000 (dueDate not 0) gates the day-count text built further down; at 0 the
            // text is text_today instead.
            if((dirtyFlags & 0x22L) != 0) {
                if(dataDueDateEq0) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x22L) != 0) {
                if(dataDueDateLt0) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // Bit 0x8000 (not an own-account transfer) gates the identification visibility check
            // further down; own-account transfers skip it and hide the account number.
            if((dirtyFlags & 0x22L) != 0) {
                if(notOwnAccountTransfer) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x22L) != 0) {
                if(dataExecutionDateNull) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }

                // read data.additions.expiryDateTime
                java.lang.String dataAdditionsExpiryDateTime = dataAdditions != null ? dataAdditions.getExpiryDateTime() : null;
                // read data.totalAmount.currencyCode
                java.lang.String dataTotalAmountCurrencyCode = dataTotalAmount != null ? dataTotalAmount.getCurrencyCode() : null;
                // Each nested read is guarded by a null check on its parent, so a missing part of
                // the model yields null or length 0 instead of throwing.
                ModelPaymentsCounterpartyAccount transferTransactionInformationCounterpartyAccount = null;
                ModelPaymentsCounterparty transferTransactionInformationCounterparty = null;
                if (transferTransactionInformation != null) {
                    // read data.transferTransactionInformation.counterpartyAccount
                    transferTransactionInformationCounterpartyAccount = transferTransactionInformation.getCounterpartyAccount();
                    // read data.transferTransactionInformation.counterparty
                    transferTransactionInformationCounterparty = transferTransactionInformation.getCounterparty();
                }
                // read data.paymentType.length()
                int dataPaymentTypeLength = dataPaymentType != null ? dataPaymentType.length() : 0;
                if (dataOriginator != null) {
                    // read data.originator.name
                    dataOriginatorName = dataOriginator.getName();
                }

                // read tvPayments_daysLeft.getResources().getColor(data.dueDate > 3 ? R.color.black : R.color.mcb_red)
                daysLeftColor = getColorFromResource(tvPaymentsDaysLeft, ((dataDueDateGt3) ? (R.color.black) : (R.color.mcb_red)));
                // read data.dueDate < 0 ? View.GONE : View.VISIBLE
                daysLeftVisibility = ((dataDueDateLt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // Joins currency code and readable amount with one space; for example "EUR" and
                // "250.00" give "EUR 250.00".
                java.lang.String currencyCodePrefix = dataTotalAmountCurrencyCode + " ";
                // read data.paymentType.length() > 0
                boolean dataPaymentTypeNotEmpty = dataPaymentTypeLength > 0;
                // read data.originator.name == null
                dataOriginatorNameNull = dataOriginatorName == null;
            // tvPaymentsType's visibility follows the length of paymentType, while its text comes
            // from paymentTypeReference.
            if((dirtyFlags & 0x22L) != 0) {
                if(dataPaymentTypeNotEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x22L) != 0) {
                if(dataOriginatorNameNull) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
                // read data.additions.expiryDateTime.length()
                int dataAdditionsExpiryDateTimeLength = dataAdditionsExpiryDateTime != null ? dataAdditionsExpiryDateTime.length() : 0;
                // The account number sits three levels down, so each level must be non-null before
                // the next is read.
                ModelPaymentsIdentification counterpartyAccountIdentification = null;
                if (transferTransactionInformationCounterpartyAccount != null) {
                    // read data.transferTransactionInformation.counterpartyAccount.identification
                    counterpartyAccountIdentification = transferTransactionInformationCounterpartyAccount.getIdentification();
                }
                if (transferTransactionInformationCounterparty != null) {
                    // read data.transferTransactionInformation.counterparty.name
                    counterpartyName = transferTransactionInformationCounterparty.getName();
                }
                // read data.originator.name.length()
                int dataOriginatorNameLength = dataOriginatorName != null ? dataOriginatorName.length() : 0;
                // read data.totalAmount.currencyCode + " " + data.userReadableAmount
                amount = currencyCodePrefix + dataUserReadableAmount;
                // read data.paymentType.length() > 0 ? View.VISIBLE : View.GONE
                typeVisibility = ((dataPaymentTypeNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read data.additions.expiryDateTime.length() > 0
                boolean dataAdditionsExpiryDateTimeNotEmpty = dataAdditionsExpiryDateTimeLength > 0;
                // read data.originator.name.length() > 0
                boolean dataOriginatorNameNotEmpty = dataOriginatorNameLength > 0;
            // tvPaymentsDueDate's visibility follows whether additions.expiryDateTime is
            // non-empty, while its text shows executionDate.
            if((dirtyFlags & 0x22L) != 0) {
                if(dataAdditionsExpiryDateTimeNotEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x22L) != 0) {
                if(dataOriginatorNameNotEmpty) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
                if (counterpartyAccountIdentification != null) {
                    // read data.transferTransactionInformation.counterpartyAccount.identification.identification
                    identification = counterpartyAccountIdentification.getIdentification();
                }
                // read data.transferTransactionInformation.counterparty.name.length()
                int counterpartyNameLength = counterpartyName != null ? counterpartyName.length() : 0;
                amountNull = amount == null;
                // read data.additions.expiryDateTime.length() > 0 ? View.VISIBLE : View.GONE
                dueDateVisibility = ((dataAdditionsExpiryDateTimeNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read data.originator.name.length() > 0 ? View.VISIBLE : View.GONE
                fromVisibility = ((dataOriginatorNameNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                identificationNull = identification == null;
                // read data.transferTransactionInformation.counterparty.name.length() > 0
                boolean counterpartyNameNotEmpty = counterpartyNameLength > 0;
            if((dirtyFlags & 0x22L) != 0) {
                if(amountNull) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
            if((dirtyFlags & 0x22L) != 0) {
                if(identificationNull) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            if((dirtyFlags & 0x22L) != 0) {
                if(counterpartyNameNotEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read data.transferTransactionInformation.counterparty.name.length() > 0 ? View.VISIBLE : View.GONE
                toVisibility = ((counterpartyNameNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // identificationVisibility stays 0 unless bit 0x8000 was set. That default is never
        // applied, because own-account transfers take GONE when the account-number visibility is
        // chosen.
        int identificationVisibility = 0;
        // Visible only for a non-empty identification; null counts as length 0.
        if ((dirtyFlags & 0x8000L) != 0) {
                // read data.transferTransactionInformation.counterpartyAccount.identification.length() > 0
                boolean identificationNotEmpty = (identification != null ? identification.length() : 0) > 0;
            if((dirtyFlags & 0x8000L) != 0) {
                if(identificationNotEmpty) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
                // read data.transferTransactionInformation.counterpartyAccount.identification.length() > 0 ? View.VISIBLE : View.GONE
                identificationVisibility = ((identificationNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        java.lang.String amountText = null;
        java.lang.String dueDateText = null;
        java.lang.String fromText = null;
        java.lang.String accountNumberText = null;
        // A null originator name or execution date becomes "", so each label still renders as its
        // resource string plus ": " with nothing after it.
        if ((dirtyFlags & 0x22L) != 0) {
                java.lang.String fromName = dataOriginatorNameNull ? "" : dataOriginatorName;
                java.lang.String executionDateText = dataExecutionDateNull ? "" : dataExecutionDate;
                accountNumberText = identificationNull ? "" : identification;
                amountText = amountNull ? "" : amount;
                fromText = tvPaymentsFrom.getResources().getString(R.string.text_from) + ": " + fromName;
                dueDateText = tvPaymentsDueDate.getResources().getString(R.string.text_execution_date) + ": " + executionDateText;
        }
        boolean dataDueDateEq1 = false;
        // Runs only when dueDate is not 0. It reads dueDate again, which gives the same value as
        // earlier in this pass, and chooses the singular form for exactly 1.
        if ((dirtyFlags & 0x100000L) != 0) {

                if (data1 != null) {
                    // read data.dueDate
                    dataDueDate = data1.getDueDate();
                }

                // read data.dueDate == 1
                dataDueDateEq1 = dataDueDate == 1;
            if((dirtyFlags & 0x100000L) != 0) {
                if(dataDueDateEq1) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }
        // read !data.ownAccountTransfer ? identificationVisibility : View.GONE
        int accountNumberVisibility = ((dirtyFlags & 0x22L) != 0) ? (notOwnAccountTransfer ? identificationVisibility : android.view.View.GONE) : 0;
        java.lang.String daysLeftSingle = null;
        java.lang.String daysLeftPlural = null;
        // Mask 0xc0000 covers both day-count branch bits, and only the string for the branch taken
        // is built. Example: dueDate 1 builds "1 " plus text_day_left; dueDate 5 builds "5 " plus
        // text_days_left.
        if ((dirtyFlags & 0xc0000L) != 0) {
                java.lang.String dueDatePrefix = dataDueDate + " ";
                if ((dirtyFlags & 0x40000L) != 0) {
                    daysLeftPlural = dueDatePrefix + this.tvPaymentsDaysLeft.getResources().getString(R.string.text_days_left);
                }
                if ((dirtyFlags & 0x80000L) != 0) {
                    daysLeftSingle = dueDatePrefix + this.tvPaymentsDaysLeft.getResources().getString(R.string.text_day_left);
                }
        }
        // The final days-left text is text_today at 0 and the singular or plural count otherwise.
        // For example, -2 yields "-2 " plus text_days_left, though that view is hidden for
        // negative values.
        java.lang.String dueDateDaysLeft = null;
        if ((dirtyFlags & 0x100000L) != 0) {
                // read data.dueDate == 1 ? text_day_left : text_days_left
                dueDateDaysLeft = dataDueDateEq1 ? daysLeftSingle : daysLeftPlural;
        }
        // read data.dueDate == 0 ? text_today : dueDateDaysLeft
        java.lang.String daysLeftText = ((dirtyFlags & 0x22L) != 0) ? (dataDueDateEq0 ? this.tvPaymentsDaysLeft.getResources().getString(R.string.text_today) : dueDateDaysLeft) : null;

        // Views are written only for sections whose bits are in this pass's snapshot, so changing
        // isForPayments alone leaves the data-bound views untouched.
        if ((dirtyFlags & 0x21L) != 0) {
            this.constraintPaymentsDueLeft.setVisibility(forPaymentsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.imgPaymentsBeneficiaryAlert.setVisibility(imgPaymentsBeneficiaryAlertViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaymentsAmount, amountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaymentsDaysLeft, daysLeftText);
            this.tvPaymentsDaysLeft.setTextColor(daysLeftColor);
            this.tvPaymentsDaysLeft.setVisibility(daysLeftVisibility);
            // The dot beside the count shares its visibility, so both hide together for negative
            // due dates.
            this.tvPaymentsDaysLeftDot.setVisibility(daysLeftVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaymentsDueDate, dueDateText);
            this.tvPaymentsDueDate.setVisibility(dueDateVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaymentsFrom, fromText);
            this.tvPaymentsFrom.setVisibility(fromVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaymentsTo, counterpartyName);
            this.tvPaymentsTo.setVisibility(toVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaymentsToAccountNumber, accountNumberText);
            this.tvPaymentsToAccountNumber.setVisibility(accountNumberVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaymentsType, dataPaymentTypeReference);
            this.tvPaymentsType.setVisibility(typeVisibility);
        }
        // Listeners are attached only on a full invalidate (0x20). The callbacks read the current
        // fields at tap time, so later changes to the listeners, position or flag need no
        // reattachment.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView1.setOnClickListener(mCallback10);
            this.parentLayout.setOnClickListener(mCallback9);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both source ids route the same way: 2 comes from the inner layout in mboundView1 and 1
        // from parentLayout.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                java.lang.Integer currentPosition = mCurrentPosition;
                ListenerOnClickPayments onClick = mOnClick;
                ModelPayments data1 = mData;
                java.lang.Boolean isForPayments = mIsForPayments;
                ListenerOnClickDashboard onClickDashboard = mOnClickDashboard;

                // isForPayments is unboxed through safeUnbox, so a null value counts as false,
                // as it does in executeBindings.
                if(ViewDataBinding.safeUnbox(isForPayments)) {
                    // A null onClick drops the tap; it does not fall back to onClickDashboard.
                    if(onClick != null) {
                        // currentPosition is also unboxed through safeUnbox, so a null value
                        // gives position 0.
                        onClick.onItemClicked(callbackArg_0, ViewDataBinding.safeUnbox(currentPosition), data1);
                    }
                }
                else {
                    // Any flag that is not true, including null, sends the tap to the dashboard
                    // listener.
                    if(onClickDashboard != null) {
                        onClickDashboard.onItemClickedDashboard(callbackArg_0, ViewDataBinding.safeUnbox(currentPosition), data1);
                    }
                }
                break;
            }
            // Same routing as case 2, for taps on the whole row.
            case 1: {
                // localize variables for thread safety
                java.lang.Integer currentPosition = mCurrentPosition;
                ListenerOnClickPayments onClick = mOnClick;
                ModelPayments data1 = mData;
                java.lang.Boolean isForPayments = mIsForPayments;
                ListenerOnClickDashboard onClickDashboard = mOnClickDashboard;

                if(ViewDataBinding.safeUnbox(isForPayments)) {
                    if(onClick != null) {
                        onClick.onItemClicked(callbackArg_0, ViewDataBinding.safeUnbox(currentPosition), data1);
                    }
                }
                else {
                    if(onClickDashboard != null) {
                        onClickDashboard.onItemClickedDashboard(callbackArg_0, ViewDataBinding.safeUnbox(currentPosition), data1);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
