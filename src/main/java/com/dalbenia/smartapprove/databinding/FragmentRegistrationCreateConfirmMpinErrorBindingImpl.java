/*
 * Writes the error flag and description into the text views by tracking changed inputs in a
 * bitmask. Setters OR in a bit and request a rebind. executeBindings later copies and clears the
 * mask under a lock, then updates only the views whose inputs changed. Bit 0x1 marks the flag, 0x2
 * the description, and 0x4 a full refresh set by invalidateAll, so the first pass updates every
 * view. The error and info views show the same description text but always opposite visibility.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbenia.smartapprove.R;

public class FragmentRegistrationCreateConfirmMpinErrorBindingImpl extends FragmentRegistrationCreateConfirmMpinErrorBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the bullet view is registered by id, into slot 3 of the bindings array. The root
        // and the two text views that take values come from slots 0, 2 and 1.
        sViewsWithIds.put(R.id.tvCreateConfirmMPINErrorBullet, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentRegistrationCreateConfirmMpinErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentRegistrationCreateConfirmMpinErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags after mapping leaves these views with no leftover tag value from the
        // layout lookup.
        this.mboundView0.setTag(null);
        this.tvCreateConfirmMPINError.setTag(null);
        this.tvCreateConfirmMPINInfo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only 0x4. Because 0x4 falls inside both the 0x5
                // and 0x6 masks in executeBindings, the next pass refreshes every view.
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
        // Id 6 is the id notifyPropertyChanged uses for hasError and 5 the one for description.
        // Any other id returns false, so the caller can tell the variable does not belong to this
        // layout.
        if (6 == variableId) {
            setHasError((java.lang.Boolean) variable);
        }
        else if (5 == variableId) {
            setDescription((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHasError(@Nullable java.lang.Boolean HasError) {
        this.mHasError = HasError;
        synchronized(this) {
            // ORs rather than assigns, so a pending description change or full refresh is kept
            // alongside this one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setDescription(@Nullable java.lang.String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the mask inside the lock means a setter called during this pass
        // marks work for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean hasError = mHasError;
        java.lang.String description = mDescription;
        boolean androidxDatabindingViewDataBindingSafeUnboxHasError = false;
        int hasErrorVmTvCreate = 0;
        int hasErrorVmTvCreate2 = 0;

        // Mask 0x5 is the error bit plus the full-refresh bit, so visibility is computed when the
        // flag changed or everything was invalidated.
        if ((dirtyFlags & 0x5L) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(hasError)
                    androidxDatabindingViewDataBindingSafeUnboxHasError = androidx.databinding.ViewDataBinding.safeUnbox(hasError);
                if((dirtyFlags & 0x5L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxHasError) {
                            dirtyFlags |= 0x10L;

                    }
                    else {
                            dirtyFlags |= 0x8L;

                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxHasError) {
                            dirtyFlags |= 0x40L;

                    }
                    else {
                            dirtyFlags |= 0x20L;

                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(hasError) ? View.VISIBLE : View.GONE
                    hasErrorVmTvCreate = ((androidxDatabindingViewDataBindingSafeUnboxHasError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(hasError) ? View.GONE : View.VISIBLE
                    hasErrorVmTvCreate2 = ((androidxDatabindingViewDataBindingSafeUnboxHasError) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0x6 is the description bit plus the full-refresh bit. Both text views get the same
        // string through the text adapter, which leaves a view alone when its text is unchanged.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreateConfirmMPINError, description);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreateConfirmMPINInfo, description);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.tvCreateConfirmMPINError.setVisibility(hasErrorVmTvCreate);
            this.tvCreateConfirmMPINInfo.setVisibility(hasErrorVmTvCreate2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
