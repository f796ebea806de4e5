/*
 * Holds typed references to the views of the dashboard filter layout and the two variables that
 * layout binds: a filter view model and a check-change listener. Static inflate and bind methods
 * create or attach an instance for fragment_dashboard_filter. The subclass in
 * FragmentDashboardFilterBindingImpl supplies the variable setters, which schedule a rebind.
 * Callers inflate or bind first and then set the variables; the getters only return what the
 * setters last stored.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.dalbenia.smartapprove.R;
import com.dalbenia.smartapprove.dashboard.listeners.ListenerDashboardFilterCheck;
import com.dalbenia.smartapprove.dashboard.viewmodel.ViewModelDashboardFilter;

/**
 * Base type for the filter screen binding. Each view field is final and set once in the
 * constructor, so it stays the same view for the life of the binding.
 */
public abstract class FragmentDashboardFilterBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout constraintDashboardFilterHeader;
    @NonNull
    public final AppCompatImageView imgBackDashboardFilter;
    @NonNull
    public final RecyclerView rvDashboardFilterPaymentStatus;
    @NonNull
    public final RecyclerView rvDashboardFilterPaymentType;
    @NonNull
    public final AppCompatButton tvDashboardFilterApply;
    @NonNull
    public final MaterialTextView tvDashboardFilterClear;
    @NonNull
    public final MaterialTextView tvHeaderDashboardFilterPaymentStatus;
    @NonNull
    public final MaterialTextView tvHeaderDashboardFilterPaymentType;
    @NonNull
    public final View viewDashboardFilterPaymentStatus;
    /**
     * Last view model passed to setVmData. It is read whenever bindings run and again when any of
     * the three click callbacks fires, so while it is null the back, apply and clear clicks do
     * nothing.
     */
    @Bindable
    protected ViewModelDashboardFilter mVmData;
    /**
     * Listener passed, together with each filter list, to the RecyclerView adapter setup. It may
     * be null.
     */
    @Bindable
    protected ListenerDashboardFilterCheck mOnFilterCheckChanged;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass can register
     * listeners on. The view arguments arrive already located in the inflated layout.
     */
    protected FragmentDashboardFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                      ConstraintLayout constraintDashboardFilterHeader, AppCompatImageView imgBackDashboardFilter,
                      RecyclerView rvDashboardFilterPaymentStatus, RecyclerView rvDashboardFilterPaymentType,
                      AppCompatButton tvDashboardFilterApply, MaterialTextView tvDashboardFilterClear,
                      MaterialTextView tvHeaderDashboardFilterPaymentStatus,
                      MaterialTextView tvHeaderDashboardFilterPaymentType, View viewDashboardFilterPaymentStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintDashboardFilterHeader = constraintDashboardFilterHeader;
        this.imgBackDashboardFilter = imgBackDashboardFilter;
        this.rvDashboardFilterPaymentStatus = rvDashboardFilterPaymentStatus;
        this.rvDashboardFilterPaymentType = rvDashboardFilterPaymentType;
        this.tvDashboardFilterApply = tvDashboardFilterApply;
        this.tvDashboardFilterClear = tvDashboardFilterClear;
        this.tvHeaderDashboardFilterPaymentStatus = tvHeaderDashboardFilterPaymentStatus;
        this.tvHeaderDashboardFilterPaymentType = tvHeaderDashboardFilterPaymentType;
        this.viewDashboardFilterPaymentStatus = viewDashboardFilterPaymentStatus;
    }

    /**
     * The implementation stores the model, marks it dirty and requests a rebind, rather than
     * updating views directly.
     */
    public abstract void setVmData(@Nullable ViewModelDashboardFilter vmData);

    @Nullable
    public ViewModelDashboardFilter getVmData() {
        return mVmData;
    }

    public abstract void setOnFilterCheckChanged(@Nullable ListenerDashboardFilterCheck onFilterCheckChanged);

    @Nullable
    public ListenerDashboardFilterCheck getOnFilterCheckChanged() {
        return mOnFilterCheckChanged;
    }

    /**
     * Inflates fragment_dashboard_filter with the default binding component. root and attachToRoot
     * behave as they do for LayoutInflater.inflate.
     */
    @NonNull
    public static FragmentDashboardFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDashboardFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentDashboardFilterBinding>inflateInternal(inflater, R.layout.fragment_dashboard_filter, root, attachToRoot, component);
    }

    /**
     * Variant without a parent. The layout is inflated with no root and is not attached, so the
     * layout params of the XML root are not applied.
     */
    @NonNull
    public static FragmentDashboardFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDashboardFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentDashboardFilterBinding>inflateInternal(inflater, R.layout.fragment_dashboard_filter, null, false, component);
    }

    /**
     * Wraps a view that was already inflated. The cast in the overload below assumes the view came
     * from fragment_dashboard_filter.
     */
    @NonNull
    public static FragmentDashboardFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDashboardFilterBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentDashboardFilterBinding)bind(component, view, R.layout.fragment_dashboard_filter);
    }
}
