/*
 * Binds the OTP entry layout to a UsernameViewModel. It enables the authenticate button when the
 * view model's otpComplete flow holds true and disables it otherwise. The constructor locates the
 * views and calls invalidateAll. After that, setViewModel and flow emissions set bits in
 * mDirtyFlags, and executeBindings reads and clears those bits under the object's lock before
 * pushing the current value to the button. Any of the three bits triggers the same full recompute.
 */
package com.dalbenia.smartapprove.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.dalbenia.smartapprove.R;

public class FragmentRegistrationOtpEnterBindingImpl extends FragmentRegistrationOtpEnterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the array built by mapBindings. Slot 0 is the
        // root and slot 1 the authenticate button, which is found by its binding tag rather than
        // through this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progressLayout, 2);
        sViewsWithIds.put(R.id.closeIv, 3);
        sViewsWithIds.put(R.id.tvOTPHeading, 4);
        sViewsWithIds.put(R.id.tvOTPDescription, 5);
        sViewsWithIds.put(R.id.tvOTPEnter, 6);
        sViewsWithIds.put(R.id.mcbPinViewOTP, 7);
        sViewsWithIds.put(R.id.tvNoReceive, 8);
        sViewsWithIds.put(R.id.tvOTPResend, 9);
    }

    public FragmentRegistrationOtpEnterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns 10 slots, indexes 0 to 9, which the
        // private constructor casts to concrete view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentRegistrationOtpEnterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the otpComplete flow. Slot 2 is
        // the root of an included progress layout and is wrapped in its own binding, or passed as
        // null when absent.
        super(bindingComponent, root, 1
            , (com.galdalor.android.design.button.BackbaseButton) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dalbenia.component.pinview.MCBPinView) bindings[7]
            , bindings[2] != null ? com.dalbenia.smartapprove.databinding.LayoutProgressBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.btnOTPAuthenticate.setTag(null);
        this.constraintOTP.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: the all-ones starting value becomes the
                // catch-all bit, which still passes the 0x7 mask in executeBindings.
                mDirtyFlags = 0x4L;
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
        // Only variable id 25 is accepted. Any other id returns false, and a wrongly typed value
        // for id 25 fails the cast.
        if (25 == variableId) {
            setViewModel((com.dalbenia.smartapprove.authentication.username.UsernameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalbenia.smartapprove.authentication.username.UsernameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass call getOtpComplete again, so a new view model's flow
            // replaces the old one.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the slot filled by updateStateFlowRegistration in executeBindings;
                // every other slot reports no change.
                return onChangeViewModelOtpComplete((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOtpComplete(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelOtpComplete, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true, which asks for a rebind.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing inside the lock means a change arriving mid-pass sets fresh
            // bits for another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.dalbenia.smartapprove.authentication.username.UsernameViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelOtpCompleteGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelOtpCompleteGetValue = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelOtpComplete = null;

        // For example, setViewModel leaves 0x2, and 0x2 & 0x7 is 2, so the flow is re-read and
        // re-registered.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.otpComplete
                    viewModelOtpComplete = viewModel.getOtpComplete();
                }
                // Registering on each pass moves the observer to the current flow, or drops it
                // when the view model and so the flow are null.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelOtpComplete);


                if (viewModelOtpComplete != null) {
                    // read viewModel.otpComplete.getValue()
                    viewModelOtpCompleteGetValue = viewModelOtpComplete.getValue();
                }
                // read ViewDataBinding.safeUnbox(viewModel.otpComplete.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelOtpCompleteGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOtpCompleteGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.btnOTPAuthenticate.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelOtpCompleteGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.otpComplete
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
