/*
 * Drives the payments rejection success screen from two bound variables: a transaction date stamp
 * and a view model whose observable reason field is watched. Setters and the watched field each OR
 * a bit into mDirtyFlags and request a rebind; executeBindings later takes and clears those bits
 * under the lock and recomputes only the texts whose bits are set. The bits are 0x1 for a reason
 * field change, 0x2 for the date stamp, 0x4 for the view model and 0x8 for a full invalidation.
 * The close view forwards clicks through a generated callback with id 1 to the view model's
 * onClickClose.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbenia.smartapprove.R;

public class FragmentPaymentsRejectSuccesBindingImpl extends FragmentPaymentsRejectSuccesBinding implements com.dalbenia.smartapprove.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 8 of the bindings array are views found by these ids; slots 0 to 3 are the
        // root and the three views bound below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvPaymentsRejectSuccessHeader, 4);
        sViewsWithIds.put(R.id.tvPaymentsRejectSuccessReasonLabel, 5);
        sViewsWithIds.put(R.id.imgPaymentsRejectSuccess, 6);
        sViewsWithIds.put(R.id.constraintPaymentsRejectSuccessClose, 7);
        sViewsWithIds.put(R.id.viewPaymentsRejectSuccessCloseDivider, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentPaymentsRejectSuccesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indexes 0 to 8, cover every index the constructor below reads from the
        // bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentsRejectSuccesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the reason ObservableField,
        // registered under local id 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Once mapped, the bound views have their tags cleared, and setRootTag ties the root view
        // to this binding.
        this.mboundView0.setTag(null);
        this.tvPaymentsRejectSuccessClose.setTag(null);
        this.tvPaymentsRejectSuccessReason.setTag(null);
        this.tvPaymentsRejectSuccessTimeStamp.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dalbenia.smartapprove.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 rather than ORing it in. Because 0x8 is in both masks 0xa and 0xd
                // and is also tested on its own, one pass runs every branch.
                mDirtyFlags = 0x8L;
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
        // Ids 24 and 26 are this layout's variables. Any other id returns false, so the caller can
        // tell the variable does not apply.
        boolean variableSet = true;
        if (24 == variableId) {
            setTransactionDateStamp((java.lang.String) variable);
        }
        else if (26 == variableId) {
            setVmData((com.dalbenia.smartapprove.payments.viewmodel.ViewModelPaymentRejectSuccess) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTransactionDateStamp(@Nullable java.lang.String TransactionDateStamp) {
        this.mTransactionDateStamp = TransactionDateStamp;
        synchronized(this) {
            // Marks only the timestamp branch, because 0x2 matches mask 0xa but not 0xd.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setVmData(@Nullable com.dalbenia.smartapprove.payments.viewmodel.ViewModelPaymentRejectSuccess VmData) {
        this.mVmData = VmData;
        synchronized(this) {
            // 0x4 matches mask 0xd, so a new view model has its reason field read again and
            // registered again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmDataObserverReason((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDataObserverReason(androidx.databinding.ObservableField<java.lang.String> VmDataObserverReason, int fieldId) {
        // Field id 0 reports a change to the field's value. It sets bit 0x1 and returns true so a
        // rebind follows; other property ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter running during this pass sets
        // fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String transactionDateStamp = mTransactionDateStamp;
        java.lang.String vmDataObserverReasonGet = null;
        java.lang.String timeStampText = null;
        java.lang.String tvPaymentsRejectSuccessTimeStampAndroidStringTextOnString = null;
        com.dalbenia.smartapprove.payments.viewmodel.ViewModelPaymentRejectSuccess vmData = mVmData;
        androidx.databinding.ObservableField<java.lang.String> vmDataObserverReason = null;

        // Example: after only setTransactionDateStamp, the flags are 0x2. Then 0x2 & 0xa is
        // nonzero, so the timestamp is rebuilt as the text_on string, a space and the stamp, while
        // 0x2 & 0xd is zero and the reason text is left alone.
        if ((dirtyFlags & 0xaL) != 0) {



                    // read R.string.text_on
                    tvPaymentsRejectSuccessTimeStampAndroidStringTextOnString = tvPaymentsRejectSuccessTimeStamp.getResources().getString(R.string.text_on);


                    // the label followed by a space
                    timeStampText = (tvPaymentsRejectSuccessTimeStampAndroidStringTextOnString) + (" ");


                    // then the transaction date stamp
                    timeStampText = (timeStampText) + (transactionDateStamp);
            }
        if ((dirtyFlags & 0xdL) != 0) {



                // With a null view model the field stays null, so the reason text is set to null.
                if (vmData != null) {
                    // read VmData.observerReason
                    vmDataObserverReason = vmData.getObserverReason();
                }
                // Runs even when the field is null, so the listener follows whichever reason field
                // the current view model exposes.
                updateRegistration(0, vmDataObserverReason);


                if (vmDataObserverReason != null) {
                    // read VmData.observerReason.get()
                    vmDataObserverReasonGet = vmDataObserverReason.get();
                }
        }
        // The listener is attached only on a full invalidation, since mCallback1 never changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.tvPaymentsRejectSuccessClose.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaymentsRejectSuccessReason, vmDataObserverReasonGet);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaymentsRejectSuccessTimeStamp, timeStampText);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dalbenia.smartapprove.payments.viewmodel.ViewModelPaymentRejectSuccess vmData = mVmData;
        boolean vmDataJavaLangObjectNull = false;



        // mVmData is read once into a local, so the null check and the call use the same object
        // even if setVmData runs meanwhile. sourceId is not checked because only the callback with
        // id 1 exists. With no view model the click does nothing.
        vmDataJavaLangObjectNull = (vmData) != (null);
        if (vmDataJavaLangObjectNull) {



            vmData.onClickClose();
        }
    }
}
