/*
 * Binds the retry layout's label and description strings to their text views, hiding each view
 * when its string is null or empty. The image and retry text view are only looked up and held.
 * Each setter stores a string, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * takes and clears those bits under the lock and updates only the marked views, while
 * invalidateAll sets a third bit that both masks include so the first pass fills both views.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbenia.smartapprove.R;

public class LayoutCommonRetryBindingImpl extends LayoutCommonRetryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The image and retry text view are located by their ids and placed at indices 3 and 4 of
        // the bindings array. The other views are found without this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgRetry, 3);
        sViewsWithIds.put(R.id.tvRetry, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutCommonRetryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots: the root at 0, the label at 1, the description at 2, the image
        // at 3 and the retry text at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutCommonRetryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order: image, retry text, description, then
        // label.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the views that carry bound values have their tags cleared. The image and retry
        // text, which were found by id, are left as they are.
        this.mboundView0.setTag(null);
        this.tvRetryDescription.setTag(null);
        this.tvRetryLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both masks, 0x5 and 0x6, so a full invalidation rewrites both the
                // label and the description.
                mDirtyFlags = 4L;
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
        // Ids 11 and 5 match the ones the setters notify. Any other id returns false, and a value
        // that is not a String fails the cast.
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

        // Example: a label of "abc" gives length 3, which is greater than 0, so the label is
        // VISIBLE. A null or "" label gives 0 and GONE.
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
        // Calling setLabel alone leaves 0x1, and 0x1 & 0x6 is 0, so the description is neither
        // recomputed nor rewritten.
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
        // Text goes in before visibility, so a hidden view still carries the string that was last
        // set.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRetryDescription, description);
            this.tvRetryDescription.setVisibility(descriptionJavaLangStringDescriptionLengthIntegerValueAndroidxDatabindingViewDataBindingSafeUnboxDescriptionLengthIntegerValueGtInt0VISIBLE8);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRetryLabel, label);
            this.tvRetryLabel.setVisibility(labelJavaLangStringLabelLengthIntegerValueAndroidxDatabindingViewDataBindingSafeUnboxLabelLengthIntegerValueGtInt0VISIBLE8);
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
