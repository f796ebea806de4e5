/*
 * Declares the views and bindable values of the no-records layout: a label text view, a
 * description text view and the two strings shown in them. A subclass implements the setters. The
 * static inflate and bind methods create or attach a binding for this layout and return it typed
 * as this class.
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

public abstract class LayoutCommonNoRecordsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView tvNoRecordDescription;

  @NonNull
  public final MaterialTextView tvNoRecordLabel;

  /**
   * Holds the last value given to setDescription, which getDescription returns. The subclass
   * writes this field before it schedules a rebind.
   */
  @Bindable
  protected String mDescription;

  @Bindable
  protected String mLabel;

  protected LayoutCommonNoRecordsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView tvNoRecordDescription, MaterialTextView tvNoRecordLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNoRecordDescription = tvNoRecordDescription;
    this.tvNoRecordLabel = tvNoRecordLabel;
  }

  public abstract void setDescription(@Nullable String description);

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  @NonNull
  public static LayoutCommonNoRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads that take no component use the default DataBindingComponent from
    // DataBindingUtil, then follow the four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommonNoRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and returns the binding made for it.
    // attachToRoot decides whether the new view joins root.
    return ViewDataBinding.<LayoutCommonNoRecordsBinding>inflateInternal(inflater, R.layout.layout_common_no_records, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCommonNoRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommonNoRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This inflates with no parent and no attachment, so the caller must add the returned root to
    // a view tree itself.
    return ViewDataBinding.<LayoutCommonNoRecordsBinding>inflateInternal(inflater, R.layout.layout_common_no_records, null, false, component);
  }

  @NonNull
  public static LayoutCommonNoRecordsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommonNoRecordsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast assumes the view came from this layout.
    return (LayoutCommonNoRecordsBinding)bind(component, view, R.layout.layout_common_no_records);
  }
}
