/*
 * Binds the company change screen's views to a ViewModelCommonCompany, two listeners and a
 * selected company id, tracking pending work in the bit mask mDirtyFlags. Setters and
 * observable-change callbacks each OR one bit into the mask and request a rebind. executeBindings
 * then takes and clears the mask, reads only the view-model observables whose bits are set,
 * derives visibilities, and writes only to views whose masks match. Bits 0x1 to 0x400 stand for
 * registered observables, 0x800 to 0x4000 for the four variables, and 0x8000 for the one-time
 * setup; higher bits exist only inside one pass, recording which way each boolean branched. Clicks
 * on the back image and the cancel text reach the view model through _internalCallbackOnClick.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbenia.smartapprove.R;
import com.dalbenia.smartapprove.companySelection.listeners.ListenerOnClickCompany;
import com.dalbenia.smartapprove.companySelection.listeners.ListenerSearchCompletion;
import com.dalbenia.smartapprove.companySelection.viewmodel.ViewModelCommonCompany;
import com.dalbenia.smartapprove.nodex.views.CustomBindingAdapter;

/**
 * Implementing the callback Listener lets both click listeners built in the constructor funnel
 * into _internalCallbackOnClick, told apart by the source id each was created with.
 */
public class FragmentCompanyChangeBindingImpl extends FragmentCompanyChangeBinding implements com.dalbenia.smartapprove.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    /**
     * The -1 start value never reaches a pass: the constructor's invalidateAll replaces it with
     * 0x8000. Every later read or write of this mask happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    static {
        // 17 slots: bound views take 0 to 9, included bindings 10 to 12, and views that have ids
        // but no expressions take 13 to 16.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        // The root (slot 0) includes two layouts, stored in slots 11 and 12 in the same order as
        // the layout names and resource ids.
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_no_records", "layout_common_retry"},
            new int[] {11, 12},
            new int[] {com.dalbenia.smartapprove.R.layout.layout_common_no_records,
                com.dalbenia.smartapprove.R.layout.layout_common_retry});
        // The container at slot 4 includes the company row layout, stored in slot 10.
        sIncludes.setIncludes(4, 
            new String[] {"fragment_companies_row"},
            new int[] {10},
            new int[] {com.dalbenia.smartapprove.R.layout.fragment_companies_row});
        // Views located only by id, mapped to slots 13 to 16; nothing in executeBindings writes to
        // them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalbenia.smartapprove.R.id.constraintHeaderCompanyChange, 13);
        sViewsWithIds.put(com.dalbenia.smartapprove.R.id.tilCompanyChange, 14);
        sViewsWithIds.put(com.dalbenia.smartapprove.R.id.edtCompanyChange, 15);
        sViewsWithIds.put(com.dalbenia.smartapprove.R.id.nsCompanyChange, 16);
    }

    public FragmentCompanyChangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the 17-slot array that the private
        // constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentCompanyChangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the count of observable slots, local field ids 0 to 10, used by updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 11
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.dalbenia.smartapprove.databinding.FragmentCompaniesRowBinding) bindings[10]
            , (com.dalbenia.smartapprove.databinding.LayoutCommonNoRecordsBinding) bindings[11]
            , (com.dalbenia.smartapprove.databinding.LayoutCommonRetryBinding) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            );
        // Clears the tag that mapBindings used to locate each bound view, leaving the view's tag
        // free for other use.
        this.imgBackCompanyChange.setTag(null);
        // Links each included binding to this one as its container; invalidateAll,
        // hasPendingBindings, setLifecycleOwner and executeBindings all forward to these same
        // three children.
        setContainedBinding(this.includeCompanyChangeSelected);
        setContainedBinding(this.layoutNoRecordCompanySelection);
        setContainedBinding(this.layoutRetryCompanyChange);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.rvCompanyChange.setTag(null);
        this.rvCompanyChangeSearch.setTag(null);
        this.tvCompaniesChangeCancel.setTag(null);
        this.tvCompaniesSelectionResults.setTag(null);
        this.tvHeaderCompaniesChange.setTag(null);
        this.tvHeaderCompanyChange.setTag(null);
        this.tvHeaderCompanyChangeSelected.setTag(null);
        // Associates this binding with the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback23 = new com.dalbenia.smartapprove.generated.callback.OnClickListener(this, 1);
        // Both listeners exist before invalidateAll, so the first pass, under bit 0x8000, can
        // attach them.
        mCallback24 = new com.dalbenia.smartapprove.generated.callback.OnClickListener(this, 2);
        // Schedules the first full pass; nothing is written to the views until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: any pending bits are replaced by 0x8000 alone. Every
                // mask that guards a view write in executeBindings includes 0x8000, so one full
                // pass still follows.
                mDirtyFlags = 32768L;
        }
        // Each included binding has its own flags, so each must be invalidated separately.
        includeCompanyChangeSelected.invalidateAll();
        layoutNoRecordCompanySelection.invalidateAll();
        layoutRetryCompanyChange.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeCompanyChangeSelected.hasPendingBindings()) {
            return true;
        }
        if (layoutNoRecordCompanySelection.hasPendingBindings()) {
            return true;
        }
        if (layoutRetryCompanyChange.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id not listed, with no state changed. A value of the wrong type
        // for a listed id throws ClassCastException at the cast. Each id matches the one its
        // setter passes to notifyPropertyChanged.
        boolean variableSet = true;
        if (13 == variableId) {
            setOnClick((com.dalbenia.smartapprove.companySelection.listeners.ListenerOnClickCompany) variable);
        }
        else if (16 == variableId) {
            setSearchCompletion((com.dalbenia.smartapprove.companySelection.listeners.ListenerSearchCompletion) variable);
        }
        else if (26 == variableId) {
            setVmData((com.dalbenia.smartapprove.companySelection.viewmodel.ViewModelCommonCompany) variable);
        }
        else if (17 == variableId) {
            setSelectedCompanyId((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable ListenerOnClickCompany OnClick) {
        // Pattern for all four setters: store the field, OR in its bit under the lock, notify
        // observers with the same id setVariable matched, then request a rebind. There is no
        // equality check, so setting the same value again still forces a pass. Bit 0x800 is tested
        // by both adapter masks (0xbc00, 0xf801), so a new click listener re-runs both company
        // lists.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setSearchCompletion(@Nullable ListenerSearchCompletion SearchCompletion) {
        // Bit 0x1000, like 0x800, appears in both adapter masks, so both lists are rebuilt with
        // the new listener.
        this.mSearchCompletion = SearchCompletion;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setVmData(@Nullable ViewModelCommonCompany VmData) {
        // Bit 0x2000 is in nearly every mask, so a new view model re-reads every observable, moves
        // each registration to the new objects, and rewrites all dependent views.
        this.mVmData = VmData;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setSelectedCompanyId(@Nullable java.lang.String SelectedCompanyId) {
        // Bit 0x4000 appears only in 0xfd7d, 0xf821 and 0xf801, so a new id re-runs only the
        // search list adapter.
        this.mSelectedCompanyId = SelectedCompanyId;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the three included bindings so they observe under the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includeCompanyChangeSelected.setLifecycleOwner(lifecycleOwner);
        layoutNoRecordCompanySelection.setLifecycleOwner(lifecycleOwner);
        layoutRetryCompanyChange.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, and each case sets bit 1 <<
        // id, for example slot 10 sets 0x400. Returning true reports a change; an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmDataObserverCompanies((androidx.databinding.ObservableList<com.dalbenia.smartapprove.nodex.models.authentication.ServiceAgreementsData>) object, fieldId);
            case 1 :
                return onChangeLayoutRetryCompanyChange((com.dalbenia.smartapprove.databinding.LayoutCommonRetryBinding) object, fieldId);
            case 2 :
                return onChangeVmDataObserverVisibilityCancel((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmDataObserverProgressVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmDataObserverSelectedCompany((androidx.databinding.ObservableField<com.dalbenia.smartapprove.nodex.models.authentication.ServiceAgreementsData>) object, fieldId);
            case 5 :
                return onChangeVmDataObserverRetryVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeVmDataObserverVisibilityResults((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeIncludeCompanyChangeSelected((com.dalbenia.smartapprove.databinding.FragmentCompaniesRowBinding) object, fieldId);
            case 8 :
                return onChangeVmDataObserverVisibilityNoRecord((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeLayoutNoRecordCompanySelection((com.dalbenia.smartapprove.databinding.LayoutCommonNoRecordsBinding) object, fieldId);
            case 10 :
                return onChangeVmDataObserverCompaniesChange((androidx.databinding.ObservableList<com.dalbenia.smartapprove.nodex.models.authentication.ServiceAgreementsData>) object, fieldId);
        }
        return false;
    }
    /**
     * In every handler below, only fieldId 0, a change to the whole object, sets the bit; any
     * other field id returns false with the mask unchanged. Bit 0x1 drives the search list, its
     * size check, and the retry layout.
     */
    private boolean onChangeVmDataObserverCompanies(androidx.databinding.ObservableList<com.dalbenia.smartapprove.nodex.models.authentication.ServiceAgreementsData> VmDataObserverCompanies, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutRetryCompanyChange(com.dalbenia.smartapprove.databinding.LayoutCommonRetryBinding LayoutRetryCompanyChange, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is tested only by mask 0xa004: header text, cancel text and back image.
     */
    private boolean onChangeVmDataObserverVisibilityCancel(androidx.databinding.ObservableBoolean VmDataObserverVisibilityCancel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds the masks for the no-records layout and the results text (0xa128, 0xa168).
     */
    private boolean onChangeVmDataObserverProgressVisibility(androidx.databinding.ObservableBoolean VmDataObserverProgressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is tested only by 0xa010, which re-reads the selected company for the included row.
     */
    private boolean onChangeVmDataObserverSelectedCompany(androidx.databinding.ObservableField<com.dalbenia.smartapprove.nodex.models.authentication.ServiceAgreementsData> VmDataObserverSelectedCompany, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 sits in the companies, progress and results masks, because the retry value feeds
     * the retry, no-records and results visibilities.
     */
    private boolean onChangeVmDataObserverRetryVisibility(androidx.databinding.ObservableBoolean VmDataObserverRetryVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 sits in 0xa041, 0xa168 and 0xa440, one mask for each group of views that the
     * results flag controls.
     */
    private boolean onChangeVmDataObserverVisibilityResults(androidx.databinding.ObservableBoolean VmDataObserverVisibilityResults, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeCompanyChangeSelected(com.dalbenia.smartapprove.databinding.FragmentCompaniesRowBinding IncludeCompanyChangeSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 sits in 0xa128 and 0xa168, the no-records layout and results text masks.
     */
    private boolean onChangeVmDataObserverVisibilityNoRecord(androidx.databinding.ObservableBoolean VmDataObserverVisibilityNoRecord, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutNoRecordCompanySelection(com.dalbenia.smartapprove.databinding.LayoutCommonNoRecordsBinding LayoutNoRecordCompanySelection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 drives the change list adapter (0xbc00) and the change list visibility (0xa440).
     */
    private boolean onChangeVmDataObserverCompaniesChange(androidx.databinding.ObservableList<com.dalbenia.smartapprove.nodex.models.authentication.ServiceAgreementsData> VmDataObserverCompaniesChange, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and clears the mask in one locked step. A change that arrives during the pass sets
        // a new bit in mDirtyFlags for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the variables into locals so the whole pass uses one set of values even if a
        // setter runs meanwhile.
        com.dalbenia.smartapprove.companySelection.listeners.ListenerOnClickCompany onClick = mOnClick;
        com.dalbenia.smartapprove.companySelection.listeners.ListenerSearchCompletion searchCompletion = mSearchCompletion;
        com.dalbenia.smartapprove.companySelection.viewmodel.ViewModelCommonCompany vmData = mVmData;
        java.lang.String selectedCompanyId = mSelectedCompanyId;
        java.lang.String tvHeaderCompaniesChangeText = null;
        com.dalbenia.smartapprove.nodex.models.authentication.ServiceAgreementsData vmDataObserverSelectedCompanyGet = null;
        androidx.databinding.ObservableList<com.dalbenia.smartapprove.nodex.models.authentication.ServiceAgreementsData> vmDataObserverCompanies = null;
        androidx.databinding.ObservableList<com.dalbenia.smartapprove.nodex.models.authentication.ServiceAgreementsData> vmDataObserverCompaniesChange = null;
        androidx.databinding.ObservableBoolean vmDataObserverProgressVisibility = null;
        androidx.databinding.ObservableBoolean vmDataObserverRetryVisibility = null;
        // A size of 0 by default makes a null view model or null list count as empty.
        int vmDataObserverCompaniesSize = 0;
        boolean vmDataObserverCompaniesNotEmpty = false;
        boolean vmDataObserverProgressVisibilityGet = false;
        boolean vmDataObserverVisibilityResultsGet = false;
        boolean vmDataObserverRetryVisibilityGet = false;
        boolean vmDataObserverVisibilityNoRecordGet = false;
        // Visibility locals default to 0, the value of View.VISIBLE.
        int imgBackCompanyChangeVisibility = 0;
        int tvCompaniesChangeCancelVisibility = 0;
        int companiesSearchListVisibility = 0;
        int companiesChangeVisibility = 0;
        int rvCompanyChangeSearchVisibility = 0;
        int retryFallbackVisibility = 0;
        int layoutRetryCompanyChangeVisibility = 0;
        int layoutNoRecordCompanySelectionVisibility = 0;
        int tvCompaniesSelectionResultsVisibility = 0;

        // Phase one reads view-model observables; 0xfd7d covers every bit except those of the
        // three included bindings (0x2, 0x80, 0x200).
        if ((dirtyFlags & 0xfd7dL) != 0) {

            // The companies list is needed both for its size and for the search adapter, so 0xf821
            // includes the listener and id bits as well as the list, retry and view-model bits.
            if ((dirtyFlags & 0xf821L) != 0) {
                if (vmData != null) {
                    // read vmData.observerCompanies
                    vmDataObserverCompanies = vmData.getObserverCompanies();
                }
                // Moves slot 0's listener onto the current list, or drops it when the list is
                // null, so a list from a replaced view model stops marking this binding dirty.
                updateRegistration(0, vmDataObserverCompanies);

                if ((dirtyFlags & 0xa021L) != 0) {
                    if (vmDataObserverCompanies != null) {
                        // read vmData.observerCompanies.size()
                        vmDataObserverCompaniesSize = vmDataObserverCompanies.size();
                    }
                    // read vmData.observerCompanies.size() > 0
                    vmDataObserverCompaniesNotEmpty = (vmDataObserverCompaniesSize > 0);
                    // Records the branch: 0x80000 for a non-empty list, 0x40000 for an empty one.
                    // 0x40000 later decides whether the retry observable is read at all.
                    if (vmDataObserverCompaniesNotEmpty) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                    if ((dirtyFlags & 0x200000L) != 0) {
                        if (vmDataObserverCompaniesNotEmpty) {
                                dirtyFlags |= 0x80000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000L;
                        }
                    }
                }
            }
            // Example: cancel true gives the search header text, a VISIBLE cancel text, and an
            // INVISIBLE back image, which keeps its layout space. Cancel false gives empty header
            // text, GONE cancel, and a VISIBLE back image.
            if ((dirtyFlags & 0xa004L) != 0) {
                androidx.databinding.ObservableBoolean vmDataObserverVisibilityCancel = null;
                boolean vmDataObserverVisibilityCancelGet = false;
                if (vmData != null) {
                    // read vmData.observerVisibilityCancel
                    vmDataObserverVisibilityCancel = vmData.getObserverVisibilityCancel();
                }
                updateRegistration(2, vmDataObserverVisibilityCancel);

                if (vmDataObserverVisibilityCancel != null) {
                    // read vmData.observerVisibilityCancel.get()
                    vmDataObserverVisibilityCancelGet = vmDataObserverVisibilityCancel.get();
                }
                if (vmDataObserverVisibilityCancelGet) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x80000000000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x40000000000L;
                }
                // read vmData.observerVisibilityCancel.get() ? tvHeaderCompaniesChange.getResources().getString(R.string.text_search_company) : ""
                tvHeaderCompaniesChangeText = ((vmDataObserverVisibilityCancelGet) ? (tvHeaderCompaniesChange.getResources().getString(R.string.text_search_company)) : (""));
                // read vmData.observerVisibilityCancel.get() ? View.VISIBLE : View.GONE
                tvCompaniesChangeCancelVisibility = ((vmDataObserverVisibilityCancelGet) ? (View.VISIBLE) : (View.GONE));
                // read vmData.observerVisibilityCancel.get() ? View.INVISIBLE : View.VISIBLE
                imgBackCompanyChangeVisibility = ((vmDataObserverVisibilityCancelGet) ? (View.INVISIBLE) : (View.VISIBLE));
            }
            // Progress is read whenever any input of the no-records layout changes. The false
            // branch bit 0x1000000 later gates reading the no-record observable.
            if ((dirtyFlags & 0xa128L) != 0) {
                if (vmData != null) {
                    // read vmData.observerProgressVisibility
                    vmDataObserverProgressVisibility = vmData.getObserverProgressVisibility();
                }
                updateRegistration(3, vmDataObserverProgressVisibility);

                if (vmDataObserverProgressVisibility != null) {
                    // read vmData.observerProgressVisibility.get()
                    vmDataObserverProgressVisibilityGet = vmDataObserverProgressVisibility.get();
                }
                if (vmDataObserverProgressVisibilityGet) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
                if ((dirtyFlags & 0x800000L) != 0) {
                    if (vmDataObserverProgressVisibilityGet) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
            }
            // The selected company may be null, either because the view model or field is null or
            // because get() returns null; the value is handed to the row's setData as is.
            if ((dirtyFlags & 0xa010L) != 0) {
                androidx.databinding.ObservableField<com.dalbenia.smartapprove.nodex.models.authentication.ServiceAgreementsData> vmDataObserverSelectedCompany = null;
                if (vmData != null) {
                    // read vmData.observerSelectedCompany
                    vmDataObserverSelectedCompany = vmData.getObserverSelectedCompany();
                }
                updateRegistration(4, vmDataObserverSelectedCompany);

                if (vmDataObserverSelectedCompany != null) {
                    // read vmData.observerSelectedCompany.get()
                    vmDataObserverSelectedCompanyGet = vmDataObserverSelectedCompany.get();
                }
            }
            // The results flag feeds three outputs. Each inner block records a branch bit only
            // when that output's mask is dirty, so phase two computes only the values this pass
            // needs.
            if ((dirtyFlags & 0xa569L) != 0) {
                androidx.databinding.ObservableBoolean vmDataObserverVisibilityResults = null;
                if (vmData != null) {
                    // read vmData.observerVisibilityResults
                    vmDataObserverVisibilityResults = vmData.getObserverVisibilityResults();
                }
                updateRegistration(6, vmDataObserverVisibilityResults);

                if (vmDataObserverVisibilityResults != null) {
                    // read vmData.observerVisibilityResults.get()
                    vmDataObserverVisibilityResultsGet = vmDataObserverVisibilityResults.get();
                }
                // 0x200000 (results true) makes phase two compute the search list's size-based
                // visibility.
                if ((dirtyFlags & 0xa041L) != 0) {
                    if (vmDataObserverVisibilityResultsGet) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                // 0x800000 (results true) makes phase two read progress for the results text.
                if ((dirtyFlags & 0xa168L) != 0) {
                    if (vmDataObserverVisibilityResultsGet) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                // 0x10000000000 (results false) makes phase two check whether the change list is
                // empty.
                if ((dirtyFlags & 0xa440L) != 0) {
                    if (vmDataObserverVisibilityResultsGet) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }
            }
            // The change list is read whenever the list, either listener, the view model or setup
            // is dirty, because the adapter call under 0xbc00 needs it.
            if ((dirtyFlags & 0xbc00L) != 0) {
                if (vmData != null) {
                    // read vmData.observerCompaniesChange
                    vmDataObserverCompaniesChange = vmData.getObserverCompaniesChange();
                }
                updateRegistration(10, vmDataObserverCompaniesChange);
            }
        }
        // Phase two runs only for branches picked in phase one: the mask is 0x200000 | 0x800000 |
        // 0x10000000000.
        if ((dirtyFlags & 0x10000a00000L) != 0) {

            if ((dirtyFlags & 0x200000L) != 0) {
                if (vmData != null) {
                    // read vmData.observerCompanies
                    vmDataObserverCompanies = vmData.getObserverCompanies();
                }
                updateRegistration(0, vmDataObserverCompanies);

                // read vmData.observerCompanies.size() > 0
                vmDataObserverCompaniesNotEmpty = ((vmDataObserverCompanies != null) ? (vmDataObserverCompanies.size()) : (vmDataObserverCompaniesSize)) > 0;
                if ((dirtyFlags & 0xa021L) != 0) {
                    if (vmDataObserverCompaniesNotEmpty) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x200000L) != 0) {
                    if (vmDataObserverCompaniesNotEmpty) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                // read vmData.observerCompanies.size() > 0 ? View.VISIBLE : View.GONE
                companiesSearchListVisibility = ((vmDataObserverCompaniesNotEmpty) ? (View.VISIBLE) : (View.GONE));
            }
            // Progress is re-read here for the results text path. Progress false sets 0x10000000,
            // which gates the no-record read and the retry-based value for the results text.
            if ((dirtyFlags & 0x800000L) != 0) {
                if (vmData != null) {
                    // read vmData.observerProgressVisibility
                    vmDataObserverProgressVisibility = vmData.getObserverProgressVisibility();
                }
                updateRegistration(3, vmDataObserverProgressVisibility);

                if (vmDataObserverProgressVisibility != null) {
                    // read vmData.observerProgressVisibility.get()
                    vmDataObserverProgressVisibilityGet = vmDataObserverProgressVisibility.get();
                }
                if ((dirtyFlags & 0xa128L) != 0) {
                    if (vmDataObserverProgressVisibilityGet) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if ((dirtyFlags & 0x800000L) != 0) {
                    if (vmDataObserverProgressVisibilityGet) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
            }
            // Reached only when results are false. A null change list counts as size 0, giving
            // GONE.
            if ((dirtyFlags & 0x10000000000L) != 0) {
                if (vmData != null) {
                    // read vmData.observerCompaniesChange
                    vmDataObserverCompaniesChange = vmData.getObserverCompaniesChange();
                }
                updateRegistration(10, vmDataObserverCompaniesChange);

                // read vmData.observerCompaniesChange.size() > 0
                boolean vmDataObserverCompaniesChangeNotEmpty = ((vmDataObserverCompaniesChange != null) ? (vmDataObserverCompaniesChange.size()) : (0)) > 0;
                if (vmDataObserverCompaniesChangeNotEmpty) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
                // read vmData.observerCompaniesChange.size() > 0 ? View.VISIBLE : View.GONE
                companiesChangeVisibility = ((vmDataObserverCompaniesChangeNotEmpty) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Example: results true with a non-empty list gives VISIBLE; results false always gives
        // GONE.
        if ((dirtyFlags & 0xa041L) != 0) {
            // read vmData.observerVisibilityResults.get() ? companiesSearchListVisibility : View.GONE
            rvCompanyChangeSearchVisibility = ((vmDataObserverVisibilityResultsGet) ? (companiesSearchListVisibility) : (View.GONE));
        }
        // Results true hides the change list views. Otherwise the size-based value from phase two
        // stands. The else value is never written, since the write uses the same mask.
        if ((dirtyFlags & 0xa440L) != 0) {
            if (vmDataObserverVisibilityResultsGet) {
                    companiesChangeVisibility = View.GONE;
            }
        }
        else {
            companiesChangeVisibility = 0;
        }
        // Phase three covers list-empty (0x40000) and the two progress-false bits (0x1000000,
        // 0x10000000).
        if ((dirtyFlags & 0x11040000L) != 0) {

            // Retry visibility is read only when the companies list is empty, because a non-empty
            // list hides the retry layout regardless.
            if ((dirtyFlags & 0x40000L) != 0) {
                if (vmData != null) {
                    // read vmData.observerRetryVisibility
                    vmDataObserverRetryVisibility = vmData.getObserverRetryVisibility();
                }
                updateRegistration(5, vmDataObserverRetryVisibility);

                if (vmDataObserverRetryVisibility != null) {
                    // read vmData.observerRetryVisibility.get()
                    vmDataObserverRetryVisibilityGet = vmDataObserverRetryVisibility.get();
                }
                if ((dirtyFlags & 0x200400000000L) != 0) {
                    if (vmDataObserverRetryVisibilityGet) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
                if ((dirtyFlags & 0x40000L) != 0) {
                    if (vmDataObserverRetryVisibilityGet) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
                // read vmData.observerRetryVisibility.get() ? View.VISIBLE : View.GONE
                retryFallbackVisibility = ((vmDataObserverRetryVisibilityGet) ? (View.VISIBLE) : (View.GONE));
            }
            // The no-record flag is read only when progress is false on at least one path.
            if ((dirtyFlags & 0x11000000L) != 0) {
                androidx.databinding.ObservableBoolean vmDataObserverVisibilityNoRecord = null;
                if (vmData != null) {
                    // read vmData.observerVisibilityNoRecord
                    vmDataObserverVisibilityNoRecord = vmData.getObserverVisibilityNoRecord();
                }
                updateRegistration(8, vmDataObserverVisibilityNoRecord);

                if (vmDataObserverVisibilityNoRecord != null) {
                    // read vmData.observerVisibilityNoRecord.get()
                    vmDataObserverVisibilityNoRecordGet = vmDataObserverVisibilityNoRecord.get();
                }
                // Either branch bit it sets, 0x400000000 (no-record false,
                // results-and-not-progress path) or 0x200000000000 (no-record true, progress-false
                // path), triggers the retry read below.
                if ((dirtyFlags & 0x10000000L) != 0) {
                    if (vmDataObserverVisibilityNoRecordGet) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                if ((dirtyFlags & 0x1000000L) != 0) {
                    if (vmDataObserverVisibilityNoRecordGet) {
                            dirtyFlags |= 0x200000000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000000L;
                    }
                }
            }
        }
        // Example: empty list with retry true gives VISIBLE; with retry false it gives GONE; any
        // non-empty list gives GONE.
        if ((dirtyFlags & 0xa021L) != 0) {
            // read vmData.observerCompanies.size() > 0 ? View.GONE : retryFallbackVisibility
            layoutRetryCompanyChangeVisibility = ((vmDataObserverCompaniesNotEmpty) ? (View.GONE) : (retryFallbackVisibility));
        }
        // Candidate value shared by the no-records layout and the results text: retry true gives
        // GONE, false gives VISIBLE.
        if ((dirtyFlags & 0x200400000000L) != 0) {
            if (vmData != null) {
                // read vmData.observerRetryVisibility
                vmDataObserverRetryVisibility = vmData.getObserverRetryVisibility();
            }
            updateRegistration(5, vmDataObserverRetryVisibility);

            if (vmDataObserverRetryVisibility != null) {
                // read vmData.observerRetryVisibility.get()
                vmDataObserverRetryVisibilityGet = vmDataObserverRetryVisibility.get();
            }
            if (vmDataObserverRetryVisibilityGet) {
                    dirtyFlags |= 0x2000000000L;
            }
            else {
                    dirtyFlags |= 0x1000000000L;
            }
            if ((dirtyFlags & 0x40000L) != 0) {
                if (vmDataObserverRetryVisibilityGet) {
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                }
            }
            // read vmData.observerRetryVisibility.get() ? View.GONE : View.VISIBLE
            layoutNoRecordCompanySelectionVisibility = ((vmDataObserverRetryVisibilityGet) ? (View.GONE) : (View.VISIBLE));
        }
        // Must run before the next blocks change layoutNoRecordCompanySelectionVisibility, because
        // it reuses the retry-based value computed just above.
        if ((dirtyFlags & 0x10000000L) != 0) {
            // read vmData.observerVisibilityNoRecord.get() ? View.GONE : layoutNoRecordCompanySelectionVisibility
            tvCompaniesSelectionResultsVisibility = ((vmDataObserverVisibilityNoRecordGet) ? (View.GONE) : (layoutNoRecordCompanySelectionVisibility));
        }
        // With progress false, no-record false hides the layout and no-record true keeps the
        // retry-based value. With progress true the else branch sets VISIBLE, but the next block
        // replaces it with GONE.
        if ((dirtyFlags & 0x1000000L) != 0) {
            if (!vmDataObserverVisibilityNoRecordGet) {
                    layoutNoRecordCompanySelectionVisibility = View.GONE;
            }
        }
        else {
            layoutNoRecordCompanySelectionVisibility = 0;
        }
        // Example: progress false, no-record true and retry false leave VISIBLE; any progress true
        // gives GONE.
        if ((dirtyFlags & 0xa128L) != 0) {
            if (vmDataObserverProgressVisibilityGet) {
                    layoutNoRecordCompanySelectionVisibility = View.GONE;
            }
        }
        else {
            layoutNoRecordCompanySelectionVisibility = 0;
        }
        // Results true with progress true hides the results text; results false hits the else
        // branch and the next block sets GONE.
        if ((dirtyFlags & 0x800000L) != 0) {
            if (vmDataObserverProgressVisibilityGet) {
                    tvCompaniesSelectionResultsVisibility = View.GONE;
            }
        }
        else {
            tvCompaniesSelectionResultsVisibility = 0;
        }
        // Example: results true, progress false, no-record false and retry false give VISIBLE;
        // results false always gives GONE.
        if ((dirtyFlags & 0xa168L) != 0) {
            if (!vmDataObserverVisibilityResultsGet) {
                    tvCompaniesSelectionResultsVisibility = View.GONE;
            }
        }
        else {
            tvCompaniesSelectionResultsVisibility = 0;
        }
        // Runs only after invalidateAll: attaches both click listeners, marks the row as the
        // selected company, and sets fixed label and description strings from resources.
        if ((dirtyFlags & 0x8000L) != 0) {

            this.imgBackCompanyChange.setOnClickListener(mCallback23);
            this.includeCompanyChangeSelected.setIsForSelectedCompany(true);
            this.layoutNoRecordCompanySelection.setDescription(getRoot().getResources().getString(R.string.text_empty));
            this.layoutNoRecordCompanySelection.setLabel(getRoot().getResources().getString(R.string.text_no_results_found));
            this.layoutRetryCompanyChange.setDescription(getRoot().getResources().getString(R.string.companies_not_found_msg));
            this.layoutRetryCompanyChange.setLabel(getRoot().getResources().getString(R.string.company_not_found));
            this.tvCompaniesChangeCancel.setOnClickListener(mCallback24);
        }
        // Writes the three values derived from the cancel flag together.
        if ((dirtyFlags & 0xa004L) != 0) {

            this.imgBackCompanyChange.setVisibility(imgBackCompanyChangeVisibility);
            this.tvCompaniesChangeCancel.setVisibility(tvCompaniesChangeCancelVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeaderCompaniesChange, tvHeaderCompaniesChangeText);
        }
        // One value drives four views, so the row, list and both headers always share the same
        // visibility.
        if ((dirtyFlags & 0xa440L) != 0) {

            this.includeCompanyChangeSelected.getRoot().setVisibility(companiesChangeVisibility);
            this.rvCompanyChange.setVisibility(companiesChangeVisibility);
            this.tvHeaderCompanyChange.setVisibility(companiesChangeVisibility);
            this.tvHeaderCompanyChangeSelected.setVisibility(companiesChangeVisibility);
        }
        if ((dirtyFlags & 0xa010L) != 0) {

            this.includeCompanyChangeSelected.setData(vmDataObserverSelectedCompanyGet);
        }
        if ((dirtyFlags & 0xa128L) != 0) {

            this.layoutNoRecordCompanySelection.getRoot().setVisibility(layoutNoRecordCompanySelectionVisibility);
        }
        if ((dirtyFlags & 0xa021L) != 0) {

            this.layoutRetryCompanyChange.getRoot().setVisibility(layoutRetryCompanyChangeVisibility);
        }
        if ((dirtyFlags & 0xbc00L) != 0) {

            // Both listeners are passed on to the list; the adapter's behavior is defined in
            // CustomBindingAdapter.
            CustomBindingAdapter.adapterCompanies(this.rvCompanyChange, vmDataObserverCompaniesChange, onClick, searchCompletion);
        }
        if ((dirtyFlags & 0xa041L) != 0) {

            this.rvCompanyChangeSearch.setVisibility(rvCompanyChangeSearchVisibility);
        }
        // Only the search list receives selectedCompanyId, which is why bit 0x4000 appears only in
        // this mask and its parents.
        if ((dirtyFlags & 0xf801L) != 0) {

            CustomBindingAdapter.adapterCompaniesChangeSearch(this.rvCompanyChangeSearch, vmDataObserverCompanies, onClick, searchCompletion, selectedCompanyId);
        }
        if ((dirtyFlags & 0xa168L) != 0) {

            this.tvCompaniesSelectionResults.setVisibility(tvCompaniesSelectionResultsVisibility);
        }
        // Children run their own pending bindings after this pass has set their variables, so
        // values such as setData take effect in the same frame.
        executeBindingsOn(includeCompanyChangeSelected);
        executeBindingsOn(layoutNoRecordCompanySelection);
        executeBindingsOn(layoutRetryCompanyChange);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id given in the constructor: 1 for the back image, 2 for the cancel
        // text. mVmData is read at click time, and a click with no view model does nothing.
        switch(sourceId) {
            case 1: {
                com.dalbenia.smartapprove.companySelection.viewmodel.ViewModelCommonCompany vmData = mVmData;
                // vmData != null
                if (vmData != null) {
                    // vmData.onClickClose()
                    vmData.onClickClose();
                }
                break;
            }
            case 2: {
                com.dalbenia.smartapprove.companySelection.viewmodel.ViewModelCommonCompany vmData = mVmData;
                // vmData != null
                if (vmData != null) {
                    // vmData.onClickCancel()
                    vmData.onClickCancel();
                }
                break;
            }
        }
    }
}
