/*
 * Declares the data-bound row for one approval log entry: two text views, one for a date and one
 * for a user name, plus a bindable ModelPaymentsApprovalDetailRecords held in mData. Callers get
 * an instance from inflate, which expands the fragment_payments_detail_approval_log_row layout, or
 * from bind on a view already inflated from it. They then pass a record to setData, and the
 * subclass that implements setData decides how the record fills the two views.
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
import com.dalbenia.smartapprove.nodex.models.payment.model.ModelPaymentsApprovalDetailRecords;

public abstract class FragmentPaymentsDetailApprovalLogRowBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView tvPaymentsDetailApprovalLogDate;

  @NonNull
  public final MaterialTextView tvPaymentsDetailApprovalLogUserName;

  /**
   * Read back by getData. Only a subclass's setData assigns it, so it stays null until a record is
   * set.
   */
  @Bindable
  protected ModelPaymentsApprovalDetailRecords mData;

  /**
   * _localFieldCount is passed on to ViewDataBinding. The views arrive already resolved, so this
   * constructor only stores them.
   */
  protected FragmentPaymentsDetailApprovalLogRowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialTextView tvPaymentsDetailApprovalLogDate,
      MaterialTextView tvPaymentsDetailApprovalLogUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPaymentsDetailApprovalLogDate = tvPaymentsDetailApprovalLogDate;
    this.tvPaymentsDetailApprovalLogUserName = tvPaymentsDetailApprovalLogUserName;
  }

  public abstract void setData(@Nullable ModelPaymentsApprovalDetailRecords data);

  @Nullable
  public ModelPaymentsApprovalDetailRecords getData() {
    return mData;
  }

  /**
   * With a non-null root, the inflated view takes its layout parameters from it, and attachToRoot
   * decides whether the view is also added as a child.
   */
  @NonNull
  public static FragmentPaymentsDetailApprovalLogRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentsDetailApprovalLogRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentsDetailApprovalLogRowBinding>inflateInternal(inflater, R.layout.fragment_payments_detail_approval_log_row, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static FragmentPaymentsDetailApprovalLogRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentsDetailApprovalLogRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentPaymentsDetailApprovalLogRowBinding>inflateInternal(inflater, R.layout.fragment_payments_detail_approval_log_row, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_payments_detail_approval_log_row. The cast in the
   * two-argument overload assumes the binding found for that layout is of this type.
   */
  public static FragmentPaymentsDetailApprovalLogRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentsDetailApprovalLogRowBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentPaymentsDetailApprovalLogRowBinding)bind(component, view, R.layout.fragment_payments_detail_approval_log_row);
  }
}
