/*
 * Implements the logo binding by recording which variables changed in a bit mask and updating only
 * the affected views in executeBindings. Each setter stores its value, sets its own bit, notifies
 * property listeners and schedules a rebind. isEnabledLogout is also watched as an observable, so
 * a change inside it sets the same bit through onFieldChange. executeBindings snapshots and clears
 * the mask under the lock, then writes only the views whose masks match. The invalidateAll bit,
 * 0x20, is part of every mask and forces a full refresh.
 */
package com.dalbenia.smartapprove.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutMcbSmartapproveLogoBindingImpl extends LayoutMcbSmartapproveLogoBinding  {

    /**
     * Both are null, so mapBindings collects no included layouts and no extra id-only views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutMcbSmartapproveLogoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array. Index 0 is the root; indexes 1 to 4 are the back
        // image, logo image, app name and logout text, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutMcbSmartapproveLogoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which isEnabledLogout uses at local id 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            );
        // The views were located through their binding tags during mapping; these calls clear
        // those tags now that the views are held in fields.
        this.imgMCBSABack.setTag(null);
        this.imgMCBSALogo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMCBSAAppName.setTag(null);
        this.tvMCBSALogout.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Marks every view dirty and schedules the first binding pass, because no setter has run
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of or-ing is enough, because 0x20 appears in every mask
                // executeBindings tests: 0x22, 0x21, 0x24, 0x28 and 0x30.
                mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next pass cost a single bind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a bind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the same ids that the setters pass to notifyPropertyChanged. An unknown id
        // returns false, and a value of the wrong type throws a ClassCastException at the cast.
        boolean variableSet = true;
        if (20 == variableId) {
            setShowLogo((Boolean) variable);
        }
        else if (7 == variableId) {
            setIsEnabledLogout((androidx.databinding.ObservableBoolean) variable);
        }
        else if (21 == variableId) {
            setShowLogout((Boolean) variable);
        }
        else if (12 == variableId) {
            setLogoutText((String) variable);
        }
        else if (18 == variableId) {
            setShowBack((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowLogo(@Nullable Boolean ShowLogo) {
        // Each plain setter follows the same order: store the value, set its dirty bit under the
        // lock, notify listeners, then request a rebind. For showLogo the bit is 0x2.
        this.mShowLogo = ShowLogo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setIsEnabledLogout(@Nullable androidx.databinding.ObservableBoolean IsEnabledLogout) {
        // Moves the listener from any previous observable to this one at local slot 0, so later
        // set calls on it arrive in onFieldChange. A null argument only drops the old listener.
        updateRegistration(0, IsEnabledLogout);
        this.mIsEnabledLogout = IsEnabledLogout;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setShowLogout(@Nullable Boolean ShowLogout) {
        this.mShowLogout = ShowLogout;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setLogoutText(@Nullable String LogoutText) {
        this.mLogoutText = LogoutText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public void setShowBack(@Nullable Boolean ShowBack) {
        this.mShowBack = ShowBack;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Only slot 0 is registered, so any other local id returns false.
            case 0 :
                return onChangeIsEnabledLogout((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsEnabledLogout(androidx.databinding.ObservableBoolean IsEnabledLogout, int fieldId) {
        // field id 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets the same bit as setIsEnabledLogout, so an in-place change and a
                    // replaced object refresh the logout text the same way. Returning true makes
                    // the base class schedule a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags inside the lock means a setter that runs during this pass
        // sets a fresh bit and triggers another pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each variable once into a local, so the whole pass uses one consistent set of
        // values.
        java.lang.Boolean showLogo = mShowLogo;
        androidx.databinding.ObservableBoolean isEnabledLogout = mIsEnabledLogout;
        java.lang.Boolean showLogout = mShowLogout;
        java.lang.String logoutText = mLogoutText;
        java.lang.Boolean showBack = mShowBack;
        int showLogoImgMCBSALogoVisibilityImgMCBSALogoAndroidViewViewGONEImgMCBSALogoAndroidViewViewVISIBLE = 0;
        int showLogoTvMCBSAAppNameAndroidViewViewINVISIBLEMcbSmartapproveLogoTvMCBSAAppNameAndroidViewViewVISIBLE = 0;
        boolean isEnabledLogoutGet = false;
        int showLogoutTvMCBSALogoutAndroidViewViewGONETvMCBSALogoutAndroidViewViewVISIBLE = 0;
        int showBackImgMCBSABackAndroidViewViewGONEImgMCBSABackAndroidViewViewVISIBLE = 0;

        // 0x22 means showLogo changed or everything was invalidated. safeUnbox turns a null
        // showLogo into false, so the logo and app name become INVISIBLE, keeping their space, not
        // GONE.
        if ((dirtyFlags & 0x22L) != 0) {
                    // read showLogo
                    boolean showLogoBoolean = ViewDataBinding.safeUnbox(showLogo);
                    if((dirtyFlags & 0x22L) != 0) {
                        if(showLogoBoolean) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                    // read showLogo ? VISIBLE : INVISIBLE
                    showLogoImgMCBSALogoVisibilityImgMCBSALogoAndroidViewViewGONEImgMCBSALogoAndroidViewViewVISIBLE = ((showLogoBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read showLogo ? VISIBLE : INVISIBLE
                    showLogoTvMCBSAAppNameAndroidViewViewINVISIBLEMcbSmartapproveLogoTvMCBSAAppNameAndroidViewViewVISIBLE = ((showLogoBoolean) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x21L) != 0) {



                // With no observable set, isEnabledLogoutGet keeps its default of false and the
                // logout text is disabled.
                if (isEnabledLogout != null) {
                    // read isEnabledLogout.get()
                    isEnabledLogoutGet = isEnabledLogout.get();
                }
        }
        // A null showLogout unboxes to false and hides the logout text with GONE, so it takes no
        // space.
        if ((dirtyFlags & 0x24L) != 0) {
                    // read showLogout
                    boolean showLogoutBoolean = ViewDataBinding.safeUnbox(showLogout);
                    if((dirtyFlags & 0x24L) != 0) {
                        if(showLogoutBoolean) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                    // read showLogout ? VISIBLE : GONE
                    showLogoutTvMCBSALogoutAndroidViewViewGONETvMCBSALogoutAndroidViewViewVISIBLE = ((showLogoutBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The same rule applies to the back image: null or false gives GONE.
        if ((dirtyFlags & 0x30L) != 0) {
                    // read showBack
                    boolean showBackBoolean = ViewDataBinding.safeUnbox(showBack);
                    if((dirtyFlags & 0x30L) != 0) {
                        if(showBackBoolean) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                    // read showBack ? VISIBLE : GONE
                    showBackImgMCBSABackAndroidViewViewGONEImgMCBSABackAndroidViewViewVISIBLE = ((showBackBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Each write runs only when its mask matches. For example, after setShowLogout(true) alone
        // the snapshot is 0x4. That meets 0x24 but not 0x30, 0x22, 0x21 or 0x28, so only the
        // logout visibility is set, to VISIBLE.
        if ((dirtyFlags & 0x30L) != 0) {

            this.imgMCBSABack.setVisibility(showBackImgMCBSABackAndroidViewViewGONEImgMCBSABackAndroidViewViewVISIBLE);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.imgMCBSALogo.setVisibility(showLogoImgMCBSALogoVisibilityImgMCBSALogoAndroidViewViewGONEImgMCBSALogoAndroidViewViewVISIBLE);
            this.tvMCBSAAppName.setVisibility(showLogoTvMCBSAAppNameAndroidViewViewINVISIBLEMcbSmartapproveLogoTvMCBSAAppNameAndroidViewViewVISIBLE);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            this.tvMCBSALogout.setEnabled(isEnabledLogoutGet);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Bit 0x8 or a full invalidate updates the text. The adapter skips the call when the
            // text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMCBSALogout, logoutText);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.tvMCBSALogout.setVisibility(showLogoutTvMCBSALogoutAndroidViewViewGONETvMCBSALogoutAndroidViewViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isEnabledLogout
        flag 1 (0x2L): showLogo
        flag 2 (0x4L): showLogout
        flag 3 (0x8L): logoutText
        flag 4 (0x10L): showBack
        flag 5 (0x20L): invalidateAll
        flag 6 (0x40L): showLogo ? VISIBLE : INVISIBLE
        flag 7 (0x80L): showLogo ? VISIBLE : INVISIBLE
        flag 8 (0x100L): showLogout ? VISIBLE : GONE
        flag 9 (0x200L): showLogout ? VISIBLE : GONE
        flag 10 (0x400L): showBack ? VISIBLE : GONE
        flag 11 (0x800L): showBack ? VISIBLE : GONE
    flag mapping end*/
}
