/*
 * Connects the registration-success layout to a ViewModelRegistrationSuccess by routing taps on
 * the login button to onClickLogin. The constructor finds the views, builds one click callback and
 * calls invalidateAll, and the first executeBindings pass attaches that callback. Later setVmData
 * calls only record the new view model, because the callback reads mVmData at tap time. Nothing is
 * observed, so onFieldChange never marks anything dirty.
 */
package com.dalbenia.smartapprove.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalbenia.smartapprove.R;

public class FragmentRegistrationSuccessBindingImpl extends FragmentRegistrationSuccessBinding implements com.dalbenia.smartapprove.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgRegistrationSuccessBranding, 2);
        sViewsWithIds.put(R.id.tvRegistrationSuccessHeading, 3);
        // Slot 0 is the root and slot 1 the login button, found by tag, so mapBindings is sized 5.
        sViewsWithIds.put(R.id.tvRegistrationSuccessBody, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public FragmentRegistrationSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentRegistrationSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable slot, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (com.galdalor.android.design.button.BackbaseButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.btnRegistrationSuccessLogin.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.dalbenia.smartapprove.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, so this ensures the listener is
                // attached on the first pass.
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
        if (26 == variableId) {
            setVmData((com.dalbenia.smartapprove.authentication.registrationSuccess.ViewModelRegistrationSuccess) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVmData(@Nullable com.dalbenia.smartapprove.authentication.registrationSuccess.ViewModelRegistrationSuccess VmData) {
        this.mVmData = VmData;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, so no view changes; the new view model
            // is used on the next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is attached only after invalidateAll, not on each view model change.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnRegistrationSuccessLogin.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vmData != null
        boolean vmDataJavaLangObjectNull = false;
        // vmData
        com.dalbenia.smartapprove.authentication.registrationSuccess.ViewModelRegistrationSuccess vmData = mVmData;



        // Reading mVmData into a local at tap time makes a tap with no view model do nothing
        // instead of throwing.
        vmDataJavaLangObjectNull = (vmData) != (null);
        if (vmDataJavaLangObjectNull) {




            vmData.onClickLogin();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vmData
        flag 1 (0x2L): null
    flag mapping end*/
}
