/*
 * Connects the unsuccessful-OTP layout to its view model, used only when the start-again button is
 * clicked. Construction maps five views into slots, removes their marker tags and wraps this
 * binding in a click listener with source id 1. It then invalidates all, so the first binding pass
 * attaches the listener. setVmData stores the model and sets a flag. The click handler fetches
 * mVmData at click time, so replacing the model needs no listener change.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentOtpAuthenticationUnsuccessfulBindingImpl extends FragmentOtpAuthenticationUnsuccessfulBinding implements com.dalbenia.smartapprove.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts here. Only the image, heading and body are listed; the
        // start-again button at index 1 is located through its binding tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalbenia.smartapprove.R.id.imgOTPUnSuccessfulBranding, 2);
        sViewsWithIds.put(com.dalbenia.smartapprove.R.id.tvOTPUnSuccessfulHeading, 3);
        sViewsWithIds.put(com.dalbenia.smartapprove.R.id.tvOTPUnSuccessfulBody, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public FragmentOtpAuthenticationUnsuccessfulBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, start-again button 1, and image, heading and body at 2 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentOtpAuthenticationUnsuccessfulBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, so onFieldChange below has no cases.
        super(bindingComponent, root, 0
            , (com.galdalor.android.design.button.BackbaseButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Removes the marker tag mapBindings relied on to put the button at index 1.
        this.btnOTPUnSuccessfulStartAgain.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.dalbenia.smartapprove.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment clears any 0x1 bit from setVmData, which executeBindings ignores;
                // only 0x2 drives the binding pass.
                mDirtyFlags = 0x2L;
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
        // Only variable id 26 is accepted here; any other id returns false and nothing is stored.
        if (26 == variableId) {
            setVmData((com.dalbenia.smartapprove.authentication.otpAuthenticationUnSuccessful.ViewModelOTPAuthenticationUnSuccessful) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVmData(@Nullable com.dalbenia.smartapprove.authentication.otpAuthenticationUnSuccessful.ViewModelOTPAuthenticationUnSuccessful VmData) {
        this.mVmData = VmData;
        synchronized(this) {
            // executeBindings never tests 0x1, so the rebind this causes changes no view.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn that property 26 changed before the rebind is scheduled.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Set only by invalidateAll, so the button gets its listener once per full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnOTPUnSuccessfulStartAgain.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dalbenia.smartapprove.authentication.otpAuthenticationUnSuccessful.ViewModelOTPAuthenticationUnSuccessful vmData = mVmData;
        // vmData != null
        boolean vmDataJavaLangObjectNull = false;



        // A press with no model set, or with null set, does nothing. Checking and calling the
        // local copy keeps both on the same object even if mVmData changes on another thread
        // meanwhile.
        vmDataJavaLangObjectNull = (vmData) != (null);
        if (vmDataJavaLangObjectNull) {


            vmData.onClickStartAgain();
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vmData
        flag 1 (0x2L): null
    flag mapping end*/
}
