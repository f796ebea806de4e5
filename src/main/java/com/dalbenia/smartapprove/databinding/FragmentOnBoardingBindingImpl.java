/*
 * Binds the onboarding screen's layout: a root constraint layout, an included logo layout and four
 * views found by id, with no variables of its own. The constructor maps the inflated view tree
 * into a six-slot array and hands the slots to the parent constructor. It then registers the
 * included logo binding and marks everything dirty. Each binding pass pushes fixed show-logo,
 * show-back and show-logout values into the logo binding after a full invalidation, then flushes
 * that binding's own pending work. Bit 0x1 tracks changes reported by the logo binding; bit 0x2
 * tracks the one-time constant settings.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.View;

public class FragmentOnBoardingBindingImpl extends FragmentOnBoardingBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: index 0 is the root, index 1 the included logo binding, and indices 2 to 5
        // the id-mapped views listed below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The root at index 0 includes one layout, and its binding is stored at index 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_mcb_smartapprove_logo"},
            new int[] {1},
            new int[] { com.dalbenia.smartapprove.R.layout.layout_mcb_smartapprove_logo});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalbenia.smartapprove.R.id.imgOnBoardingBranding, 2);
        sViewsWithIds.put(com.dalbenia.smartapprove.R.id.tvOnBoardingHeading, 3);
        sViewsWithIds.put(com.dalbenia.smartapprove.R.id.tvOnBoardingBody, 4);
        sViewsWithIds.put(com.dalbenia.smartapprove.R.id.btnOnBoardingRegister, 5);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentOnBoardingBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // mapBindings walks root and fills a six-element array at the indices set in the static
        // block; the private constructor then unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentOnBoardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for watching the included logo binding. Array
        // entries follow the parent constructor's parameter order, not their index order.
        super(bindingComponent, root, 1
            , (com.galdalor.android.design.button.BackbaseButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.dalbenia.smartapprove.databinding.LayoutMcbSmartapproveLogoBinding) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Links the logo binding to this one so its changes arrive through onFieldChange as local
        // field 0.
        setContainedBinding(this.layoutOnBoardingLogo);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag that mapBindings used to place the root at index 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped; 0x2 alone makes the
                // next pass reapply the constant logo settings.
                mDirtyFlags = 0x2L;
        }
        layoutOnBoardingLogo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included binding counts as pending here too.
        if (layoutOnBoardingLogo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // No variables are declared, so every id reports success and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding observes with the same owner.
        layoutOnBoardingLogo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutOnBoardingLogo((com.dalbenia.smartapprove.databinding.LayoutMcbSmartapproveLogoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutOnBoardingLogo(com.dalbenia.smartapprove.databinding.LayoutMcbSmartapproveLogoBinding LayoutOnBoardingLogo, int fieldId) {
        switch (fieldId) {
            // Any change in the logo binding sets bit 0x1 and returns true, which asks for a
            // rebind; other field ids are ignored.
            case com.dalbenia.smartapprove.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so changes arriving during this pass
            // set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
                    // Runs only after invalidateAll: the logo shows, and back and logout stay
                    // hidden. With flags 0x1, 0x1 & 0x2 is 0, so only the flush below runs.
                    this.layoutOnBoardingLogo.setShowLogo((boolean) true);
                    this.layoutOnBoardingLogo.setShowBack((boolean) false);
                    this.layoutOnBoardingLogo.setShowLogout((boolean) false);
        }
        // Runs on every pass, whatever the flags, so the logo binding's pending work is applied
        // now along with this one.
        executeBindingsOn(layoutOnBoardingLogo);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutOnBoardingLogo
        flag 1 (0x2L): null
    flag mapping end*/
}
