/*
 * Concrete reject-reason binding that connects the back image and the submit button to the current
 * view model. The constructor maps the inflated hierarchy into an eleven-slot array and hands the
 * slots to the parent as typed fields. It then creates two click callbacks tagged 1 and 2 and
 * calls invalidateAll, so the first executeBindings attaches them. Rebinding is driven by the
 * mDirtyFlags bitmask under synchronized(this): setters raise bits and request a rebind, and
 * executeBindings takes and clears them. Clicks return through _internalCallbackOnClick, which
 * reads mVmData at click time and forwards to the view model's close or submit handler.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalbenia.smartapprove.R;
import com.dalbenia.smartapprove.generated.callback.OnClickListener;

public class FragmentPaymentsRejectReasonBindingImpl extends FragmentPaymentsRejectReasonBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array. Slots 0, 1 and 2 (root, back image,
        // submit button) are not listed here, and the constructor clears those three views' tags
        // after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintHeaderPaymentRejectReason, 3);
        sViewsWithIds.put(R.id.tvHeaderPaymentsRejectReason, 4);
        sViewsWithIds.put(R.id.tvPaymentsRejectReasonLabel, 5);
        sViewsWithIds.put(R.id.comment_component_holder, 6);
        sViewsWithIds.put(R.id.multipleInfoBg, 7);
        sViewsWithIds.put(R.id.multipleInfoIv, 8);
        sViewsWithIds.put(R.id.multipleInfoTv, 9);
        sViewsWithIds.put(R.id.multipleInfoPaddingView, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public FragmentPaymentsRejectReasonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count, one more than the highest index used, 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentPaymentsRejectReasonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is tracked, which is why onFieldChange
        // always returns false. The slot indexes here must match sViewsWithIds; for example, slot
        // 6 is the comment holder.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            );
        this.imgBackPaymentsRejectReason.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPaymentsRejectReasonSubmit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.dalbenia.smartapprove.generated.callback.OnClickListener(this, 2);
        mCallback11 = new com.dalbenia.smartapprove.generated.callback.OnClickListener(this, 1);
        // Sets only the 0x2 bit, so the first executeBindings attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is assignment, not OR, so a pending 0x1 bit is dropped. Nothing is lost,
            // because executeBindings does no work for that bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any flag bit is set, whether from construction, invalidateAll or setVmData.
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
        // Only variable id 26 is accepted. Any other id leaves the binding untouched and returns
        // false, so the caller knows it was not handled.
        if (26 == variableId) {
            setVmData((com.dalbenia.smartapprove.payments.viewmodel.ViewModelPaymentRejectReason) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVmData(@Nullable com.dalbenia.smartapprove.payments.viewmodel.ViewModelPaymentRejectReason VmData) {
        this.mVmData = VmData;
        synchronized(this) {
            // Raising 0x1 schedules a rebind, but executeBindings acts only on 0x2. A new view
            // model therefore takes effect at the next click without any view being rewritten.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero tracked local fields, no field change ever calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running at the same time re-marks
            // the flags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // True after construction or invalidateAll; setVmData alone never reaches this branch.
        if ((dirtyFlags & 0x2L) != 0) {
            // batch finished
            this.imgBackPaymentsRejectReason.setOnClickListener(mCallback11);
            this.tvPaymentsRejectReasonSubmit.setOnClickListener(mCallback12);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vmData
                com.dalbenia.smartapprove.payments.viewmodel.ViewModelPaymentRejectReason vmData = mVmData;
                // vmData != null
                boolean vmDataJavaLangObjectNull = false;



                // A null view model turns the back click into a no-op instead of throwing. The
                // local copy keeps the check and the call on the same object even if setVmData
                // runs in between.
                vmDataJavaLangObjectNull = (vmData) != (null);
                if (vmDataJavaLangObjectNull) {




                    vmData.onClickClose();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vmData
                com.dalbenia.smartapprove.payments.viewmodel.ViewModelPaymentRejectReason vmData = mVmData;
                // vmData != null
                boolean vmDataJavaLangObjectNull = false;



                // Same null guard for submit: with no view model, the click is ignored.
                vmDataJavaLangObjectNull = (vmData) != (null);
                if (vmDataJavaLangObjectNull) {




                    vmData.onClickSubmit();
                }
                break;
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
