/*
 * Keeps the login screen's views in step with ViewModelLogin. A StateFlow of booleans decides
 * whether the biometric icon, the "or" label and its divider line are shown, and an included logo
 * header is configured once. Changes arrive as bits in mDirtyFlags, set under the object's lock by
 * setVmData, invalidateAll or the onFieldChange callbacks. requestRebind later runs
 * executeBindings, which takes and clears those bits and updates only the views they cover. The
 * included logo binding shares the lifecycle owner, the invalidation and the pending-work check,
 * and it executes at the end of each pass.
 */
package com.dalbenia.smartapprove.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.dalbenia.smartapprove.BR;
import com.dalbenia.smartapprove.R;

import kotlinx.coroutines.flow.StateFlow;

public class FragmentLoginBindingImpl extends FragmentLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots in all: the include is attached to the root (slot 0), and its binding
        // goes into slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_mcb_smartapprove_logo"},
            new int[] {4},
            new int[] {R.layout.layout_mcb_smartapprove_logo});
        // Views the bindings never update are looked up by id into slots 5 to 9; slots 1 to 3 hold
        // the views whose visibility is bound, found through their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvLoginHeading, 5);
        sViewsWithIds.put(R.id.tvLoginDesc, 6);
        sViewsWithIds.put(R.id.tvLoginEnterMPin, 7);
        sViewsWithIds.put(R.id.mcbPinViewLogin, 8);
        sViewsWithIds.put(R.id.tvLoginForgotMPin, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 matches the two observed slots in onFieldChange: slot 0 for the logo binding
        // and slot 1 for the biometric StateFlow.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.dalbenia.smartapprove.databinding.LayoutMcbSmartapproveLogoBinding) bindings[4]
            , (com.dalbenia.component.pinview.MCBPinView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.ivLoginBiometric.setTag(null);
        setContainedBinding(this.layoutSALogoLogin);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLoginOr.setTag(null);
        this.viewLoginOr.setTag(null);
        setRootTag(root);
        // Starts with a full invalidation so that the first pass sets every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough, because executeBindings tests 0xe (0x2 | 0x4 | 0x8) for
                // visibility and 0x8 for the logo settings, so this one bit covers both.
                mDirtyFlags = 0x8L;
        }
        layoutSALogoLogin.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included logo binding counts as pending for this one too.
        if (layoutSALogoLogin.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 26 is the same id that setVmData announces; any other id is not handled and is
        // reported with false.
        if (26 == variableId) {
            setVmData((com.dalbenia.smartapprove.authentication.login.ViewModelLogin) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVmData(@Nullable com.dalbenia.smartapprove.authentication.login.ViewModelLogin VmData) {
        this.mVmData = VmData;
        synchronized(this) {
            // Bit 0x4 falls inside the 0xe mask, so replacing the view model re-reads its flow and
            // recomputes visibility on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its own data is observed under this
        // screen's lifecycle.
        layoutSALogoLogin.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutSALogoLogin((com.dalbenia.smartapprove.databinding.LayoutMcbSmartapproveLogoBinding) object, fieldId);
            case 1 :
                // The unchecked cast relies on slot 1 being registered only with the flow returned
                // by getEnableBiometricLogin.
                return onChangeVmDataEnableBiometricLogin((StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutSALogoLogin(com.dalbenia.smartapprove.databinding.LayoutMcbSmartapproveLogoBinding LayoutSALogoLogin, int fieldId) {
        // Only a whole-object change (BR._all) marks the slot dirty; returning true tells the
        // caller that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDataEnableBiometricLogin(StateFlow<java.lang.Boolean> VmDataEnableBiometricLogin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StateFlow<java.lang.Boolean> vmDataEnableBiometricLogin = null;
        int vmDataEnableBiometricLoginGoneVmDataEnableBiometricLoginVisible = 0;
        boolean vmDataEnableBiometricLoginGet = false;
        com.dalbenia.smartapprove.authentication.login.ViewModelLogin vmData = mVmData;
        java.lang.Boolean vmDataEnableBiometricLoginValue = null;

        if ((dirtyFlags & 0xeL) != 0) {



                if (vmData != null) {
                    // read vmData.enableBiometricLogin
                    vmDataEnableBiometricLogin = vmData.getEnableBiometricLogin();
                }
                // Registers the current flow in slot 1, replacing any earlier one, so a value
                // emitted later comes back through onFieldChange as bit 0x2.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, vmDataEnableBiometricLogin);


                // Example: with no view model, no flow or a null value, safeUnbox yields false and
                // the three views become GONE; a value of true makes them VISIBLE.
                if (vmDataEnableBiometricLogin != null) {
                    // read vmData.enableBiometricLogin.getValue()
                    vmDataEnableBiometricLoginValue = vmDataEnableBiometricLogin.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vmData.enableBiometricLogin.getValue())
                vmDataEnableBiometricLoginGet = androidx.databinding.ViewDataBinding.safeUnbox(vmDataEnableBiometricLoginValue);
            if((dirtyFlags & 0xeL) != 0) {
                if(vmDataEnableBiometricLoginGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vmData.enableBiometricLogin.getValue()) ? View.VISIBLE : View.GONE
                vmDataEnableBiometricLoginGoneVmDataEnableBiometricLoginVisible = ((vmDataEnableBiometricLoginGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // All three views get the same visibility, so the biometric option and its "or"
            // separator appear and disappear together.
            this.ivLoginBiometric.setVisibility(vmDataEnableBiometricLoginGoneVmDataEnableBiometricLoginVisible);
            this.tvLoginOr.setVisibility(vmDataEnableBiometricLoginGoneVmDataEnableBiometricLoginVisible);
            this.viewLoginOr.setVisibility(vmDataEnableBiometricLoginGoneVmDataEnableBiometricLoginVisible);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // These constants are pushed only on a full invalidation (0x8), since nothing observed
            // can change them.
            this.layoutSALogoLogin.setShowBack(false);
            this.layoutSALogoLogin.setShowLogo(true);
            this.layoutSALogoLogin.setShowLogout(false);
        }
        // Runs the included binding's pending work within this same pass, after its properties
        // have been set above.
        executeBindingsOn(layoutSALogoLogin);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutSALogoLogin
        flag 1 (0x2L): vmData.enableBiometricLogin
        flag 2 (0x4L): vmData
        flag 3 (0x8L): null
        flag 4 (0x10L): vmData.enableBiometricLogin.getValue() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): vmData.enableBiometricLogin.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
