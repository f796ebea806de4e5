/*
 * Connects fragment_login_device_de_register to its view model: the body text follows an
 * ObservableInt from the model, and the retry button forwards clicks to onClickRegisterAgain.
 * setVmData, invalidateAll and changes to the observed int set bits in mDirtyFlags under the
 * object's lock. A later executeBindings takes those bits, re-reads the int and writes it to the
 * body text; it attaches the click listener only on a full invalidation. Clicks pass through
 * mCallback2 into _internalCallbackOnClick, which reads the model at click time, so a model set
 * after the listener was attached is still used.
 */
package com.dalbenia.smartapprove.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalbenia.smartapprove.R;

public class FragmentLoginDeviceDeRegisterBindingImpl extends FragmentLoginDeviceDeRegisterBinding implements com.dalbenia.smartapprove.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Of the five slots, 0 is the root, 1 and 2 are the body
        // text and button found by tag, and 3 and 4 come from this id table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgLoginDeviceDeRegisterBranding, 3);
        sViewsWithIds.put(R.id.tvLoginDeviceDeRegisterHeading, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public FragmentLoginDeviceDeRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentLoginDeviceDeRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the body text's ObservableInt in onFieldChange.
        super(bindingComponent, root, 1
            , (com.galdalor.android.design.button.BackbaseButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.btnLoginDeviceDeRegisterAgain.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLoginDeviceDeRegisterBody.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.dalbenia.smartapprove.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask, so a full invalidation both attaches the click
                // listener and refreshes the body text.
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
        if (26 == variableId) {
            setVmData((com.dalbenia.smartapprove.authentication.loginDeviceDeRegister.ViewModelLoginDeviceDeRegister) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVmData(@Nullable com.dalbenia.smartapprove.authentication.loginDeviceDeRegister.ViewModelLoginDeviceDeRegister VmData) {
        this.mVmData = VmData;
        synchronized(this) {
            // Bit 0x2 is inside 0x7, so a new model's observerBody is re-read on the next pass;
            // the click listener needs no update because it looks up the model when clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmDataObserverBody((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDataObserverBody(androidx.databinding.ObservableInt VmDataObserverBody, int fieldId) {
        // Any whole-object change of the int marks bit 0x1 and asks for a rebind by returning
        // true.
        if (fieldId == com.dalbenia.smartapprove.BR._all) {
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
        com.dalbenia.smartapprove.authentication.loginDeviceDeRegister.ViewModelLoginDeviceDeRegister vmData = mVmData;
        androidx.databinding.ObservableInt vmDataObserverBody = null;
        int vmDataObserverBodyGet = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                if (vmData != null) {
                    // read vmData.observerBody
                    vmDataObserverBody = vmData.getObserverBody();
                }
                // Moves slot 0's listener to the current ObservableInt; with null the old listener
                // is dropped, so an old model's int stops triggering rebinds.
                updateRegistration(0, vmDataObserverBody);


                // Without a model or an int, the value stays 0, and that is what the body text
                // receives.
                if (vmDataObserverBody != null) {
                    // read vmData.observerBody.get()
                    vmDataObserverBodyGet = vmDataObserverBody.get();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnLoginDeviceDeRegisterAgain.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // setText with an int treats the value as a string resource id, so observerBody has to
            // hold such an id rather than display text.
            this.tvLoginDeviceDeRegisterBody.setText(vmDataObserverBodyGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vmData != null
        boolean vmDataJavaLangObjectNull = false;
        // vmData
        com.dalbenia.smartapprove.authentication.loginDeviceDeRegister.ViewModelLoginDeviceDeRegister vmData = mVmData;



        // sourceId is not consulted because this binding creates only one callback, with id 1;
        // with no model, the click does nothing.
        vmDataJavaLangObjectNull = (vmData) != (null);
        if (vmDataJavaLangObjectNull) {




            vmData.onClickRegisterAgain();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vmData.observerBody
        flag 1 (0x2L): vmData
        flag 2 (0x4L): null
    flag mapping end*/
}
