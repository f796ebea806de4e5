/*
 * Binds one company card. It keeps four row variables: position, click listener, agreement data
 * and a selected flag. Each setter records a dirty bit and asks for a rebind. The later
 * executeBindings pass snapshots and clears those bits, writes the agreement name into both text
 * views, shows or hides the tick, and on the first pass attaches the card's click listener. A
 * click comes back through _internalCallbackOnClick, which passes the view, position and data to
 * the listener only when the selected flag is false.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentCompaniesRowBindingImpl extends FragmentCompaniesRowBinding implements com.dalbenia.smartapprove.generated.callback.OnClickListener.Listener {

    /**
     * Both tables stay null because this row includes no other layout and tracks no extra views by
     * id; mapBindings receives them as they are.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * One click listener is created in the constructor and attached to the card root on the
     * initial pass. It routes clicks to _internalCallbackOnClick with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    public FragmentCompaniesRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an array of 4 views. The private constructor then
        // casts each slot by index, and slot 0 is the card itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCompaniesRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            );
        this.imgCompanyTick.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCompanyInitial.setTag(null);
        this.tvCompanyName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new com.dalbenia.smartapprove.generated.callback.OnClickListener(this, 1);
        // Runs last, so the first rebind sees every field assigned and takes the initial-binding
        // path.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the whole field with bit 0x10 (initial binding). Every mask in
                // executeBindings includes this bit, so the next pass refreshes all views and
                // attaches the listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial 0x10, means executeBindings has not yet consumed
            // a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variable ids: 3 currentPosition, 13 onClick, 4 data, 9 isForSelectedCompany
        boolean variableSet = true;
        // An unknown id returns false, so a caller can tell that this layout does not declare that
        // variable.
        if (3 == variableId) {
            setCurrentPosition((java.lang.Integer) variable);
        }
        else if (13 == variableId) {
            setOnClick((com.dalbenia.smartapprove.companySelection.listeners.ListenerOnClickCompany) variable);
        }
        else if (4 == variableId) {
            setData((com.dalbenia.smartapprove.nodex.models.authentication.ServiceAgreementsData) variable);
        }
        else if (9 == variableId) {
            setIsForSelectedCompany((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCurrentPosition(@Nullable java.lang.Integer CurrentPosition) {
        // Each setter runs in the same order: store the value, set its dirty bit under the lock,
        // notify the property id, then schedule a rebind. Passing the same value again still
        // triggers a rebind.
        this.mCurrentPosition = CurrentPosition;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setOnClick(@Nullable com.dalbenia.smartapprove.companySelection.listeners.ListenerOnClickCompany OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.dalbenia.smartapprove.nodex.models.authentication.ServiceAgreementsData Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setIsForSelectedCompany(@Nullable java.lang.Boolean IsForSelectedCompany) {
        this.mIsForSelectedCompany = IsForSelectedCompany;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is never an observed field whose change needs
        // handling.
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the flags in one synchronized block means a setter called while
        // views are being written marks bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.Boolean isForSelectedCompany = mIsForSelectedCompany;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsForSelectedCompany = false;
        int isForSelectedCompanyViewVISIBLEViewGONE = 0;
        com.dalbenia.smartapprove.nodex.models.authentication.ServiceAgreementsData data = mData;
        String dataServiceAgreementName = null;

        // 0x14 is the data bit plus the initial bit. After only setData the flags are 0x4: 0x4 &
        // 0x14 = 0x4, so the name is re-read, while 0x4 & 0x18 = 0 leaves the tick alone.
        if ((dirtyFlags & 0x14L) != 0) {

                // With null data the name stays null, and both text views receive null.
                if (data != null) {
                    // read data.serviceAgreementName
                    dataServiceAgreementName = data.getServiceAgreementName();
                }
        }
        // safeUnbox turns a null flag into false, so an unset isForSelectedCompany hides the tick
        // with View.GONE.
        if ((dirtyFlags & 0x18L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isForSelectedCompany)
                androidxDatabindingViewDataBindingSafeUnboxIsForSelectedCompany = androidx.databinding.ViewDataBinding.safeUnbox(isForSelectedCompany);
            if((dirtyFlags & 0x18L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsForSelectedCompany) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(isForSelectedCompany) ? View.VISIBLE : View.GONE
                isForSelectedCompanyViewVISIBLEViewGONE = (androidxDatabindingViewDataBindingSafeUnboxIsForSelectedCompany) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.imgCompanyTick.setVisibility(isForSelectedCompanyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached on the initial pass only. Later rebinds can skip it because the callback
            // reads the current field values at click time.
            this.mboundView0.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompanyInitial, dataServiceAgreementName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompanyName, dataServiceAgreementName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // currentPosition
        java.lang.Integer CurrentPosition = mCurrentPosition;
        // onClick != null
        boolean onClickJavaLangObjectNull = false;
        // onClick
        com.dalbenia.smartapprove.companySelection.listeners.ListenerOnClickCompany OnClick = mOnClick;
        // data
        com.dalbenia.smartapprove.nodex.models.authentication.ServiceAgreementsData Data = mData;
        // isForSelectedCompany.booleanValue() == false
        boolean isForSelectedCompanyJavaLangObjectNull = false;
        // isForSelectedCompany
        java.lang.Boolean isForSelectedCompany = mIsForSelectedCompany;

        // Comparing the Boolean with false unboxes it, so the flag has to hold a value before a
        // click. If the flag is true or the listener is null, the click does nothing; sourceId is
        // not consulted because this binding registers one callback.
        isForSelectedCompanyJavaLangObjectNull = (isForSelectedCompany) == (false);
        onClickJavaLangObjectNull = (OnClick) != (null);
        if (isForSelectedCompanyJavaLangObjectNull) {
            if (onClickJavaLangObjectNull) {



                OnClick.onItemClicked(callbackArg_0, CurrentPosition, Data);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): currentPosition
        flag 1 (0x2L): onClick
        flag 2 (0x4L): data
        flag 3 (0x8L): isForSelectedCompany
        flag 4 (0x10L): initial binding
        flag 5 (0x20L): isForSelectedCompany is false
        flag 6 (0x40L): isForSelectedCompany is true
    flag mapping end*/
}
