/*
 * Binds the authentication step-guide screen to a ViewModelStepGuidance. The screen has a logo
 * header include, three step-row includes, a start button and a heading. Setters and field-change
 * callbacks record what changed as bits in mDirtyFlags and request a rebind. executeBindings then
 * takes those bits and pushes values to the views and into the included bindings. The view model's
 * observable enable-logout flag drives both the start button's enabled state and the logo include,
 * while fixed texts, step numbers and the click listener are applied only on a full invalidation;
 * start-button clicks reach _internalCallbackOnClick, which calls onClickGetStarted when a view
 * model is set.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbenia.smartapprove.R;
import com.dalbenia.smartapprove.generated.callback.OnClickListener;

public class AuthenticationStepGuideScreenBindingImpl extends AuthenticationStepGuideScreenBinding implements com.dalbenia.smartapprove.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots in all, indices 0 to 7, matching the array size passed to
        // mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // Slot 0 is the root; the logo layout included inside it is bound into slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"layout_mcb_smartapprove_logo"},
            new int[] {3},
            new int[] {com.dalbenia.smartapprove.R.layout.layout_mcb_smartapprove_logo});
        // Slot 1, the inner ConstraintLayout, holds the three step rows in slots 4, 5 and 6; the
        // constructor passes slot 5 as step two and slot 6 as step three.
        sIncludes.setIncludes(1, 
            new String[] {"fragment_step_guidance_steps", "fragment_step_guidance_steps", "fragment_step_guidance_steps"},
            new int[] {4, 5, 6},
            new int[] {com.dalbenia.smartapprove.R.layout.fragment_step_guidance_steps,
                com.dalbenia.smartapprove.R.layout.fragment_step_guidance_steps,
                com.dalbenia.smartapprove.R.layout.fragment_step_guidance_steps});
        sViewsWithIds = new android.util.SparseIntArray();
        // The heading has no binding expression, so it is found by id and placed in slot 7; the
        // button in slot 2 is found through its tag instead.
        sViewsWithIds.put(com.dalbenia.smartapprove.R.id.tvStepGuidanceHeading, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    private final OnClickListener mStartClickCallback;

    public AuthenticationStepGuideScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AuthenticationStepGuideScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, ids 0 to 4 as dispatched in onFieldChange.
        super(bindingComponent, root, 5
            , (com.galdalor.android.design.button.BackbaseButton) bindings[2]
            , (com.dalbenia.smartapprove.databinding.LayoutMcbSmartapproveLogoBinding) bindings[3]
            , (com.dalbenia.smartapprove.databinding.FragmentStepGuidanceStepsBinding) bindings[4]
            , (com.dalbenia.smartapprove.databinding.FragmentStepGuidanceStepsBinding) bindings[6]
            , (com.dalbenia.smartapprove.databinding.FragmentStepGuidanceStepsBinding) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Tags used to locate views during mapping are cleared once the views are captured.
        this.btnStepGuidanceStart.setTag(null);
        // Each include is registered as contained so it rebinds together with this binding.
        setContainedBinding(this.layoutStepGuidanceLogo);
        setContainedBinding(this.layoutStepGuidanceStepOne);
        setContainedBinding(this.layoutStepGuidanceStepThree);
        setContainedBinding(this.layoutStepGuidanceStepTwo);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links the root view to this binding so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mStartClickCallback = new OnClickListener(this, 1);
        // Runs last, once every field is assigned, so the first rebind applies everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 6 (0x40) means full rebind. Assigning it, rather than OR-ing, drops other
                // bits, but the 0x70 mask in executeBindings includes 0x40, so the view model is
                // re-read anyway.
                mDirtyFlags = 0x40L;
        }
        // Includes are invalidated as well, so their own state is fully reapplied too.
        layoutStepGuidanceLogo.invalidateAll();
        layoutStepGuidanceStepOne.invalidateAll();
        layoutStepGuidanceStepTwo.invalidateAll();
        layoutStepGuidanceStepThree.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any dirty bit or if any of the four includes does.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutStepGuidanceLogo.hasPendingBindings()) {
            return true;
        }
        if (layoutStepGuidanceStepOne.hasPendingBindings()) {
            return true;
        }
        if (layoutStepGuidanceStepTwo.hasPendingBindings()) {
            return true;
        }
        if (layoutStepGuidanceStepThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 26 is handled; any other id returns false so the caller knows the variable is
        // not part of this layout.
        boolean variableSet = true;
        // 26 is the id of the vmData variable
        if (26 == variableId) {
            setVmData((com.dalbenia.smartapprove.authentication.otp.ViewModelStepGuidance) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVmData(@Nullable com.dalbenia.smartapprove.authentication.otp.ViewModelStepGuidance vmData) {
        // The field is written before the bit is set, so a rebind triggered by the bit always sees
        // the new view model.
        this.mVmData = vmData;
        synchronized(this) {
            // Flag 5 lies inside mask 0x70, so the next executeBindings re-reads
            // observerEnableLogout from the new view model.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is forwarded to every include so their observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutStepGuidanceLogo.setLifecycleOwner(lifecycleOwner);
        layoutStepGuidanceStepOne.setLifecycleOwner(lifecycleOwner);
        layoutStepGuidanceStepTwo.setLifecycleOwner(lifecycleOwner);
        layoutStepGuidanceStepThree.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 3 are the includes and id 4 is the ObservableBoolean registered in
        // executeBindings; unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutStepGuidanceLogo((com.dalbenia.smartapprove.databinding.LayoutMcbSmartapproveLogoBinding) object, fieldId);
            case 1 :
                return onChangeLayoutStepGuidanceStepOne((com.dalbenia.smartapprove.databinding.FragmentStepGuidanceStepsBinding) object, fieldId);
            case 2 :
                return onChangeLayoutStepGuidanceStepTwo((com.dalbenia.smartapprove.databinding.FragmentStepGuidanceStepsBinding) object, fieldId);
            case 3 :
                return onChangeLayoutStepGuidanceStepThree((com.dalbenia.smartapprove.databinding.FragmentStepGuidanceStepsBinding) object, fieldId);
            case 4 :
                return onChangeVmDataObserverEnableLogout((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    // a fieldId of 0 means the whole observed object changed
    private boolean onChangeLayoutStepGuidanceLogo(com.dalbenia.smartapprove.databinding.LayoutMcbSmartapproveLogoBinding LayoutStepGuidanceLogo, int fieldId) {
        // Only a whole-object change (fieldId 0) sets the bit and returns true, signalling that a
        // rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutStepGuidanceStepOne(com.dalbenia.smartapprove.databinding.FragmentStepGuidanceStepsBinding LayoutStepGuidanceStepOne, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutStepGuidanceStepTwo(com.dalbenia.smartapprove.databinding.FragmentStepGuidanceStepsBinding LayoutStepGuidanceStepTwo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutStepGuidanceStepThree(com.dalbenia.smartapprove.databinding.FragmentStepGuidanceStepsBinding LayoutStepGuidanceStepThree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Setting flag 4 makes the next executeBindings re-read the boolean and update the button and
     * logo include.
     */
    private boolean onChangeVmDataObserverEnableLogout(androidx.databinding.ObservableBoolean VmDataObserverEnableLogout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared under the lock, so changes that arrive during binding
        // set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmDataObserverEnableLogoutGet = false;
        androidx.databinding.ObservableBoolean vmDataObserverEnableLogout = null;
        com.dalbenia.smartapprove.authentication.otp.ViewModelStepGuidance vmData = mVmData;

        // Mask 0x70 covers flags 4, 5 and 6. For example, setVmData sets 0x20, and 0x20 & 0x70 =
        // 0x20, which is non-zero, so the flag is re-read.
        if ((dirtyFlags & 0x70L) != 0) {



                if (vmData != null) {
                    // read vmData.observerEnableLogout
                    vmDataObserverEnableLogout = vmData.getObserverEnableLogout();
                }
                // Moves observation to the current ObservableBoolean. With no view model, null is
                // registered, the old one is no longer observed, and the button ends up disabled
                // because the default is false.
                updateRegistration(4, vmDataObserverEnableLogout);


                if (vmDataObserverEnableLogout != null) {
                    // read vmData.observerEnableLogout.get()
                    vmDataObserverEnableLogoutGet = vmDataObserverEnableLogout.get();
                }
        }
        // The button takes the flag's value, and the logo include gets the observable itself so it
        // can track later changes.
        if ((dirtyFlags & 0x70L) != 0) {

            this.btnStepGuidanceStart.setEnabled(vmDataObserverEnableLogoutGet);
            this.layoutStepGuidanceLogo.setIsEnabledLogout(vmDataObserverEnableLogout);
        }
        // Runs only on a full invalidation. The rows read OTP, biometrics and PIN as steps 1 to 3,
        // and only step three has no bottom divider.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btnStepGuidanceStart.setOnClickListener(mStartClickCallback);
            this.layoutStepGuidanceLogo.setLogoutText(getRoot().getResources().getString(R.string.log_out));
            this.layoutStepGuidanceLogo.setShowBack(false);
            this.layoutStepGuidanceLogo.setShowLogo(true);
            this.layoutStepGuidanceLogo.setShowLogout(true);
            this.layoutStepGuidanceStepOne.setShowBottomStepDivider(true);
            this.layoutStepGuidanceStepOne.setStepDescription(getRoot().getResources().getString(R.string.content_step_guidance_otp));
            this.layoutStepGuidanceStepOne.setStepNumber(getRoot().getResources().getString(R.string._1));
            this.layoutStepGuidanceStepThree.setShowBottomStepDivider(false);
            this.layoutStepGuidanceStepThree.setStepDescription(getRoot().getResources().getString(R.string.content_step_guidance_pin));
            this.layoutStepGuidanceStepThree.setStepNumber(getRoot().getResources().getString(R.string._3));
            this.layoutStepGuidanceStepTwo.setShowBottomStepDivider(true);
            this.layoutStepGuidanceStepTwo.setStepDescription(getRoot().getResources().getString(R.string.content_step_guidance_biometrics));
            this.layoutStepGuidanceStepTwo.setStepNumber(getRoot().getResources().getString(R.string._2));
        }
        // Includes are executed after their values are set above, so they render the new values in
        // this same pass.
        executeBindingsOn(layoutStepGuidanceLogo);
        executeBindingsOn(layoutStepGuidanceStepOne);
        executeBindingsOn(layoutStepGuidanceStepTwo);
        executeBindingsOn(layoutStepGuidanceStepThree);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vmData
        com.dalbenia.smartapprove.authentication.otp.ViewModelStepGuidance vmData = mVmData;
        // vmData != null
        boolean vmDataJavaLangObjectNull = false;



        // A click arriving before any view model is set does nothing.
        vmDataJavaLangObjectNull = (vmData) != (null);
        if (vmDataJavaLangObjectNull) {


            vmData.onClickGetStarted();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutStepGuidanceLogo
        flag 1 (0x2L): layoutStepGuidanceStepOne
        flag 2 (0x4L): layoutStepGuidanceStepTwo
        flag 3 (0x8L): layoutStepGuidanceStepThree
        flag 4 (0x10L): vmData.observerEnableLogout
        flag 5 (0x20L): vmData
        flag 6 (0x40L): null
    flag mapping end*/
}
