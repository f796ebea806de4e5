/*
 * Connects the OTP channel selection layout to its view model and to the nested logo header
 * binding. A single click listener created in the constructor sends the continue button's clicks
 * to _internalCallbackOnClick, which calls onClickContinue on whatever view model is current at
 * click time. Dirty bits track changes: 0x1 for the header binding, 0x2 for the view model and 0x4
 * for a full refresh. Only a full refresh does view work, attaching the button listener and
 * setting the header's back, logo and logout flags. Invalidation, pending checks and the lifecycle
 * owner are passed on to the header binding.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbenia.smartapprove.R;

public class FragmentRegistrationOtpChannelSelectionBindingImpl extends FragmentRegistrationOtpChannelSelectionBinding implements com.dalbenia.smartapprove.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the same 7 binding slots as mapBindings. The include declared on the root, slot
        // 0, places the logo header layout in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_mcb_smartapprove_logo"},
            new int[] {3},
            new int[] {R.layout.layout_mcb_smartapprove_logo});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2, 4, 5 and 6 are filled by view id. The remaining slots come from the root, the
        // tagged button and the include.
        sViewsWithIds.put(R.id.progressLayout, 2);
        sViewsWithIds.put(R.id.tvRegistrationOTPCSHeading, 4);
        sViewsWithIds.put(R.id.tvRegistrationOTPCSBody, 5);
        sViewsWithIds.put(R.id.mcbOTPChannelSelection, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public FragmentRegistrationOtpChannelSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentRegistrationOtpChannelSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local id 0 for the header binding, which onFieldChange
        // handles.
        super(bindingComponent, root, 1
            , (com.galdalor.android.design.button.BackbaseButton) bindings[1]
            , (com.dalbenia.smartapprove.databinding.LayoutMcbSmartapproveLogoBinding) bindings[3]
            , (com.dalbenia.component.channelSelection.MCBChannelSelection) bindings[6]
            , (bindings[2] != null) ? com.dalbenia.smartapprove.databinding.LayoutProgressBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.btnRegistrationOTPChannelSelectionContinue.setTag(null);
        // Registers the header as a contained binding, so its changes reach this binding through
        // onFieldChange.
        setContainedBinding(this.layoutRegistrationOTPCSBack);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dalbenia.smartapprove.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Also invalidates the header, so a full refresh redraws it too.
        layoutRegistrationOTPCSBack.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending when either this binding or the header still has unprocessed changes.
        if (layoutRegistrationOTPCSBack.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 26 is accepted, the same id notifyPropertyChanged uses for vmData. Any other id
        // returns false.
        if (26 == variableId) {
            setVmData((com.dalbenia.smartapprove.authentication.otpChannelSelection.ViewModelRegistrationOTPChannelSelection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVmData(@Nullable com.dalbenia.smartapprove.authentication.otpChannelSelection.ViewModelRegistrationOTPChannelSelection VmData) {
        this.mVmData = VmData;
        synchronized(this) {
            // executeBindings has no step tied to bit 0x2, because the view model is read only
            // when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the header binding observe lifecycle-aware data under the
        // same owner.
        layoutRegistrationOTPCSBack.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutRegistrationOTPCSBack((com.dalbenia.smartapprove.databinding.LayoutMcbSmartapproveLogoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutRegistrationOTPCSBack(com.dalbenia.smartapprove.databinding.LayoutMcbSmartapproveLogoBinding LayoutRegistrationOTPCSBack, int fieldId) {
        // Only field id 0 from the header sets bit 0x1 and reports a change. Other field ids
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x4 is set only by invalidateAll, which the constructor calls, so these steps run on
        // the first pass and after any later full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnRegistrationOTPChannelSelectionContinue.setOnClickListener(mCallback1);
            this.layoutRegistrationOTPCSBack.setShowBack(true);
            this.layoutRegistrationOTPCSBack.setShowLogo(false);
            this.layoutRegistrationOTPCSBack.setShowLogout(false);
        }
        // Runs the header's own pending bindings after its flags are set, so they take effect in
        // this same pass.
        executeBindingsOn(layoutRegistrationOTPCSBack);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vmData
        com.dalbenia.smartapprove.authentication.otpChannelSelection.ViewModelRegistrationOTPChannelSelection vmData = mVmData;
        // vmData != null
        boolean vmDataJavaLangObjectNull = false;



        // Without a view model, whether before setVmData or after it is set to null, a click does
        // nothing.
        vmDataJavaLangObjectNull = (vmData) != (null);
        if (vmDataJavaLangObjectNull) {




            vmData.onClickContinue();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
