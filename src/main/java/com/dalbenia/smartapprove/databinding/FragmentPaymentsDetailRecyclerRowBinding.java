/*
 * Declares the data-binding contract for a row of the fragment_payments_detail_recycler_row
 * layout: two MaterialTextViews and one bindable variable, data, of type
 * ModelPaymentsDetailRecycler. Callers create an instance through inflate or bind, which pass the
 * layout id to the ViewDataBinding machinery, and then give a model to setData. The subclass in
 * this document implements setData and writes the model's values into the two text views. The
 * overloads without a component use DataBindingUtil's default component.
 */
package com.dalbenia.smartapprove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dalbenia.smartapprove.R;
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsDetailRecycler;

public abstract class FragmentPaymentsDetailRecyclerRowBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView tvPaymentsDetailPreferentialRateRowDescription;

  @NonNull
  public final MaterialTextView tvPaymentsDetailPreferentialRateRowLabel;

  /**
   * Holds the latest model given to setData. It is null until one is set, and getData returns it
   * as is.
   */
  @Bindable
  protected ModelPaymentsDetailRecycler mData;

  protected FragmentPaymentsDetailRecyclerRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      @NonNull MaterialTextView tvPaymentsDetailPreferentialRateRowDescription,
      @NonNull MaterialTextView tvPaymentsDetailPreferentialRateRowLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPaymentsDetailPreferentialRateRowDescription = tvPaymentsDetailPreferentialRateRowDescription;
    this.tvPaymentsDetailPreferentialRateRowLabel = tvPaymentsDetailPreferentialRateRowLabel;
  }

  /**
   * The implementation stores the value in mData and requests a rebind; null is accepted.
   */
  public abstract void setData(@Nullable ModelPaymentsDetailRecycler data);

  @Nullable
  public ModelPaymentsDetailRecycler getData() {
    return mData;
  }

  @NonNull
  public static FragmentPaymentsDetailRecyclerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the overload that takes a component, passing the default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentsDetailRecyclerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the row layout and returns the binding made for it. When
    // attachToRoot is true the row is also added to root.
    return ViewDataBinding.<FragmentPaymentsDetailRecyclerRowBinding>inflateInternal(inflater, R.layout.fragment_payments_detail_recycler_row, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentsDetailRecyclerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentsDetailRecyclerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the row to a
    // container itself.
    return ViewDataBinding.<FragmentPaymentsDetailRecyclerRowBinding>inflateInternal(inflater, R.layout.fragment_payments_detail_recycler_row, null, false, component);
  }

  public static FragmentPaymentsDetailRecyclerRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentsDetailRecyclerRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view tree; the cast assumes the binding made for view belongs to this row
    // layout.
    return (FragmentPaymentsDetailRecyclerRowBinding)bind(component, view, R.layout.fragment_payments_detail_recycler_row);
  }
}
