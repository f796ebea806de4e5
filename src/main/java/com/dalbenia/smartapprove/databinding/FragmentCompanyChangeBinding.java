/*
 * Holds typed references to every view of the company-change layout, plus four bindable variables:
 * a view model, a click listener, a search-completion listener and a selected company id. The
 * views include nested bindings for a selected-company row, a no-records panel and a retry panel.
 * The getters are concrete and return the protected fields, while the setters are abstract, so a
 * subclass decides how a new value reaches the views. Static inflate and bind methods create or
 * attach the binding for that layout through ViewDataBinding and cast the result to this type.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.dalbenia.smartapprove.R;

public abstract class FragmentCompanyChangeBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintHeaderCompanyChange;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText edtCompanyChange;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgBackCompanyChange;
    /**
     * The included company row is exposed as its own binding. Its variables are set on that
     * object, separately from the four variables declared here.
     */
    @NonNull
    public final com.dalbenia.smartapprove.databinding.FragmentCompaniesRowBinding includeCompanyChangeSelected;
    /**
     * The no-records and retry panels are also nested bindings rather than plain views, so their
     * inner views are reached through them.
     */
    @NonNull
    public final com.dalbenia.smartapprove.databinding.LayoutCommonNoRecordsBinding layoutNoRecordCompanySelection;
    @NonNull
    public final com.dalbenia.smartapprove.databinding.LayoutCommonRetryBinding layoutRetryCompanyChange;
    @NonNull
    public final androidx.core.widget.NestedScrollView nsCompanyChange;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCompanyChange;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCompanyChangeSearch;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilCompanyChange;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvCompaniesChangeCancel;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvCompaniesSelectionResults;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvHeaderCompaniesChange;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvHeaderCompanyChange;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvHeaderCompanyChangeSelected;
    @Bindable
    protected com.dalbenia.smartapprove.companySelection.viewmodel.ViewModelCommonCompany mVmData;
    @Bindable
    protected com.dalbenia.smartapprove.companySelection.listeners.ListenerOnClickCompany mOnClick;
    @Bindable
    protected com.dalbenia.smartapprove.companySelection.listeners.ListenerSearchCompletion mSearchCompletion;
    /**
     * A plain String with no observable wrapper, so a new id only reaches the views when
     * setSelectedCompanyId is called again.
     */
    @Bindable
    protected String mSelectedCompanyId;

    /**
     * Receives views that a subclass has already located and stores each one. _localFieldCount is
     * handed to ViewDataBinding for its observable-field tracking.
     */
    protected FragmentCompanyChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout constraintHeaderCompanyChange,
        com.google.android.material.textfield.TextInputEditText edtCompanyChange,
        androidx.appcompat.widget.AppCompatImageView imgBackCompanyChange,
        com.dalbenia.smartapprove.databinding.FragmentCompaniesRowBinding includeCompanyChangeSelected,
        com.dalbenia.smartapprove.databinding.LayoutCommonNoRecordsBinding layoutNoRecordCompanySelection,
        com.dalbenia.smartapprove.databinding.LayoutCommonRetryBinding layoutRetryCompanyChange,
        androidx.core.widget.NestedScrollView nsCompanyChange,
        androidx.recyclerview.widget.RecyclerView rvCompanyChange,
        androidx.recyclerview.widget.RecyclerView rvCompanyChangeSearch,
        com.google.android.material.textfield.TextInputLayout tilCompanyChange,
        com.google.android.material.textview.MaterialTextView tvCompaniesChangeCancel,
        com.google.android.material.textview.MaterialTextView tvCompaniesSelectionResults,
        com.google.android.material.textview.MaterialTextView tvHeaderCompaniesChange,
        com.google.android.material.textview.MaterialTextView tvHeaderCompanyChange,
        com.google.android.material.textview.MaterialTextView tvHeaderCompanyChangeSelected) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintHeaderCompanyChange = constraintHeaderCompanyChange;
        this.edtCompanyChange = edtCompanyChange;
        this.imgBackCompanyChange = imgBackCompanyChange;
        this.includeCompanyChangeSelected = includeCompanyChangeSelected;
        this.layoutNoRecordCompanySelection = layoutNoRecordCompanySelection;
        this.layoutRetryCompanyChange = layoutRetryCompanyChange;
        this.nsCompanyChange = nsCompanyChange;
        this.rvCompanyChange = rvCompanyChange;
        this.rvCompanyChangeSearch = rvCompanyChangeSearch;
        this.tilCompanyChange = tilCompanyChange;
        this.tvCompaniesChangeCancel = tvCompaniesChangeCancel;
        this.tvCompaniesSelectionResults = tvCompaniesSelectionResults;
        this.tvHeaderCompaniesChange = tvHeaderCompaniesChange;
        this.tvHeaderCompanyChange = tvHeaderCompanyChange;
        this.tvHeaderCompanyChangeSelected = tvHeaderCompanyChangeSelected;
    }

    /**
     * Abstract, so how the value is stored and when the views refresh depends on the subclass.
     */
    public abstract void setVmData(@Nullable com.dalbenia.smartapprove.companySelection.viewmodel.ViewModelCommonCompany vmData);
    @Nullable
    public com.dalbenia.smartapprove.companySelection.viewmodel.ViewModelCommonCompany getVmData() {
        return mVmData;
    }
    public abstract void setOnClick(@Nullable com.dalbenia.smartapprove.companySelection.listeners.ListenerOnClickCompany onClick);
    @Nullable
    public com.dalbenia.smartapprove.companySelection.listeners.ListenerOnClickCompany getOnClick() {
        return mOnClick;
    }
    public abstract void setSearchCompletion(@Nullable com.dalbenia.smartapprove.companySelection.listeners.ListenerSearchCompletion searchCompletion);
    @Nullable
    public com.dalbenia.smartapprove.companySelection.listeners.ListenerSearchCompletion getSearchCompletion() {
        return mSearchCompletion;
    }
    public abstract void setSelectedCompanyId(@Nullable String selectedCompanyId);
    @Nullable
    public String getSelectedCompanyId() {
        return mSelectedCompanyId;
    }

    @NonNull
    public static FragmentCompanyChangeBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default DataBindingComponent, which is null when none has been
        // registered.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCompanyChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated layout is returned unattached,
        // and the caller has to place it in a hierarchy.
        return (FragmentCompanyChangeBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_company_change, null, false, component);
    }

    @NonNull
    public static FragmentCompanyChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCompanyChangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the layout is added to root. With false, root, if given, only
        // supplies layout parameters.
        return (FragmentCompanyChangeBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_company_change, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCompanyChangeBinding bind(@NonNull View view) {
        // Attaches to a view that already exists instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCompanyChangeBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for a view inflated from fragment_company_change; the cast expects
        // that binding to be of this type.
        return (FragmentCompanyChangeBinding)bind(component, view, R.layout.fragment_company_change);
    }
}
