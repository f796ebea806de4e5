/*
 * Holds typed references to the views of the company-selection layout, plus three bindable
 * variables: a view model, a company click listener and a search-completion listener. The views
 * include nested bindings for a no-records panel and a retry panel. The getters return the
 * protected fields, and the abstract setters leave it to a subclass to push a value to the views.
 * Static inflate and bind methods build or attach the binding for that layout and cast the result
 * to this type.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.dalbenia.smartapprove.R;

public abstract class FragmentCompanySelectionBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText edtCompanySelectionSearch;
    /**
     * A nested binding for the included no-records layout, exposed whole rather than as its inner
     * views; the retry panel below works the same way.
     */
    @NonNull
    public final com.dalbenia.smartapprove.databinding.LayoutCommonNoRecordsBinding layoutNoRecordCompanySelection;
    @NonNull
    public final com.dalbenia.smartapprove.databinding.LayoutCommonRetryBinding layoutRetryCompanySelection;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCompanies;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout tilCompanySelectionSearch;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvCompaniesSelectionCancel;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvCompaniesSelectionResults;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView tvSmartApproveTitle;
    /**
     * Only written outside this class. Each field is null until assigned, and its getter returns
     * that null.
     */
    @Bindable
    protected com.dalbenia.smartapprove.companySelection.viewmodel.ViewModelCommonCompany mVmData;
    @Bindable
    protected com.dalbenia.smartapprove.companySelection.listeners.ListenerOnClickCompany mOnClick;
    @Bindable
    protected com.dalbenia.smartapprove.companySelection.listeners.ListenerSearchCompletion mSearchCompletion;

    /**
     * Stores the views a subclass has located. The count goes to ViewDataBinding for
     * observable-field tracking.
     */
    protected FragmentCompanySelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.textfield.TextInputEditText edtCompanySelectionSearch,
        com.dalbenia.smartapprove.databinding.LayoutCommonNoRecordsBinding layoutNoRecordCompanySelection,
        com.dalbenia.smartapprove.databinding.LayoutCommonRetryBinding layoutRetryCompanySelection,
        androidx.recyclerview.widget.RecyclerView rvCompanies,
        com.google.android.material.textfield.TextInputLayout tilCompanySelectionSearch,
        com.google.android.material.textview.MaterialTextView tvCompaniesSelectionCancel,
        com.google.android.material.textview.MaterialTextView tvCompaniesSelectionResults,
        com.google.android.material.textview.MaterialTextView tvSmartApproveTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtCompanySelectionSearch = edtCompanySelectionSearch;
        this.layoutNoRecordCompanySelection = layoutNoRecordCompanySelection;
        this.layoutRetryCompanySelection = layoutRetryCompanySelection;
        this.rvCompanies = rvCompanies;
        this.tilCompanySelectionSearch = tilCompanySelectionSearch;
        this.tvCompaniesSelectionCancel = tvCompaniesSelectionCancel;
        this.tvCompaniesSelectionResults = tvCompaniesSelectionResults;
        this.tvSmartApproveTitle = tvSmartApproveTitle;
    }

    /**
     * Abstract, so the effect of a new view model on the views depends on the subclass.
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

    @NonNull
    public static FragmentCompanySelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to the default DataBindingComponent, which is null when none has been
        // registered.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCompanySelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root view is returned unattached for the
        // caller to place.
        return (FragmentCompanySelectionBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_company_selection, null, false, component);
    }

    @NonNull
    public static FragmentCompanySelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCompanySelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the layout joins root. With false, root only lends layout
        // parameters.
        return (FragmentCompanySelectionBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.fragment_company_selection, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCompanySelectionBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCompanySelectionBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from fragment_company_selection; the cast expects the
        // binding found for it to be this type.
        return (FragmentCompanySelectionBinding)bind(component, view, R.layout.fragment_company_selection);
    }
}
