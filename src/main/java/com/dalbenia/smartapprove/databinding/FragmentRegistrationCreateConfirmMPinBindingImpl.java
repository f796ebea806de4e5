/*
 * Implements the create and confirm MPIN screen binding: it maps the inflated layout into fourteen
 * slots, wires four included sub-layouts and pushes UsernameViewModel state into the views.
 * Setting vmData or a change in any observed field only records a bit in mDirtyFlags and schedules
 * a rebind. executeBindings later takes and clears those bits and re-reads only the model
 * properties whose bits are set; the vmData bit and the full-rebind bit select all of them. The
 * four ObservableBoolean and two StateFlow properties are re-registered on every read. The
 * includes receive the same invalidation, lifecycle owner and execution calls as this binding.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbenia.smartapprove.R;

public class FragmentRegistrationCreateConfirmMPinBindingImpl extends FragmentRegistrationCreateConfirmMPinBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, hosts one include at slot 7. Slot 4 hosts three copies of the same
        // error layout at slots 8, 9 and 10. The 14 matches the slot count later passed to
        // mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"layout_mcb_smartapprove_logo"},
            new int[] {7},
            new int[] {R.layout.layout_mcb_smartapprove_logo});
        sIncludes.setIncludes(4, 
            new String[] {"fragment_registration_create_confirm_mpin_error", "fragment_registration_create_confirm_mpin_error", "fragment_registration_create_confirm_mpin_error"},
            new int[] {8, 9, 10},
            new int[] {R.layout.fragment_registration_create_confirm_mpin_error,
                R.layout.fragment_registration_create_confirm_mpin_error,
                R.layout.fragment_registration_create_confirm_mpin_error});
        // These views are found by resource id rather than by binding tag and fill slots 6, 11, 12
        // and 13; none of them is written in executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progressLayout, 6);
        sViewsWithIds.put(R.id.tvCreateConfirmMPINDesc, 11);
        sViewsWithIds.put(R.id.mcbPinViewCreateConfirmMPIN, 12);
        sViewsWithIds.put(R.id.tvCreateConfirmMPINErrorTitle, 13);
    }
    /**
     * Slots 0, 3 and 4 hold bound views that have no public field; of these, only mboundView3 is
     * written later, for its visibility.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView3;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;

    public FragmentRegistrationCreateConfirmMPinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the 14-element slot array that the private
        // constructor then distributes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentRegistrationCreateConfirmMPinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of local observed fields handled in onFieldChange, ids 0 to 9. The
        // constructor order differs from the include order: slot 8 becomes the repeating error, 9
        // the consecutive error and 10 the palindrome error. Slot 6 is bound as its own progress
        // layout binding, or null is passed when that slot is empty.
        super(bindingComponent, root, 10
            , (com.galdalor.android.design.button.BackbaseButton) bindings[5]
            , (com.dalbenia.smartapprove.databinding.FragmentRegistrationCreateConfirmMpinErrorBinding) bindings[9]
            , (com.dalbenia.smartapprove.databinding.FragmentRegistrationCreateConfirmMpinErrorBinding) bindings[10]
            , (com.dalbenia.smartapprove.databinding.FragmentRegistrationCreateConfirmMpinErrorBinding) bindings[8]
            , (com.dalbenia.smartapprove.databinding.LayoutMcbSmartapproveLogoBinding) bindings[7]
            , (com.dalbenia.component.pinview.MCBPinView) bindings[12]
            , bindings[6] != null ? com.dalbenia.smartapprove.databinding.LayoutProgressBinding.bind((android.view.View) bindings[6]) : null
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the layout tags that were used to locate these views while mapping.
        this.btnCreateConfirmMPIN.setTag(null);
        // Links each include to this binding as its container, so rebind requests from the include
        // are routed through this one.
        setContainedBinding(this.layoutCreateConfirmMPINErrorConsecutive);
        setContainedBinding(this.layoutCreateConfirmMPINErrorPalindrome);
        setContainedBinding(this.layoutCreateConfirmMPINErrorRepeating);
        setContainedBinding(this.layoutCreateConfirmMPINReset);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.cardview.widget.CardView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.tvCreateConfirmMPINEnter.setTag(null);
        this.tvCreateConfirmMPINHeading.setTag(null);
        // Tags the root with this binding, so later binding lookups on the same view can find it.
        setRootTag(root);
        // Starts with a full rebind, so every view gets its initial value on the first
        // executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x800 is part of every mask tested in executeBindings,
                // so any other pending bits are already covered by it.
                mDirtyFlags = 0x800L;
        }
        // Each include keeps its own dirty bits, so it is invalidated separately and then flushed
        // when this binding executes.
        layoutCreateConfirmMPINReset.invalidateAll();
        layoutCreateConfirmMPINErrorRepeating.invalidateAll();
        layoutCreateConfirmMPINErrorConsecutive.invalidateAll();
        layoutCreateConfirmMPINErrorPalindrome.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are checked under the same lock the setters use. The
            // includes are asked afterwards, and any one of them with pending work makes the
            // answer true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutCreateConfirmMPINReset.hasPendingBindings()) {
            return true;
        }
        if (layoutCreateConfirmMPINErrorRepeating.hasPendingBindings()) {
            return true;
        }
        if (layoutCreateConfirmMPINErrorConsecutive.hasPendingBindings()) {
            return true;
        }
        if (layoutCreateConfirmMPINErrorPalindrome.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 26 is the only id this binding accepts, and it is routed to setVmData. Any
        // other id changes nothing and returns false, telling the caller the variable was not
        // applied.
        if (26 == variableId) {
            setVmData((com.dalbenia.smartapprove.authentication.username.UsernameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVmData(@Nullable com.dalbenia.smartapprove.authentication.username.UsernameViewModel VmData) {
        this.mVmData = VmData;
        synchronized(this) {
            // Bit 0x400 is part of every read mask in executeBindings. The next pass therefore
            // re-reads all six observed properties from the new model and re-registers their
            // listeners, dropping those of the old model.
            mDirtyFlags |= 0x400L;
        }
        // Tells listeners of this binding's vmData property about the change before scheduling the
        // pass. The bit is already set by then, so the scheduled pass sees the new model.
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * Passes the owner on to all four includes, so their bindings run under the same lifecycle as
     * this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutCreateConfirmMPINReset.setLifecycleOwner(lifecycleOwner);
        layoutCreateConfirmMPINErrorRepeating.setLifecycleOwner(lifecycleOwner);
        layoutCreateConfirmMPINErrorConsecutive.setLifecycleOwner(lifecycleOwner);
        layoutCreateConfirmMPINErrorPalindrome.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Each local field id names one observed object: ids 0, 4, 6 and 8 are ObservableBooleans, 5
     * and 7 are StateFlows, and 1, 2, 3 and 9 are the includes. Each case casts to that kind and
     * marks the matching bit. An unknown id returns false, meaning no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmDataObserverErrorMPINRepeating((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeLayoutCreateConfirmMPINReset((com.dalbenia.smartapprove.databinding.LayoutMcbSmartapproveLogoBinding) object, fieldId);
            case 2 :
                return onChangeLayoutCreateConfirmMPINErrorPalindrome((com.dalbenia.smartapprove.databinding.FragmentRegistrationCreateConfirmMpinErrorBinding) object, fieldId);
            case 3 :
                return onChangeLayoutCreateConfirmMPINErrorRepeating((com.dalbenia.smartapprove.databinding.FragmentRegistrationCreateConfirmMpinErrorBinding) object, fieldId);
            case 4 :
                return onChangeVmDataObserverErrorMPINConsecutive((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeVmDataMPinComplete((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeVmDataObserverErrorMPINPalindrome((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeVmDataIsConfirmPin((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeVmDataObserverEnableLogout((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeLayoutCreateConfirmMPINErrorConsecutive((com.dalbenia.smartapprove.databinding.FragmentRegistrationCreateConfirmMpinErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDataObserverErrorMPINRepeating(androidx.databinding.ObservableBoolean VmDataObserverErrorMPINRepeating, int fieldId) {
        // fieldId 0 stands for a change to the whole observable, which is how ObservableBoolean
        // reports set(). Only then is bit 0x1 set and true returned, so the base class schedules a
        // rebind; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the other handlers: bit 0x2 is recorded only when the include reports a
     * change to the whole object.
     */
    private boolean onChangeLayoutCreateConfirmMPINReset(com.dalbenia.smartapprove.databinding.LayoutMcbSmartapproveLogoBinding LayoutCreateConfirmMPINReset, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutCreateConfirmMPINErrorPalindrome(com.dalbenia.smartapprove.databinding.FragmentRegistrationCreateConfirmMpinErrorBinding LayoutCreateConfirmMPINErrorPalindrome, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutCreateConfirmMPINErrorRepeating(com.dalbenia.smartapprove.databinding.FragmentRegistrationCreateConfirmMpinErrorBinding LayoutCreateConfirmMPINErrorRepeating, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDataObserverErrorMPINConsecutive(androidx.databinding.ObservableBoolean VmDataObserverErrorMPINConsecutive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * For a StateFlow, a newly emitted value arrives as field 0 and sets bit 0x20, so the button's
     * enabled state is recomputed on the next pass.
     */
    private boolean onChangeVmDataMPinComplete(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> VmDataMPinComplete, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDataObserverErrorMPINPalindrome(androidx.databinding.ObservableBoolean VmDataObserverErrorMPINPalindrome, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDataIsConfirmPin(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> VmDataIsConfirmPin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDataObserverEnableLogout(androidx.databinding.ObservableBoolean VmDataObserverEnableLogout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutCreateConfirmMPINErrorConsecutive(com.dalbenia.smartapprove.databinding.FragmentRegistrationCreateConfirmMpinErrorBinding LayoutCreateConfirmMPINErrorConsecutive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one pass over the pending changes. A read block runs when its property bit, the vmData
     * bit 0x400 or the full-rebind bit 0x800 is set, and a write block with the same mask then
     * applies the value. Example: if only observerErrorMPINPalindrome flips, the snapshot is 0x40.
     * It passes 0xdf1 and 0xc40 but no other mask, so only the palindrome include is updated.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step. Changes that arrive while this pass runs
        // then set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmDataObserverErrorMPINRepeatingGet = false;
        com.dalbenia.smartapprove.authentication.username.UsernameViewModel vmData = mVmData;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmDataMPinCompleteGetValue = false;
        androidx.databinding.ObservableBoolean vmDataObserverErrorMPINPalindrome = null;
        int vmDataIsConfirmPinCommonBtnCreateMPINVISIBLEVmDataIsConfirmPinCommonBtnCreateMPINGONE = 0;
        boolean vmDataObserverErrorMPINPalindromeGet = false;
        androidx.databinding.ObservableBoolean vmDataObserverErrorMPINConsecutive = null;
        java.lang.String vmDataIsConfirmPinResolveTvCreateConfirmMPINEnterTextEnterMPINTextEnterMIpinAgain = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> vmDataIsConfirmPin = null;
        androidx.databinding.ObservableBoolean vmDataObserverErrorMPINRepeating = null;
        boolean vmDataObserverErrorMPINConsecutiveGet = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> vmDataMPinComplete = null;
        androidx.databinding.ObservableBoolean vmDataObserverEnableLogout = null;
        boolean vmDataIsConfirmPin_1 = false;
        java.lang.String vmDataIsConfirmPinResolveTvCreateConfirmMPINHeadingTextConfirmMPINTextCreateMIpin = null;
        java.lang.String vmDataIsConfirmPinResolveBtnCreateConfirmMPINTextConfirmMpinTextCreateMpin = null;

        // 0xdf1 is the union of flags 0, 4, 5, 6, 7, 8, 10 and 11, which are all the bits that
        // require reading from vmData.
        if ((dirtyFlags & 0xdf1L) != 0) {


                vmDataObserverErrorMPINRepeatingGet = false;
                // 0xc01 is flag 0 plus the vmData and full-rebind bits. With a null vmData the
                // observable stays null, so updateRegistration removes any earlier listener for
                // slot 0 and the error flag stays false.
                if ((dirtyFlags & 0xc01L) != 0) {

                        if (vmData != null) {
                            // read vmData.observerErrorMPINRepeating
                            vmDataObserverErrorMPINRepeating = vmData.getObserverErrorMPINRepeating();
                        }
                        updateRegistration(0, vmDataObserverErrorMPINRepeating);

                        if (vmDataObserverErrorMPINRepeating != null) {
                            // read vmData.observerErrorMPINRepeating.get()
                            vmDataObserverErrorMPINRepeatingGet = vmDataObserverErrorMPINRepeating.get();
                        }
                }
            if ((dirtyFlags & 0xc10L) != 0) {

                    if (vmData != null) {
                        // read vmData.observerErrorMPINConsecutive
                        vmDataObserverErrorMPINConsecutive = vmData.getObserverErrorMPINConsecutive();
                    }
                    updateRegistration(4, vmDataObserverErrorMPINConsecutive);

                    if (vmDataObserverErrorMPINConsecutive != null) {
                        // read vmData.observerErrorMPINConsecutive.get()
                        vmDataObserverErrorMPINConsecutiveGet = vmDataObserverErrorMPINConsecutive.get();
                    }
            }
            // safeUnbox turns a missing flow or a null value into false. Without a model or a
            // completed PIN, the button ends up disabled.
            if ((dirtyFlags & 0xc20L) != 0) {

                    if (vmData != null) {
                        // read vmData.mPinComplete
                        vmDataMPinComplete = vmData.getMPinComplete();
                    }
                    // Registers the flow under slot 5. As with updateRegistration, the listener
                    // moves to whichever flow the model returns now.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 5, vmDataMPinComplete);

                    // read safeUnbox(vmData.mPinComplete.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmDataMPinCompleteGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmDataMPinComplete != null ? vmDataMPinComplete.getValue() : null);
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    if (vmData != null) {
                        // read vmData.observerErrorMPINPalindrome
                        vmDataObserverErrorMPINPalindrome = vmData.getObserverErrorMPINPalindrome();
                    }
                    updateRegistration(6, vmDataObserverErrorMPINPalindrome);

                    if (vmDataObserverErrorMPINPalindrome != null) {
                        // read vmData.observerErrorMPINPalindrome.get()
                        vmDataObserverErrorMPINPalindromeGet = vmDataObserverErrorMPINPalindrome.get();
                    }
            }
            // A single isConfirmPin read drives five outputs. True gives text_confirm_mpin for the
            // heading and button, text_enter_mpin_again for the prompt, GONE for the card in slot
            // 3 and a shown logout. False gives text_create_mpin, text_enter_mpin, VISIBLE and no
            // logout.
            if ((dirtyFlags & 0xc80L) != 0) {

                    if (vmData != null) {
                        // read vmData.isConfirmPin
                        vmDataIsConfirmPin = vmData.isConfirmPin();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 7, vmDataIsConfirmPin);

                    // read safeUnbox(vmData.isConfirmPin.getValue())
                    vmDataIsConfirmPin_1 = androidx.databinding.ViewDataBinding.safeUnbox(vmDataIsConfirmPin != null ? vmDataIsConfirmPin.getValue() : null);
                    if ((dirtyFlags & 0xc80L) != 0) {
                        // mark the branch flags taken for the isConfirmPin conditionals
                        if (vmDataIsConfirmPin_1) {
                                dirtyFlags |= 0x2000L | 0x8000L | 0x20000L | 0x80000L | 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L | 0x4000L | 0x10000L | 0x40000L | 0x100000L;
                        }
                    }


                    // Strings are resolved at bind time from each target view's own resources.
                    vmDataIsConfirmPinResolveTvCreateConfirmMPINEnterTextEnterMPINTextEnterMIpinAgain = ((vmDataIsConfirmPin_1) ? (tvCreateConfirmMPINEnter.getResources().getString(R.string.text_enter_mpin_again)) : (tvCreateConfirmMPINEnter.getResources().getString(R.string.text_enter_mpin)));
                    vmDataIsConfirmPinCommonBtnCreateMPINVISIBLEVmDataIsConfirmPinCommonBtnCreateMPINGONE = ((vmDataIsConfirmPin_1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    vmDataIsConfirmPinResolveTvCreateConfirmMPINHeadingTextConfirmMPINTextCreateMIpin = ((vmDataIsConfirmPin_1) ? (tvCreateConfirmMPINHeading.getResources().getString(R.string.text_confirm_mpin)) : (tvCreateConfirmMPINHeading.getResources().getString(R.string.text_create_mpin)));
                    vmDataIsConfirmPinResolveBtnCreateConfirmMPINTextConfirmMpinTextCreateMpin = ((vmDataIsConfirmPin_1) ? (btnCreateConfirmMPIN.getResources().getString(R.string.text_confirm_mpin)) : (btnCreateConfirmMPIN.getResources().getString(R.string.text_create_mpin)));
            }
            // 0xd00 is flag 8 plus the vmData and full-rebind bits. Registering slot 8 here means
            // later changes to observerEnableLogout set bit 0x100.
            if ((dirtyFlags & 0xd00L) != 0) {

                    if (vmData != null) {
                        // read vmData.observerEnableLogout
                        vmDataObserverEnableLogout = vmData.getObserverEnableLogout();
                    }
                    updateRegistration(8, vmDataObserverEnableLogout);

                    if (vmDataObserverEnableLogout != null) {
                        // read vmData.observerEnableLogout.get()
                        vmDataObserverEnableLogout.get();
                    }
            }
        }
        // Each write block repeats its read block's mask, so a view is touched only when its
        // source value was recomputed in this same pass.
        if ((dirtyFlags & 0xc01L) != 0) {

                layoutCreateConfirmMPINErrorRepeating.setHasError(vmDataObserverErrorMPINRepeatingGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

                layoutCreateConfirmMPINErrorConsecutive.setHasError(vmDataObserverErrorMPINConsecutiveGet);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            this.btnCreateConfirmMPIN.setEnabled(androidxDatabindingViewDataBindingSafeUnboxVmDataMPinCompleteGetValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

                layoutCreateConfirmMPINErrorPalindrome.setHasError(vmDataObserverErrorMPINPalindromeGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnCreateConfirmMPIN, vmDataIsConfirmPinResolveBtnCreateConfirmMPINTextConfirmMpinTextCreateMpin);
            // The reset include's logout visibility follows the confirm flag directly, using the
            // unboxed value.
            layoutCreateConfirmMPINReset.setShowLogout(vmDataIsConfirmPin_1);
            // Slot 3 is the CardView, which is hidden once the screen is in confirm mode and shown
            // while a PIN is being created.
            this.mboundView3.setVisibility(vmDataIsConfirmPinCommonBtnCreateMPINVISIBLEVmDataIsConfirmPinCommonBtnCreateMPINGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreateConfirmMPINEnter, vmDataIsConfirmPinResolveTvCreateConfirmMPINEnterTextEnterMPINTextEnterMIpinAgain);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreateConfirmMPINHeading, vmDataIsConfirmPinResolveTvCreateConfirmMPINHeadingTextConfirmMPINTextCreateMIpin);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

                // The ObservableBoolean object itself, not its current value, is handed to the
                // include; a null model passes null.
                layoutCreateConfirmMPINReset.setIsEnabledLogout(vmDataObserverEnableLogout);
        }
        // Only bit 0x800 selects this block. These fixed texts and the hidden back and logo
        // settings are therefore applied on a full rebind, not when vmData alone changes.
        if ((dirtyFlags & 0x800L) != 0) {

                layoutCreateConfirmMPINErrorConsecutive.setDescription(getRoot().getResources().getString(R.string.text_mpin_error_consecutive));
                layoutCreateConfirmMPINErrorPalindrome.setDescription(getRoot().getResources().getString(R.string.text_mpin_error_palindrome));
                layoutCreateConfirmMPINErrorRepeating.setDescription(getRoot().getResources().getString(R.string.text_mpin_error_repeating));
                layoutCreateConfirmMPINReset.setLogoutText(getRoot().getResources().getString(R.string.text_reset_mpin));
                layoutCreateConfirmMPINReset.setShowBack(java.lang.Boolean.FALSE);
                layoutCreateConfirmMPINReset.setShowLogo(java.lang.Boolean.FALSE);
        }
        // Flushes each include after this binding has pushed its values into it, so the included
        // views show the new values within the same pass.
        executeBindingsOn(layoutCreateConfirmMPINReset);
        executeBindingsOn(layoutCreateConfirmMPINErrorRepeating);
        executeBindingsOn(layoutCreateConfirmMPINErrorConsecutive);
        executeBindingsOn(layoutCreateConfirmMPINErrorPalindrome);
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x800, which
     * still selects every block in executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vmData.observerErrorMPINRepeating
        flag 1 (0x2L): layoutCreateConfirmMPINReset
        flag 2 (0x4L): layoutCreateConfirmMPINErrorPalindrome
        flag 3 (0x8L): layoutCreateConfirmMPINErrorRepeating
        flag 4 (0x10L): vmData.observerErrorMPINConsecutive
        flag 5 (0x20L): vmData.mPinComplete
        flag 6 (0x40L): vmData.observerErrorMPINPalindrome
        flag 7 (0x80L): vmData.isConfirmPin
        flag 8 (0x100L): vmData.observerEnableLogout
        flag 9 (0x200L): layoutCreateConfirmMPINErrorConsecutive
        flag 10 (0x400L): vmData
        flag 11 (0x800L): full rebind
    flag mapping end*/
}
