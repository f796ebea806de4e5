/*
 * Connects the filter screen's view model to its views. It watches two ObservableBooleans that
 * enable the apply and clear buttons, and two ObservableLists whose sizes decide whether the
 * payment status and payment type sections are shown. Setters and observable callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes those bits, reads only the
 * values they touch, and pushes the results into the views. Both lists are also passed, with the
 * check listener, to CustomBindingAdapter.adapterDashboardFilter for their RecyclerViews, and
 * clicks on back, apply and clear come back through _internalCallbackOnClick to the view model.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbenia.smartapprove.R;

public class FragmentDashboardFilterBindingImpl extends FragmentDashboardFilterBinding implements com.dalbenia.smartapprove.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the header's id to slot 9 of the bindings array. The header has no binding expressions,
     * so it is located by id; the other bound views are located through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraintDashboardFilterHeader, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bits of pending work: 0x1 apply flag changed, 0x2 status list changed, 0x4 clear flag
     * changed, 0x8 type list changed, 0x10 new view model, 0x20 new listener, 0x40 full refresh.
     * executeBindings adds higher bits to its local copy to record which way each size test went.
     * The constructor's invalidateAll replaces the -1 start value with 0x40.
     */
    private long mDirtyFlags = -1L;

    public FragmentDashboardFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten views are collected into the bindings array: index 0 is the root, index 9 is the
        // header, and indexes 1 to 8 are the bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentDashboardFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots registered in executeBindings: slot 0 the apply
        // flag, 1 the status list, 2 the clear flag and 3 the type list.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (android.view.View) bindings[4]
            );
        // Clears the tags that mapBindings used to find the views. setRootTag then records this
        // binding on the root view, so the binding can be looked up from the root later.
        this.imgBackDashboardFilter.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvDashboardFilterPaymentStatus.setTag(null);
        this.rvDashboardFilterPaymentType.setTag(null);
        this.tvDashboardFilterApply.setTag(null);
        this.tvDashboardFilterClear.setTag(null);
        this.tvHeaderDashboardFilterPaymentStatus.setTag(null);
        this.tvHeaderDashboardFilterPaymentType.setTag(null);
        this.viewDashboardFilterPaymentStatus.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.dalbenia.smartapprove.generated.callback.OnClickListener(this, 1);
        mCallback19 = new com.dalbenia.smartapprove.generated.callback.OnClickListener(this, 3);
        mCallback18 = new com.dalbenia.smartapprove.generated.callback.OnClickListener(this, 2);
        // Sets the full-refresh bit, so the first executeBindings attaches the click listeners and
        // reads every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The bit 0x40 is part of every mask that executeBindings
                // tests against mDirtyFlags, so on its own it refreshes every section.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change is waiting for executeBindings, which resets the field to
            // zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The variable ids are the numbers assigned to the layout's variables. For any id this
        // layout does not declare, the method returns false, so the caller can tell that nothing
        // was set.
        if (26 == variableId) {
            setVmData((com.dalbenia.smartapprove.dashboard.viewmodel.ViewModelDashboardFilter) variable);
        }
        else if (15 == variableId) {
            setOnFilterCheckChanged((com.dalbenia.smartapprove.dashboard.listeners.ListenerDashboardFilterCheck) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The bit 0x10 is in every value mask, so on the next pass all four observables are read from
     * the new model and re-registered. notifyPropertyChanged(26) informs anything observing this
     * variable.
     */
    public void setVmData(@Nullable com.dalbenia.smartapprove.dashboard.viewmodel.ViewModelDashboardFilter VmData) {
        this.mVmData = VmData;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    /**
     * The listener bit 0x20 only matches the masks that read the two lists and rebuild their
     * adapters (0x7a, 0x72, 0x78). Visibility and enabled state are therefore not recomputed when
     * only the listener changes.
     */
    public void setOnFilterCheckChanged(@Nullable com.dalbenia.smartapprove.dashboard.listeners.ListenerDashboardFilterCheck OnFilterCheckChanged) {
        this.mOnFilterCheckChanged = OnFilterCheckChanged;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that updateRegistration used. The return value tells the base
        // class whether a rebind is needed, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmDataObserverApplyEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmDataObserverFilterPaymentStatus((androidx.databinding.ObservableList<com.dalbenia.smartapprove.nodex.models.dashboard.ModelDashboardFilter>) object, fieldId);
            case 2 :
                return onChangeVmDataObserverClearEnable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmDataObserverFilterPaymentType((androidx.databinding.ObservableList<com.dalbenia.smartapprove.nodex.models.dashboard.ModelDashboardFilter>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDataObserverApplyEnable(androidx.databinding.ObservableBoolean VmDataObserverApplyEnable, int fieldId) {
        // A change to the whole observable arrives as fieldId 0, and that is the only case acted
        // on here. It sets 0x1, which reruns the apply-enabled read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Any change to the payment status list arrives as fieldId 0 and sets 0x2. That reruns the
     * status size test, the status adapter setup and the divider check.
     */
    private boolean onChangeVmDataObserverFilterPaymentStatus(androidx.databinding.ObservableList<com.dalbenia.smartapprove.nodex.models.dashboard.ModelDashboardFilter> VmDataObserverFilterPaymentStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which only affects the clear button's enabled state.
     */
    private boolean onChangeVmDataObserverClearEnable(androidx.databinding.ObservableBoolean VmDataObserverClearEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, which reruns the type size test, the type adapter setup and the divider check.
     */
    private boolean onChangeVmDataObserverFilterPaymentType(androidx.databinding.ObservableList<com.dalbenia.smartapprove.nodex.models.dashboard.ModelDashboardFilter> VmDataObserverFilterPaymentType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The bits are copied and cleared under the lock. A change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean vmDataObserverApplyEnableGet = false;
        com.dalbenia.smartapprove.dashboard.viewmodel.ViewModelDashboardFilter vmData = mVmData;
        androidx.databinding.ObservableBoolean vmDataObserverApplyEnable = null;
        androidx.databinding.ObservableList<com.dalbenia.smartapprove.nodex.models.dashboard.ModelDashboardFilter> vmDataObserverFilterPaymentStatus = null;
        androidx.databinding.ObservableBoolean vmDataObserverClearEnable = null;
        int vmDataObserverPaymentStatusSize = 0;
        boolean vmDataObserverFilterPaymentStatusSize1 = false;
        androidx.databinding.ObservableList<com.dalbenia.smartapprove.nodex.models.dashboard.ModelDashboardFilter> vmDataObserverFilterPaymentType = null;
        com.dalbenia.smartapprove.dashboard.listeners.ListenerDashboardFilterCheck onFilterCheckChanged = mOnFilterCheckChanged;
        int vmDataObserverFilterPaymentStatusSizeGetViewVISIBLEViewGONE = 0;
        boolean vmDataObserverClearEnableGet = false;
        int vmDataObserverPaymentTypeSize = 0;
        boolean vmDataObserverFilterPaymentTypeSize2 = false;
        int vmDataObserverFilterPaymentListsNotEmptyViewVISIBLEViewGONE = 0;
        int vmDataObserverFilterPaymentTypeSizeViewVISIBLEViewGONE1 = 0;

        // 0x7f covers every input bit. When none is set, the whole read phase is skipped.
        if ((dirtyFlags & 0x7fL) != 0) {


            // The apply flag is read again after its own change, a new model or a full refresh.
            // updateRegistration points slot 0 at the current observable, and a null model or flag
            // leaves the button disabled.
            if ((dirtyFlags & 0x51L) != 0) {
                    // read vmData.observerApplyEnable
                    vmDataObserverApplyEnable = vmData != null ? vmData.getObserverApplyEnable() : null;
                    updateRegistration(0, vmDataObserverApplyEnable);


                    if (vmDataObserverApplyEnable != null) {
                        // read vmData.observerApplyEnable.get()
                        vmDataObserverApplyEnableGet = vmDataObserverApplyEnable.get();
                    }
            }
            // 0x7a is the union of the status adapter mask 0x72 and the divider mask 0x5a. The
            // status list is fetched whenever either of them needs it, including after a listener
            // change or a type-list change.
            if ((dirtyFlags & 0x7aL) != 0) {


                    if (vmData != null) {
                        // read vmData.observerFilterPaymentStatus
                        vmDataObserverFilterPaymentStatus = vmData.getObserverFilterPaymentStatus();
                    }
                    updateRegistration(1, vmDataObserverFilterPaymentStatus);


                // The status size test feeds the status section's own visibility (0x52) and the
                // divider. The divider also depends on the type list (0x8), which is why 0x8 is
                // part of this mask.
                if ((dirtyFlags & 0x5aL) != 0) {

                        if (vmDataObserverFilterPaymentStatus != null) {
                            // read vmData.observerFilterPaymentStatus.size()
                            vmDataObserverPaymentStatusSize = vmDataObserverFilterPaymentStatus.size();
                        }


                        // read vmData.observerFilterPaymentStatus.size() > 0
                        vmDataObserverFilterPaymentStatusSize1 = (vmDataObserverPaymentStatusSize) > (0);
                    // 0x100 records that the status list has entries. That bit later triggers the
                    // type-list read for the divider; 0x80 records that the list is empty.
                    if((dirtyFlags & 0x5aL) != 0) {
                        if(vmDataObserverFilterPaymentStatusSize1) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    if((dirtyFlags & 0x52L) != 0) {
                        if(vmDataObserverFilterPaymentStatusSize1) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                        // read vmData.observerFilterPaymentStatus.size() > 0 ? View.VISIBLE : View.GONE
                        vmDataObserverFilterPaymentStatusSizeGetViewVISIBLEViewGONE = ((vmDataObserverFilterPaymentStatusSize1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // The clear flag uses slot 2. As with apply, a null model or flag leaves the clear
            // text disabled.
            if ((dirtyFlags & 0x54L) != 0) {


                    if (vmData != null) {
                        // read vmData.observerClearEnable
                        vmDataObserverClearEnable = vmData.getObserverClearEnable();
                    }
                    updateRegistration(2, vmDataObserverClearEnable);


                    if (vmDataObserverClearEnable != null) {
                        // read vmData.observerClearEnable.get()
                        vmDataObserverClearEnableGet = vmDataObserverClearEnable.get();
                    }
            }
            // 0x78 adds the listener bit to the type-list visibility inputs, because the type
            // adapter call needs the list even when only the listener changed.
            if ((dirtyFlags & 0x78L) != 0) {


                    if (vmData != null) {
                        // read vmData.observerFilterPaymentType
                        vmDataObserverFilterPaymentType = vmData.getObserverFilterPaymentType();
                    }
                    updateRegistration(3, vmDataObserverFilterPaymentType);


                // Example: a type list with 0 entries gives size 0, then false, bit 0x200 and GONE
                // for the type header and list.
                if ((dirtyFlags & 0x58L) != 0) {

                        if (vmDataObserverFilterPaymentType != null) {
                            // read vmData.observerFilterPaymentType.size()
                            vmDataObserverPaymentTypeSize = vmDataObserverFilterPaymentType.size();
                        }


                        // read vmData.observerFilterPaymentType.size() > 0
                        vmDataObserverFilterPaymentTypeSize2 = (vmDataObserverPaymentTypeSize) > (0);
                    if((dirtyFlags & 0x58L) != 0) {
                        if(vmDataObserverFilterPaymentTypeSize2) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // read vmData.observerFilterPaymentType.size() > 0 ? View.VISIBLE : View.GONE
                        vmDataObserverFilterPaymentTypeSizeViewVISIBLEViewGONE1 = ((vmDataObserverFilterPaymentTypeSize2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
        }
        // the payment type list is only read here when the payment status list has entries
        if ((dirtyFlags & 0x100L) != 0) {


                // This repeats the read above so that the type size is known for the divider even
                // when no type-list input bit is set. For instance, after only the status list
                // changes, 0x78 does not match but 0x100 can.
                if (vmData != null) {
                    // read vmData.observerFilterPaymentType
                    vmDataObserverFilterPaymentType = vmData.getObserverFilterPaymentType();
                }
                // Registers slot 3 with the type list fetched here, keeping its change listener on
                // the current list.
                updateRegistration(3, vmDataObserverFilterPaymentType);


                if (vmDataObserverFilterPaymentType != null) {
                    // read vmData.observerFilterPaymentType.size()
                    vmDataObserverPaymentTypeSize = vmDataObserverFilterPaymentType.size();
                }


                // read vmData.observerFilterPaymentType.size() > 0
                vmDataObserverFilterPaymentTypeSize2 = (vmDataObserverPaymentTypeSize) > (0);
            if((dirtyFlags & 0x58L) != 0) {
                if(vmDataObserverFilterPaymentTypeSize2) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x5aL) != 0) {

            // the divider is shown only when both lists have entries
            boolean vmDataObserverFilterPaymentListsNotEmpty = vmDataObserverFilterPaymentStatusSize1 && vmDataObserverFilterPaymentTypeSize2;
            if((dirtyFlags & 0x5aL) != 0) {
                if(vmDataObserverFilterPaymentListsNotEmpty) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

                // Example: 2 status entries and 0 type entries give true && false, so the divider
                // is GONE. With 2 and 1 it is VISIBLE.
                vmDataObserverFilterPaymentListsNotEmptyViewVISIBLEViewGONE = ((vmDataObserverFilterPaymentListsNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Click listeners are attached only on a full refresh. The callbacks read mVmData at click
        // time, so a new model needs no re-attachment.
        if ((dirtyFlags & 0x40L) != 0) {

            this.imgBackDashboardFilter.setOnClickListener(mCallback17);
            this.tvDashboardFilterApply.setOnClickListener(mCallback18);
            this.tvDashboardFilterClear.setOnClickListener(mCallback19);
        }
        // The status header and list share one visibility value. Size 0, a null model or a null
        // list hides both.
        if ((dirtyFlags & 0x52L) != 0) {

            this.rvDashboardFilterPaymentStatus.setVisibility(vmDataObserverFilterPaymentStatusSizeGetViewVISIBLEViewGONE);
            this.tvHeaderDashboardFilterPaymentStatus.setVisibility(vmDataObserverFilterPaymentStatusSizeGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x72L) != 0) {

            // Reruns when the status list, the model or the listener changes, and after any change
            // to the list's contents.
            com.dalbenia.smartapprove.nodex.views.CustomBindingAdapter.adapterDashboardFilter(this.rvDashboardFilterPaymentStatus, vmDataObserverFilterPaymentStatus, onFilterCheckChanged);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            // The type header and list share one visibility value, computed the same way as for
            // status.
            this.rvDashboardFilterPaymentType.setVisibility(vmDataObserverFilterPaymentTypeSizeViewVISIBLEViewGONE1);
            this.tvHeaderDashboardFilterPaymentType.setVisibility(vmDataObserverFilterPaymentTypeSizeViewVISIBLEViewGONE1);
        }
        if ((dirtyFlags & 0x78L) != 0) {

            // Reruns when the type list, the model or the listener changes, and after any change
            // to the list's contents.
            com.dalbenia.smartapprove.nodex.views.CustomBindingAdapter.adapterDashboardFilter(this.rvDashboardFilterPaymentType, vmDataObserverFilterPaymentType, onFilterCheckChanged);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // Stays false, and so disabled, when the model or its apply flag is null.
            this.tvDashboardFilterApply.setEnabled(vmDataObserverApplyEnableGet);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            this.tvDashboardFilterClear.setEnabled(vmDataObserverClearEnableGet);
        }
        if ((dirtyFlags & 0x5aL) != 0) {

            // Divider visibility from the combined test. It updates on any change to either list
            // or the model.
            this.viewDashboardFilterPaymentStatus.setVisibility(vmDataObserverFilterPaymentListsNotEmptyViewVISIBLEViewGONE);
        }
    }
    /**
     * Created once in the constructor and attached only on a full refresh.
     */
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback18;
    /**
     * sourceId is the id each OnClickListener was built with. Every branch reads mVmData at click
     * time and drops the click when it is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 1 is the back image.
            case 1: {
                com.dalbenia.smartapprove.dashboard.viewmodel.ViewModelDashboardFilter vmData = mVmData;
                // vmData != null
                boolean vmDataJavaLangObjectNull = false;



                vmDataJavaLangObjectNull = (vmData) != (null);
                if (vmDataJavaLangObjectNull) {



                    vmData.onClickClose();
                }
                break;
            }
            // Id 3 is the clear text.
            case 3: {
                com.dalbenia.smartapprove.dashboard.viewmodel.ViewModelDashboardFilter vmData = mVmData;
                // vmData != null
                boolean vmDataJavaLangObjectNull = false;



                vmDataJavaLangObjectNull = (vmData) != (null);
                if (vmDataJavaLangObjectNull) {



                    vmData.onClickClear();
                }
                break;
            }
            // Id 2 is the apply button.
            case 2: {
                com.dalbenia.smartapprove.dashboard.viewmodel.ViewModelDashboardFilter vmData = mVmData;
                // vmData != null
                boolean vmDataJavaLangObjectNull = false;



                vmDataJavaLangObjectNull = (vmData) != (null);
                if (vmDataJavaLangObjectNull) {



                    vmData.onClickApply();
                }
                break;
            }
        }
    }
}
