/*
 * Fills the approval log row from a ModelPaymentsApprovalDetailRecords. setData stores the record,
 * sets a dirty bit and requests a rebind; executeBindings later reads the record and writes text
 * and visibility to the date and user name views. mDirtyFlags is the state they share, guarded by
 * synchronized(this) so a set made while bindings run is not lost. The constructor calls
 * invalidateAll, so the first executeBindings pass writes both views even if no record was ever
 * set.
 */
package com.dalbenia.smartapprove.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalbenia.smartapprove.R;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsApprovalDetailRecords;

public class FragmentPaymentsDetailApprovalLogRowBindingImpl extends FragmentPaymentsDetailApprovalLogRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings collects three views for this layout. The private constructor reads index 0 as
     * the root ConstraintLayout, index 1 as the user name view and index 2 as the date view.
     */
    public FragmentPaymentsDetailApprovalLogRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentsDetailApprovalLogRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matches the superclass parameters: bindings[2] becomes
        // tvPaymentsDetailApprovalLogDate and bindings[1] becomes
        // tvPaymentsDetailApprovalLogUserName. Zero local fields means no observable fields are
        // watched, which fits onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the three views; setRootTag then attaches this binding to the root
        // view.
        this.mboundView0.setTag(null);
        this.tvPaymentsDetailApprovalLogDate.setTag(null);
        this.tvPaymentsDetailApprovalLogUserName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them, which drops the all-ones
                // starting value and leaves only bit 1. executeBindings still takes its work
                // branch because its 0x3 mask includes that bit.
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
        // Only id 4 is handled, the same id that setData reports through notifyPropertyChanged.
        // Any other id returns false so the caller knows the variable was not taken.
        if (4 == variableId) {
            setData((com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsApprovalDetailRecords) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsApprovalDetailRecords Data) {
        // The field is written outside the lock and the flag inside it. A null record is allowed;
        // executeBindings then hides both views.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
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
            // Reads and clears the flags in one locked step, so a setData that arrives afterwards
            // sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataNameWithStatus = null;
        java.lang.String dataApprovalRecordCreatedAt = null;
        ModelPaymentsApprovalDetailRecords data = mData;
        java.lang.String userNameText = null;
        boolean dataApprovalRecordCreatedAtNull = false;
        int dateVisibility = 0;
        int userNameVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                dataNameWithStatus = data.getNameWithStatus();
                dataApprovalRecordCreatedAt = data.getApprovalRecordCreatedAt();
            }

            // Null and empty strings both give length 0, so both count as absent for the
            // visibility choices below.
            int dataNameWithStatusLength = dataNameWithStatus != null ? dataNameWithStatus.length() : 0;
            dataApprovalRecordCreatedAtNull = dataApprovalRecordCreatedAt == null;
            dirtyFlags |= dataApprovalRecordCreatedAtNull ? 0x20L : 0x10L;

            int dataApprovalRecordCreatedAtLength = dataApprovalRecordCreatedAt != null ? dataApprovalRecordCreatedAt.length() : 0;
            boolean hasNameWithStatus = dataNameWithStatusLength > 0;

            // Appends a space and the text_this_payment string to the name, looking up the string
            // from the user name view's resources on each pass.
            userNameText = dataNameWithStatus + " " + tvPaymentsDetailApprovalLogUserName.getResources().getString(R.string.text_this_payment);

            boolean hasApprovalRecordCreatedAt = dataApprovalRecordCreatedAtLength > 0;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= hasNameWithStatus ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= hasApprovalRecordCreatedAt ? 0x8L : 0x4L;
            }

            // For example, a name of 12 characters makes hasNameWithStatus true and the view
            // VISIBLE; a null or empty name gives length 0 and GONE.
            userNameVisibility = hasNameWithStatus ? View.VISIBLE : View.GONE;
            dateVisibility = hasApprovalRecordCreatedAt ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // A null date is turned into an empty string before it reaches the date view, which is
            // also GONE because its length counted as 0.
            if (dataApprovalRecordCreatedAtNull) {
                dataApprovalRecordCreatedAt = "";
            }

            TextViewBindingAdapter.setText(this.tvPaymentsDetailApprovalLogDate, dataApprovalRecordCreatedAt);
            this.tvPaymentsDetailApprovalLogDate.setVisibility(dateVisibility);
            TextViewBindingAdapter.setText(this.tvPaymentsDetailApprovalLogUserName, userNameText);
            this.tvPaymentsDetailApprovalLogUserName.setVisibility(userNameVisibility);
        }
    }
    // bit 0: data changed, bit 1: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
