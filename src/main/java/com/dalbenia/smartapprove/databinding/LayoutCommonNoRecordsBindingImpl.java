/*
 * Keeps the label and description text views of the no-records layout in step with two strings,
 * hiding each view whenever its string is null or empty. Each setter stores its string, marks one
 * bit in mDirtyFlags and requests a rebind. executeBindings copies and clears the bits under the
 * lock, works out text and visibility for each marked string, then writes both to the matching
 * view. invalidateAll sets a bit shared by both masks, so the constructor's call to it makes the
 * first pass fill both views.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutCommonNoRecordsBindingImpl extends LayoutCommonNoRecordsBinding  {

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

    public LayoutCommonNoRecordsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers three views, with no includes and no views mapped by id: the root at
        // index 0, the label at 1 and the description at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutCommonNoRecordsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 2 goes to the description parameter and index 1 to the label, matching the order
        // the base constructor takes. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNoRecordDescription.setTag(null);
        this.tvNoRecordLabel.setTag(null);
        // setRootTag links the root back to this binding. invalidateAll comes after every field is
        // assigned, so the pass it schedules finds all views set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone matches both 0x5 and 0x6, so it refreshes the label and the
                // description without marking either string.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This returns true from construction until the first executeBindings, and again after
            // any setter runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 11 and 5 are the ones the setters pass to notifyPropertyChanged. Any other id is
        // refused with false, and a value that is not a String fails the cast.
        if (11 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (5 == variableId) {
            setDescription((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLabel(@Nullable java.lang.String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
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
        java.lang.String label = mLabel;
        java.lang.String description = mDescription;
        int descriptionJavaLangStringDescriptionLengthIntegerValueAndroidxDatabindingViewDataBindingSafeUnboxDescriptionLengthIntegerValueGtInt0VISIBLE8 = 0;
        boolean descriptionJavaLangStringDescriptionLengthIntegerValueAndroidxDatabindingViewDataBindingSafeUnboxDescriptionLengthIntegerValueGtInt0 = false;
        int labelJavaLangStringLabelLengthIntegerValueAndroidxDatabindingViewDataBindingSafeUnboxLabelLengthIntegerValueGtInt0VISIBLE8 = 0;
        boolean labelJavaLangStringLabelLengthIntegerValueAndroidxDatabindingViewDataBindingSafeUnboxLabelLengthIntegerValueGtInt0 = false;

        // Example: a label of "abc" has length 3, which is greater than 0, so the label is
        // VISIBLE. A null label counts as length 0, as does "", so both give GONE.
        if ((dirtyFlags & 0x5L) != 0) {

                    // read (label != null ? label.length() : 0) > 0
                    labelJavaLangStringLabelLengthIntegerValueAndroidxDatabindingViewDataBindingSafeUnboxLabelLengthIntegerValueGtInt0 = ((label != null) ? (label.length()) : (0)) > (0);
                if ((dirtyFlags & 0x5L) != 0) {
                    if (labelJavaLangStringLabelLengthIntegerValueAndroidxDatabindingViewDataBindingSafeUnboxLabelLengthIntegerValueGtInt0) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // read ((label != null ? label.length() : 0) > 0) ? View.VISIBLE : View.GONE
                labelJavaLangStringLabelLengthIntegerValueAndroidxDatabindingViewDataBindingSafeUnboxLabelLengthIntegerValueGtInt0VISIBLE8 = ((labelJavaLangStringLabelLengthIntegerValueAndroidxDatabindingViewDataBindingSafeUnboxLabelLengthIntegerValueGtInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The description follows the same rule, driven by its own bit 0x2 or by the shared 0x4.
        // Calling setDescription alone leaves 0x2, and 0x2 & 0x5 is 0, so the label is left
        // untouched.
        if ((dirtyFlags & 0x6L) != 0) {

                    // read (description != null ? description.length() : 0) > 0
                    descriptionJavaLangStringDescriptionLengthIntegerValueAndroidxDatabindingViewDataBindingSafeUnboxDescriptionLengthIntegerValueGtInt0 = ((description != null) ? (description.length()) : (0)) > (0);
                if ((dirtyFlags & 0x6L) != 0) {
                    if (descriptionJavaLangStringDescriptionLengthIntegerValueAndroidxDatabindingViewDataBindingSafeUnboxDescriptionLengthIntegerValueGtInt0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read ((description != null ? description.length() : 0) > 0) ? View.VISIBLE : View.GONE
                descriptionJavaLangStringDescriptionLengthIntegerValueAndroidxDatabindingViewDataBindingSafeUnboxDescriptionLengthIntegerValueGtInt0VISIBLE8 = ((descriptionJavaLangStringDescriptionLengthIntegerValueAndroidxDatabindingViewDataBindingSafeUnboxDescriptionLengthIntegerValueGtInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Text is written before visibility, so a hidden view still holds the latest string,
        // including null.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNoRecordDescription, description);
            this.tvNoRecordDescription.setVisibility(descriptionJavaLangStringDescriptionLengthIntegerValueAndroidxDatabindingViewDataBindingSafeUnboxDescriptionLengthIntegerValueGtInt0VISIBLE8);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNoRecordLabel, label);
            this.tvNoRecordLabel.setVisibility(labelJavaLangStringLabelLengthIntegerValueAndroidxDatabindingViewDataBindingSafeUnboxLabelLengthIntegerValueGtInt0VISIBLE8);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): label
        flag 1 (0x2L): description
        flag 2 (0x4L): null
        flag 3 (0x8L): (label != null ? label.length() : 0) > 0 ? View.VISIBLE : View.GONE == false
        flag 4 (0x10L): (label != null ? label.length() : 0) > 0 ? View.VISIBLE : View.GONE == true
        flag 5 (0x20L): (description != null ? description.length() : 0) > 0 ? View.VISIBLE : View.GONE == false
        flag 6 (0x40L): (description != null ? description.length() : 0) > 0 ? View.VISIBLE : View.GONE == true
    flag mapping end*/
}
