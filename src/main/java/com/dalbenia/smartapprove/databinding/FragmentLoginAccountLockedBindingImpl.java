/*
 * Implements the account-locked screen binding: it maps the layout's views into the parent class's
 * fields, wires two click listeners, and forwards clicks to the view model held in mVmData.
 * Rebinds are driven by mDirtyFlags. setVmData sets bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings consumes the flags under the lock and attaches the listeners when bit 0x2 is
 * set. Because the listeners read mVmData only at click time, a new view model takes effect
 * without rebinding them.
 */
package com.dalbenia.smartapprove.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbenia.smartapprove.R;
import com.dalbenia.smartapprove.generated.callback.OnClickListener;

public class FragmentLoginAccountLockedBindingImpl extends FragmentLoginAccountLockedBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array that mapBindings fills. Slots 0 to 2 are not
     * listed, so those three views are found through their binding tags, which the constructor
     * then clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgLoginAccountLockedBranding, 3);
        sViewsWithIds.put(R.id.tvLoginAccountLockedHeading, 4);
        sViewsWithIds.put(R.id.tvLoginAccountLockedBody, 5);
        sViewsWithIds.put(R.id.imgLoginAccountLockedCall, 6);
        sViewsWithIds.put(R.id.tvLoginAccountLockedCall, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public FragmentLoginAccountLockedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentLoginAccountLockedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.galdalor.android.design.button.BackbaseButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.btnLoginAccountLockedDone.setTag(null);
        this.constraintLoginAccountLockedCall.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Source ids 1 and 2 come back to _internalCallbackOnClick. Id 1 is set on the call area
        // and id 2 on the done button in executeBindings.
        mCallback21 = new OnClickListener(this, 1);
        mCallback22 = new OnClickListener(this, 2);
        // Sets the listener flag so the first executeBindings attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending flags with the listener flag alone. Since executeBindings
                // acts only on 0x2, losing 0x1 changes nothing it does.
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
        // 26 is the variable id that setVmData also reports through notifyPropertyChanged. Any
        // other id returns false, so the caller knows the variable is not part of this layout.
        if (26 == variableId) {
            setVmData((com.dalbenia.smartapprove.authentication.accountLocked.ViewModelAccountLocked) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVmData(@Nullable com.dalbenia.smartapprove.authentication.accountLocked.ViewModelAccountLocked VmData) {
        this.mVmData = VmData;
        synchronized(this) {
            // Sets only the vmData flag. executeBindings does nothing for that flag, so this
            // rebind updates no views, and clicks pick up the new value directly.
            mDirtyFlags |= 0x1L;
        }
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
            // Flags are read and cleared together under the lock, so a setVmData that runs during
            // this call is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnLoginAccountLockedDone.setOnClickListener(mCallback22);
            this.constraintLoginAccountLockedCall.setOnClickListener(mCallback21);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A local copy is read once, so the null check and the call use the same view model even
        // if setVmData runs meanwhile. A null view model makes the click do nothing.
        com.dalbenia.smartapprove.authentication.accountLocked.ViewModelAccountLocked vmData = mVmData;
        boolean vmDataJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {
                // "Call us" area tapped
                vmDataJavaLangObjectNull = (vmData) != (null);
                if (vmDataJavaLangObjectNull) {
                    vmData.onClickCallUs();
                }
                break;
            }
            case 2: {
                // "Done" button tapped
                vmDataJavaLangObjectNull = (vmData) != (null);
                if (vmDataJavaLangObjectNull) {
                    vmData.onClickDone();
                }
                break;
            }
            default:
            {
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vmData
        flag 1 (0x2L): null
    flag mapping end*/
}
