/*
 * Binds a four-field MPIN entry screen to an AuthorizeTransactionViewModel in both directions.
 * Each of the four StateFlow<String> values, MPin1 to MPin4, is written into its edit text, and
 * each edit text's changes are written back into that flow. setViewModel, onFieldChange and
 * invalidateAll only OR bits into mDirtyFlags under the object's lock and then request a rebind.
 * executeBindings later takes and clears those bits and refreshes only the views whose bits are
 * set. Its first pass, driven by the initial-binding bit, also attaches the four text watchers
 * that carry edits back to the view model.
 */
package com.dalbenia.smartapprove.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBindingKtx;

import com.dalbenia.smartapprove.R;

public class AuthorisePaymentWithMpinScreenBindingImpl extends AuthorisePaymentWithMpinScreenBinding {

    /**
     * Null because no included layout is mapped through it; the progress layout in slot 5 is
     * wrapped separately in the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array that mapBindings fills; slots 5 to
        // 15 are assigned here, and the private constructor casts each slot to a fixed view type,
        // so a slot number changed here must be changed there too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progressLayout, 5);
        sViewsWithIds.put(R.id.iv_close, 6);
        sViewsWithIds.put(R.id.title_authorise, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.tv_title, 9);
        sViewsWithIds.put(R.id.tv_desc, 10);
        sViewsWithIds.put(R.id.til_mpin_1, 11);
        sViewsWithIds.put(R.id.til_mpin_2, 12);
        sViewsWithIds.put(R.id.space, 13);
        sViewsWithIds.put(R.id.til_mpin_3, 14);
        sViewsWithIds.put(R.id.til_mpin_4, 15);
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etMpin1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when etMpin1's text changes, once setTextWatcher has attached it during the first
        // binding pass; it reads mViewModel each time it fires, so it follows a later setViewModel
        // without being reattached.
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.MPin1
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etMpin1);
            // viewModel
            com.dalbenia.smartapprove.authorizeTransaction.AuthorizeTransactionViewModel viewModel = mViewModel;
            // viewModel.MPin1
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelMPin1 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.MPin1 != null
            boolean viewModelJavaLangObjectNull1 = false;



            // If the view model or its MPin1 flow is null, the edit is dropped and nothing else
            // happens.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelMPin1 = viewModel.getMPin1();

                viewModelJavaLangObjectNull1 = (viewModelMPin1) != (null);
                if (viewModelJavaLangObjectNull1) {




                    // A new value makes the flow emit, which comes back through onFieldChange slot
                    // 0 and sets flag 0x1, so the next executeBindings writes the string into
                    // etMpin1 again.
                    viewModelMPin1.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etMpin2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same as the MPin1 listener, for etMpin2 and MPin2, whose emissions come back through
        // slot 1 and flag 0x2.
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.MPin2
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etMpin2);
            // viewModel
            com.dalbenia.smartapprove.authorizeTransaction.AuthorizeTransactionViewModel viewModel = mViewModel;
            // viewModel.MPin2
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelMPin2 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.MPin2 != null
            boolean viewModelJavaLangObjectNull1 = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelMPin2 = viewModel.getMPin2();

                viewModelJavaLangObjectNull1 = (viewModelMPin2) != (null);
                if (viewModelJavaLangObjectNull1) {




                    viewModelMPin2.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etMpin3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for etMpin3, slot 2 and flag 0x4.
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.MPin3
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etMpin3);
            // viewModel
            com.dalbenia.smartapprove.authorizeTransaction.AuthorizeTransactionViewModel viewModel = mViewModel;
            // viewModel.MPin3
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelMPin3 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.MPin3 != null
            boolean viewModelJavaLangObjectNull1 = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelMPin3 = viewModel.getMPin3();

                viewModelJavaLangObjectNull1 = (viewModelMPin3) != (null);
                if (viewModelJavaLangObjectNull1) {




                    viewModelMPin3.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener etMpin4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Same pattern for etMpin4, slot 3 and flag 0x8.
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.MPin4
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etMpin4);
            // viewModel
            com.dalbenia.smartapprove.authorizeTransaction.AuthorizeTransactionViewModel viewModel = mViewModel;
            // viewModel.MPin4
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelMPin4 = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.MPin4 != null
            boolean viewModelJavaLangObjectNull1 = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                viewModelMPin4 = viewModel.getMPin4();

                viewModelJavaLangObjectNull1 = (viewModelMPin4) != (null);
                if (viewModelJavaLangObjectNull1) {




                    viewModelMPin4.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The 16 sizes the bindings array, one slot for each index 0 to 15 read by the private
     * constructor.
     */
    public AuthorisePaymentWithMpinScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private AuthorisePaymentWithMpinScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 4 is the count of observed local fields, slots 0 to 3, one per MPin flow registered
        // in executeBindings and routed by onFieldChange; slots 0 to 4 hold the root and the four
        // edit texts, and slot 5 is wrapped in its own binding only when present, otherwise null
        // is passed.
        super(bindingComponent, root, 4
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.view.View) bindings[8]
                , (com.google.android.material.textfield.TextInputEditText) bindings[1]
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
                , (com.google.android.material.textfield.TextInputEditText) bindings[3]
                , (com.google.android.material.textfield.TextInputEditText) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (bindings[5] != null) ? com.dalbenia.smartapprove.databinding.LayoutProgressBinding.bind((android.view.View) bindings[5]) : null
                , (android.widget.Space) bindings[13]
                , (com.google.android.material.textfield.TextInputLayout) bindings[11]
                , (com.google.android.material.textfield.TextInputLayout) bindings[12]
                , (com.google.android.material.textfield.TextInputLayout) bindings[14]
                , (com.google.android.material.textfield.TextInputLayout) bindings[15]
                , (com.google.android.material.textview.MaterialTextView) bindings[7]
                , (com.google.android.material.textview.MaterialTextView) bindings[10]
                , (com.google.android.material.textview.MaterialTextView) bindings[9]
        );


        // initialize components
        this.constraingRoot.setTag(null);
        // The tags of the root and the four edit texts are cleared after the bindings array has
        // been built from the layout.
        this.etMpin1.setTag(null);
        this.etMpin2.setTag(null);
        this.etMpin3.setTag(null);
        this.etMpin4.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with only the initial-binding bit
        // and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing loses nothing, because 0x20 lies in every mask
                // executeBindings tests: 0x20 ANDed with 0x31, 0x32, 0x34 or 0x38 is nonzero, so
                // all four texts are refreshed and the watchers reattached.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit still waits for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 25 is the only one accepted and goes to setViewModel; any other id leaves
        // this binding untouched and returns false.
        if (25 == variableId) {
            setViewModel((com.dalbenia.smartapprove.authorizeTransaction.AuthorizeTransactionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalbenia.smartapprove.authorizeTransaction.AuthorizeTransactionViewModel ViewModel) {
        // The field is assigned before the flag is set, so the pass that sees flag 0x10 reads the
        // new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x10 is inside masks 0x31, 0x32, 0x34 and 0x38, so all four flows are re-read
            // from the new view model and re-registered; it is not 0x20, so the watchers stay as
            // they are, which works because they read mViewModel when they fire.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateStateFlowRegistration, slot 0 for MPin1 up to
        // slot 3 for MPin4; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMPin1((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMPin2((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelMPin3((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelMPin4((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMPin1(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelMPin1, int fieldId) {
        // Only fieldId 0 sets flag 0x1 and returns true; other field ids leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMPin2(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelMPin2, int fieldId) {
        // Same rule for MPin2, setting flag 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMPin3(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelMPin3, int fieldId) {
        // Same rule for MPin3, setting flag 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMPin4(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelMPin4, int fieldId) {
        // Same rule for MPin4, setting flag 0x8.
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
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a change arriving while this pass runs
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMPin1GetValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelMPin3 = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelMPin4 = null;
        java.lang.String viewModelMPin2GetValue = null;
        java.lang.String viewModelMPin4GetValue = null;
        java.lang.String viewModelMPin3GetValue = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelMPin1 = null;
        com.dalbenia.smartapprove.authorizeTransaction.AuthorizeTransactionViewModel viewModel = mViewModel;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelMPin2 = null;

        // 0x3f covers all six flags; each block below re-reads one flow when its own bit, the view
        // model bit or the initial bit is set. Example: an MPin3 emission sets only 0x4, and among
        // 0x31, 0x32, 0x34 and 0x38 only 0x4 & 0x34 is nonzero, so only etMpin3 is rewritten.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.MPin1
                        viewModelMPin1 = viewModel.getMPin1();
                    }
                    // Registration runs even when the view model is null, passing a null flow for
                    // slot 0, so the slot always matches what the current view model holds.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelMPin1);


                    // With a null view model or flow the value stays null, and null is then
                    // written to etMpin1.
                    if (viewModelMPin1 != null) {
                        // read viewModel.MPin1.getValue()
                        viewModelMPin1GetValue = viewModelMPin1.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.MPin2
                        viewModelMPin2 = viewModel.getMPin2();
                    }
                    // Slot 1 is registered for MPin2 with the same null handling as MPin1.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelMPin2);


                    if (viewModelMPin2 != null) {
                        // read viewModel.MPin2.getValue()
                        viewModelMPin2GetValue = viewModelMPin2.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.MPin3
                        viewModelMPin3 = viewModel.getMPin3();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelMPin3);


                    if (viewModelMPin3 != null) {
                        // read viewModel.MPin3.getValue()
                        viewModelMPin3GetValue = viewModelMPin3.getValue();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.MPin4
                        viewModelMPin4 = viewModel.getMPin4();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelMPin4);


                    if (viewModelMPin4 != null) {
                        // read viewModel.MPin4.getValue()
                        viewModelMPin4GetValue = viewModelMPin4.getValue();
                    }
            }
        }
        // etMpin1's text is set before the watchers are attached below, while etMpin2 to etMpin4
        // get their text after, so on the first pass only those three writes happen with watchers
        // in place.
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMpin1, viewModelMPin1GetValue);
        }
        // Only the initial-binding bit attaches the four watchers, so they are added once per
        // invalidateAll and not on every change.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMpin1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etMpin1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMpin2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etMpin2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMpin3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etMpin3androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etMpin4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etMpin4androidTextAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMpin2, viewModelMPin2GetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMpin3, viewModelMPin3GetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etMpin4, viewModelMPin4GetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mPin1
        flag 1 (0x2L): viewModel.mPin2
        flag 2 (0x4L): viewModel.mPin3
        flag 3 (0x8L): viewModel.mPin4
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): initial binding
    flag mapping end*/
}
