/*
 * Connects the company-selection screen layout to a ViewModelCommonCompany and two listeners: the
 * view model's observable list and five observable booleans decide what the company list, the
 * cancel text, the title, the results label and the included no-records and retry layouts show.
 * Setters and observable callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits, re-reads only the affected values,
 * re-registers their observables and writes only the views whose inputs changed. The constructor
 * ends with invalidateAll, so the first pass fills every view. Clicks on the cancel text go back
 * to the view model through _internalCallbackOnClick.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalbenia.smartapprove.R;
import com.dalbenia.smartapprove.nodex.views.CustomBindingAdapter;

/**
 * Implements the click-listener callback interface so one listener object can forward clicks on
 * the cancel text to this binding.
 */
public class FragmentCompanySelectionBindingImpl extends FragmentCompanySelectionBinding implements com.dalbenia.smartapprove.generated.callback.OnClickListener.Listener {

    /**
     * Nine binding slots in all; the root view in slot 0 contains the included no-records and
     * retry layouts, which take slots 5 and 6 and get their own bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_no_records", "layout_common_retry"},
            new int[] {5, 6},
            new int[] {com.dalbenia.smartapprove.R.layout.layout_common_no_records,
                com.dalbenia.smartapprove.R.layout.layout_common_retry});
        // The search field and its input layout have ids but no binding expressions; they only
        // need slots, 7 and 8, so the constructor can hand them to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalbenia.smartapprove.R.id.tilCompanySelectionSearch, 7);
        sViewsWithIds.put(com.dalbenia.smartapprove.R.id.edtCompanySelectionSearch, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    /**
     * mapBindings walks the inflated tree once and returns a nine-element array indexed by the
     * slot numbers above, which the private constructor then casts into typed fields.
     */
    public FragmentCompanySelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCompanySelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots, 0 through 7, that updateRegistration and
        // onFieldChange use. The array slots map as 1 title, 2 cancel text, 3 results label, 4
        // company list, 5 and 6 the included bindings, 7 and 8 the search views.
        super(bindingComponent, root, 8
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.dalbenia.smartapprove.databinding.LayoutCommonNoRecordsBinding) bindings[5]
            , (com.dalbenia.smartapprove.databinding.LayoutCommonRetryBinding) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        // Makes the included bindings report to this one, so a rebind they request is forwarded
        // here and runs inside this binding's executeBindings.
        setContainedBinding(this.layoutNoRecordCompanySelection);
        setContainedBinding(this.layoutRetryCompanySelection);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.rvCompanies.setTag(null);
        this.tvCompaniesSelectionCancel.setTag(null);
        this.tvCompaniesSelectionResults.setTag(null);
        this.tvSmartApproveTitle.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback26 = new com.dalbenia.smartapprove.generated.callback.OnClickListener(this, 1);
        // Runs after the field initializer of mDirtyFlags, which Java applies before this body: it
        // replaces the all-ones start value with 0x800 and schedules the first pass.
        invalidateAll();
    }

    /**
     * 0x800 alone stands for a full refresh: every group mask tested in executeBindings contains
     * it, and the 0x800 block sets the constant texts and the cancel listener. Plain assignment is
     * enough because that bit already covers all the others; the two included bindings are
     * invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        layoutNoRecordCompanySelection.invalidateAll();
        layoutRetryCompanySelection.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or either included layout still has unapplied changes;
     * the lock guards only the read of mDirtyFlags, not the included bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutNoRecordCompanySelection.hasPendingBindings()) {
            return true;
        }
        if (layoutRetryCompanySelection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter. An id other than 16, 26 or 13 changes nothing and
     * returns false, so the caller can tell this layout has no such variable; a value of the wrong
     * type fails with ClassCastException in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setSearchCompletion((com.dalbenia.smartapprove.companySelection.listeners.ListenerSearchCompletion) variable);
        }
        else if (26 == variableId) {
            setVmData((com.dalbenia.smartapprove.companySelection.viewmodel.ViewModelCommonCompany) variable);
        }
        else if (13 == variableId) {
            setOnClick((com.dalbenia.smartapprove.companySelection.listeners.ListenerOnClickCompany) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x100 appears only in the 0xfdd and 0xf01 masks, so a new search listener reruns just
     * the company adapter call, not any visibility logic.
     */
    @Override
    public void setSearchCompletion(@Nullable com.dalbenia.smartapprove.companySelection.listeners.ListenerSearchCompletion SearchCompletion) {
        this.mSearchCompletion = SearchCompletion;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * Bit 0x200 is part of every group mask, so a new view model makes executeBindings re-read and
     * re-register its observables (the no-record flag only while progress is off); a null view
     * model turns each read into null or false and drops the old registrations.
     */
    @Override
    public void setVmData(@Nullable com.dalbenia.smartapprove.companySelection.viewmodel.ViewModelCommonCompany VmData) {
        this.mVmData = VmData;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    /**
     * Like the search listener, bit 0x400 only reruns the company adapter call.
     */
    @Override
    public void setOnClick(@Nullable com.dalbenia.smartapprove.companySelection.listeners.ListenerOnClickCompany OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Passes the owner on to both included bindings so they follow the same lifecycle owner as
     * this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutNoRecordCompanySelection.setLifecycleOwner(lifecycleOwner);
        layoutRetryCompanySelection.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps an observable slot to its handler: 0 company list, 2 cancel flag, 3 progress flag, 4
     * no-record flag, 6 retry flag, 7 results flag, and 1 and 5 the retry and no-records bindings.
     * Returning true lets the base class request a rebind; an unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmDataObserverCompanies((androidx.databinding.ObservableList<com.dalbenia.smartapprove.nodex.models.authentication.ServiceAgreementsData>) object, fieldId);
            case 1 :
                return onChangeLayoutRetryCompanySelection((com.dalbenia.smartapprove.databinding.LayoutCommonRetryBinding) object, fieldId);
            case 2 :
                return onChangeVmDataObserverVisibilityCancel((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmDataObserverProgressVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeVmDataObserverVisibilityNoRecord((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeLayoutNoRecordCompanySelection((com.dalbenia.smartapprove.databinding.LayoutCommonNoRecordsBinding) object, fieldId);
            case 6 :
                return onChangeVmDataObserverRetryVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeVmDataObserverVisibilityResults((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler here follows one pattern: only a change reported with field id 0 sets the
     * slot's bit, here 0x1 for the list; any other field id returns false and schedules nothing.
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
    /**
     * Bit 0x2 is in none of executeBindings' group masks, so it only marks the binding as pending;
     * the included retry binding is still run at the end of each pass.
     */
    private boolean onChangeLayoutRetryCompanySelection(com.dalbenia.smartapprove.databinding.LayoutCommonRetryBinding LayoutRetryCompanySelection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 only drives the 0xa04 group: the cancel text's visibility and the title.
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
     * Bit 0x8 is in masks 0xfdd, 0xa58 and 0xad8, so a progress change recomputes both the
     * no-records layout and the results label.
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
     * Bit 0x10 is in 0xa58 and 0xad8 but not 0xa40, so the retry layout itself is left alone.
     */
    private boolean onChangeVmDataObserverVisibilityNoRecord(androidx.databinding.ObservableBoolean VmDataObserverVisibilityNoRecord, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutNoRecordCompanySelection(com.dalbenia.smartapprove.databinding.LayoutCommonNoRecordsBinding LayoutNoRecordCompanySelection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is in 0xa40, 0xa58 and 0xad8: a retry change updates the retry layout, the
     * no-records layout and the results label.
     */
    private boolean onChangeVmDataObserverRetryVisibility(androidx.databinding.ObservableBoolean VmDataObserverRetryVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 is only in 0xfdd and 0xad8, so a results change touches nothing but the results
     * label.
     */
    private boolean onChangeVmDataObserverVisibilityResults(androidx.databinding.ObservableBoolean VmDataObserverVisibilityResults, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs in three phases: read the variables and observables whose group bits are dirty, derive
     * the values, then write only the views whose masks match. Nested conditions are evaluated
     * lazily, and each branch taken is recorded by setting a bit above 0x800 in the local copy, so
     * later blocks know which inner values they must read; those extra bits never go back into
     * mDirtyFlags.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears the field under the lock, so a change that arrives while this
        // pass runs sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep the whole pass on one set of variables even if a setter runs
        // meanwhile.
        com.dalbenia.smartapprove.companySelection.listeners.ListenerSearchCompletion searchCompletion = mSearchCompletion;
        com.dalbenia.smartapprove.companySelection.viewmodel.ViewModelCommonCompany vmData = mVmData;
        com.dalbenia.smartapprove.companySelection.listeners.ListenerOnClickCompany onClick = mOnClick;
        int vmDataObserverCompaniesSizeInt = 0;
        androidx.databinding.ObservableList<com.dalbenia.smartapprove.nodex.models.authentication.ServiceAgreementsData> vmDataObserverCompanies = null;
        int vmDataObserverVisibilityCancelViewVISIBLEViewGONE = 0;
        boolean vmDataObserverProgressVisibilityGet = false;
        androidx.databinding.ObservableBoolean vmDataObserverVisibilityCancel = null;
        boolean vmDataObserverVisibilityNoRecordGet = false;
        androidx.databinding.ObservableBoolean vmDataObserverProgressVisibility = null;
        java.lang.String vmDataObserverVisibilityCancelViewVISIBLEStringVmTitleViewAndroidStringSearchCompanyViewViewStringSelectCompany = null;
        boolean vmDataObserverVisibilityResultsGet = false;
        androidx.databinding.ObservableBoolean vmDataObserverVisibilityResults = null;
        boolean vmDataObserverVisibilityCancelGet = false;
        boolean vmDataObserverRetryVisibilityGet = false;
        int noRecordOrRetryVisibility = 0;
        int retryWhenNoRecordVisibility = 0;
        int layoutNoRecordCompanySelectionRootVisibility = 0;
        int resultsProgressVisibility = 0;
        int resultsVisibility = 0;
        androidx.databinding.ObservableBoolean vmDataObserverRetryVisibility = null;
        androidx.databinding.ObservableBoolean vmDataObserverVisibilityNoRecord = null;
        int vmDataObserverRetryVisibilityViewVISIBLEViewGONE = 0;
        int vmDataObserverRetryVisibilityGetViewGONEViewVISIBLE = 0;
        int vmDataObserverCompaniesSizeIntViewVISIBLEViewGONE = 0;

        // 0xfdd covers every source bit except 0x2 and 0x20, the included-layout bits, which need
        // no values read here.
        if ((dirtyFlags & 0xfddL) != 0) {


            // The list group, 0xf01, also fires for the two listeners and the view model because
            // all of them feed the adapter call.
            if ((dirtyFlags & 0xf01L) != 0) {

                    if (vmData != null) {
                        // read vmData.observerCompanies
                        vmDataObserverCompanies = vmData.getObserverCompanies();
                    }
                    // Watches the current list in slot 0, so changes to the list reach
                    // onFieldChange; passing null drops any previous registration in that slot.
                    updateRegistration(0, vmDataObserverCompanies);


                    // 0xa01 leaves out the listener bits, so only a new view model, a list change
                    // or a full refresh recounts the list. A null list counts as 0 items: 3 items
                    // give VISIBLE, 0 items or no list give GONE.
                    if ((dirtyFlags & 0xa01L) != 0) {

                                // read vmData.observerCompanies.size()
                                vmDataObserverCompaniesSizeInt = (vmDataObserverCompanies != null ? vmDataObserverCompanies.size() : 0);
                        // Records the branch taken, 0x20000000 for a non-empty list and 0x10000000
                        // for an empty one.
                        if((dirtyFlags & 0xa01L) != 0) {
                            if((vmDataObserverCompaniesSizeInt) > (0)) {
                                    dirtyFlags |= 0x20000000L;
                            }
                            else {
                                    dirtyFlags |= 0x10000000L;
                            }
                        }


                                // read vmData.observerCompanies.size() > 0
                                vmDataObserverCompaniesSizeIntViewVISIBLEViewGONE = ((vmDataObserverCompaniesSizeInt) > (0)) ? android.view.View.VISIBLE : android.view.View.GONE;
                    }
            }
            // Cancel flag group: true shows the cancel text and uses the search-company title,
            // false hides the text and uses the select-company title; a null view model reads as
            // false.
            if ((dirtyFlags & 0xa04L) != 0) {

                    if (vmData != null) {
                        // read vmData.observerVisibilityCancel
                        vmDataObserverVisibilityCancel = vmData.getObserverVisibilityCancel();
                    }
                    updateRegistration(2, vmDataObserverVisibilityCancel);


                    if ((dirtyFlags & 0xa04L) != 0) {

                                // read vmData.observerVisibilityCancel.get()
                                vmDataObserverVisibilityCancelGet = false;
                                if (vmDataObserverVisibilityCancel != null) {
                                    vmDataObserverVisibilityCancelGet = vmDataObserverVisibilityCancel.get();
                                }
                        if((dirtyFlags & 0xa04L) != 0) {
                            if(vmDataObserverVisibilityCancelGet) {
                                    dirtyFlags |= 0x80000L;
                                    dirtyFlags |= 0x200000L;
                            }
                            else {
                                    dirtyFlags |= 0x40000L;
                                    dirtyFlags |= 0x100000L;
                            }
                        }


                                // read vmData.observerVisibilityCancel.get() ? @string/text_search_company : @string/select_company
                                vmDataObserverVisibilityCancelViewVISIBLEStringVmTitleViewAndroidStringSearchCompanyViewViewStringSelectCompany = ((vmDataObserverVisibilityCancelGet) ? (tvSmartApproveTitle.getResources().getString(R.string.text_search_company)) : (tvSmartApproveTitle.getResources().getString(R.string.select_company)));
                                // read vmData.observerVisibilityCancel.get() ? View.VISIBLE : View.GONE
                                vmDataObserverVisibilityCancelViewVISIBLEViewGONE = ((vmDataObserverVisibilityCancelGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
            }
            // Progress group: its mask also holds the retry and no-record bits because the
            // no-records layout's visibility depends on all three flags.
            if ((dirtyFlags & 0xa58L) != 0) {

                    if (vmData != null) {
                        // read vmData.observerProgressVisibility
                        vmDataObserverProgressVisibility = vmData.getObserverProgressVisibility();
                    }
                    updateRegistration(3, vmDataObserverProgressVisibility);


                    if ((dirtyFlags & 0xa58L) != 0) {

                                // read vmData.observerProgressVisibility.get()
                                vmDataObserverProgressVisibilityGet = false;
                                if (vmDataObserverProgressVisibility != null) {
                                    vmDataObserverProgressVisibilityGet = vmDataObserverProgressVisibility.get();
                                }
                        if((dirtyFlags & 0xa58L) != 0) {
                            // 0x20000 marks progress on and 0x10000 progress off; only the off
                            // branch needs the no-record flag for the no-records layout.
                            if(vmDataObserverProgressVisibilityGet) {
                                    dirtyFlags |= 0x20000L;
                            }
                            else {
                                    dirtyFlags |= 0x10000L;
                            }
                        }
                        // 0x8000, the results-on branch, is only set by the results group further
                        // down, so this choice is made again once that bit is known.
                        if((dirtyFlags & 0x8000L) != 0) {
                            if(vmDataObserverProgressVisibilityGet) {
                                    dirtyFlags |= 0x800000L;
                            }
                            else {
                                    dirtyFlags |= 0x400000L;
                            }
                        }
                    }
            }
            // Retry group: the retry layout is shown exactly when the retry flag is true.
            if ((dirtyFlags & 0xa40L) != 0) {

                    if (vmData != null) {
                        // read vmData.observerRetryVisibility
                        vmDataObserverRetryVisibility = vmData.getObserverRetryVisibility();
                    }
                    updateRegistration(6, vmDataObserverRetryVisibility);


                    if ((dirtyFlags & 0xa40L) != 0) {

                                // read vmData.observerRetryVisibility.get()
                                vmDataObserverRetryVisibilityGet = false;
                                if (vmDataObserverRetryVisibility != null) {
                                    vmDataObserverRetryVisibilityGet = vmDataObserverRetryVisibility.get();
                                }
                        // The 0x80001000 branches are chosen only after the no-record flag is read
                        // below, where this choice is made again and the inverted retry visibility
                        // is computed.
                        if((dirtyFlags & 0x80001000L) != 0) {
                            if(vmDataObserverRetryVisibilityGet) {
                                    dirtyFlags |= 0x2000000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000000L;
                            }
                        }
                        if((dirtyFlags & 0xa40L) != 0) {
                            if(vmDataObserverRetryVisibilityGet) {
                                    dirtyFlags |= 0x8000000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000000L;
                            }
                        }
                                // read vmData.observerRetryVisibility.get() ? View.VISIBLE : View.GONE
                                vmDataObserverRetryVisibilityViewVISIBLEViewGONE = ((vmDataObserverRetryVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
            }
            // Results group: its mask includes the progress, no-record and retry bits because the
            // results label depends on all four flags.
            if ((dirtyFlags & 0xad8L) != 0) {

                    if (vmData != null) {
                        // read vmData.observerVisibilityResults
                        vmDataObserverVisibilityResults = vmData.getObserverVisibilityResults();
                    }
                    updateRegistration(7, vmDataObserverVisibilityResults);


                    if ((dirtyFlags & 0xad8L) != 0) {

                                // read vmData.observerVisibilityResults.get()
                                vmDataObserverVisibilityResultsGet = false;
                                if (vmDataObserverVisibilityResults != null) {
                                    vmDataObserverVisibilityResultsGet = vmDataObserverVisibilityResults.get();
                                }
                        if((dirtyFlags & 0xad8L) != 0) {
                            // 0x8000 marks results on, which makes the progress, no-record and
                            // retry flags matter for the label; 0x4000 means the label is simply
                            // GONE.
                            if(vmDataObserverVisibilityResultsGet) {
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                            }
                        }
                    }
            }
        }
        // Reached once the results flag is known to be on; re-reads progress and picks 0x800000
        // (on, label hidden) or 0x400000 (off, no-record flag needed).
        if ((dirtyFlags & 0x8000L) != 0) {

                if (vmData != null) {
                    // read vmData.observerProgressVisibility
                    vmDataObserverProgressVisibility = vmData.getObserverProgressVisibility();
                }
                updateRegistration(3, vmDataObserverProgressVisibility);


                            // read vmData.observerProgressVisibility.get()
                            if (vmDataObserverProgressVisibility != null) {
                                vmDataObserverProgressVisibilityGet = vmDataObserverProgressVisibility.get();
                            }
                    if((dirtyFlags & 0xa58L) != 0) {
                        if(vmDataObserverProgressVisibilityGet) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
            if((dirtyFlags & 0x8000L) != 0) {
                if(vmDataObserverProgressVisibilityGet) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
        }


        // 0x410000 means progress is off on either path, the results label (0x400000) or the
        // no-records layout (0x10000); only then is the no-record flag read and watched in slot 4.
        if ((dirtyFlags & 0x410000L) != 0) {

                if (vmData != null) {
                    // read vmData.observerVisibilityNoRecord
                    vmDataObserverVisibilityNoRecord = vmData.getObserverVisibilityNoRecord();
                }
                updateRegistration(4, vmDataObserverVisibilityNoRecord);


                if ((dirtyFlags & 0x410000L) != 0) {

                            // read vmData.observerVisibilityNoRecord.get()
                            vmDataObserverVisibilityNoRecordGet = false;
                            if (vmDataObserverVisibilityNoRecord != null) {
                                vmDataObserverVisibilityNoRecordGet = vmDataObserverVisibilityNoRecord.get();
                            }
                    // On the label path, 0x1000 (no-record off) is the only case that still needs
                    // the retry flag.
                    if((dirtyFlags & 0x400000L) != 0) {
                        if(vmDataObserverVisibilityNoRecordGet) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    // On the no-records layout path, 0x80000000 (no-record on) is the case that
                    // still needs the retry flag.
                    if((dirtyFlags & 0x10000L) != 0) {
                        if(vmDataObserverVisibilityNoRecordGet) {
                                dirtyFlags |= 0x80000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000L;
                        }
                    }
                }
        }
        // Reads the retry flag for either case above and inverts it: retry on gives GONE, off
        // gives VISIBLE.
        if ((dirtyFlags & 0x80001000L) != 0) {

                if (vmData != null) {
                    // read vmData.observerRetryVisibility
                    vmDataObserverRetryVisibility = vmData.getObserverRetryVisibility();
                }
                updateRegistration(6, vmDataObserverRetryVisibility);


                            // read vmData.observerRetryVisibility.get()
                            if (vmDataObserverRetryVisibility != null) {
                                vmDataObserverRetryVisibilityGet = vmDataObserverRetryVisibility.get();
                            }
                    if((dirtyFlags & 0x80001000L) != 0) {
                        if(vmDataObserverRetryVisibilityGet) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }
                    if((dirtyFlags & 0xa40L) != 0) {
                        if(vmDataObserverRetryVisibilityGet) {
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000L;
                        }
                    }
                            // read vmData.observerRetryVisibility.get() ? View.GONE : View.VISIBLE
                            vmDataObserverRetryVisibilityGetViewGONEViewVISIBLE = ((vmDataObserverRetryVisibilityGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }


        // Label path: with no-record on the label hides; otherwise it follows the inverted retry
        // flag, e.g. no-record off and retry off give VISIBLE.
        if ((dirtyFlags & 0x400000L) != 0) {

                    // read vmData.observerVisibilityNoRecord.get() ? View.GONE : (vmData.observerRetryVisibility.get() ? View.GONE : View.VISIBLE)
                    noRecordOrRetryVisibility = ((vmDataObserverVisibilityNoRecordGet) ? (android.view.View.GONE) : vmDataObserverRetryVisibilityGetViewGONEViewVISIBLE);
        }


        // No-records layout path: it can show only when the no-record flag is on, and then the
        // retry flag decides, e.g. no-record on and retry off give VISIBLE, retry on gives GONE.
        if ((dirtyFlags & 0x10000L) != 0) {

                    // read vmData.observerVisibilityNoRecord.get() ? (vmData.observerRetryVisibility.get() ? View.GONE : View.VISIBLE) : View.GONE
                    retryWhenNoRecordVisibility = ((vmDataObserverVisibilityNoRecordGet) ? vmDataObserverRetryVisibilityGetViewGONEViewVISIBLE : (android.view.View.GONE));
        }


        // Progress on hides the no-records layout whatever the other flags say.
        if ((dirtyFlags & 0xa58L) != 0) {

                    // read vmData.observerProgressVisibility.get() ? View.GONE : retryWhenNoRecordVisibility
                    layoutNoRecordCompanySelectionRootVisibility = ((vmDataObserverProgressVisibilityGet) ? (android.view.View.GONE) : retryWhenNoRecordVisibility);
        }


        // Progress on hides the results label too.
        if ((dirtyFlags & 0x8000L) != 0) {

                    // read vmData.observerProgressVisibility.get() ? View.GONE : noRecordOrRetryVisibility
                    resultsProgressVisibility = ((vmDataObserverProgressVisibilityGet) ? (android.view.View.GONE) : noRecordOrRetryVisibility);
        }


        // Final label rule, traced: results on, progress off, no-record off and retry off give
        // VISIBLE; turning any one of them the other way gives GONE.
        if ((dirtyFlags & 0xad8L) != 0) {

                    // read vmData.observerVisibilityResults.get() ? resultsProgressVisibility : View.GONE
                    resultsVisibility = ((vmDataObserverVisibilityResultsGet) ? resultsProgressVisibility : (android.view.View.GONE));
        }

        // Write phase: each view is touched only when the mask its value was computed under is
        // dirty.
        if ((dirtyFlags & 0xa58L) != 0) {

            this.layoutNoRecordCompanySelection.getRoot().setVisibility(layoutNoRecordCompanySelectionRootVisibility);
        }
        // 0x800 comes from invalidateAll, so the constant labels of the included layouts and the
        // cancel listener are applied on a full refresh.
        if ((dirtyFlags & 0x800L) != 0) {

            this.layoutNoRecordCompanySelection.setDescription(getRoot().getResources().getString(R.string.text_empty));
            this.layoutNoRecordCompanySelection.setLabel(getRoot().getResources().getString(R.string.text_no_results_found));
            this.layoutRetryCompanySelection.setDescription(getRoot().getResources().getString(R.string.companies_not_found_msg));
            this.layoutRetryCompanySelection.setLabel(getRoot().getResources().getString(R.string.company_not_found));
            this.tvCompaniesSelectionCancel.setOnClickListener(mCallback26);
        }
        if ((dirtyFlags & 0xa40L) != 0) {

            this.layoutRetryCompanySelection.getRoot().setVisibility(vmDataObserverRetryVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            this.rvCompanies.setVisibility(vmDataObserverCompaniesSizeIntViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xf01L) != 0) {

            // Receives the current list, or null when there is no view model, together with both
            // listeners.
            CustomBindingAdapter.adapterCompanies(this.rvCompanies, vmDataObserverCompanies, onClick, searchCompletion);
        }
        if ((dirtyFlags & 0xa04L) != 0) {

            this.tvCompaniesSelectionCancel.setVisibility(vmDataObserverVisibilityCancelViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSmartApproveTitle, vmDataObserverVisibilityCancelViewVISIBLEStringVmTitleViewAndroidStringSearchCompanyViewViewStringSelectCompany);
        }
        if ((dirtyFlags & 0xad8L) != 0) {

            this.tvCompaniesSelectionResults.setVisibility(resultsVisibility);
        }
        // Runs the included bindings' own pending work after their labels and visibility were set
        // above; this happens on every pass.
        executeBindingsOn(layoutNoRecordCompanySelection);
        executeBindingsOn(layoutRetryCompanySelection);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vmData != null
        boolean vmDataJavaLangObjectNull = false;
        // vmData
        com.dalbenia.smartapprove.companySelection.viewmodel.ViewModelCommonCompany vmData = mVmData;



        // The cancel listener created in the constructor with source id 1 ends up here, and
        // sourceId is not checked. The view model is read once into a local, and a null view model
        // makes the click do nothing.
        vmDataJavaLangObjectNull = (vmData) != (null);
        if (vmDataJavaLangObjectNull) {


            vmData.onClickCancel();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
