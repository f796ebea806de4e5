/*
 * Concrete data binding for the passcode enroll screen, with no variables and no observed fields.
 * The constructor lets mapBindings walk the inflated tree into an eight-slot array using
 * sViewsWithIds and hands slots 1 to 7 to the parent's typed fields. It then marks the binding
 * dirty. executeBindings has nothing to push to the views and only clears the dirty flag.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalbenia.smartapprove.R;

public class AuthenticationPasscodeEnrollScreenBindingImpl extends AuthenticationPasscodeEnrollScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id is mapped to its slot in the bindings array. Slot 0 is left for the root layout,
        // which is why mapBindings is asked for 8 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.authenticationJourney_passcodeEnrollScreen_dismissView, 1);
        sViewsWithIds.put(R.id.authenticationJourney_passcodeEnrollScreen_titleView, 2);
        sViewsWithIds.put(R.id.authenticationJourney_passcodeEnrollScreen_subtitleView, 3);
        sViewsWithIds.put(R.id.authenticationJourney_passcodeEnrollScreen_pinView, 4);
        sViewsWithIds.put(R.id.authenticationJourney_passcodeEnterScreen_passcodeHintView, 5);
        sViewsWithIds.put(R.id.authenticationJourney_passcodeEnrollScreen_space, 6);
        sViewsWithIds.put(R.id.authenticationJourney_passcodeEnrollScreen_saveButton, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AuthenticationPasscodeEnrollScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AuthenticationPasscodeEnrollScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero passes no observed local fields. Each cast must match the view type declared in
        // the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (com.chaos.view.PinView) bindings[4]
            , (com.galdalor.android.design.button.BackbaseButton) bindings[7]
            , (android.widget.Space) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag left on the root by the layout and then calling setRootTag lets the
        // binding be found from the root view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // No variables exist for this layout, so the id and value are ignored and true is returned
        // for any of them.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
