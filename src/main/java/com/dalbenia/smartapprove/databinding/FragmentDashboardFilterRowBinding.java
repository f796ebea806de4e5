/*
 * Holds the checkbox of one filter row and the row's two variables: its filter model and its list
 * position. Static inflate and bind methods create the binding for fragment_dashboard_filter_row.
 * The subclass in FragmentDashboardFilterRowBindingImpl implements the setters.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalbenia.smartapprove.R;
import com.dalbenia.smartapprove.nodex.models.dashboard.ModelDashboardFilter;

public abstract class FragmentDashboardFilterRowBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatCheckBox checkBoxDashboardFilter;
    /**
     * Stored for callers only; the row's shown text depends only on mData.
     */
    @Bindable
    protected Integer mCurrentPosition;
    @Bindable
    protected ModelDashboardFilter mData;

    /**
     * The checkbox is the row's single bound view and is fixed once constructed.
     */
    protected FragmentDashboardFilterRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
                      AppCompatCheckBox checkBoxDashboardFilter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBoxDashboardFilter = checkBoxDashboardFilter;
    }

    /**
     * In the row implementation this only stores the value, and nothing in the row's bindings
     * reads it.
     */
    public abstract void setCurrentPosition(@Nullable Integer currentPosition);

    @Nullable
    public Integer getCurrentPosition() {
        return mCurrentPosition;
    }

    /**
     * Setting the model schedules the checkbox label to be rebuilt.
     */
    public abstract void setData(@Nullable ModelDashboardFilter data);

    @Nullable
    public ModelDashboardFilter getData() {
        return mData;
    }

    /**
     * With a parent and attachToRoot false, the row gets layout params from the parent without
     * being added to it, which is the form RecyclerView rows need.
     */
    @NonNull
    public static FragmentDashboardFilterRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDashboardFilterRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentDashboardFilterRowBinding>inflateInternal(inflater, R.layout.fragment_dashboard_filter_row, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the layout params of the XML root are dropped.
     */
    @NonNull
    public static FragmentDashboardFilterRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDashboardFilterRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentDashboardFilterRowBinding>inflateInternal(inflater, R.layout.fragment_dashboard_filter_row, null, false, component);
    }

    /**
     * Wraps an existing row view. The cast below assumes the view was inflated from
     * fragment_dashboard_filter_row.
     */
    @NonNull
    public static FragmentDashboardFilterRowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDashboardFilterRowBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentDashboardFilterRowBinding)bind(component, view, R.layout.fragment_dashboard_filter_row);
    }
}
