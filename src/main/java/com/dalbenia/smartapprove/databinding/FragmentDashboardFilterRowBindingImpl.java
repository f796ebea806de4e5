/*
 * Builds a filter row's checkbox text from its ModelDashboardFilter. The text is the label, in
 * sentence-case form for status filters and plain otherwise, followed by the count in parentheses.
 * Only a new model or a full refresh marks work; the position setter stores its value and
 * schedules nothing. The row registers no observables, so changes inside an existing model are not
 * shown until setData or invalidateAll runs.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentDashboardFilterRowBindingImpl extends FragmentDashboardFilterRowBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * 0x2 means a new model and 0x4 a full refresh. executeBindings adds 0x8 for a plain label and
     * 0x10 for a sentence-case one.
     */
    private long mDirtyFlags = -1L;

    public FragmentDashboardFilterRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views: index 0 is the root layout and index 1 is the checkbox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentDashboardFilterRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, because the row registers no listeners on its data.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            );
        this.checkBoxDashboardFilter.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches the 0x6 masks, so a full refresh rebuilds the label.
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
        // Returns false for any id the row layout does not declare.
        if (3 == variableId) {
            setCurrentPosition((java.lang.Integer) variable);
        }
        else if (4 == variableId) {
            setData((com.dalbenia.smartapprove.nodex.models.dashboard.ModelDashboardFilter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value. No dirty bit is set and no rebind is requested, because
     * executeBindings never reads it.
     */
    public void setCurrentPosition(@Nullable Integer CurrentPosition) {
        this.mCurrentPosition = CurrentPosition;
    }
    public void setData(@Nullable com.dalbenia.smartapprove.nodex.models.dashboard.ModelDashboardFilter Data) {
        this.mData = Data;
        synchronized(this) {
            // 0x2 matches the 0x6 masks in executeBindings, so the label is rebuilt.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no registered observables there is nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dataIsForStatus = false;
        com.dalbenia.smartapprove.nodex.models.dashboard.ModelDashboardFilter data = mData;
        int dataCount = 0;
        java.lang.String dataLabelSentenceCase = null;
        java.lang.String dataLabel = null;

        if ((dirtyFlags & 0x6L) != 0) {



                    // A null model leaves isForStatus false and the count at 0.
                    if (data != null) {
                        // read data.isForStatus()
                        dataIsForStatus = data.isForStatus();
                        // read data.count
                        dataCount = data.getCount();
                    }
            // The branch bit chooses which label getter runs below, so only one of the two is
            // called.
            if((dirtyFlags & 0x6L) != 0) {
                if(dataIsForStatus) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
            // read data.labelSentenceCase
        if (((dirtyFlags & 0x10L) != 0) && (data != null)) {
            dataLabelSentenceCase = data.getLabelSentenceCase();
        }
        if (((dirtyFlags & 0x8L) != 0) && (data != null)) {

            // read data.label
            dataLabel = data.getLabel();
        }
        java.lang.String dataIsForStatusDataLabelSentenceCaseDataLabel = null;
        // Example: a status filter whose sentence-case label is "Pending" with count 4 gives
        // "Pending (4)". A null model gives "null (0)", because Java string concatenation writes
        // null as text.
        if ((dirtyFlags & 0x6L) != 0) {

            // read data.isForStatus() ? data.labelSentenceCase : data.label
            dataIsForStatusDataLabelSentenceCaseDataLabel = ((dataIsForStatus) ? (dataLabelSentenceCase) : (dataLabel));

            // read (data.isForStatus() ? data.labelSentenceCase : data.label) + " (" + data.count + ")"
            dataIsForStatusDataLabelSentenceCaseDataLabel = ((((((dataIsForStatusDataLabelSentenceCaseDataLabel) + (" (")) + (dataCount)) + (")"))));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text has not changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.checkBoxDashboardFilter, dataIsForStatusDataLabelSentenceCaseDataLabel);
        }
    }
}
