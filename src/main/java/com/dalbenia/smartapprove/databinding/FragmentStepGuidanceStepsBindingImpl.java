/*
 * Binds three values onto a step row: a Boolean that shows or hides a divider view, a step number
 * string and a step description string. Each setter stores its value, sets one bit in mDirtyFlags
 * and asks for a rebind. executeBindings later takes and clears those bits under the lock and
 * updates only the views whose bits are set. invalidateAll sets a separate bit that every update
 * mask includes, so the constructor's call to it makes the first pass write all three views.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentStepGuidanceStepsBindingImpl extends FragmentStepGuidanceStepsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView3;

    public FragmentStepGuidanceStepsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four views into the array that the private constructor reads: the
        // root, the step number, the description and the divider. Both lookup tables are null, so
        // no view is found by id or through an included layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentStepGuidanceStepsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 2 becomes the description text view and index 1 becomes the step number. The 0
        // tells the base class that no observable fields are tracked, which is why onFieldChange
        // never reports a change.
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags are cleared once mapping is done, which leaves them free. setRootTag then links
        // the root view back to this binding.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.tvStepGuidanceStepDescription.setTag(null);
        this.tvStepGuidanceStepNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed, because 0x8 alone already matches the
                // masks 0x9, 0xa and 0xc in executeBindings and so refreshes every view.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed, and that includes the all-ones starting
            // value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false, so the caller can tell the variable does not belong to this
        // layout. A value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (19 == variableId) {
            setShowBottomStepDivider((java.lang.Boolean) variable);
        }
        else if (23 == variableId) {
            setStepNumber((java.lang.String) variable);
        }
        else if (22 == variableId) {
            setStepDescription((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowBottomStepDivider(@Nullable java.lang.Boolean ShowBottomStepDivider) {
        this.mShowBottomStepDivider = ShowBottomStepDivider;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setStepNumber(@Nullable java.lang.String StepNumber) {
        this.mStepNumber = StepNumber;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setStepDescription(@Nullable java.lang.String StepDescription) {
        this.mStepDescription = StepDescription;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showBottomStepDivider = mShowBottomStepDivider;
        java.lang.String stepNumber = mStepNumber;
        java.lang.String stepDescription = mStepDescription;
        int androidxDatabindingViewDataBindingSafeUnboxShowBottomStepDividerViewVISIBLEViewGONE = 0;

        // safeUnbox turns a null Boolean into false. A divider value that was never set or was set
        // to null therefore hides the divider with GONE, while true gives VISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {

                    // read ShowBottomStepDivider.booleanValue()
                    boolean androidxDatabindingViewDataBindingSafeUnboxShowBottomStepDivider = androidx.databinding.ViewDataBinding.safeUnbox(showBottomStepDivider);
                if (androidxDatabindingViewDataBindingSafeUnboxShowBottomStepDivider) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                // read ShowBottomStepDivider.booleanValue() ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxShowBottomStepDividerViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxShowBottomStepDivider) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: calling setStepNumber alone leaves only 0x2 set. Then 0x2 & 0x9 and 0x2 & 0xc
        // are both 0, while 0x2 & 0xa is 2, so only the step number text is rewritten.
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowBottomStepDividerViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStepGuidanceStepDescription, stepDescription);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStepGuidanceStepNumber, stepNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showBottomStepDivider
        flag 1 (0x2L): stepNumber
        flag 2 (0x4L): stepDescription
        flag 3 (0x8L): null
        flag 4 (0x10L): showBottomStepDivider ? View.VISIBLE : View.GONE == false
        flag 5 (0x20L): showBottomStepDivider ? View.VISIBLE : View.GONE == true
    flag mapping end*/
}
