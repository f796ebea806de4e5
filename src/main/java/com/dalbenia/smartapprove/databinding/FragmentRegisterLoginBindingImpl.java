/*
 * Implements the register/login binding: two-way binding of the username and password fields to
 * the view model's MutableStateFlow values, and the login button's enabled state taken from its
 * userInput StateFlow. Each bit of mDirtyFlags records one kind of change. setViewModel,
 * invalidateAll and onFieldChange set bits and request a rebind, and executeBindings reads and
 * clears the bits under the object lock, then reapplies only the affected views. Text typed into
 * either field travels back through the two InverseBindingListeners into the flows, whose
 * emissions mark their bits again. The included logo binding is invalidated, rebound and given the
 * lifecycle owner together with this one.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import com.dalbenia.smartapprove.BR;
import com.dalbenia.smartapprove.R;

public class FragmentRegisterLoginBindingImpl extends FragmentRegisterLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots in all; the root in slot 0 includes the logo layout, whose binding
        // lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_mcb_smartapprove_logo"},
            new int[] {4},
            new int[] {R.layout.layout_mcb_smartapprove_logo});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with no binding expressions are found by id and stored in slots 5 to 9; slots 1 to
        // 3 hold the two bound fields and the button.
        sViewsWithIds.put(R.id.tvRegisterHeading, 5);
        sViewsWithIds.put(R.id.tvRegisterEmailMobile, 6);
        sViewsWithIds.put(R.id.txtLabelRegisterPassword, 7);
        sViewsWithIds.put(R.id.tilLabelRegisterPassword, 8);
        sViewsWithIds.put(R.id.tncTextView, 9);
    }

    /**
     * Runs on text changes in the username field and copies the text into viewModel.getUsername();
     * it does nothing when the model or the flow is null.
     */
    private androidx.databinding.InverseBindingListener edtRegisterEmailMobileandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtRegisterEmailMobile);
            // localize variables for thread safety
            // viewModel
            com.dalbenia.smartapprove.authentication.username.UsernameViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getUsername()
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelUsername = null;
            // viewModel.getUsername() != null
            boolean viewModelUsernameJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelUsername = viewModel.getUsername();

                viewModelUsernameJavaLangObjectNull = (viewModelUsername) != (null);
                if (viewModelUsernameJavaLangObjectNull) {




                    // A changed value makes the flow emit, which marks bit 0x2 and rebinds the
                    // field. The text adapter's setText leaves a field alone when its text already
                    // matches, so the round trip ends there.
                    viewModelUsername.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Same as the username listener, but writes the password field's text into
     * viewModel.getPassword().
     */
    private androidx.databinding.InverseBindingListener edtRegisterPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtRegisterPassword);
            // localize variables for thread safety
            // viewModel
            com.dalbenia.smartapprove.authentication.username.UsernameViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getPassword()
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelPassword = null;
            // viewModel.getPassword() != null
            boolean viewModelPasswordJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelPassword = viewModel.getPassword();

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {




                    viewModelPassword.setValue(callbackArg_0);
                }
            }
        }
    };

    public FragmentRegisterLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated tree into ten slots before the private constructor casts them to the
        // typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentRegisterLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable local fields: 0 for the logo binding, 1 for username, 2
        // for userInput and 3 for password, matching the cases of onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.galdalor.android.design.button.BackbaseButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.dalbenia.smartapprove.databinding.LayoutMcbSmartapproveLogoBinding) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            );
        // Clears the lookup tags left on the bound views once they have been mapped.
        this.authenticationJourneyUsernameScreenRoot.setTag(null);
        this.btnRegisterLogin.setTag(null);
        this.edtRegisterEmailMobile.setTag(null);
        this.edtRegisterPassword.setTag(null);
        // Registers the logo binding as a child of this one.
        setContainedBinding(this.layoutRegisterLogo);
        setRootTag(root);
        // Starts with everything pending, so the first executeBindings fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 replaces the flags rather than adding to them. 0x20 passes all
                // three masks (0x32, 0x34 and 0x38) as well as the 0x20-only branch, so every view
                // is rebound.
                mDirtyFlags = 0x20L;
        }
        // The child keeps its own flags, so it has to be invalidated separately.
        layoutRegisterLogo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the logo binding also counts, because executeBindings runs that work at
        // the end.
        if (layoutRegisterLogo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 25 is accepted and routed to setViewModel; any other id leaves the binding
        // unchanged and returns false.
        if (25 == variableId) {
            setViewModel((com.dalbenia.smartapprove.authentication.username.UsernameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalbenia.smartapprove.authentication.username.UsernameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in all three masks. A new model therefore re-reads username, password and
            // userInput and moves each flow registration to the new model's flows.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        layoutRegisterLogo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case marks one bit, 1 << localFieldId, which gives 0x1, 0x2, 0x4 or 0x8; an unknown
        // id returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutRegisterLogo((com.dalbenia.smartapprove.databinding.LayoutMcbSmartapproveLogoBinding) object, fieldId);
            case 1 :
                return onChangeViewModelUsername((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelUserInput((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelPassword((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutRegisterLogo(com.dalbenia.smartapprove.databinding.LayoutMcbSmartapproveLogoBinding LayoutRegisterLogo, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit; a change to a single property
        // returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUsername(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelUsername, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserInput(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelUserInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing the flags under the lock means a change that arrives while
        // views are being set marks a fresh bit and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.getUserInput()
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelUserInput = null;
        java.lang.Boolean viewModelUserInputGetValue = null;
        boolean viewModelUserInputGetValueJavaLangBooleanFalse = false;
        // viewModel
        com.dalbenia.smartapprove.authentication.username.UsernameViewModel viewModel = mViewModel;
        // viewModel.getPassword()
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelPassword = null;
        // viewModel.getUsername()
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelUsername = null;
        // viewModel.getPassword().getValue()
        java.lang.String viewModelPasswordGetValue = null;
        // viewModel.getUsername().getValue()
        java.lang.String viewModelUsernameGetValue = null;

        // Mask 0x34 covers 0x20, 0x10 or 0x4: a full invalidate, a new model or a userInput
        // emission. For example, a password emission alone sets 0x8, and 0x8 & 0x34 is 0, so the
        // button is left untouched.
        if ((dirtyFlags & 0x34L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getUserInput()
                    viewModelUserInput = viewModel.getUserInput();
                }
                // Runs on every pass through this branch, even with a null flow, so slot 2 follows
                // the current model's flow, or stops observing when there is none.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelUserInput);


                // A missing model, flow or value reaches safeUnbox as null and becomes false,
                // which disables the login button.
                if (viewModelUserInput != null) {
                    // read viewModel.getUserInput().getValue()
                    viewModelUserInputGetValue = viewModelUserInput.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getUserInput().getValue())
                viewModelUserInputGetValueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUserInputGetValue);
        }
        // Mask 0x38 covers password emissions (0x8) as well as a full invalidate and a new model.
        if ((dirtyFlags & 0x38L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getPassword()
                    viewModelPassword = viewModel.getPassword();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelPassword);


                if (viewModelPassword != null) {
                    // read viewModel.getPassword().getValue()
                    viewModelPasswordGetValue = viewModelPassword.getValue();
                }
        }
        // Mask 0x32 covers username emissions (0x2) as well as a full invalidate and a new model.
        if ((dirtyFlags & 0x32L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getUsername()
                    viewModelUsername = viewModel.getUsername();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelUsername);


                if (viewModelUsername != null) {
                    // read viewModel.getUsername().getValue()
                    viewModelUsernameGetValue = viewModelUsername.getValue();
                }
        }
        // Views are written only after all the reads, so each view uses values from this same
        // pass.
        if ((dirtyFlags & 0x34L) != 0) {

            this.btnRegisterLogin.setEnabled(viewModelUserInputGetValueJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtRegisterEmailMobile, viewModelUsernameGetValue);
        }
        // Runs only after invalidateAll. The watchers only need attaching once and the logo flags
        // are constants, so a new model or a flow emission does not repeat them.
        if ((dirtyFlags & 0x20L) != 0) {

            // Hooks the inverse listeners into the fields so that each edit is sent back to the
            // model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtRegisterEmailMobile, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtRegisterEmailMobileandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtRegisterPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtRegisterPasswordandroidTextAttrChanged);
            // On this screen the logo header shows back and logo but not logout.
            this.layoutRegisterLogo.setShowBack(Boolean.TRUE);
            this.layoutRegisterLogo.setShowLogo(Boolean.TRUE);
            this.layoutRegisterLogo.setShowLogout(Boolean.FALSE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtRegisterPassword, viewModelPasswordGetValue);
        }
        // Runs the logo binding's pending work after this binding's own, whatever bits were set
        // here.
        executeBindingsOn(layoutRegisterLogo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
