/*
 * Binds the settings layout to a ViewModelSettings. A text view shows a string resource followed
 * by the view model's observable version name, and taps on the logout view call onLogout.
 * setVmData and changes to the observerVersionName field set bits in mDirtyFlags. executeBindings
 * clears those bits under the lock, re-registers the field observer and rebuilds the text. It
 * attaches the click callback only on the catch-all bit set by invalidateAll.
 */
package com.dalbenia.smartapprove.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalbenia.smartapprove.R;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding implements com.dalbenia.smartapprove.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvHeaderSettings, 3);
        sViewsWithIds.put(R.id.scSettingsBiometric, 4);
        sViewsWithIds.put(R.id.tvSettingsCopyright, 5);
        sViewsWithIds.put(R.id.tncView, 6);
        sViewsWithIds.put(R.id.tncTv, 7);
        // Slots 1 and 2, the logout and version text views, are found by tag, and slot 0 is the
        // root, giving 9 slots from mapBindings.
        sViewsWithIds.put(R.id.tncIv, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for observerVersionName. Arguments follow the
        // base constructor's order, so for example slot 2 becomes tvSettingsAppNameVersion.
        super(bindingComponent, root, 1
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clearing tags removes the markers mapBindings used to find these views.
        this.tvSettingsAppNameVersion.setTag(null);
        this.tvSettingsLogout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.dalbenia.smartapprove.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning the catch-all bit replaces the all-ones starting value and still
                // passes every mask in executeBindings.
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
        // Only variable id 26 is accepted; other ids return false, and a wrongly typed value fails
        // the cast.
        if (26 == variableId) {
            setVmData((com.dalbenia.smartapprove.settings.viewmodel.ViewModelSettings) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVmData(@Nullable com.dalbenia.smartapprove.settings.viewmodel.ViewModelSettings VmData) {
        this.mVmData = VmData;
        synchronized(this) {
            // Bit 0x2 makes the next pass call getObserverVersionName again, so a new view model's
            // field replaces the old registration.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the slot that updateRegistration fills in executeBindings; other
                // slots report no change.
                return onChangeVmDataObserverVersionName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDataObserverVersionName(androidx.databinding.ObservableField<java.lang.String> VmDataObserverVersionName, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true, requesting a rebind.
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
            // Copying and clearing inside the lock lets a change during this pass set fresh bits
            // for another pass.
            mDirtyFlags = 0;
        }
        com.dalbenia.smartapprove.settings.viewmodel.ViewModelSettings viewModel = mVmData;
        java.lang.String tvSettingsAppNameVersionGetResourcesGetStringTextMcbSmartApprove = null;
        java.lang.String appNameVersionText = null;
        java.lang.String vmDataObserverVersionNameGetAndroidxDatabindingObservableFieldsStringNull = null;
        androidx.databinding.ObservableField<java.lang.String> vmDataObserverVersionName = null;

        // For example, a version-name change sets 0x1, and 0x1 & 0x7 is 1, so the text is rebuilt.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read vmData.observerVersionName
                    vmDataObserverVersionName = viewModel.getObserverVersionName();
                }
                // Registering on each pass moves the listener to the current field, or removes it
                // when the view model or field is null.
                updateRegistration(0, vmDataObserverVersionName);


                if (vmDataObserverVersionName != null) {
                    // read vmData.observerVersionName.get()
                    vmDataObserverVersionNameGetAndroidxDatabindingObservableFieldsStringNull = vmDataObserverVersionName.get();
                }
                // read @string/text_mcb_smart_approve
                tvSettingsAppNameVersionGetResourcesGetStringTextMcbSmartApprove = this.tvSettingsAppNameVersion.getResources().getString(R.string.text_mcb_smart_approve);

            // No separator is added: a resource text "Version " and a field value "1.2" give
            // "Version 1.2". Java concatenation appends a null version as the text null.
            appNameVersionText = (tvSettingsAppNameVersionGetResourcesGetStringTextMcbSmartApprove) + (vmDataObserverVersionNameGetAndroidxDatabindingObservableFieldsStringNull);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the catch-all bit attaches the listener, so it is set after invalidateAll and
            // not on later view model changes.
            this.tvSettingsLogout.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter compares with the current text and skips the update when they match.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSettingsAppNameVersion, appNameVersionText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vmData != null
        boolean vmDataJavaLangObjectNull = false;
        // vmData
        com.dalbenia.smartapprove.settings.viewmodel.ViewModelSettings vmData = mVmData;



        // A tap with no view model set does nothing.
        vmDataJavaLangObjectNull = (vmData) != (null);
        if (vmDataJavaLangObjectNull) {




            vmData.onLogout();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vmData.observerVersionName
        flag 1 (0x2L): vmData
        flag 2 (0x4L): null
    flag mapping end*/
}
