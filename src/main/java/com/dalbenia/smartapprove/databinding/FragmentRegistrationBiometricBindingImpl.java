/*
 * Implements the biometric registration binding, whose only bound behaviour connects the two
 * buttons to the view model's onClickSetItUp and onClickLater. The click listeners are built once
 * in the constructor and attached on the first executeBindings after invalidateAll. Each click
 * goes to _internalCallbackOnClick, which reads mVmData at that moment, so setting a new model
 * needs no view update.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalbenia.smartapprove.R;

public class FragmentRegistrationBiometricBindingImpl extends FragmentRegistrationBiometricBinding implements com.dalbenia.smartapprove.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Ids place the image and the two text views in slots 3 to
        // 5, while slots 0 to 2 hold the root and the two buttons.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgRegistrationBiometricBranding, 3);
        sViewsWithIds.put(R.id.tvRegistrationBiometricHeading, 4);
        sViewsWithIds.put(R.id.tvRegistrationBiometricBody, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback8;

    public FragmentRegistrationBiometricBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentRegistrationBiometricBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.galdalor.android.design.button.BackbaseButton) bindings[1]
            , (com.galdalor.android.design.button.BackbaseButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.btnRegistrationBiometricContinue.setTag(null);
        this.btnRegistrationBiometricDoItLater.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.dalbenia.smartapprove.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.dalbenia.smartapprove.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones initial flags with 0x2, so the first pass attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 26 maps to setVmData; any other id returns false.
        if (26 == variableId) {
            setVmData((com.dalbenia.smartapprove.authentication.registrationBiometric.ViewModelRegistrationBiometric) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVmData(@Nullable com.dalbenia.smartapprove.authentication.registrationBiometric.ViewModelRegistrationBiometric VmData) {
        this.mVmData = VmData;
        synchronized(this) {
            // Bit 0x1 is set, but executeBindings tests only 0x2, so a new model triggers a pass
            // that changes no view; clicks pick the model up from mVmData.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed to super is 0), so there is never
        // anything to mark.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidate attaches the listeners. For example, setVmData alone leaves the
        // flags at 0x1, and 0x1 & 0x2 is 0.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnRegistrationBiometricContinue.setOnClickListener(mCallback7);
            this.btnRegistrationBiometricDoItLater.setOnClickListener(mCallback8);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vmData != null
        boolean vmDataJavaLangObjectNull = false;
        // vmData
        com.dalbenia.smartapprove.authentication.registrationBiometric.ViewModelRegistrationBiometric vmData = mVmData;
        // vmData != null
        boolean vmDataJavaLangObjectNull_1 = false;



        // A null model, or a source id other than 1 or 2, makes the click do nothing.
        switch(sourceId) {
            case 1: {

                vmDataJavaLangObjectNull_1 = (vmData) != (null);
                if (vmDataJavaLangObjectNull_1) {


                    // Source 1 is the listener on btnRegistrationBiometricContinue.
                    vmData.onClickSetItUp();
                }
                break;
            }
            case 2: {

                vmDataJavaLangObjectNull = (vmData) != (null);
                if (vmDataJavaLangObjectNull) {


                    // Source 2 is the listener on btnRegistrationBiometricDoItLater.
                    vmData.onClickLater();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
